/*
 * Loads the coupons that can be bought with charm points and passes them to the view. It shows the
 * host activity's loading indicator and sends the request with the user's token. Results are
 * observed on the main thread, and it either hands the coupon list to the view or shows the first
 * server error.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import android.content.Context;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.vallator.base.sdk.framework.app.mvp.AbsPresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CharmValueToCouponPresenter extends AbsPresenter implements
        CharmValueToCouponContract.Presenter {
    /**
     * Must be a BaseActivity, since the loading calls cast it to one.
     */
    private Context mContext;

    public CharmValueToCouponPresenter(BaseView view, Context context) {
        super(view);
        this.mContext = context;
    }

    @Override public void loadData(Context context) {

    }

    /**
     * Narrows the base view type so the coupon callback can be called without a cast at each use.
     */
    @Override protected CharmValueToCouponContract.View getView() {
        return (CharmValueToCouponContract.View) super.getView();
    }


    @Override public void getCouponList() {
        RequestCouponbean requestCouponbean = new RequestCouponbean(1);
        ((BaseActivity) mContext).showLoading();
        // Observing on the main thread lets onNext update views and show toasts from the UI
        // thread.
        new HomeAboutBiz(mContext).getUserCharmToCoupon(UserManager.getInstance().getToken(),requestCouponbean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    // Errors also dismiss the loading indicator, since RxJava does not call
                    // onCompleted after onError.
                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(CouponBean entity) {
                        if (entity.isSuccess()){
                            Logger.d("请求成功=====>" + entity.toString());
                            getView().getCouponList(entity.getData().getData());
                        }else {
                            // Relies on the errors list having at least one entry, and on that
                            // entry being an ErrorsBean.
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }
}
