/*
 * Runs the order detail screen's server calls and passes their results to a View2. Each action
 * builds a new HomeAboutBiz, sends the current user's token with its arguments, and subscribes to
 * the RxJava observable it gets back. A response counts as success only when its success flag is
 * set, and then the matching View2 callback runs; otherwise the first server error is shown as a
 * toast. Cancel, confirm and delete also post a ChangeEvent with EVENT_CODE_200002 and the order
 * id on RxBus before the view callback. The only state held is the context and the view, both set
 * by the constructor.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.app.Activity;
import android.content.Context;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    /**
     * Must be a BaseActivity, because the loading dialog is reached through a cast; showLogistics
     * also casts it to Activity, so any other Context throws ClassCastException.
     */
    private Context context;
    /**
     * Receives every result; set only in the constructor.
     */
    public OrderDetailContract.View2 view;

    public OrderDetailPresenter(Context context, OrderDetailContract.View2 view) {
        this.context = context;
        this.view = view;
    }


    /**
     * 获取订单详情
     */
    @Override
    public void loadOrderDetail(String orderID) {
        LogUtils2.log("MyOrderDetailsPrsenter===>" + orderID);
        ((BaseActivity) context).loadingDialog.show();
        // A fresh HomeAboutBiz on each call, so no request state is kept between calls.
        HomeAboutBiz homeBiz = new HomeAboutBiz(context);
        // The token is read from UserManager at call time rather than stored on the presenter.
        homeBiz.getOrderDetail(UserManager.getInstance().getToken(), orderID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean data) {
                        handleOrderDetail(data);
                    }

                    // In RxJava 1 a subscriber gets either onCompleted or onError, never both, so
                    // the dialog shown above is dismissed on exactly one of these two paths.
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) context).loadingDialog.dismiss();
                        // A network or parse failure shows the generic request_error string, not
                        // the exception text.
                        ToastUtils.showLongRes(R.string.request_error);
                    }

                    public void handleOrderDetail(OrderDetailBean data) {
                        // A success flag with null data takes the else branch, the same as a
                        // failure.
                        if (data.isSuccess() && (data.getData() != null)) {
                            LogUtils2.log("请求成功=====>" + data.toString());
                            view.showOrderDetail(data.getData());//显示订单详情
                            LogUtils2.log("order详情中返回数据：" + data.getData().toString());
                        } else {
                            ToastUtils.showShort(data.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }

                    }
                });
    }

    //取消订单
    @Override
    public void cancelOrder(String status, final int orderId) {
        // The String argument goes to getOrderStatusCount as the status; orderId is used only
        // locally for the RxBus event.
        HomeAboutBiz homeBiz = new HomeAboutBiz(context);
        // No loading dialog for this request; only a toast reports the outcome.
        homeBiz.getOrderStatusCount(UserManager.getInstance().getToken(), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onNext(CountBean data) {
                        handleCount(data);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils2.log("请求结束=====>");

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("请求失败=====>" + e);
                        // Shows the raw exception text, unlike loadOrderDetail.
                        ToastUtils.showLong("请求错误" + e);
                    }

                    public void handleCount(CountBean data) {
                        // isData() carries the boolean result of the operation, and both it and
                        // isSuccess must be true.
                        if (data.isSuccess() && data.isData()) {
                            LogUtils2.log("请求成功=====>" + data.toString());

                            ToastUtils.showLong("订单已取消");
                            // RxBus subscribers are notified before onCancelled runs on the view.
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002, orderId));
                            view.onCancelled();
                        } else {
                            ToastUtils.showShort(data.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }

                    }
                });

    }

    @Override
    public void confirmOrder(String status, final int orderId) {
        // Same pattern as cancelOrder, sending the status to getPendingCount; there is no loading
        // dialog and no success toast.
        HomeAboutBiz homeBiz = new HomeAboutBiz(context);
        homeBiz.getPendingCount(UserManager.getInstance().getToken(), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onNext(CountBean data) {
                        handleCount(data);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils2.log("请求结束=====>");

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongRes(R.string.request_error);
                    }

                    public void handleCount(CountBean data) {
                        if (data.isSuccess() && data.isData()) {
                            LogUtils2.log("请求成功=====>" + data.toString());
                            // Posts the same event code as cancel and delete, so a subscriber
                            // tells them apart only by what it reloads.
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002, orderId));


                            view.onConfirmed();
                        } else {
                            ToastUtils.showShort(data.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }

                    }
                });

    }

    /**
     * Performs no request: the given entity goes straight to the view.
     */
    @Override
    public void refreshOrder(MallOrderEntity order) {
        view.updateOrder(order);
    }

    //删除订单
    @Override
    public void deleteOrder(String status, final int orderId) {
        // Sends the status to getUnpaidCount; a true result deletes the order from this screen's
        // point of view.
        HomeAboutBiz homeBiz = new HomeAboutBiz(context);
        homeBiz.getUnpaidCount(UserManager.getInstance().getToken(), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onNext(CountBean data) {
                        handleCount(data);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils2.log("请求结束=====>");

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongRes(R.string.request_error);
                    }

                    public void handleCount(CountBean data) {
                        if (data.isSuccess() && data.isData()) {
                            LogUtils2.log("请求成功=====>" + data.toString());
                            // Toast first, then the event, then onDeleted, so the message appears
                            // even if the view closes in its callback.
                            ToastUtils.showLong("订单已删除");
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_200002, orderId));
                            view.onDeleted();

                        } else {
                            ToastUtils.showShort(data.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }

                    }
                });
    }

    //收货
    @Override
    public void receiveOrder(String status) {
        // Takes only a status string and no order id, so no ChangeEvent is posted on success.
        HomeAboutBiz homeBiz = new HomeAboutBiz(context);
        homeBiz.getCancelCount(UserManager.getInstance().getToken(), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {
                    @Override
                    public void onNext(CountBean data) {
                        handleCount(data);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtils2.log("请求结束=====>");

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("请求失败=====>" + e);
                        ToastUtils.showLong("请求错误" + e);
                    }

                    public void handleCount(CountBean data) {
                        if (data.isSuccess() && data.isData()) {
                            LogUtils2.log("请求成功=====>" + data.toString());
                            // The only effect of success is the view callback.
                            view.onReceived();


                        } else {
                            ToastUtils.showShort(data.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }

                    }
                });
    }

    //展示物流信息
    @Override
    public void showLogistics(String expressCode, String expressNo, final boolean isShop) {
        ((BaseActivity) context).loadingDialog.show();
        // The express company code and the tracking number are sent with the token.
        HomeAboutBiz myPresenter = new HomeAboutBiz(context);
        myPresenter.getExpressInfo(UserManager.getInstance().getToken(), expressCode, expressNo)
                .subscribe(new Subscriber<ExpressInfoByCodeAndNoEntity>() {
                    @Override
                    public void onNext(ExpressInfoByCodeAndNoEntity data) {
                        handleExpress(data);
                    }

                    @Override
                    public void onCompleted() {
                        ((BaseActivity) context).loadingDialog.dismiss();
                    }

                    // On failure only the loading dialog is dismissed; no message is shown.
                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) context).loadingDialog.dismiss();


                    }

                    // Three outcomes: success with data opens the logistics dialog, success with
                    // no data shows a "no logistics information yet" toast, and a failure shows
                    // the first server error.
                    public void handleExpress(ExpressInfoByCodeAndNoEntity data) {
                        if (data.isSuccess() && data.getData() != null) {
                            ExpressInfoByCodeAndNoEntity.DataBean datas = data.getData();
                            if (datas != null) {
                                // isShop is passed through unchanged to the dialog, which gets the
                                // context cast to Activity.
                                DialogLogisticsProcess processDialog = new DialogLogisticsProcess((Activity) context, datas, isShop);
                                // Lets a tap outside the dialog close it.
                                processDialog.setCanceledOnTouchOutside(true);
                                processDialog.show();
                            } else {
                                ToastUtils.showShort("未获取到物流信息");
                            }


                        } else if (data.isSuccess() && (data.getData() == null)) {
                            ToastUtils.showLong("暂无物流信息");
                        } else {
                            ToastUtils.showShort(data.getErrors().get(0).getMessage());
                        }


                    }
                });
    }
}
