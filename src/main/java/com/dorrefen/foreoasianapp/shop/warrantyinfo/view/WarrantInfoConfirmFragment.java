/*
 * Shows a summary of the product picked for a warranty claim and lets the user either submit the
 * claim or go on to fill in a warranty card by hand. The claim inputs (reason, image path,
 * checkbox reason and a product bean) arrive in the fragment arguments. initData copies them into
 * fields and fills the product views, which initViewField must already have looked up. The commit
 * button opens a confirmation dialog whose confirm button calls creatMallWarranty; that method
 * builds a request from those fields and sends it through HomeAboutBiz. On success it opens
 * MainActivity and then the claim-status screen with the returned claim id, while the manual-input
 * link forwards the same arguments to WarrantyInfoFragment.
 */
package com.dorrefen.foreoasianapp.shop.warrantyinfo.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWApprovalProcessActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.bean.MallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class WarrantInfoConfirmFragment extends BaseFragment<BasePresenter, BaseViewModel> {

    /**
     * Assigned once in initViewField; every view field here except ivprodIcon and btnCommit is a
     * TextView.
     */
    TextView ivprodType;
    ImageView ivprodIcon;
    TextView ivprodName;
    TextView ivprodSn;
    TextView ivprodTime;
    Button btnCommit;
    TextView tvAfterSalesTerms;
    TextView inputTv;

    /**
     * Claim inputs copied from the arguments in initData, then passed unchanged both into the
     * submit request and into the bundle for WarrantyInfoFragment.
     */
    private String reason, imgPath, checkboxReason;
    /**
     * Product record from the "dataBean" argument; when it is null, initData leaves every product
     * view as the layout defines it.
     */
    private GetWarrantyImgListBean.DataBean data;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_warranty_info_confirm;
    }

    @Override
    public void initData() {
        // Reads the same four keys that startWarrantyInfoFragment writes, so both screens share
        // one argument format.
        Bundle bundle = getArguments();
        reason = bundle.getString("reason");
        imgPath = bundle.getString("imgPath");
        checkboxReason = bundle.getString("checkboxReason");
        data = (GetWarrantyImgListBean.DataBean) bundle.getSerializable("dataBean");

        if (null != data) {
            GlideUtils.loadImage(activity, data.getProductDeviceImg(), ivprodIcon);
            ivprodName.setText(data.getProductDeviceName());
            ivprodSn.setText("序列号：" + data.getSn());
            // The date is formatted twice; when the formatted text is empty the label is cleared
            // instead of showing the purchase-date prefix with nothing after it.
            if (DateUtils.ms2DateOnlyDayDot(data.getSalesDate()).isEmpty()) {
                ivprodTime.setText("");
            } else {
                ivprodTime.setText("购买日期：" + DateUtils.ms2DateOnlyDayDot(data.getSalesDate()));
            }
            // Maps the warranty-year code to a label: "0", "1" and "2" each get their own text,
            // and any other value, null included, gets the last text; comparing from the constant
            // side keeps a null code from throwing.
            if ("0".equals(data.getWarrantyYearV2())) {
                ivprodType.setText("待确认");
            } else if ("1".equals(data.getWarrantyYearV2())) {
                ivprodType.setText("2年质保");
            } else if ("2".equals(data.getWarrantyYearV2())) {
                ivprodType.setText("10年质保");
            } else {
                ivprodType.setText("未知");
            }
        }
    }

    @Override
    public void initView() {

        initViewField();
        // setFlags replaces all paint flags with the underline flag alone, which is why
        // anti-aliasing is switched back on in the next line.
        inputTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        inputTv.getPaint().setAntiAlias(true);

        initTitle();
    }

    private void initViewField() {
        ivprodIcon = findViewById(R.id.iv_prod_icon);
        ivprodName = findViewById(R.id.tv_prod_name);
        ivprodSn = findViewById(R.id.tv_prod_sn);
        ivprodTime = findViewById(R.id.tv_prod_buy_time);
        ivprodType = findViewById(R.id.tv_warranty_type);
        tvAfterSalesTerms = findViewById(R.id.tv_after_sales_terms);
        btnCommit = findViewById(R.id.commit_btn_info);
        inputTv = findViewById(R.id.manual_input_tv);

        // Opens the warranty terms page through UserManager, passing a relative page path.
        tvAfterSalesTerms.setOnClickListener(v -> {
            UserManager.getInstance().goWebRefresh(activity, "pages/agreement/warranty_instuction.html");
        });

        btnCommit.setOnClickListener(v -> {
            showDialogClick();
        });

        inputTv.setOnClickListener(v -> {
            startWarrantyInfoFragment();
        });
    }

    private void initTitle() {

        View topView = findViewById(R.id.topBar);
        // The top bar gets a white background here; its title is set in black and its back icon
        // restyled by the calls below.
        topView.setBackgroundResource(R.color.white);

        TopBarManager topBarManage = new TopBarManager(activity, topView);
        topBarManage.setLeftBackIcon(true, v -> activity.onBackPressed());
        topBarManage.setTitleStyled(true, "申请质保", getResources().getColor(R.color.black));
        topBarManage.setLeftBackPink();
        // The right button starts a customer-service chat through ZhiChiHelper, with no label
        // text.
        topBarManage.setRightButton(true, getResources().getDrawable(R.drawable.icon_customerservice, null), "",
                view -> {

                    ZhiChiHelper.startSobotChat(activity);

                });

        // The second right button is hidden, yet its click handler that opens
        // PWApprovalProcessActivity is still attached.
        topBarManage.setSecondRightButtonVisible(false);
        topBarManage.setSecondRightButton(false, getResources().getDrawable(R.drawable.icon_warrantyclaim_quality, null), "",
                view -> {
                    startActivity(new Intent(activity, PWApprovalProcessActivity.class));
                });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    //购买日期加年份
    private String getdateByParam(String dateV2, int year
    ) {
        // dateV2 must be a decimal epoch-millisecond string; Long.parseLong throws
        // NumberFormatException otherwise. Only the year field is changed, so year 2 keeps month
        // and day and adds two to the year before formatting the result as a day-only date.
        Date buydate = new Date((Long.parseLong(dateV2)));
        Calendar cal = Calendar.getInstance();
        cal.setTime(buydate);
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + year);
        Date yearDate = cal.getTime();
        return DateUtils.ms2DateOnlyDay(yearDate.getTime());
    }

    //去填写质保卡
    public void startWarrantyInfoFragment() {

        // Writes the same keys that initData reads, so the next screen receives exactly the inputs
        // this one got.
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        bundle.putString("imgPath", imgPath);
        bundle.putString("checkboxReason", checkboxReason);
        bundle.putSerializable("dataBean", data);
        // The target fragment is hosted by a container activity that is told which fragment to
        // build through its canonical class name.
        startContainerActivity(WarrantyInfoFragment.class.getCanonicalName(), bundle);
    }

    void showDialogClick() {

        final NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("是否确定提交？")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确定")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter());
        // With cancel disabled and outside touches ignored, the back key cannot close the dialog;
        // only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Dismisses first, then submits with empty channel and date strings, the
                        // JSON of an empty list as the invoice, and "1" as the final channel.
                        dialog.dismiss();
                        //提交质保申请
                        creatMallWarranty(imgPath
                                , checkboxReason, reason, data.getSn(), "", "", GsonUtil.GsonString(new ArrayList<>()),
                                "1");
                    }
                }
        );
        // Skips showing the dialog when the activity is already finishing, so no dialog is
        // attached to a window that is going away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void creatMallWarranty(String applyImageList, String applyReason, String applyReasonTxt, String sn,
                                  String warrantyB2bChannel, String warrantyB2bDate, String warrantyB2bInvoice,
                                  String warrantyFinalChannel) {
        // The loading indicator shown here is dismissed in onCompleted or onError of the
        // subscriber below.
        showLoading();
        // Reads data.getRegisterLogId() from the field, so data must be non-null by the time a
        // claim is submitted.
        RequestMallWarrantyBean requestMallWarrantyBean
                = new RequestMallWarrantyBean(applyImageList, applyReason, applyReasonTxt, sn,
                warrantyB2bChannel, warrantyB2bDate, warrantyB2bInvoice,
                warrantyFinalChannel, data.getRegisterLogId());

        Logger.d("requestMallWarrantyBean" + requestMallWarrantyBean.toString());

        // Only the result delivery is moved to the main thread; which thread runs the request
        // depends on what createMallWarranty returns.
        new HomeAboutBiz(activity).createMallWarranty(UserManager.getInstance().getToken(),
                        requestMallWarrantyBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MallWarrantyBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(MallWarrantyBean entity) {
                        // isSuccess decides between opening the status screen and showing an error
                        // toast; no retry is made either way.
                        if (entity.isSuccess()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            // MainActivity is started before the status screen, so the status
                            // screen ends up on top and Back from it returns to the main screen.
                            startActivity(new Intent(activity, MainActivity.class));
                            String warrantyClaimId = entity.getData().getWarrantyClaimId();
                            Logger.d("warrantyClaimId" + warrantyClaimId);
                            Bundle bundle = new Bundle();
                            bundle.putString("warrantyClaimId", warrantyClaimId);
                            ((BaseActivity) activity).startContainerActivity(WarrantyStatusFragment.class.getCanonicalName(), bundle);
                        } else {
                            // Shows only the message of the first error in the response.
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>" + entity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }

}
