/*
 * Shows a scratch-card coupon page and lets the user claim the coupon. onCreate reads a card
 * number and a device-info response from the launching intent, and closes at once if the response
 * or its return data is missing. Otherwise it masks part of the device SN and disables the claim
 * button when the card's coupon is flagged as used. It then loads the coupon's display data by a
 * fixed coupon name. Tapping the button sends the card number to claim the coupon; both network
 * calls show a loading indicator that is dismissed on completion or error.
 */
package com.dorrefen.foreoasianapp.shop.coupon.ggk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.CouponTypeByCouponNameEntity;
import com.dorrefen.foreoasianapp.bean.DeviceInfoAndSnByMacEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

import rx.Subscriber;

public class GGkGetCouponActivity extends BaseActivity {

    TextView tv_sn;
    TextView tv_coupon_name;
    TextView tv_price_1;
    TextView tv_price_2;
    TextView tv_desc;
    Button btnCommit;
    /**
     * Device-info response passed under the "info" extra; its return data drives the SN text and
     * the used-coupon state.
     */
    private GetDeviceInfoResponse scanScratchCardEntity;
    /**
     * Card number passed under the "cardNo" extra and sent unchanged with the claim request.
     */
    private String cardNo;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ggk_get_coupon);
        // Views must be bound before the intent data is applied below, because that code writes to
        // tv_sn and btnCommit.
        initView();
        initTitle();
        cardNo = getIntent().getStringExtra("cardNo");
        scanScratchCardEntity = (GetDeviceInfoResponse) getIntent().getSerializableExtra("info");
        if (scanScratchCardEntity == null || scanScratchCardEntity.getReturnData() == null) {
            // finish() only schedules the close, so the return below is what stops the rest of
            // setup from reading the missing return data.
            GGkGetCouponActivity.this.finish();
            DToast.showShort("未获取到数据");
            return;
        }
        if (scanScratchCardEntity.getReturnData().getDevice() != null) {
            String sn = scanScratchCardEntity.getReturnData().getDevice().getSn();
            // Characters at indices 5 to 8 are swapped for four asterisks, e.g. "ABCDE1234XYZ"
            // gives subSN "1234" and the text "SN码：ABCDE****XYZ"; an SN shorter than 9 characters
            // makes substring throw.
            String subSN = sn.substring(5, 9);
            tv_sn.setText("SN码：" + sn.replace(subSN, "****"));
        }
        // The used flag is a nullable Boolean, so null counts as not yet claimed and leaves the
        // button enabled.
        if (scanScratchCardEntity.getReturnData() != null && scanScratchCardEntity.getReturnData().getScratchCardCouponUsed() != null && scanScratchCardEntity.getReturnData().getScratchCardCouponUsed()) {
            btnCommit.setEnabled(false);
            btnCommit.setText("优惠券已被领取");
            btnCommit.setBackgroundResource(R.drawable.gary_radius_btn_bg_light);
        }
        // Runs even when the button was disabled, so the coupon name and price are still shown for
        // an already-claimed card.
        getCouponTypeByCouponName();
    }

    @Override
    public void initView() {
        tv_sn = findViewById(R.id.tv_sn);
        tv_coupon_name = findViewById(R.id.tv_coupon_name);
        tv_price_1 = findViewById(R.id.tv_price_1);
        tv_price_2 = findViewById(R.id.tv_price_2);
        tv_desc = findViewById(R.id.tv_desc);
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(view -> scanScratchCardSendCoupon());
    }

    /**
     * Looks up the coupon type by a fixed name with the current user token and fills the name and
     * price views from the reply.
     */
    private void getCouponTypeByCouponName() {
        showLoading();
        new HomeAboutBiz(this.activity).getCouponTypeByCouponName(UserManager.getInstance().getToken(), "冰箱贴优惠券-发券")
                .subscribe(new Subscriber<CouponTypeByCouponNameEntity>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both hide the loading indicator, so it goes away
                        // whichever way the request ends.
                        GGkGetCouponActivity.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        GGkGetCouponActivity.this.dismissLoading();
                    }

                    @Override
                    public void onNext(CouponTypeByCouponNameEntity couponTypeByCouponNameEntity) {
                        if (couponTypeByCouponNameEntity.isSuccess()) {
                            String couponTypeEffect = couponTypeByCouponNameEntity.getData().getCouponTypeEffect();
                            tv_coupon_name.setText(couponTypeByCouponNameEntity.getData().getCouponShowName());
                            // The effect string is read as two numbers split by "|": for "100|20",
                            // split[1] becomes "20" in tv_price_1 and split[0] gives "满100元可用";
                            // the int cast drops decimals, so "99.9" shows as 99. Without a "|"
                            // both price views keep their layout text.
                            if (!TextUtils.isEmpty(couponTypeEffect) && couponTypeEffect.contains("|")) {
                                String[] split = couponTypeEffect.split("\\|");
                                tv_price_1.setText((((int) Double.parseDouble(split[1])) + ""));
                                tv_price_2.setText("满" + (int) Double.parseDouble(split[0]) + "元可用");
                            }
                        } else {
                            // On failure the first entry of the error list is cast to ErrorsBean
                            // and its message is shown in a toast.
                            DToast.showShort(((ErrorsBean) couponTypeByCouponNameEntity.getErrors().get(0)).getMessage());
                        }
                    }
                });
    }

    private void initTitle() {
        View view = findViewById(R.id.topBar);
        TopBarManager manage = new TopBarManager(activity, view);
        manage.setLeftButton(true, getResources().getDrawable(R.mipmap.icon_back_black), null, v -> onBackPressed());
        manage.setTitleStyled(true, "领取优惠券", getResources().getColor(R.color.black));
        manage.setRightButtonTextColor(getResources().getColor(R.color.black));
        manage.setContainerColor(getResources().getColor(R.color.white));
    }

    /**
     * Claims the coupon for cardNo; a true result shows a success toast and closes the page, a
     * false result shows the server's returnMsg, and a request error shows a retry toast.
     */
    public void scanScratchCardSendCoupon() {
        showLoading();
        new HomeAboutBiz(activity).scanScratchCardSendCoupon(UserManager.getInstance().getToken(), cardNo)
                .subscribe(new Subscriber<DeviceInfoAndSnByMacEntity>() {
                    @Override
                    public void onCompleted() {
                        GGkGetCouponActivity.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        GGkGetCouponActivity.this.dismissLoading();
                        DToast.showShort("领取失败，请重试");
                    }

                    @Override
                    public void onNext(DeviceInfoAndSnByMacEntity deviceInfoAndSnByMacEntity) {
                        if (deviceInfoAndSnByMacEntity.isResult()) {
                            DToast.showShort("领取成功");
                            GGkGetCouponActivity.this.finish();
                        } else {
                            DToast.showShort(deviceInfoAndSnByMacEntity.getReturnMsg());
                        }
                    }
                });
    }
}
