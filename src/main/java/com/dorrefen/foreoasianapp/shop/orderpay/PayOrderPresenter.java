/*
 * Creates shop orders through several server endpoints, then runs payment through Alipay or WeChat
 * Pay and reports the outcome to the view. Each create method turns cart items or a single sku,
 * plus an optional invoice, into a request bean. It shows loading on the hosting activity, sends
 * the request through HomeAboutBiz and handles the reply on the main thread. On success the order
 * id is kept in mOrderId, and the cart-based methods check it first so a repeat call reopens the
 * payment popup instead of creating another order. Payment starts in createPay, which hands the
 * server reply to aliPay or wxPay; their callbacks open the order details screen and, on success,
 * adjust two counters in shared preferences.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderInvoiceDto;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatBuyNowOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderV1Bean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreateSpecailPriceActivityOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallSkuBuyDtoListBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.WXPay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One instance keeps mOrderId across calls, so a later call on the same instance sees orders
 * created by earlier ones.
 */
public class PayOrderPresenter implements PayOrderContract.Presenter {
    /**
     * Id of the last order created through this instance; null or empty means none yet. Every
     * successful create callback writes it, and postOrder, postOrderBy5Discount and postOrderV2
     * read it to reuse that order; this class never clears it.
     */
    public  String mOrderId;
    public PayOrderContract.View view;
    /**
     * Cast to BaseActivity for showLoading, dismissLoading and the Alipay call, so it must be a
     * BaseActivity or those casts throw ClassCastException.
     */
    private Context mContext;

    public PayOrderPresenter(Context context,PayOrderContract.View payOrderView) {
        mContext = context;
        view = payOrderView;
    }


    /**
     * Creates an order from cart items through creatOrder, sending the user token, and opens the
     * payment popup for the new id. Once mOrderId is set, the guard below skips the request, so
     * repeated taps after a success reuse the same order.
     */
    @Override
    public void postOrder(OrderInvoiceDto mInvoiceInfo, String userAddressId, ArrayList<ShopcarProductBean> data, String couponId, String giftId) {
        if(!TextUtils.isEmpty(mOrderId)){//如果已经生成订单，就直接显示支付弹窗
            showPop(mOrderId);
            return;
        }
        // Each cart item becomes one CsorList holding its cart id, sku count and sku id, with an
        // empty string as the fourth field; an empty data list gives an empty list and the request
        // is still sent.
        ArrayList<RequestCreatOrderBean.CsorList> list = new ArrayList<>();
        for(ShopcarProductBean bean : data){
            list.add(new RequestCreatOrderBean.CsorList(bean.getItemsBean().getShoppingCartId(), bean.getItemsBean().getShoppingCartSkuCount(),bean.getItemsBean().getId(),""));
        }
        // The invoice block stays null when no invoice was chosen; otherwise its name, tax, title
        // and type are copied across.
        RequestCreatOrderBean.MoiDtoBean tmp = null;
        if (mInvoiceInfo !=null){
             tmp = new RequestCreatOrderBean.MoiDtoBean(mInvoiceInfo.getInvoiceName(),mInvoiceInfo.getInvoiceTax(),mInvoiceInfo.getInvoiceTitle(),mInvoiceInfo.getInvoiceType());
        }
        // A null or "" coupon id is turned into null, so the request never carries an empty string
        // for it.
        String tmpCouponId = couponId;
        if(TextUtils.isEmpty(couponId)){
            tmpCouponId = null;
        }
         RequestCreatOrderBean request = new RequestCreatOrderBean(tmp, userAddressId, list, tmpCouponId, giftId);
        request.setCsorDtoList(list);
        Logger.d("request传入参数:"+request.toString());
        ((BaseActivity)mContext).showLoading();
        // Loading was shown just above on the hosting activity; RxJava ends each subscription with
        // exactly one of onCompleted or onError, and both of them dismiss it.
        new HomeAboutBiz(mContext)
                .creatOrder(UserManager.getInstance().getToken(),request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnOrderBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity)mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity)mContext).dismissLoading();
                        // A network or parsing failure is only logged; the user gets no message
                        // and mOrderId stays empty, so a retry sends a new request.
                        Logger.d("生成订单，请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(ReturnOrderBean entity) {
                        // A reply with isSuccess false shows the first server error message as a
                        // toast and leaves mOrderId unchanged.
                        if (entity.isSuccess()){
                             String orderId = entity.getData().getOrderId();
                            Logger.d("生成订单成功=====>" + orderId);
                            // Stored before the popup opens so that the next call of any
                            // cart-based create method goes straight to showPop with this id.
                            mOrderId = orderId;
                            showPop(orderId);
                            // After the popup is requested, ActivityManager is asked to finish
                            // ContainerActivity; the logged list shows which activities remain.
                            ActivityManager.get().finishActivity(ContainerActivity.class);
                            Logger.d("所有activity集合："+ActivityManager.get().getActivityList());
                        }else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("生成订单数据失败=====>");
                        }
                    }
                });
    }



    /**
     * 折扣下单
     * @param mInvoiceInfo
     * @param userAddressId
     * @param data
     * @param couponId
     * @param giftId
     */
    @Override
    public void postOrderBy5Discount(OrderInvoiceDto mInvoiceInfo, String userAddressId, ArrayList<ShopcarProductBean> data, String couponId, String giftId) {
        // Same flow as postOrder but through createSkuListOrderByOriginPrice, and each item is
        // sent only as sku count plus sku id, without its cart id.
        if(!TextUtils.isEmpty(mOrderId)){//如果已经生成订单，就直接显示支付弹窗
            showPop(mOrderId);
            return;
        }
        ArrayList<RequestMallSkuBuyDtoListBean.MallSkuBuyDtoListBean> list = new ArrayList<>();
        for(ShopcarProductBean bean : data){
            list.add(new RequestMallSkuBuyDtoListBean.MallSkuBuyDtoListBean(bean.getItemsBean().getShoppingCartSkuCount(),bean.getItemsBean().getId()));
        }
        RequestMallSkuBuyDtoListBean.MoiDtoBean tmp = null;
        if (mInvoiceInfo !=null){
            tmp = new RequestMallSkuBuyDtoListBean.MoiDtoBean(mInvoiceInfo.getInvoiceName(),mInvoiceInfo.getInvoiceTax(),mInvoiceInfo.getInvoiceTitle(),mInvoiceInfo.getInvoiceType());
        }
        String tmpCouponId = couponId;
        if(TextUtils.isEmpty(couponId)){
            tmpCouponId = null;
        }
        // The constructor depends on whether there is an invoice: with tmp null the four-argument
        // form leaves out the invoice block, otherwise the five-argument form includes it.
        // Example: no invoice and coupon "" give (null, giftId, userAddressId, list).
        RequestMallSkuBuyDtoListBean request = tmp == null ? new RequestMallSkuBuyDtoListBean(tmpCouponId, giftId, userAddressId,list) : new RequestMallSkuBuyDtoListBean(tmpCouponId, giftId, tmp, userAddressId,list);
        request.setMallSkuBuyDtoList(list);
        Logger.d("request传入参数:"+request.toString());
        ((BaseActivity)mContext).showLoading();
        new HomeAboutBiz(mContext)
                .createSkuListOrderByOriginPrice(UserManager.getInstance().getToken(),request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnOrderBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity)mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity)mContext).dismissLoading();
                        Logger.d("生成订单，请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(ReturnOrderBean entity) {
                        if (entity.isSuccess()){
                            String orderId = entity.getData().getOrderId();
                            Logger.d("生成订单成功=====>" + orderId);
                            // Same bookkeeping as postOrder: the id is kept so a second call
                            // reopens the popup, then ContainerActivity is finished.
                            mOrderId = orderId;
                            showPop(orderId);
                            ActivityManager.get().finishActivity(ContainerActivity.class);
                            Logger.d("所有activity集合："+ActivityManager.get().getActivityList());
                        }else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("生成订单数据失败=====>");
                        }
                    }
                });
    }

    /**
     * 特价活动创建订单
     * @param activityId
     * @param matchGroup
     * @param couponId
     * @param giftId
     * @param moiDto
     * @param userAddressId
     * @param mallSkuBuyDtoList
     */
    @Override
    public void createSpecailPriceActivityOrder(String activityId, String matchGroup, String couponId, String giftId, OrderInvoiceDto moiDto, String userAddressId, List<ShopcarProductBean> mallSkuBuyDtoList) {
        // Each call sends a request; mOrderId is written on success but not checked first. Items
        // are built with setters and hold only the sku id and the cart sku count.
        ArrayList<RequestCreateSpecailPriceActivityOrderBean.MallSkuBuyDtoListBean> list = new ArrayList<>();
        for(ShopcarProductBean bean : mallSkuBuyDtoList){
            RequestCreateSpecailPriceActivityOrderBean.MallSkuBuyDtoListBean buyDtoListBean = new RequestCreateSpecailPriceActivityOrderBean.MallSkuBuyDtoListBean();
            buyDtoListBean.setSkuId(bean.getItemsBean().getId());
            buyDtoListBean.setSkuCount(bean.getItemsBean().getShoppingCartSkuCount());
            list.add(buyDtoListBean);
        }

        ((BaseActivity)mContext).showLoading();
        // The invoice dto, coupon id and gift id are passed through as given, with no mapping of
        // an empty coupon id to null and no conversion of the invoice into a nested bean.
        RequestCreateSpecailPriceActivityOrderBean requestBean = new RequestCreateSpecailPriceActivityOrderBean(activityId, matchGroup, couponId, giftId, moiDto, userAddressId, list);
        new HomeAboutBiz(mContext)
                .createSpecailPriceActivityOrder(UserManager.getInstance().getToken(), requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnOrderBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                        ((BaseActivity)mContext).dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("生成订单，请求失败=====>" + e);
                        ((BaseActivity)mContext).dismissLoading();
                    }

                    @Override
                    public void onNext(ReturnOrderBean entity) {
                        ((BaseActivity)mContext).dismissLoading();
                        if (entity.isSuccess()){
                            String orderId = entity.getData().getOrderId();
                            Logger.d("生成订单成功=====>" + orderId);
                            //记录生成的订单号,防止多次点击支付按钮重复创建订单
                            mOrderId = orderId;
                            // Adds one to the count stored under OrderType_KEY_Type2, where a
                            // missing key counts as 0; aliPay and wxPay take one off after a
                            // successful payment. Example: 0 becomes 1 here, then returns to 0
                            // once payment succeeds.
                            SPrefUtil.putInt("OrderType_KEY_Type2", SPrefUtil.getInt("OrderType_KEY_Type2",0)+1);
                            showPop(orderId);
                        }else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("生成订单数据失败=====>");
                        }
                    }
                });
    }

    @Override
    public void postError() {
    }

    @Override
    public void postOrderToBuyNow(OrderInvoiceDto mInvoiceInfo, String userAddressId, String skuId,String skuCount, String couponId, String giftId) {
        ((BaseActivity)mContext).showLoading();
        // Buy-now path for a single sku: count and id are sent as strings, loading is shown before
        // the request is built, and mOrderId is set on success but not checked beforehand.
        RequestCreatBuyNowOrderBean.MoiDtoBean tmp = null;
        if (mInvoiceInfo !=null){
            tmp = new RequestCreatBuyNowOrderBean.MoiDtoBean(mInvoiceInfo.getInvoiceName(),mInvoiceInfo.getInvoiceTax(),mInvoiceInfo.getInvoiceTitle(),mInvoiceInfo.getInvoiceType());
        }

        RequestCreatBuyNowOrderBean request = new RequestCreatBuyNowOrderBean(tmp, userAddressId,skuCount,skuId, couponId, giftId);
        new HomeAboutBiz(mContext)
                .creatBuyNowOrder(UserManager.getInstance().getToken(),request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnOrderBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                        ((BaseActivity)mContext).dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("生成订单，请求失败=====>" + e);
                        ((BaseActivity)mContext).dismissLoading();
                    }

                    @Override
                    public void onNext(ReturnOrderBean entity) {
                        ((BaseActivity)mContext).dismissLoading();
                        if (entity.isSuccess()){
                            String orderId = entity.getData().getOrderId();
                            Logger.d("生成订单成功=====>" + orderId);
                            mOrderId = orderId;
                            // Same counter step as the special-price order, so the pay success
                            // handlers can later take it back down.
                            SPrefUtil.putInt("OrderType_KEY_Type2", SPrefUtil.getInt("OrderType_KEY_Type2",0)+1);
                            showPop(orderId);
                        }else {
                           DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("生成订单数据失败=====>");
                        }
                    }
                });
    }

    /**
     * Pass-through so every create path, and any caller holding the presenter, opens the payment
     * popup through the view in the same way.
     */
    public  void showPop(String id){
        view.showPop(id);
    }

    @Override
    public void createPay(String orderId, String payChannel) {
        // Asks the server for payment parameters for orderId on payChannel, then hands the reply
        // to the matching wrapper. Loading here goes through the view rather than through the
        // activity cast.
        String wxOrderId = orderId;
        view.showLoading();
        // Current time in whole seconds, truncated to int and sent as a decimal string; for
        // example 12,345,678 ms becomes "12345".
        int timeStamp = (int) (System.currentTimeMillis() / 1000);
        new HomeAboutBiz(mContext)
                .createPay(UserManager.getInstance().getToken(), wxOrderId, payChannel, "" + timeStamp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatePayEntity>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // Unlike order creation, a failed pay request shows a generic request
                        // error toast.
                        DToast.showShort(R.string.request_error);
                        Logger.d("调起支付失败" + e);
                    }

                    @Override
                    public void onNext(CreatePayEntity entity) {
                        if (entity.getSuccess()) {
                            // Both Alipay channel names go to aliPay and "wxAppPay" goes to wxPay;
                            // any other channel with a successful reply starts nothing, and only
                            // the dismissLoading in onCompleted follows.
                            if ("aliAppPay".equals(payChannel) || "aliPcreditInstallmentPay".equals(payChannel)) {
                                aliPay(wxOrderId, entity);
                            } else if ("wxAppPay".equals(payChannel)) {
                                wxPay(wxOrderId, entity);
                            }
                        } else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Takes the Alipay order string from the reply, using the trade result when present and the
     * installment result otherwise, and launches the payment on the hosting activity.
     */
    public  void aliPay(String wxOrderId, CreatePayEntity entity) {
        String orderInfo = "";
        if (entity != null && entity.getData() != null && entity.getData().getAliTradePayRes() != null) {
            orderInfo = entity.getData().getAliTradePayRes().getAliOrgRes();
        } else if (entity != null && entity.getData() != null && entity.getData().getAliPcreditInstallmentPayRes() != null) {
            orderInfo = entity.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();
        } else {
            DToast.showShort("未获取到支付信息");
            return;
        }
        // Loading stays up until one of the four Alipay callbacks dismisses it.
        view.showLoading();
        new Alipay((BaseActivity) mContext, orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                view.dismissLoading();
                //支付成功
                view.reportPaySuccess(wxOrderId);
                // The second argument is true only on success; processing, error and cancel all
                // open the same details screen with false.
                view.startOrderDetailsActvity(wxOrderId,true);
                // On success OrderType_KEY_Type2 drops by one but never below zero, and
                // OrderType_KEY_Type3 rises by one. Example: Type2 2 and Type3 0 become 1 and 1; a
                // Type2 already at 0 stays 0.
                int orderType2 = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                if(orderType2>0){
                    SPrefUtil.putInt("OrderType_KEY_Type2",orderType2-1);
                }
                SPrefUtil.putInt("OrderType_KEY_Type3",SPrefUtil.getInt("OrderType_KEY_Type3",0)+1);
            }

            @Override
            public void onDealing() {
                view.dismissLoading();
                //支付处理中
                view.startOrderDetailsActvity(wxOrderId,false);
            }

            @Override
            public void onError(int error_code) {
                view.dismissLoading();
                //支付失败
                view.startOrderDetailsActvity(wxOrderId,false);
            }

            @Override
            public void onCancel() {
                view.dismissLoading();
                //支付取消
                view.startOrderDetailsActvity(wxOrderId,false);
            }
        }).doPay();
    }


    /**
     * Builds the JSON that WXPay.doPay takes from the WeChat section of the pay reply and starts
     * the payment. getData and getWxTradeAppPayRes are used without checks, so the reply must
     * carry that section.
     */
    public  void wxPay(String orderId, CreatePayEntity entity) {
        view.showLoading();

        String appid;
        String partnerid;
        String prepayid;
        String packageValue;
        String noncestr;
        String timestamp;
        String sign;
        String tradeType;

        CreatePayEntity.DataBean.WxTradeAppPayResBean wxTradeAppPayRes = entity.getData().getWxTradeAppPayRes();

        appid = wxTradeAppPayRes.getAppId();
        // The merchant id from the reply is sent as partnerid.
        partnerid = wxTradeAppPayRes.getMchId();
        prepayid = wxTradeAppPayRes.getPrepayId();
        noncestr = wxTradeAppPayRes.getNonceStr();
        packageValue = wxTradeAppPayRes.getPack();
        sign = wxTradeAppPayRes.getSign();
        timestamp = wxTradeAppPayRes.getTimestamp();
        tradeType = wxTradeAppPayRes.getTradeType();


        Context context = mContext;
        JSONObject jsonObject = null;
        try {
            // Keys are the lower-case names passed to doPay, and packageValue goes under
            // "package".
            jsonObject = new JSONObject();
            jsonObject.put("appid", appid);
            jsonObject.put("partnerid", partnerid);
            jsonObject.put("prepayid", prepayid);
            jsonObject.put("package", packageValue);
            jsonObject.put("noncestr", noncestr);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("sign", sign);
            // WXPay is initialised with this context and the appid from this reply before
            // getInstance is used for the payment.
            WXPay.init(context, appid);
            WXPay.getInstance().doPay(jsonObject.toString(), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    view.dismissLoading();
                    //支付成功
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    view.reportPaySuccess(orderId);
                    view.startOrderDetailsActvity(orderId,true);
                    // Same counter update as the Alipay success path: Type2 goes down by one if
                    // positive, Type3 goes up by one.
                    int orderType2 = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                    if(orderType2>0){
                        SPrefUtil.putInt("OrderType_KEY_Type2",orderType2-1);
                    }
                    SPrefUtil.putInt("OrderType_KEY_Type3",SPrefUtil.getInt("OrderType_KEY_Type3",0)+1);
                }

                @Override
                public void onError(int error_code) {
                    view.dismissLoading();
                    //支付失败
                    switch (error_code) {
                        case 1://您未安装微信客户端或微信版本过低
                            Toast.makeText(mContext, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;
                        case 2: //参数错误
                            DToast.showShort("参数错误");
                            break;
                        case 3: //支付失败
                            DToast.showShort("支付失败");
                            break;

                    }
                    view.startOrderDetailsActvity(orderId,false);
                }

                @Override
                public void onCancel() {
                    view.dismissLoading();
                    //支付取消
                    view.startOrderDetailsActvity(orderId,false);
                }
            });

        } catch (JSONException e) {
            // If building the JSON fails, the stack trace is printed and doPay is never called, so
            // none of the callbacks run.
            e.printStackTrace();
        }
    }

    /**
     * 创建订单
     * @param mInvoiceInfo
     * @param userAddressId
     * @param data
     * @param couponId
     * @param giftId
     * @param orderComment
     * @param usingJoinGiftByOrder
     */
    @Override
    public void postOrderV2(OrderInvoiceDto mInvoiceInfo, String userAddressId, ArrayList<ShopcarProductBean> data, String couponId, String giftId,String orderComment,boolean usingJoinGiftByOrder,boolean isNeed2Pay) {
        // Cart order through v2CreateSellOrderFromShoppingCart, which takes no token argument
        // here; it sends the cart ids with the order comment and the usingJoinGiftByOrder flag,
        // and isNeed2Pay decides whether the payment popup opens.
        if (!TextUtils.isEmpty(mOrderId)) {//如果已经生成订单，就直接显示支付弹窗
            showPop(mOrderId);
            return;
        }
        // Only cart ids are collected; counts and sku ids are not sent in this version.
        List<String> shoppingCartIdList = new ArrayList<>();
        for(ShopcarProductBean bean : data){
            shoppingCartIdList.add(bean.getItemsBean().getShoppingCartId());
        }
        RequestCreatOrderV1Bean.MoiDtoBean tmp = null;
        if (mInvoiceInfo != null) {
            tmp = new RequestCreatOrderV1Bean.MoiDtoBean(mInvoiceInfo.getInvoiceName(), mInvoiceInfo.getInvoiceTax(), mInvoiceInfo.getInvoiceTitle(), mInvoiceInfo.getInvoiceType());
        }
        String tmpCouponId = couponId;
        if (TextUtils.isEmpty(couponId)) {
            tmpCouponId = null;
        }
        RequestCreatOrderV1Bean request = new RequestCreatOrderV1Bean(tmp, userAddressId, shoppingCartIdList, tmpCouponId, giftId,orderComment,usingJoinGiftByOrder);
        request.setShoppingCartIdList(shoppingCartIdList);
        Logger.d("request传入参数shoppingCartIdList:" + shoppingCartIdList.toString());
        Logger.d("request传入参数userAddressId:" + userAddressId);
        Logger.d("request传入参数couponId:" + tmpCouponId);
        Logger.d("request传入参数tmp:" + tmp);
        Logger.d("request传入参数:" + request.toString());
        ((BaseActivity) mContext).showLoading();
        new HomeAboutBiz(mContext)
                .v2CreateSellOrderFromShoppingCart(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnOrderBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("生成订单，请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(ReturnOrderBean entity) {
                        if (entity.isSuccess()) {
                            String orderId = entity.getData().getOrderId();
                            Logger.d("生成订单成功=====>" + orderId);
                            mOrderId = orderId;
                            // When no payment is needed, the order is reported as paid and the
                            // details screen opens with false, the same flag used for unfinished
                            // payments. No popup appears and no shared-preference counter changes
                            // on this path.
                            if(isNeed2Pay){
                                showPop(orderId);
                            }else {
                                view.reportPaySuccess(mOrderId);
                                view.startOrderDetailsActvity(orderId,false);
                            }
                            Logger.d("所有activity集合：" + ActivityManager.get().getActivityList());

                        } else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("生成订单数据失败=====>");
                        }
                    }
                });

    }

    /**
     * 立即购买
     * @param mInvoiceInfo
     * @param userAddressId
     * @param skuId
     * @param skuCount
     * @param couponId
     * @param giftId
     * @param orderComment
     * @param usingJoinGiftByOrder
     */
    @Override
    public void postOrderToBuyNowV2(OrderInvoiceDto mInvoiceInfo, String userAddressId, String skuId, String skuCount, String couponId, String giftId, String orderComment, boolean usingJoinGiftByOrder, boolean isNeed2Pay) {
        ((BaseActivity)mContext).showLoading();
        // Buy-now through v2OrderAtOnce with the comment and join-gift fields added; like
        // postOrderToBuyNow it does not check mOrderId before sending.
        RequestCreatBuyNowOrderBean.MoiDtoBean tmp = null;
        if (mInvoiceInfo !=null){
            tmp = new RequestCreatBuyNowOrderBean.MoiDtoBean(mInvoiceInfo.getInvoiceName(),mInvoiceInfo.getInvoiceTax(),mInvoiceInfo.getInvoiceTitle(),mInvoiceInfo.getInvoiceType());
        }

        RequestCreatBuyNowOrderBean request = new RequestCreatBuyNowOrderBean(tmp, userAddressId,skuCount,skuId, couponId, giftId,orderComment,usingJoinGiftByOrder);
        new HomeAboutBiz(mContext)
                .v2OrderAtOnce(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnOrderBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                        ((BaseActivity)mContext).dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("生成订单，请求失败=====>" + e);
                        ((BaseActivity)mContext).dismissLoading();
                    }

                    @Override
                    public void onNext(ReturnOrderBean entity) {
                        ((BaseActivity)mContext).dismissLoading();
                        if (entity.isSuccess()){
                            String orderId = entity.getData().getOrderId();
                            Logger.d("生成订单成功=====>" + orderId);

                            mOrderId = orderId;
                            // The counter is raised before the isNeed2Pay branch, so it also rises
                            // for orders that skip payment; only the pay success handlers lower
                            // it.
                            SPrefUtil.putInt("OrderType_KEY_Type2", SPrefUtil.getInt("OrderType_KEY_Type2",0)+1);
                            if(isNeed2Pay){
                                showPop(orderId);
                            }else {
                                view.reportPaySuccess(mOrderId);
                                view.startOrderDetailsActvity(orderId,false);
                            }
                        }else {
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("生成订单数据失败=====>");
                        }
                    }
                });
    }
}
