/*
 * Submits a refund application for one order line to the server and reports the outcome.
 * requestRefund chooses applyRefundAgain or applyRefund by the refundAgain flag, shows the
 * activity's loading dialog and handles the reply on the main thread. A successful reply posts a
 * ChangeEvent on RxBus and passes the refund order id to the RefundSuccessListener; a failed one
 * shows the first server error as a toast. The context must be a BaseActivity, because its
 * loadingDialog is used directly.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.RequestRefundAgainBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestRefundBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnRefundBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * 处理申请退款的类
 *
 **/
public class RefundRequestHandler implements RefundContract.RefundRequester{

    private Context context;
    public RefundContract.RefundSuccessListener listener;

    public RefundRequestHandler(Context context, RefundContract.RefundSuccessListener listener){
        this.context = context;
        this.listener = listener;
    }
    @Override
    public void requestRefund(String orderId, String skuId, String skuCount, String price, String reason, String remark, boolean refundAgain, int eventCode) {
        // The bean constructor takes price before skuCount, the reverse of this method's parameter
        // order. This bean is sent only on the refund-again path.
        RequestRefundAgainBean requestRefundBean = new RequestRefundAgainBean(orderId, skuId, price, skuCount, reason, remark);
        LogUtils2.log("requestRefundBean" + requestRefundBean.toString());

        if (refundAgain) {
            ((BaseActivity) context).loadingDialog.show();
            HomeAboutBiz homeAboutBiz = new HomeAboutBiz(context);
            // observeOn moves every callback to the main thread, which the dialog and toast calls
            // need.
            homeAboutBiz.applyRefundAgain(UserManager.getInstance().getToken(), requestRefundBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The subscriber is raw, so each emission is cast to ReturnRefundBean;
                            // any other type would throw ClassCastException here.
                            handleResult((ReturnRefundBean) o);

                        }

                        // The loading dialog is dismissed in onCompleted or onError, whichever
                        // ends the stream; onNext leaves it showing.
                        @Override
                        public void onCompleted() {
                            ((BaseActivity) context).loadingDialog.dismiss();
                            LogUtils2.log("请求结束=====>");
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((BaseActivity) context).loadingDialog.dismiss();
                            ToastUtils.showLongRes(R.string.request_error);
                        }

                        public void handleResult(ReturnRefundBean bean) {
                            // Success needs both the response flag and the refund flag in its
                            // data. Otherwise the first entry of getErrors is shown, so a failed
                            // reply is expected to carry at least one error.
                            if (bean.isSuccess() && bean.getData().isRefundSuccess()) {
                                //请求成功
                                LogUtils2.log("请求成功=====>" + bean.toString());

                                //更新订单状态
                                ChangeEvent changeEvent = new ChangeEvent(200002, eventCode);
                                // Posted before the listener call, so RxBus subscribers see the
                                // event first; the eventCode passed in goes out unchanged.
                                RxBus.send(changeEvent);
                                listener.onRefundSuccess(bean.getData().getRefundOrderId());
                            } else {
                                //请求失败
                                ToastUtils.showShort(bean.getErrors().get(0).getMessage());
                                LogUtils2.log("请求获取数据失败=====>" + bean.getErrors().get(0).getMessage());
                            }
                        }
                    });
        } else {
            //如果是第一次退货
            RequestRefundBean refundBean = new RequestRefundBean(orderId, skuId, price, skuCount, reason, remark);
            ((BaseActivity) context).loadingDialog.show();
            HomeAboutBiz homeAboutBiz = new HomeAboutBiz(context);
            // First-time application: same flow as the refund-again branch, but a
            // RequestRefundBean is sent through applyRefund.
            homeAboutBiz.applyRefund(UserManager.getInstance().getToken(), refundBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((ReturnRefundBean) o);

                        }

                        @Override
                        public void onCompleted() {
                            ((BaseActivity) context).loadingDialog.dismiss();
                            LogUtils2.log("请求结束=====>");
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((BaseActivity) context).loadingDialog.dismiss();
                            ToastUtils.showLongRes(R.string.request_error);
                        }

                        public void handleResult(ReturnRefundBean bean) {
                            if (bean.isSuccess() && bean.getData().isRefundSuccess()) {
                                //请求成功
                                LogUtils2.log("请求成功=====>" + bean.toString());

                                //更新订单状态
                                ChangeEvent changeEvent = new ChangeEvent(200002, eventCode);
                                RxBus.send(changeEvent);
                                listener.onRefundSuccess(bean.getData().getRefundOrderId());
                                // Only this first-time branch shows a success toast; the
                                // refund-again branch reports success only through the event and
                                // the listener.
                                ToastUtils.showShort("申请退款成功");

                            } else {
                                //请求失败
                                ToastUtils.showShort(bean.getErrors().get(0).getMessage());
                                LogUtils2.log("请求获取数据失败=====>" + bean.getErrors().get(0).getMessage());
                            }
                        }
                    });
        }
    }
}
