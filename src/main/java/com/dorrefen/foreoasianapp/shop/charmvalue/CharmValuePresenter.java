/*
 * Loads the user's available coupons for the coupon-list view and reports the outcome. loadCoupons
 * shows the host activity's loading dialog, then calls the coupon request with the current user
 * token. The result is observed on the main thread. A successful response hands its nested list to
 * the view. A failed response or an error shows a toast. The dialog is closed in onCompleted or
 * onError, so the constructor's context must be a BaseActivity and its view must implement
 * CouponListView.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import android.app.Activity;
import android.content.Context;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscriber;

public class CharmValuePresenter extends BasePresenter implements CharmValueContract.Presenter {
    private Context context;

    /**
     * The context is later cast to BaseActivity to reach loadingDialog, so passing any other
     * Context fails once loadCoupons runs.
     */
    public
    CharmValuePresenter(MvpView view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    protected
    CharmValueContract.CouponListView getView() {
        // The cast holds only if the view given to the constructor implements CouponListView;
        // otherwise it throws ClassCastException when results are delivered.
        return (CharmValueContract.CouponListView) super.getView();
    }

    @Override
    public
    void loadCoupons() {
        RequestCouponbean requestCouponbean = new RequestCouponbean(1);
        ((BaseActivity) context).loadingDialog.show();
        // The dialog shown above is dismissed only in onCompleted or onError, never in onNext, so
        // it stays up until the stream ends.
        new HomeAboutBiz(context)
                .getAvailableCoupons(UserManager.getInstance().getToken(), requestCouponbean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public
                    void onNext(Object o) {
                        CouponBean couponBean = (CouponBean) o;
                        handleResponse(couponBean);
                    }

                    @Override
                    public
                    void onCompleted() {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public
                    void onError(Throwable e) {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        ToastUtils.showLongRes(R.string.request_error);
                    }


                    public
                    void handleResponse(CouponBean data) {
                        if (data.isSuccess()) {
                            LogUtils2.log("请求成功=====>" + data.toString());
                            // The response wraps the list twice, so two getData calls reach the
                            // coupon items.
                            getView().onCouponsLoaded(data.getData().getData());
                        } else {
                            // Only the first reported error message is shown.
                            ToastUtils.showShort((CharSequence) data.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }
                    }
                });

    }

    @Override
    public
    void loadData(Activity activity) {

    }
}
