/*
 * Sends a refund request to the server for the given order item and reports the outcome to the
 * view. The refundAgain flag chooses between HomeAboutBiz.creatRefundAgain with a
 * RequestRefundAgainBean and creatRefund with a RequestRefundBean; both send the user's token.
 * Each path shows the activity's loading indicator, delivers results on the main thread, and hides
 * the indicator on completion or error. On success it broadcasts a ChangeEvent carrying the given
 * type through RxBus and then passes the new refund order id to view.creatRefund.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestRefundAgainBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestRefundBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnRefundBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class RefundOrderPrsenter implements RefundOrderContract.Presenter {
    public RefundOrderContract.View view;
    private Context mContext;

    /**
     * The context must be a BaseActivity, because each request casts it to one to show and hide
     * loading; the fragment passes its host activity.
     */
    public RefundOrderPrsenter(Context context, RefundOrderContract.View view){
        this.mContext = context;
        this.view = view;
    }

    @Override
    public  void creatRefund(String orderCode,String refundReason,String refundRemark,String refundChannel,String skuId,String refundPicUrls ,boolean refundAgain,int type){

        // The constructor takes the channel before the remark, while this method's parameters have
        // the remark first. The bean is logged on both paths but sent only when refundAgain is
        // true.
        RequestRefundAgainBean requestRefundAgainBean = new RequestRefundAgainBean(orderCode,refundReason,refundChannel,refundRemark,skuId,refundPicUrls);

        Logger.d("requestRefundBean" + requestRefundAgainBean.toString());
        if (refundAgain){
            ((BaseActivity) mContext).showLoading();
            new HomeAboutBiz(mContext).creatRefundAgain(UserManager.getInstance().getToken(),requestRefundAgainBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ReturnRefundBean>() {
                        @Override
                        public void onCompleted() {
                            ((BaseActivity) mContext).dismissLoading();
                            Logger.d("请求结束=====>");
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((BaseActivity) mContext).dismissLoading();
                            // 出错处理

                            DToast.showLong(R.string.request_error);

                        }

                        @Override
                        public void onNext(ReturnRefundBean returnRefundBean) {
                            // A repeated application counts as done only when the response
                            // succeeds and its data reports isRefundSuccess; otherwise the first
                            // error message is shown, so the errors list is expected to have at
                            // least one entry.
                            if (returnRefundBean.isSuccess()){
                                if ( returnRefundBean.getData().isRefundSuccess()){

                                    Logger.d("请求成功=====>" + returnRefundBean.toString());
                                    // The event is sent before the view navigates, so listeners
                                    // can refresh order lists for this type.
                                    RxBus.send(new ChangeEvent(200002, type));
                                    view.creatRefund(returnRefundBean.getData().getRefundOrderId());
                                }else {
                                    DToast.showShort(returnRefundBean.getErrors().get(0).getMessage());
                                    Logger.d("请求获取数据失败=====>" + returnRefundBean.getErrors().get(0).getMessage());
                                }

                            }else{
                                DToast.showShort(returnRefundBean.getErrors().get(0).getMessage());
                                Logger.d("请求获取数据失败=====>" + returnRefundBean.getErrors().get(0).getMessage());
                            }
                        }
                    });
        }else{
            // Built with the same argument order as the repeated-application bean.
            RequestRefundBean requestRefundBean = new RequestRefundBean(orderCode,refundReason,refundChannel,refundRemark,skuId,refundPicUrls);
            ((BaseActivity) mContext).showLoading();
            new HomeAboutBiz(mContext).creatRefund(UserManager.getInstance().getToken(),requestRefundBean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ReturnRefundBean>() {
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
                        public void onNext(ReturnRefundBean returnRefundBean) {
                            // A first application checks only isSuccess and, unlike the repeated
                            // path, shows its own success toast before notifying listeners and the
                            // view.
                            if (returnRefundBean.isSuccess()){
                                DToast.showShort("申请退款成功");
                                RxBus.send(new ChangeEvent(200002, type));
                                view.creatRefund(returnRefundBean.getData().getRefundOrderId());
                            }else{
                                DToast.showShort(returnRefundBean.getErrors().get(0).getMessage());
                            }
                        }
                    });
        }

    }
}
