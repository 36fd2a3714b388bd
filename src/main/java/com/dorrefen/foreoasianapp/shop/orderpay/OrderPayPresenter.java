/*
 * Presenter for checkout that turns the chosen products, address, invoice and remark into one of
 * four order-creation requests. It sends each request through HomeAboutBiz and receives the result
 * on the Android main thread. On success it stores the returned order id and hands it to the
 * view's pay dialog. payOrder then asks the server for payment parameters and passes them to the
 * Alipay or WXPay wrapper, and every payment outcome ends with the view opening the order detail.
 * The orderId field is shared state: once set, the cart and warranty submits reopen the pay dialog
 * instead of sending again. SharedPreferences counters under the OrderType keys are raised after
 * group or single orders are created and shifted after a successful payment. The context is cast
 * to BaseActivity in several places, so it must be one.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderInvoiceDto;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatBuyNowOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreateSpecailPriceActivityOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallSkuBuyDtoListBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.WXPay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class OrderPayPresenter implements PayOrderContract.PayOrderPresenter {
    public PayOrderContract.PayOrderView view;
    private Context context;
    /**
     * Null until an order-creation callback succeeds; this class never clears it, so it then lives
     * as long as the presenter.
     */
    private String orderId;

    public OrderPayPresenter(Context context, PayOrderContract.PayOrderView payOrderView) {
        this.context = context;
        this.view = payOrderView;

    }

    @Override
    public void init() {

    }


    //创建购物车商品订单
    @Override
    public void submitCartOrder(OrderInvoiceDto orderInvoiceDto, String errorshopAddress_id, ArrayList<ShopcarProductBean> choseProductBeans, String remind_text, String useBalancePrice) {
        // Once any order has been created, a repeated submit returns here before building a
        // request, and the pay dialog reopens for the same id. No second order is sent.
        if (!TextUtils.isEmpty(orderId)) {
            showMessage(orderId);
            return;
        }
        // Each chosen product becomes one CsorList entry holding its cart id, its count, its SKU
        // id and an empty last field, in list order.
        ArrayList<RequestCreatOrderBean.CsorList> csorLists = new ArrayList<>();
        for (ShopcarProductBean item : choseProductBeans) {
            csorLists.add(new RequestCreatOrderBean.CsorList(item.getItemsBean().getShoppingCartId(),item.getItemsBean().getShoppingCartSkuCount() ,item.getItemsBean().getId(),""));
        }

        OrderInvoiceDto invoiceDto = orderInvoiceDto;

        //实例化发票工具类对象
        RequestCreatOrderBean.MoiDtoBean moiDtoBean = null;

        if (invoiceDto != null) {
            moiDtoBean = new RequestCreatOrderBean.MoiDtoBean(
                    invoiceDto.getInvoiceName(),
                    invoiceDto.getInvoiceTax(),
                    invoiceDto.getInvoiceTitle(),
                    invoiceDto.getInvoiceType());
        }
        //地址id
        String addressId = errorshopAddress_id;


        //支付渠道
        String channel = useBalancePrice;

        String remind_texts = remind_text;

        // An empty or null remark is sent as null, so the request never carries "" for it.
        if (TextUtils.isEmpty(remind_texts)) {
            remind_texts = null;
        }

        RequestCreatOrderBean request = new RequestCreatOrderBean(moiDtoBean, addressId, csorLists, remind_texts, channel);
        request.setCsorDtoList(csorLists);

        LogUtils2.log("request传入参数:"+request.toString());
        ((BaseActivity) context).loadingDialog.show();

        // observeOn moves every callback to the main thread, so the dialog, toast and activity
        // calls below run on the UI thread. The Subscriber is raw, so onNext casts each result to
        // ReturnOrderBean.
        new HomeAboutBiz(context).createOrder(UserManager.getInstance().getToken(), request).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object result) {
                handleOrderResult((ReturnOrderBean) result);

            }

            @Override
            public void onCompleted() {
                ((BaseActivity) context).loadingDialog.dismiss();
                LogUtils2.log("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) context).loadingDialog.dismiss();
                // A failed request only closes the dialog and logs. orderId stays null, so the
                // next submit sends a fresh request.
                LogUtils2.log("生成订单，请求失败=====>" + e);

            }

            private void handleOrderResult(ReturnOrderBean returnOrderBean) {
                if (returnOrderBean.isSuccess()) {
                    String orderId = returnOrderBean.getData().getOrderId();
                    LogUtils2.log("生成订单成功=====>" + orderId);
                    // Storing the id arms the early-return guard used by this method and by
                    // submitWarrantyOrder.
                    OrderPayPresenter.this.orderId = orderId;
                    showMessage(orderId);

                    //关闭购买页面
                    ActivityStack.getInstance().finishActivitiesOf(ContainerActivity.class);

                    LogUtils2.log("所有activity集合：" + ActivityStack.getInstance().getActivities());

                } else {
                    // On a server-side failure only the first entry of the error list is shown,
                    // and orderId is left unset.
                    ToastUtils.showShort(returnOrderBean.getErrors().get(0).getMessage());
                    LogUtils2.log("生成订单数据失败=====>");
                }


            }
        });

    }


    //创建官网商品订单
    @Override
    public void submitWarrantyOrder(OrderInvoiceDto orderInvoiceDto, String errorshopAddress_id, ArrayList<ShopcarProductBean> choseProductBeans, String remind_text, String useBalancePrice) {
        // This is the same shared guard, so an order created by either the cart path or this path
        // blocks both.
        if (!TextUtils.isEmpty(orderId)) {
            showMessage(orderId);
            return;
        }
        // Each product contributes only its count and SKU id. The cart id used by the cart request
        // is not included here.
        ArrayList<RequestMallSkuBuyDtoListBean.MallSkuBuyDtoListBean> mallSkuList = new ArrayList<>();
        for (ShopcarProductBean item : choseProductBeans) {
            mallSkuList.add(new RequestMallSkuBuyDtoListBean.MallSkuBuyDtoListBean(item.getItemsBean().getShoppingCartSkuCount(),item.getItemsBean().getId()));
        }

        OrderInvoiceDto invoiceDto = orderInvoiceDto;

        //实例化发票工具类对象
        RequestMallSkuBuyDtoListBean.MoiDtoBean moiDtoBean = null;

        if (invoiceDto != null) {
            moiDtoBean = new RequestMallSkuBuyDtoListBean.MoiDtoBean(
                    invoiceDto.getInvoiceName(),
                    invoiceDto.getInvoiceTax(),
                    invoiceDto.getInvoiceTitle(),
                    invoiceDto.getInvoiceType());
        }
        //地址id
        String addressId = errorshopAddress_id;

        //支付渠道
        String channel = useBalancePrice;

        String remind_texts = remind_text;

        if (TextUtils.isEmpty(remind_texts)) {
            remind_texts = null;
        }

        // The constructor order differs from the cart request: remark, channel, invoice, address,
        // then the SKU list.
        RequestMallSkuBuyDtoListBean request = new RequestMallSkuBuyDtoListBean(remind_texts, channel, moiDtoBean, addressId, mallSkuList);
        request.setMallSkuBuyDtoList(mallSkuList);
        LogUtils2.log("request传入参数:"+request.toString());
        ((BaseActivity) context).loadingDialog.show();

        new HomeAboutBiz(context).createSkuOrder(UserManager.getInstance().getToken(), request).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object result) {
                handleOrderResult((ReturnOrderBean) result);

            }

            @Override
            public void onCompleted() {
                ((BaseActivity) context).loadingDialog.dismiss();
                LogUtils2.log("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) context).loadingDialog.dismiss();
                LogUtils2.log("生成订单，请求失败=====>" + e);

            }

            private void handleOrderResult(ReturnOrderBean returnOrderBean) {
                if (returnOrderBean.isSuccess()) {
                    String orderId = returnOrderBean.getData().getOrderId();
                    LogUtils2.log("生成订单成功=====>" + orderId);
                    OrderPayPresenter.this.orderId = orderId;
                    showMessage(orderId);

                    //关闭购买页面
                    ActivityStack.getInstance().finishActivitiesOf(ContainerActivity.class);

                    LogUtils2.log("所有activity集合：" + ActivityStack.getInstance().getActivities());

                } else {
                    ToastUtils.showShort(returnOrderBean.getErrors().get(0).getMessage());
                    LogUtils2.log("生成订单数据失败=====>");
                }


            }
        });


    }

    @Override
    public void submitGroupOrder(String activityId, String addId, String itemId, String itemCount, OrderInvoiceDto mOrderInvoiceDto, String remindText, List<ShopcarProductBean> choseProductBeans) {
        // This path has no orderId guard and shows no loading dialog, so each call sends a new
        // request.
        ArrayList<RequestCreateSpecailPriceActivityOrderBean.MallSkuBuyDtoListBean> mallSkuList = new ArrayList<>();
        for (ShopcarProductBean item : choseProductBeans) {
            RequestCreateSpecailPriceActivityOrderBean.MallSkuBuyDtoListBean mallSkuBuyDtoListBean =new  RequestCreateSpecailPriceActivityOrderBean.MallSkuBuyDtoListBean();
            mallSkuBuyDtoListBean.setSkuId(item.getItemsBean().getId());
            mallSkuBuyDtoListBean.setSkuCount(item.getItemsBean().getShoppingCartSkuCount());
            mallSkuList.add(mallSkuBuyDtoListBean);
        }

        // The invoice is passed on as the OrderInvoiceDto itself, not converted into a MoiDtoBean
        // as the other paths do.
        RequestCreateSpecailPriceActivityOrderBean request = new RequestCreateSpecailPriceActivityOrderBean(
                activityId,
                addId,
                itemId,
                itemCount,
                mOrderInvoiceDto,
                remindText,
                mallSkuList);


        new HomeAboutBiz(context).createSpecialPriceOrder(UserManager.getInstance().getToken(), request).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object result) {
                handleOrderResult((ReturnOrderBean) result);

            }

            @Override
            public void onCompleted() {
                LogUtils2.log("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils2.log("生成订单，请求失败=====>" + e);

            }

            private void handleOrderResult(ReturnOrderBean returnOrderBean) {
               if (returnOrderBean.isSuccess()) {
                    String orderId = returnOrderBean.getData().getOrderId();
                    LogUtils2.log("生成订单成功=====>" + orderId);
                    OrderPayPresenter.this.orderId = orderId;

                   // Raises the in-progress counter, read with a default of 0, by one; for example
                   // 3 becomes 4. The cart and warranty paths do not touch this counter.
                   int type2 = SPrefUtil.getInt("OrderType_KEY_Type2",0);
                   SPrefUtil.putInt("OrderType_KEY_Type2",type2+1);//进行中+1
                    showMessage(orderId);
                } else {
                    ToastUtils.showShort(returnOrderBean.getErrors().get(0).getMessage());
                    LogUtils2.log("生成订单数据失败=====>");
                }


            }
        });

    }


    //创建单个商品订单
    @Override
    public void submitSingleOrder(OrderInvoiceDto orderInvoiceDto, String errorshopAddress_id, String useBalancePrice, String remind_text, String proId, String buyNums) {
        // The arguments are remapped as written: remind_text is sent as channel and
        // useBalancePrice as mask.
        String addressId=errorshopAddress_id;
        String channel=remind_text;
        String skuId=proId;
        String mask=useBalancePrice;
        String skuCount=buyNums;

        // The chosen invoice goes with the order as its moiDto, as on the cart submit; none sends null.
        RequestCreatBuyNowOrderBean.MoiDtoBean moiDtoBean = orderInvoiceDto == null ? null : new RequestCreatBuyNowOrderBean.MoiDtoBean(
                orderInvoiceDto.getInvoiceName(), orderInvoiceDto.getInvoiceTax(), orderInvoiceDto.getInvoiceTitle(), orderInvoiceDto.getInvoiceType());
        RequestCreatBuyNowOrderBean requestCreatBuyNowOrderBean=new RequestCreatBuyNowOrderBean(moiDtoBean,addressId,channel,mask,skuId,skuCount);



        // Like submitGroupOrder, this path has no orderId guard and no loading dialog.
        new HomeAboutBiz(context).createBuyNowOrder(UserManager.getInstance().getToken(), requestCreatBuyNowOrderBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object result) {
                handleOrderResult((ReturnOrderBean) result);

            }

            @Override
            public void onCompleted() {
                LogUtils2.log("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils2.log("生成订单，请求失败=====>" + e);

            }

            private void handleOrderResult(ReturnOrderBean returnOrderBean) {
                if (returnOrderBean.isSuccess()) {
                    String orderId = returnOrderBean.getData().getOrderId();
                    LogUtils2.log("生成订单成功=====>" + orderId);
                    OrderPayPresenter.this.orderId = orderId;

                    int type2 = SPrefUtil.getInt("OrderType_KEY_Type2",0);
                    SPrefUtil.putInt("OrderType_KEY_Type2",type2+1);//进行中+1
                    showMessage(orderId);
                } else {
                    ToastUtils.showShort(returnOrderBean.getErrors().get(0).getMessage());
                    LogUtils2.log("生成订单数据失败=====>");
                }


            }
        });



    }

    /**
     * This is the only route to the pay dialog, used by every successful creation and by the
     * guards at the top of the cart and warranty submits.
     */
    public void showMessage(String orderId) {
        view.showPayDialog(orderId);
    }


    //支付方法调起
    @Override
    public void payOrder(final String orderId, final String payType) {
        // The loading view shown here is closed in onCompleted or onError. The SDK paths below
        // show it again for their own duration.
        view.showLoading();
        // Seconds since the epoch, from milliseconds divided by 1000, truncated and cast to int.
        // It is sent as its decimal string.
        int timeStamp = (int) (System.currentTimeMillis() / 1000);
        new HomeAboutBiz(context).
                createPayment(UserManager.getInstance().getToken(), orderId, payType, timeStamp + "")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object result) {
                handlePayEntity((CreatePayEntity) result);
            }

            @Override
            public void onCompleted() {
                view.dismissLoading();
                LogUtils2.log("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                // Network or stream failures show the generic request_error string resource.
                // Server-side refusals are handled in handlePayEntity instead.
                ToastUtils.showShortRes(R.string.request_error);
                LogUtils2.log("调起支付失败" + e);
            }

            private void handlePayEntity(CreatePayEntity result) {
                if (result.isSuccess()) {

                    // payType selects the SDK. Both Alipay variants share payWithAlipay, and
                    // "wxAppPay" goes to WeChat. A successful response for any other payType
                    // starts no payment.
                    if ("aliAppPay".equals(payType) || "aliPcreditInstallmentPay".equals(payType)) {
                        OrderPayPresenter.this.payWithAlipay(orderId, result);
                    } else if ("wxAppPay".equals(payType)) {
                        OrderPayPresenter.this.payWithWechat(orderId, result);
                    }

                } else {
                    // A refused payment request shows the first server error message, and the
                    // order detail is not opened.
                    ToastUtils.showShort(result.getErrors().get(0).getMessage());

                }


            }


        });
    }

    //支付宝支付方法
    public void payWithAlipay(final String orderId, CreatePayEntity result) {

        String alipayInfo = "";
        // The plain trade response is checked first, so it wins if the installment response is
        // also present. The chosen aliOrgRes string goes to Alipay unchanged.
        if (result != null && result.getData() != null && result.getData().getAliTradePayRes() != null) {
            alipayInfo = result.getData().getAliTradePayRes().getAliOrgRes();
        } else if (result != null && result.getData() != null && result.getData().getAliPcreditInstallmentPayRes() != null) {
            alipayInfo = result.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();
        } else {
            // With no usable payment data the method returns before showing the loading view, so
            // no dismissal is needed.
            ToastUtils.showShort("未获取到支付信息");
            return;
        }

        view.showLoading();

        // Each of the four Alipay callbacks dismisses the loading view and opens the order detail
        // after a delay, so the user reaches the order whatever the outcome. Only onSuccess
        // changes the counters.
        new Alipay(((BaseActivity) context), alipayInfo, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {

                view.dismissLoading();
                view.openOrderDetailDelayed(orderId);

                //修改订单状态
                //进行中-1，已完成+1
                //待支付 :1,进行中 :2,已完成 :3,全部
                int type2 = SPrefUtil.getInt("OrderType_KEY_Type2",0);
                // The decrement is guarded so the in-progress counter never goes below zero: 2
                // becomes 1, and 0 stays 0. The completed counter is raised unconditionally.
                if(type2>0){
                    SPrefUtil.putInt("OrderType_KEY_Type2",type2-1);
                }
                int type3 = SPrefUtil.getInt("OrderType_KEY_Type3",0);
                SPrefUtil.putInt("OrderType_KEY_Type3",type3+1);//已完成+1
            }

            @Override
            public void onDealing() {
                view.dismissLoading();
                view.openOrderDetailDelayed(orderId);
            }

            @Override
            public void onError(int errorCode) {
                view.dismissLoading();
                view.openOrderDetailDelayed(orderId);
            }

            @Override
            public void onCancel() {
                view.dismissLoading();
                view.openOrderDetailDelayed(orderId);
            }
        }).doPay();

    }

    //微信支付方法
    public void payWithWechat(final String orderId, CreatePayEntity result) {
        view.showLoading();

        // The WeChat fields are taken directly from the response's data.
        CreatePayEntity.DataBean.WxTradeAppPayResBean wxTradeAppPayRes = result.getData().getWxTradeAppPayRes();
        //应用id
        String appid = wxTradeAppPayRes.getAppId();
        //商家id
        String partnerId = wxTradeAppPayRes.getMchId();
        //订单预支付id
        String prepayId = wxTradeAppPayRes.getPrepayId();
        //随机字符串
        String nonceStr = wxTradeAppPayRes.getNonceStr();
        //固定字段
        String aPackage = wxTradeAppPayRes.getPack();
        //令牌
        String sign = wxTradeAppPayRes.getSign();
        //时间戳
        String timeStamp = wxTradeAppPayRes.getTimestamp();
        //交易类型
        String tradeType = wxTradeAppPayRes.getTradeType();


        try {
            // The payment parameters reach WXPay as one JSON string with these lowercase
            // keys. Renaming a key changes what pay() receives.
            JSONObject json = new JSONObject();
            json.put("appid", appid);
            json.put("partnerid", partnerId);
            json.put("prepayid", prepayId);
            json.put("package", aPackage);
            json.put("noncestr", nonceStr);
            json.put("timestamp", timeStamp);
            json.put("sign", sign);
            // WXPay.init runs with the appid from this response before getInstance().doPay is
            // called with the JSON string.
            WXPay.init(context, appid);//初始化wx,在把参数传入调起

            WXPay.getInstance().doPay(json.toString(), (new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {

                    view.dismissLoading();
                    // Only the WeChat success path shows a success toast; the Alipay success path
                    // opens the order detail without one.
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    view.openOrderDetailDelayed(orderId);

                    //修改订单状态
                    //进行中-1，已完成+1
                    //待支付 :1,进行中 :2,已完成 :3,全部
                    int type2 = SPrefUtil.getInt("OrderType_KEY_Type2",0);
                    // The counters move the same way as after an Alipay success: in-progress drops
                    // by one only when above zero, and completed rises by one.
                    if(type2>0){
                        SPrefUtil.putInt("OrderType_KEY_Type2",type2-1);
                    }
                    int type3 = SPrefUtil.getInt("OrderType_KEY_Type3",0);
                    SPrefUtil.putInt("OrderType_KEY_Type3",type3+1);//已完成+1
                }

                @Override
                public void onError(int errorCode) {
                    view.dismissLoading();
                    // Codes 1 to 3 map to the messages in the cases. Any other code shows no
                    // toast, and every code still leads to the order detail.
                    switch (errorCode) {
                        case 1://1为未安装微信或微信版本过低
                            Toast.makeText(context, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;
                        case 2://2为参数错误
                            ToastUtils.showShort("参数错误");
                            break;
                        case 3://3为支付失败
                            ToastUtils.showShort("支付失败");
                            break;
                    }
                    view.openOrderDetailDelayed(orderId);
                }

                @Override
                public void onCancel() {
                    view.dismissLoading();
                    view.openOrderDetailDelayed(orderId);
                }
            }));


        } catch (JSONException e) {
            // A JSONException from put is only printed, and no WeChat payment is started.
            e.printStackTrace();
        }
    }

}
