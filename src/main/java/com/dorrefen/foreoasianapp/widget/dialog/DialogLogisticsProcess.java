/*
 * Shows a bottom-anchored sheet with a parcel's carrier, hotline and tracking number above a
 * timeline of its tracking events. setUiBeforShow reads the DataBean given to the constructor,
 * optionally loads the carrier logo and binds data.getList() to a RecyclerView, drawing the first
 * row as the current state. Cellphone and landline numbers that the two regex helpers find in each
 * event text are coloured red and made clickable. A tap goes through callPhone, which asks for
 * CALL_PHONE, and then through pupNoRealDialog2Notification, which asks for confirmation and opens
 * the dialer. show and dismiss carry the same guards as the other dialogs.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.helper.RoundedCornersTransformation;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.RichTextUtil;
import com.dorrefen.foreoasianapp.utils.TimeUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

public class DialogLogisticsProcess extends BaseDialog<DialogLogisticsProcess> {
    ImageView ivLogisticsLogo;
    TextView tvLogisticsName;
    TextView tvLogisticsNumber;
    TextView tvLogisticsOrderNo;
    ImageView ivColse;
    RecyclerView recyclerview;
    PercentRelativeLayout prlContainer;
    private View view;
    private Activity context;
    private ExpressInfoByCodeAndNoEntity.DataBean data;
    /**
     * Decides whether setUiBeforShow loads data.getLogo() into the logo view; when false, the view
     * keeps what the layout gives it.
     */
    private boolean isShowLogisticsIcon;

    public DialogLogisticsProcess(Activity context, ExpressInfoByCodeAndNoEntity.DataBean data, boolean isShowLogisticsIcon) {
        super(context);
        this.context = context;
        this.data = data;
        this.isShowLogisticsIcon = isShowLogisticsIcon;
    }

    @Override
    protected void onStart() {
        super.onStart();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        // Both the container and the window use bottom gravity, so the sheet sits on the bottom
        // edge of the screen.
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public View onCreateView() {

        view = View.inflate(mContext, R.layout.layout_dialog_logistics_process, null);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Has to come before any use of the view fields, which stay null until it looks them up.
        initViewFiele();
        if (isShowLogisticsIcon) {
            // Rounded corners of 5, immediate priority, and the default carrier icon both while
            // loading and when the logo fails to load.
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCornersTransformation(5))
                    .priority(Priority.IMMEDIATE)
                    .placeholder(R.drawable.icon_wl_default)
                    .error(R.drawable.icon_wl_default)
                    .dontAnimate();
            GlideUtils.loadImage(mContext, data.getLogo(), options, ivLogisticsLogo);
        }
        tvLogisticsName.setText(data.getExpName());
        tvLogisticsNumber.setText("官方电话 " + data.getExpPhone());
        tvLogisticsOrderNo.setText("快递单号：" + data.getNumber());

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<ExpressInfoByCodeAndNoEntity.DataBean.ListBean, BaseViewHolder>(R.layout.item_logistics_list_recy) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressInfoByCodeAndNoEntity.DataBean.ListBean item) {
                // Each event's time string is expected in yyyy-MM-dd HH:mm:ss form; it is parsed
                // to milliseconds once and formatted twice, into a month-day line and an
                // hour:minute line.
                long milisFromStr = TimeUtil.getMilisFromStr(item.getTime(), "yyyy-MM-dd HH:mm:ss");
                String dataStr = TimeUtil.getFormatTime(milisFromStr, "MM-dd");
                String time = TimeUtil.getFormatTime(milisFromStr, "HH:mm");
                helper.setText(R.id.tv_left_t1, dataStr);
                helper.setText(R.id.tv_left_t2, time);

                ImageView statusImageView = helper.getView(R.id.iv_status_icon);
                if (helper.getLayoutPosition() == 0) {//当前状态
                    // The label comes from the parcel's overall delivery status, not from this
                    // event; a code other than 0 through 6 leaves the label empty.
                    String deliverystatus = data.getDeliverystatus();
                    String deliverystatusString = "";
                    //物流状态： 0：快递收件(揽件)1.在途中 2.正在派件 3.已签收 4.派送失败 5.疑难件 6.退件签收
                    if ("0".equalsIgnoreCase(deliverystatus)) {
                        deliverystatusString = "快递收件(揽件)";
                    } else if ("1".equalsIgnoreCase(deliverystatus)) {
                        deliverystatusString = "在途中";
                    } else if ("2".equalsIgnoreCase(deliverystatus)) {
                        deliverystatusString = "正在派件";
                    } else if ("3".equalsIgnoreCase(deliverystatus)) {
                        deliverystatusString = "已签收";
                    } else if ("4".equalsIgnoreCase(deliverystatus)) {
                        deliverystatusString = "派送失败";
                    } else if ("5".equalsIgnoreCase(deliverystatus)) {
                        deliverystatusString = "疑难件";
                    } else if ("6".equalsIgnoreCase(deliverystatus)) {
                        deliverystatusString = "退件签收 ";
                    }
                    helper.setText(R.id.tv_right_status, deliverystatusString);
                    helper.setVisible(R.id.tv_right_status, true);

                    // Row 0 gets a larger 50 by 50 status icon, centered horizontally; these sizes
                    // are raw pixels, not dp.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 50);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    statusImageView.setLayoutParams(layoutParams);
                    int res = R.drawable.icon_wl_status1;
                    GlideUtils.loadImage(context, res, statusImageView);

                } else {
                    // Both branches set the label's visibility and the icon size, so a recycled
                    // holder that once showed row 0 is reset when it is bound to a later row.
                    helper.getView(R.id.tv_right_status).setVisibility(View.GONE);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(30, 30);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    statusImageView.setLayoutParams(layoutParams);
                    int res = R.drawable.icon_wl_status0;

                    GlideUtils.loadImage(context, res, statusImageView);
                }


                // the connecting line is hidden only on the last item; recycled holders get it back
                helper.setVisible(R.id.iv_line, helper.getLayoutPosition() != data.getList().size() - 1);
                TextView statusDesTextView = helper.getView(R.id.tv_right_status_desc);

                // Cellphone matches come first and landline matches are appended after them, so
                // both kinds get the same colour and click handling.
                String status = item.getStatus();
                List<String> cellphoneList = checkCellphone(status);
                List<String> telephoneList = checkTelephone(status);
                cellphoneList.addAll(telephoneList);

                statusDesTextView.setMovementMethod(LinkMovementMethod.getInstance());
                HashMap<String, Integer> colorMap = new HashMap<>();
                HashMap<String, View.OnClickListener> clickMap = new HashMap<>();
                // Keyed by the matched text, so a number that appears twice in one event shares
                // one colour entry and one click listener.
                for (String phoneStr : cellphoneList) {
                    colorMap.put(phoneStr, Color.RED);
                    clickMap.put(phoneStr, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(phoneStr);
                        }
                    });
                }
                // RichTextUtil gets the text, the numbers and both maps; the LinkMovementMethod
                // set above is what lets the clickable parts receive taps.
                CharSequence colorString = RichTextUtil.getColorString(status, cellphoneList, colorMap, clickMap);
                helper.setText(R.id.tv_right_status_desc, colorString);
            }

        };
        recyclerview.setAdapter(mAdapter);
        // Rows follow the order of data.getList(), and its first element is the one drawn as the
        // current state.
        mAdapter.setNewData(data.getList());
    }

    private void initViewFiele() {
        ivLogisticsLogo = findViewById(R.id.iv_logistics_logo);
        tvLogisticsName = findViewById(R.id.tv_logistics_name);
        tvLogisticsNumber = findViewById(R.id.tv_logistics_number);
        tvLogisticsOrderNo = findViewById(R.id.tv_logistics_order_no);
        ivColse = findViewById(R.id.iv_colse);
        recyclerview = findViewById(R.id.recyclerview);
        prlContainer = findViewById(R.id.prl_container);
        // The close icon only dismisses the sheet.
        ivColse.setOnClickListener(v -> dismiss());

    }

    //----------------------------------------字符串解析特殊符号出来

    /**
     * 验证手机号码
     */
    public static final String MY_REGEX_MOBILE_EXACT = "(1|861)(3|5|8)\\d{9}$*";
    /**
     * 验证固定电话号码（含区号的）
     */
    public static final String MY_REGEX_TEL = "(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)";

    /**
     * 返回所有符合要求的手机号
     */
    public static List<String> checkCellphone(String str) {
        List<String> list = new ArrayList();
        // Finds a leading 1 or 861, then 3, 5 or 8, then nine digits, so "13812345678" is found as
        // one eleven-digit number; the pattern is compiled again on every call.
        Pattern p = Pattern.compile(MY_REGEX_MOBILE_EXACT);
        Matcher m = p.matcher(str);

        // Each find resumes after the previous match, so every non-overlapping number in the text
        // is collected in order; text with no number gives an empty list.
        while (m.find()) {
            String cellPhone = m.group();
            list.add(cellPhone);
            System.out.println("查询到一个符合的手机号码：" + cellPhone);
        }
        return list;
    }

    /**
     * 返回所有符合要求的固定电话号码
     */
    public static List<String> checkTelephone(String str) {
        List<String> list = new ArrayList();
        // Matches 0 plus two digits, a hyphen and eight digits, or 0 plus three digits, a hyphen
        // and seven or eight digits, each with an optional hyphen and a 1 to 4 digit extension, so
        // "010-12345678" and "0755-1234567-12" both match.
        Pattern p = Pattern.compile(MY_REGEX_TEL);
        Matcher m = p.matcher(str);

        while (m.find()) {
            String telPhone = m.group();
            list.add(telPhone);
            System.out.println("查询到一个符合的固定号码：" + telPhone);
        }
        return list;
    }

    //----------------------------------------end

    //------------------------------------------------------拨打电话，申请CALL_PHONE权限
    public void callPhone(final String tel) {
        // onNext receives whether CALL_PHONE was granted; when it is denied, a short toast with
        // the reject_call_permission string is shown instead of the confirm dialog.
        RxPermissions.getInstance(mContext).request(Manifest.permission.CALL_PHONE).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    pupNoRealDialog2Notification(tel);
                } else {
                    DToast.showShort(mContext.getString(R.string.reject_call_permission));
                }

            }
        });
    }

    public void pupNoRealDialog2Notification(final String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("拨打");
        builder.setMessage(tel);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call there.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        // The cancel handler has an empty body; AlertDialog closes itself when any of its buttons
        // is pressed.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void show() {
        // Skips showing while the host activity is finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // A no-op when the sheet is not showing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
