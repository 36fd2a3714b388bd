/*
 * Holds the data calls for the main screen: the app version check and two requests made through
 * HomeAboutBiz, one for the opening-page list and one for the user's coupons. Each request turns
 * RxJava Subscriber callbacks into OnRequstResultListener calls. A thrown error goes to onError
 * with the exception's string. A response goes to onSuccess only when its success flag is set and
 * its payload is non-null, and to onFail otherwise. onCompleted is left empty, so callers hear
 * about each request exactly once, through onNext or onError.
 */
package com.dorrefen.foreoasianapp.activitys.main.model;

import android.content.Context;

import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.OpeningPageListEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.listener.OnRequstResultListener;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.qw.workflow.Node;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import rx.Subscriber;

public class MainModel extends BaseViewModel {
    /**
     * 检查APP版本
     */
    public void getLatestVersion(Node workNode, MainActivity mainActivity) {
        // Control returns to the workflow only through the callback given here, so the next
        // workflow step waits until the version check calls it.
        DorrefenApp.get().appResourceConfig.checkAppVersion(mainActivity, () -> {
            //方法执行完成，必须执行workNode.onCompleted()进入下一环节
            workNode.onCompleted();
            return null;
        });
    }

    public void getOpeningPageListEntity(Context context, OnRequstResultListener onRequstResultListener) {
        final HomeAboutBiz biz = new HomeAboutBiz(context);
        Subscriber<OpeningPageListEntity> subscriber = new Subscriber<OpeningPageListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRequstResultListener.onError(e.toString());
            }

            @Override
            public void onNext(OpeningPageListEntity result) {
                // Both checks must pass. A response with the result flag set but null return data
                // still goes to onFail, carrying the server's return message.
                if(result.isResult() && result.getReturnData() != null){
                    onRequstResultListener.onSuccess(result);
                }else {
                    onRequstResultListener.onFail(result.getReturnMsg());
                }
            }
        };
        // Subscribing is what starts the request; until this line the subscriber above receives
        // nothing.
        biz.getOpeningPageListEntity().subscribe(subscriber);
    }

    /**
     * 获取优惠券
     */
    public void getCouponCount(Context context, OnRequstResultListener onRequstResultListener) {
        final HomeAboutBiz biz = new HomeAboutBiz(context);
        RequestCouponbean couponbean = new RequestCouponbean();
        // The request carries isDeleted set to 1; no other field of the request bean is set here.
        couponbean.setIsDeleted(1);
        Subscriber<CouponBean> subscriber = new Subscriber<CouponBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onRequstResultListener.onError(e.toString());
            }

            @Override
            public void onNext(CouponBean result) {
                if(result.isSuccess() && result.getData() != null){
                    onRequstResultListener.onSuccess(result);
                }else {
                    // The failure message is the first entry of the response's errors list, cast
                    // to ErrorsBean, so this branch needs at least one entry in that list.
                    onRequstResultListener.onFail(((ErrorsBean) result.getErrors().get(0)).getMessage());
                }
            }
        };
        // The token is read from the UserManager singleton at call time, so the request uses
        // whichever user is signed in at that moment.
        biz.getUserCoupon(UserManager.getInstance().getToken(),couponbean).subscribe(subscriber);
    }
}
