/*
 * Shows the progress of one product warranty claim. onCreate reads a serialized
 * WarrantyDetailGetEntity.DataBean from the intent extra "prodInfo" and fills a product header
 * from it. It then fetches the claim's log entries through HomeAboutBiz and lists them in a
 * RecyclerView as a vertical timeline. The prodInfo field is shared state read by the header, the
 * warranty-term dialog and the order-details link in the first timeline row. Every view field is
 * bound in initView, so it must run before anything touches the views.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.GetLogsByWarrantyClaimIdEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.RichTextUtil;
import com.dorrefen.foreoasianapp.utils.TimeUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.WarrantyDateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class PWApprovalProcessActivity extends BaseActivity {

    /**
     * View references, all bound in initView; they stay null until it runs, which is why onCreate
     * calls it before initTitle and the header code.
     */
    ImageView ivLeftImage;
    TextView tvTopTextTitle;
    ImageView ivTopImageTitle;
    MyRadioButton btnTopLeft;
    MyRadioButton btnTopSeccondRight;
    MyRadioButton btnTopRight;
    TextView rightTextView;
    RelativeLayout topBar;
    ImageView ivProdIcon;
    TextView tvProdName;
    TextView tvProdSn;
    TextView tvProdBuyTime;
    TextView tvProdTimeSection2;
    RecyclerView recyclerview;
    TextView tvAfterSalesTerms;
    ImageView iconProductbg;
    TextView tvProdTimeSection10;
    TextView tvWarrantyType;
    ImageView ivWarrantyType;
    /**
     * Claim details passed in by the caller, set once in onCreate and read later by the header,
     * the warranty dialog and a click listener in the timeline.
     */
    private WarrantyDetailGetEntity.DataBean prodInfo;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_process);
        initView();
        initTitle();

        // The extra must hold a serialized WarrantyDetailGetEntity.DataBean. When it is missing
        // the screen shows a toast and closes, so no log request is made without a claim id.
        prodInfo = (WarrantyDetailGetEntity.DataBean) getIntent().getSerializableExtra("prodInfo");
        if (prodInfo != null) {
            initHeadViewByData();
            // The header is filled from local data before the request starts, so it is already
            // visible while the loading indicator runs; the claim id keys the log request.
            initData(prodInfo.getId());
        } else {
            DToast.showShort("未获取到订单信息");
            finish();
        }

    }

    @Override
    public void initView() {
        // Binds every view field by id, then wires the after-sales terms text to open a web page
        // through UserManager and the question-mark icon to showWarrantyDateDialog.
        ivLeftImage = findViewById(R.id.ivLeftImage);
        tvTopTextTitle = findViewById(R.id.tvTopTextTitle);
        ivTopImageTitle = findViewById(R.id.ivTopImageTitle);
        btnTopLeft = findViewById(R.id.btnTopLeft);
        btnTopSeccondRight = findViewById(R.id.btnTopSeccondRight);
        btnTopRight = findViewById(R.id.btnTopRight);
        rightTextView = findViewById(R.id.rightTextView);
        topBar = findViewById(R.id.topBar);
        ivProdIcon = findViewById(R.id.iv_prod_icon);
        tvProdName = findViewById(R.id.tv_prod_name);
        tvProdSn = findViewById(R.id.tv_prod_sn);
        tvProdBuyTime = findViewById(R.id.tv_prod_buy_time);
        tvProdTimeSection2 = findViewById(R.id.tv_prod_time_section);
        recyclerview = findViewById(R.id.recyclerview);
        tvAfterSalesTerms = findViewById(R.id.tv_after_sales_terms);
        iconProductbg = findViewById(R.id.icon_productbg);
        tvProdTimeSection10 = findViewById(R.id.tv_prod_time_section_10);
        tvWarrantyType = findViewById(R.id.tv_warranty_type);
        ivWarrantyType = findViewById(R.id.iv_warranty_type);


//售后服务条款事件
        tvAfterSalesTerms.setOnClickListener((view) -> UserManager.getInstance().goWebRefresh(activity, "pages/agreement/warranty_instuction.html"));
        //warranty year 問號點擊事件
        ivWarrantyType.setOnClickListener((view) -> showWarrantyDateDialog());
    }


    private void initHeadViewByData() {
        GlideUtils.loadImage(activity, prodInfo.getProductDeviceImg(), ivProdIcon);
        tvProdName.setText(prodInfo.getProductDeviceName());
        tvProdSn.setText("序列号：" + prodInfo.getWarrantySn());
        String prodBuyTime = prodInfo.getWarrantyFinalDate();//warranty-final-date
        String warrantyB2bDate = prodInfo.getWarrantyB2bDate();
        String osDeliveryDate = prodInfo.getOsDeliveryDate();

        // Start-date precedence: the final date wins when non-empty, otherwise the B2B date,
        // falling back to the delivery date when that is empty. The term ranges below are only
        // drawn when the final date is non-empty, so in that branch both ends come from the final
        // date.
        if (TextUtils.isEmpty(warrantyB2bDate)) {
            warrantyB2bDate = osDeliveryDate;
        }
        if (!TextUtils.isEmpty(prodBuyTime)) {
            warrantyB2bDate = prodBuyTime;
        }


        // With no final date the purchase line is hidden, and both term ranges keep whatever text
        // the layout gives them.
        if (TextUtils.isEmpty(prodBuyTime)) {
            tvProdBuyTime.setVisibility(View.GONE);
        } else {
            tvProdBuyTime.setVisibility(View.VISIBLE);
            // Dates arrive as epoch-millisecond strings; a non-numeric value makes Long.parseLong
            // throw NumberFormatException.
            String ms2DateOnlyDay = DateUtils.ms2DateOnlyDayDot(Long.parseLong(prodBuyTime));
            tvProdBuyTime.setText("购买日期：" + ms2DateOnlyDay);
            // Each range runs from the purchase day to the start date shifted by 2 or 10 years
            // through getdateByParam, whose result is passed to DateUtils.getSpecifiedDayDotBefore
            // for the end label.
            tvProdTimeSection2.setText(ms2DateOnlyDay + "-" + DateUtils.getSpecifiedDayDotBefore(getdateByParam(warrantyB2bDate, 2)));
            tvProdTimeSection10.setText(ms2DateOnlyDay + "-" + DateUtils.getSpecifiedDayDotBefore(getdateByParam(warrantyB2bDate, 10)));
        }

        // Codes from getWarrantyYearV2: "0" awaits confirmation, "1" is two-year, "3" is ten-year.
        // Any other value, including "2" or null, shows unknown, since equals is called on the
        // literal.
        String warrantyYearV2 = prodInfo.getWarrantyYearV2();
        if ("0".equals(warrantyYearV2)) {
            tvWarrantyType.setText("待确认");
        } else if ("1".equals(warrantyYearV2)) {
            tvWarrantyType.setText("2年质保");
        } else if ("3".equals(warrantyYearV2)) {
            tvWarrantyType.setText("10年质保");
        } else {
            tvWarrantyType.setText("未知");
        }

    }

    /**
     * Parses epoch milliseconds, adds timeSpan to the year field only, and formats the result with
     * DateUtils.ms2DateOnlyDay; month, day and time of day are kept. For timeSpan 2, a start in
     * year Y gives the same month and day in Y+2. Because Calendar is lenient by default, a
     * February 29 start moved into a non-leap year rolls over to March 1. The header passes the
     * chosen start date here, not only the purchase time.
     */
    private String getdateByParam(String prodBuyTime, int timeSpan) {
        Date date = new Date(Long.parseLong(prodBuyTime));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, year + timeSpan);
        return DateUtils.ms2DateOnlyDay(calendar.getTime().getTime());
    }


    /**
     * Sets up the top bar through TopBarManager: white background, a back arrow that calls
     * onBackPressed, a black title, and a right-hand customer-service icon that opens chat through
     * ZhiChiHelper.
     */
    private void initTitle() {
        View viewById = findViewById(R.id.topBar);
        viewById.setBackgroundResource(R.color.white);
        TopBarManager topBarManage = new TopBarManager(activity, viewById);
        topBarManage.setLeftBackIcon(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topBarManage.setTitleStyled(true, "质保进程", getResources().getColor(R.color.black));
        topBarManage.setLeftBackPink();
        topBarManage.setRightButton(true, getResources().getDrawable(R.drawable.icon_customerservice, null), "", (view) -> {
            // Customer service click events
            ZhiChiHelper.startSobotChat(activity);
        });

    }

    public void showWarrantyDateDialog() {
        // Returns without showing anything when no claim details are loaded.
        if (prodInfo == null)
            return;


        String prodBuyTime = prodInfo.getWarrantyFinalDate();
        String warrantyB2bDate = prodInfo.getWarrantyB2bDate();
        String osDeliveryDate = prodInfo.getOsDeliveryDate();

        // Same start-date precedence as the header; the chosen date, when not empty, must be
        // numeric for the parse below.
        if (TextUtils.isEmpty(warrantyB2bDate)) {
            warrantyB2bDate = osDeliveryDate;
        }
        if (!TextUtils.isEmpty(prodBuyTime)) {
            warrantyB2bDate = prodBuyTime;
        }

        // An empty start date yields an empty string instead of being parsed, so the fallback
        // range below becomes just "- ?".
        String warrantyStartDate = TextUtils.isEmpty(warrantyB2bDate) ? "" : DateUtils.ms2DateOnlyDayDot(Long.parseLong(warrantyB2bDate));


        //保修期
        String warrantyYear = prodInfo.getWarrantyYear();

        //保修期起始及结束日期
        String warrantyYearRange = prodInfo.getWarrantyYearRange();

        String warrantyYearTipContent;
        // Codes from getWarrantyYear choose the message. "1" (under two years) and "2" (under ten
        // years) keep the range sent by the server. Anything else, including null, replaces the
        // range with the start date followed by "- ?" and says the device is out of warranty.
        if ("1".equals(warrantyYear)) {
            warrantyYearTipContent = "当前时间距离购买时间不足两年，您的设备在质保期限内";
        } else if ("2".equals(warrantyYear)) {
            warrantyYearTipContent = "当前时间距离购买时间不足十年，您的设备在质保期限内";
        } else {
            warrantyYearRange = warrantyStartDate + "- ?";
            warrantyYearTipContent = "当前时间距离购买时间超过十年，您的设备不在质保期限内";
        }

        // Back presses and outside taps are disabled, so only the dialog's own controls can close
        // it.
        WarrantyDateDialog dialog = new WarrantyDateDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnlyBtn(true);
        dialog.setTitleContent("质保期限");
        dialog.setContent(warrantyYearTipContent);
        dialog.setTipContent(warrantyYearRange);
        dialog.show();


    }

    private void initData(String warrantyClaimId) {
        // The loading indicator is dismissed in both onCompleted and onError, so it clears whether
        // the request ends normally or fails. A failure shows no message and leaves the list
        // empty.
        showLoading();

        new HomeAboutBiz(activity).getLogsByWarrantyClaimId(UserManager.getInstance().getToken(), warrantyClaimId).subscribe(new Subscriber<GetLogsByWarrantyClaimIdEntity>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(GetLogsByWarrantyClaimIdEntity resultData) {
                // Only a successful response builds the list. Otherwise the message of the first
                // entry in getErrors is shown as a toast, which needs at least one ErrorsBean to
                // be present.
                if (resultData.isSuccess()) {
                    List<GetLogsByWarrantyClaimIdEntity.DataBean> data = resultData.getData();
                    initRecycleView(data);
                } else {
                    DToast.showShort(((ErrorsBean) resultData.getErrors().get(0)).getMessage());
                }
            }
        });

    }

    private void initRecycleView(List<GetLogsByWarrantyClaimIdEntity.DataBean> data) {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));


        // Each log entry becomes one timeline row. The row at layout position 0 is highlighted
        // with a black title and pink icon background, and for status "8", "11" or "82" it shows a
        // clickable link in place of the body. Other rows get a grey title and a dark icon
        // background.
        BaseQuickAdapter<GetLogsByWarrantyClaimIdEntity.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<GetLogsByWarrantyClaimIdEntity.DataBean, BaseViewHolder>(R.layout.item_approval_process_list_recy) {

            @Override
            protected void convert(BaseViewHolder helper, GetLogsByWarrantyClaimIdEntity.DataBean item) {
                ImageView ivStatusIcon = helper.getView(R.id.iv_status_icon);

                // The captured data list's size identifies the last row, whose connector line is
                // hidden. With one entry, position 0 is both first and last, so it is highlighted,
                // has no line and uses icon_check_approval.
                if (helper.getLayoutPosition() == data.size() - 1) {
                    helper.setVisible(R.id.iv_line, false);
                } else {
                    helper.setVisible(R.id.iv_line, true);
                }


                // getCreateDate is formatted twice: month-day for the upper label and
                // hours:minutes for the lower one.
                String formatTimeY = TimeUtil.getFormatTime(item.getCreateDate(), "MM-dd");
                String formatTimeH = TimeUtil.getFormatTime(item.getCreateDate(), "HH:mm");
                helper.setText(R.id.tv_left_t1, formatTimeY);
                helper.setText(R.id.tv_left_t2, formatTimeH);
                helper.setText(R.id.tv_right_status, item.getTitle());
                helper.setVisible(R.id.tv_right_status, true);
                if (helper.getLayoutPosition() == 0) {
                    if ("8".equals(item.getWarrantyNowStatus()) || "11".equals(item.getWarrantyNowStatus()) || "82".equals(item.getWarrantyNowStatus())) {
                        List<String> strings = new ArrayList<>();
                        strings.add("点击查看订单详情");
                        HashMap<String, Integer> hashMapColor = new HashMap<>();
                        HashMap<String, View.OnClickListener> hashMapClick = new HashMap<>();
                        for (String string : strings) {
                            hashMapColor.put(string, getcolor(R.color.font_price));
                            // Builds the price sent to the order screen: 0 unless
                            // getWarrantyFinalIsCharge is "1", in which case it is a quarter of
                            // the final price, so "200" gives 50.0. The price must parse as a
                            // double, and getServiceShipOrderInfo must be present to supply the
                            // order id.
                            hashMapClick.put(string, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (prodInfo != null && prodInfo.getWarrantyFinalPrice() != null) {
                                        double warrantyFinalPriceString = 0;

                                        if ("1".equals(prodInfo.getWarrantyFinalIsCharge())) {
                                            warrantyFinalPriceString = Double.parseDouble(prodInfo.getWarrantyFinalPrice()) * 0.25;
                                        }
                                        startOrderDetailsActvity(prodInfo.getServiceShipOrderInfo().getId(), warrantyFinalPriceString);
                                    }
                                }
                            });
                        }

                        ((TextView) helper.getView(R.id.tv_right_status_desc)).setText(RichTextUtil.getColorUnderlineTextString("点击查看订单详情", strings, hashMapColor, hashMapClick));
                        ((TextView) helper.getView(R.id.tv_right_status_desc)).setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        helper.setText(R.id.tv_right_status_desc, item.getBody());
                    }

                    helper.setTextColor(R.id.tv_right_status, Color.parseColor("#000000"));
                    // Fixed 50 by 50 pixel icon, centred horizontally with 6-pixel padding. Other
                    // rows set the same values, so a recycled row never keeps a different size.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 50);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ivStatusIcon.setPadding(6, 6, 6, 6);
                    ivStatusIcon.setLayoutParams(layoutParams);
                    // The top row shows the check icon only when it is also the last row;
                    // otherwise it shows the pass icon, like every other row.
                    if (helper.getLayoutPosition() == data.size() - 1) {
                        GlideUtils.loadImage(activity, R.drawable.icon_check_approval, ivStatusIcon);
                    } else {
                        GlideUtils.loadImage(activity, R.drawable.icon_pass_approval, ivStatusIcon);
                    }
                    ivStatusIcon.setBackgroundResource(R.drawable.round_tv_bg_approval_pink);

                } else {
                    helper.setText(R.id.tv_right_status_desc, item.getBody());
                    helper.setTextColor(R.id.tv_right_status, Color.parseColor("#ffbcbcbc"));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 50);
                    ivStatusIcon.setPadding(6, 6, 6, 6);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ivStatusIcon.setLayoutParams(layoutParams);
                    ivStatusIcon.setBackgroundResource(R.drawable.round_tv_bg_approval_dark);
                    GlideUtils.loadImage(activity, R.drawable.icon_pass_approval, ivStatusIcon);
                }
            }
        };

        // The adapter is created on each successful load and given the same list that convert uses
        // for its last-row checks, so the two must stay the same instance.
        recyclerview.setAdapter(adapter);
        adapter.setNewData(data);
    }

    /**
     * Maps status codes "1" to "11" to a title and description pair, with "9" and "11" sharing the
     * same pair. Any other code returns the preallocated two-element array holding nulls. The
     * status must not be null, because a switch on a String dereferences it.
     */
    private String[] getShowContentByStatus(String warrantyNowStatus) {
        String[] strings = new String[2];
        switch (warrantyNowStatus) {
            case "1":
                strings = new String[]{"创建质保单", "创建质保单描述内容"};
                break;
            case "2":
                strings = new String[]{"客服同意质保", "客服同意质保描述内容"};
                break;
            case "3":
                strings = new String[]{"客服拒绝质保", "客服拒绝质保描述内容"};
                break;
            case "4":
                strings = new String[]{"质保费已支付", "质保费已支付描述内容"};
                break;
            case "5":
                strings = new String[]{"用户寄出质保物品", "用户寄出质保物品描述内容"};
                break;
            case "6":
                strings = new String[]{"客服验收成功", "客服验收成功描述内容"};
                break;
            case "7":
                strings = new String[]{"客服验收失败", "客服验收失败描述内容"};
                break;
            case "8":
                strings = new String[]{"用户确认收货地址", "用户确认收货地址描述内容"};
                break;
            case "9":
                strings = new String[]{"质保成功", "质保成功描述内容"};
                break;
            case "10":
                strings = new String[]{"用户取消", "用户取消描述内容"};
                break;
            case "11":
                strings = new String[]{"质保成功", "质保成功描述内容"};
                break;
        }
        return strings;
    }

    /**
     * Opens the order details screen with the order id, the computed price as a double extra under
     * "warrantyFinalPrice", and flagByWarranty set to true.
     */
    public void startOrderDetailsActvity(String orderId, double warrantyFinalPriceString) {
        Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);

        intent.putExtra("orderId", orderId);
        intent.putExtra("warrantyFinalPrice", warrantyFinalPriceString);
        intent.putExtra("flagByWarranty", true);
        activity.startActivity(intent);
    }
}
