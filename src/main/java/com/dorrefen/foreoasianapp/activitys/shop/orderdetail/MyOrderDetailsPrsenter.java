/*
 * Fetches, changes and tracks one shop order for an order-detail screen, reporting results to a
 * MyOrderDetailsContract.View. Each request builds a new HomeAboutBiz, passes it the signed-in
 * user's token from UserManager, and subscribes for a single response. A response counts as
 * success only when the body's success flag is set and its payload is present or true; otherwise
 * the message of the first ErrorsBean is toasted. After a successful cancel, confirm or delete, a
 * ChangeEvent with code EVENT_CODE_200002 and the caller's type is posted on RxBus, and only then
 * is the view called back. The context must be a BaseActivity, and an Activity for logistics,
 * because both casts are made without checks.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.app.Activity;
import android.content.Context;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Keeps the same context and view for its whole life, and holds no other state between requests.
 */
public class MyOrderDetailsPrsenter implements MyOrderDetailsContract.Presenter {

    /**
     * Cast to BaseActivity to show and hide the loading indicator, and to Activity to host the
     * logistics dialog.
     */
    private Context mContext;

    /**
     * Receives every successful result; the presenter never touches widgets itself, apart from
     * toasts and the logistics dialog.
     */
    public MyOrderDetailsContract.View view;

    public MyOrderDetailsPrsenter(Context mContext, MyOrderDetailsContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }


    /**
     * Shows the loading indicator before requesting, and delivers the order payload to
     * view.onShowOrderDetails.
     */
    @Override
    public void getOrderDetails(String orderNo) {
        Logger.d("MyOrderDetailsPrsenter===>" + orderNo);
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext).getOrderById(UserManager.getInstance().getToken(), orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailBean>() {
                    // A stream ends in either onCompleted or onError, so both hide the loading
                    // indicator.
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(OrderDetailBean entity) {
                        // Success with a null payload goes to the else branch as well, so it reads
                        // the error list rather than reaching the view.
                        if (entity.isSuccess() && entity.getData() != null) {
                            Logger.d("请求成功=====>" + entity.toString());
                            view.onShowOrderDetails(entity.getData());
                            Logger.d("order详情中返回数据：" + entity.getData().toString());
                        } else {
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }

                });
    }


    /**
     * Unlike getOrderDetails, no loading indicator is shown; type is passed through unchanged into
     * the broadcast event.
     */
    @Override
    public void cancelOrderDetails(String orderNo, int type) {
        new HomeAboutBiz(mContext).cancelOrder(UserManager.getInstance().getToken(), orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("请求失败=====>" + e);
                        DToast.showLong("请求错误" + e);
                    }

                    @Override
                    public void onNext(CountBean entity) {
                        // isData() being true means the server carried out the cancellation;
                        // success with false data is treated as a failure.
                        if (entity.isSuccess() && entity.isData()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            DToast.showLong("订单已取消");
                            // The event is posted before view.cancelOrder, so subscribers hear of
                            // the change before the screen reacts.
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002, type));
                            view.cancelOrder();
                        } else {
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }

                });
    }

    /**
     * Same flow as cancelling, but without a success toast; the order is marked received and the
     * change is broadcast with the given type.
     */
    @Override
    public void confirmBtn(String orderNo, int type) {
        new HomeAboutBiz(mContext).confirmOrder(UserManager.getInstance().getToken(), orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(CountBean entity) {
                        if (entity.isSuccess() && entity.isData()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002, type));
                            view.confirmBtn();
                        } else {
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }

                });
    }

    /**
     * No request is made: the order entity is handed straight back to the view, which starts
     * payment.
     */
    @Override
    public void payNow(MallOrderEntity mPayOrderInfo) {
         view.payNow(mPayOrderInfo);
    }

    /**
     * On success: a toast, the EVENT_CODE_200002 broadcast with type, then view.delOrder.
     */
    @Override
    public void delOrder(String orderNo, int type) {
        new HomeAboutBiz(mContext).delOrder(UserManager.getInstance().getToken(), orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(CountBean entity) {
                        if (entity.isSuccess() && entity.isData()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            DToast.showLong("订单已删除");
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002, type));
                            view.delOrder();
                        } else {
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }

                });
    }

    /**
     * Unlike cancel, confirm and delete, a successful re-purchase posts no RxBus event and only
     * calls view.buyAgain.
     */
    @Override
    public void buyAgain(String orderNo) {
        new HomeAboutBiz(mContext).buyAgain(UserManager.getInstance().getToken(), orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("请求失败=====>" + e);
                        DToast.showLong("请求错误" + e);
                    }

                    @Override
                    public void onNext(CountBean entity) {
                        if (entity.isSuccess() && entity.isData()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            view.buyAgain();
                        } else {
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }

                });
    }

    /**
     * 物流查询
     *
     * @param expressCode
     */
    @Override
    public void queryLogistic(String expressCode, String expressNo,boolean isFreeShipping) {
        ((BaseActivity) mContext).showLoading();
        // Looks up tracking by carrier code and waybill number, and shows the loading indicator
        // until the stream ends in completion or error.
        new HomeAboutBiz(mContext).getExpressInfoByCodeAndNo(UserManager.getInstance().getToken(), expressCode, expressNo)
                .subscribe(new Subscriber<ExpressInfoByCodeAndNoEntity>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(ExpressInfoByCodeAndNoEntity stringBaseEntity) {

                        // Three outcomes: success with data opens the tracking dialog, success
                        // without data toasts that there is no tracking yet, and anything else
                        // toasts the first server error.
                        if (stringBaseEntity.isSuccess() && stringBaseEntity.getData() != null) {
                            ExpressInfoByCodeAndNoEntity.DataBean data = stringBaseEntity.getData();
                            if (data != null) {
                                // isFreeShipping is passed to the dialog unchanged, and the
                                // context is cast to Activity to own the dialog.
                                DialogLogisticsProcess process = new DialogLogisticsProcess((Activity) mContext, data,isFreeShipping);
                                // Touching outside the dialog dismisses it.
                                process.setCanceledOnTouchOutside(true);
                                process.show();
                            } else {
                                DToast.showShort("未获取到物流信息");
                            }

                        } else if (stringBaseEntity.isSuccess() && stringBaseEntity.getData() == null) {
                            DToast.showLong("暂无物流信息");
                        } else {
                            DToast.showShort(((ErrorsBean) stringBaseEntity.getErrors().get(0)).getMessage());
                        }

                    }

                });
    }


}
