/*
 * Submits a daily activity record for the current user and reacts when the server answers with
 * code "00": it shows a dialog that leads to exchanging charm value for coupons, and it notifies
 * an optional listener. addCharm sends the user token, record type and day through HomeAboutBiz
 * and handles the reply in an Rx Subscriber. The dialog needs the Context given to the
 * two-argument constructor.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.content.Intent;

import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.widget.FiristLoginForCharmDialog;

import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import rx.Subscriber;

/**
 * @Description 添加魅力值
 */
public class CharmValueHelper {

    public static String everydayLinkKey  = "everyday_link"; //每日连接设备
    public static String everydayKey = "everyday"; //每日打开APP
    public static String everyShareKey = "every_share"; //每日分享
    public static String everySocialHomeKey = "every_social_home"; //每日点击社区干货
    public static String everyBannerHomeKey = "every_banner_home"; //每日点击首页banner

    private FiristLoginForCharmDialog loginDialog;
    private Context context;
    private HomeAboutBiz homeAboutBiz;//接口网络请求

    public CharmValueHelper(HomeAboutBiz bz, Context context) {
        this.homeAboutBiz = bz;
        this.context = context;
    }

    /**
     * context stays null with this constructor, so a successful addCharm shows no
     * dialog.
     */
    public CharmValueHelper(HomeAboutBiz bz) {
        this.homeAboutBiz = bz;
    }

    /**
     * 提交记录，成功时增加魅力值并弹出提示框
     * @param lineState 记录类型
     * @param days 天
     */
    public void addCharm(int lineState, final String days) {
        // Without a biz object no request can be made, so the call only shows a toast and returns.
        if(homeAboutBiz == null) {
            ToastUtils.showShort("biz is null！");
            return;
        }
        homeAboutBiz.submitDeviceRecord(UserManager.getInstance().getToken(), lineState, days).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to ResultData, so any other type would throw
                // ClassCastException here.
                handleResult((ResultData) o);
            }

            public void handleResult(ResultData resultData) {
                // Only code "00" counts as success; any other code just logs and skips both the
                // dialog and the listener.
                if(resultData.getCode().equals("00")){
                   LogUtils2.log("增加魅力值");
                   if(context != null){
                       showFirstLoginDialog();
                   }
                    // addListener is read when the reply arrives, so a listener set after addCharm
                    // but before the response still gets notified.
                    if(addListener != null){
                        addListener.addSuccess();
                    }
                }else{
                    LogUtils2.log("不增加魅力值");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Needs a non-null context, both to build the dialog and to start the coupon activity from its
     * first button.
     */
    public void showFirstLoginDialog() {
        loginDialog = new FiristLoginForCharmDialog(context);
        loginDialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                loginDialog.dismiss();
                //跳转魅力值兑换优惠券
                Intent intent = new Intent(context, CharmValueToCouponActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    public void setAddListener(OnCharmAddListener addListener) {
        this.addListener = addListener;
    }

    private OnCharmAddListener addListener;

    public interface OnCharmAddListener{
        void addSuccess();
    }
}
