/*
 * Loads the signed-in user's coupon list from the server and passes it to the view. getCouponList
 * shows the host activity's loading indicator and sends the user's token with a request bean to
 * HomeAboutBiz. The reply arrives on the Android main thread. A successful reply passes the inner
 * item list to the view, a server-side failure toasts the first error message, and a transport
 * error shows the view's error screen.
 */
package com.dorrefen.foreoasianapp.shop.coupon;

import android.content.Context;

import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CouponPresenter implements CouponContract.Presenter {
    private Context mContext;
    /**
     * Only the two-argument constructor sets view, and getCouponList's callbacks call it, so the
     * presenter must be built with that constructor before loading.
     */
    public CouponContract.View view;
    private CouponFragment fragment;

    public CouponPresenter(Context context, CouponContract.View view) {
        this.mContext = context;
        this.view = view;
    }

    public CouponPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void getCouponList() {
        RequestCouponbean requestcouponbean = new RequestCouponbean();
        requestcouponbean.setIsDeleted(1);
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).getUserCoupon(UserManager.getInstance().getToken(), requestcouponbean).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CouponBean>() {
            @Override
            public void onCompleted() {
                ((BaseActivity) mContext).dismissLoading();
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) mContext).dismissLoading();
                Logger.d("请求失败=====>" + e);
                view.showErrorView();
            }

            @Override
            public void onNext(CouponBean entity) {
                if (entity.isSuccess()) {
                    Logger.d("请求成功=====>" + entity.toString());
                    view.getCouponList(entity.getData().getData());
                } else {
                    // Assumes a failed reply carries at least one error entry, and shows only the
                    // first one's message.
                    DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                    Logger.d("请求获取数据失败=====>");
                }
            }
        });
    }
}
