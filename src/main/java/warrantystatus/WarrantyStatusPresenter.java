/*
 * Drives a warranty status screen. It loads a warranty detail into warrantyDetail, then uses it
 * for later actions such as paying a service fee or the customer order, tracking a shipment,
 * submitting express info and counting. Each server request shows the view's loading indicator and
 * hides it in both onCompleted and onError. It then checks isSuccess() and shows the response's
 * first error message on failure. Successful cancel, address change, submit, count and payment
 * steps call view.refresh() so the screen reloads. Payment goes from payOrder's dialog to
 * createPayment, which hands the server's signed data to aliPay or wxPay according to the pay
 * type.
 */
package warrantystatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.ExchangeResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.RefundResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.SimpleResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyStatusModel;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.QueryExpressCompanyEntity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayDialogManager;
import com.dorrefen.foreoasianapp.shop.orderpay.PayMethodViewModel;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.WXPay;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;
import com.dorrefen.foreoasianapp.widget.ldialog.ChoiceDialog;

import app.mvp.PresenterBase;

import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Requests go either through model (detail, cancel, address, submit, companies) or through a new
 * HomeAboutBiz made per call (express tracking, payment, count).
 */
public class WarrantyStatusPresenter extends PresenterBase<WarrantyStatusFragment, com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyStatusPresenter> {
    /**
     * Only a successful loadWarrantyDetail sets this; it stays null before that, and several
     * actions check it for null and show a toast instead.
     */
    public WarrantyDetailGetEntity.DataBean warrantyDetail;
    /**
     * Becomes true after a successful submitExpressInfo; nothing in this class sets it back to
     * false.
     */
    public boolean applied;

    @Override
    public void loadData(Activity activity) {

    }

    public WarrantyDetailGetEntity.DataBean getWarrantyDetail() {
        return warrantyDetail;
    }

    public void openOrderDetails(String orderId, double warrantyFinalPrice) {
        //向订单界面跳转
        Intent intent = new Intent(context, EShopOrderDetailsActivity.class);
        // The receiving screen looks these extras up by their exact keys, so a rename here needs
        // the same change where they are read.
        intent.putExtra("orderId", orderId);
        intent.putExtra("warrantyFinalPrice", warrantyFinalPrice);
        intent.putExtra("flagByWarranty", true);
        context.startActivity(intent);
    }

    public void loadWarrantyDetail(String contractId) {
        view.showLoading();
        // Only an onNext whose isSuccess() holds stores the detail and passes it to
        // view.initViewByData; a failure keeps the previous warrantyDetail.
        model.loadWarrantyById(context, contractId, new Subscriber<WarrantyDetailGetEntity>() {
            @Override
            public void onCompleted() {
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                ToastUtils.showShortRes(R.string.request_error);
            }

            @Override
            public void onNext(WarrantyDetailGetEntity warrantyDetailGetEntity) {
                handleDetail(warrantyDetailGetEntity);
            }

            private void handleDetail(WarrantyDetailGetEntity warrantyDetailGetEntity) {
                if (warrantyDetailGetEntity.isSuccess()) {
                    warrantyDetail = warrantyDetailGetEntity.getData();
                    view.initViewByData(warrantyDetail);
                } else {
                    // Shows only the first error message that the failed response carries.
                    ToastUtils.showShort(warrantyDetailGetEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    /**
     * Opens the order screen with the given fee once a detail with a service ship order is loaded.
     * Otherwise it only shows a toast.
     */
    public void payServiceFee(double warrantyFinalPrice) {
        LogUtils2.log("服务费======>" + warrantyFinalPrice);
        // The fee comes from the caller, not from the loaded detail; only the service ship order's
        // id is taken from warrantyDetail.
        if (warrantyDetail != null && warrantyDetail.getServiceShipOrderInfo() != null) {
            openOrderDetails(warrantyDetail.getServiceShipOrderInfo().getId(), warrantyFinalPrice);
        } else {
            ToastUtils.showShort("未获取到订单信息");
        }
    }

    public void showLogisticsProcess() {
        // Needs the customer order and its express record, whose express company id and trade
        // number are sent with the user's token.
        if (warrantyDetail != null && warrantyDetail.getCustomerOrderInfo() != null && warrantyDetail.getCustomerOrderInfo().getMallOrderExpressDto() != null) {
            view.showLoading();
            MallOrderEntity.MallOrderExpressDtoBean orderExpressDto = warrantyDetail.getCustomerOrderInfo().getMallOrderExpressDto();
            HomeAboutBiz homeAboutBiz = new HomeAboutBiz(context);
            homeAboutBiz.getExpressInfo(UserManager.getInstance().getToken(),orderExpressDto.getExpressId(),orderExpressDto.getExpressTradeNo())
                    .subscribe(new Subscriber<ExpressInfoByCodeAndNoEntity>() {
                @Override
                public void onCompleted() {
                    view.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike the other requests, a failure here only hides the loading indicator
                    // and shows no toast.
                    view.dismissLoading();
                }

                @Override
                public void onNext(ExpressInfoByCodeAndNoEntity expressInfoByCodeAndNoEntity) {
                    handleExpress(expressInfoByCodeAndNoEntity);
                }

                private void handleExpress(ExpressInfoByCodeAndNoEntity expressInfoByCodeAndNoEntity) {
                    if (expressInfoByCodeAndNoEntity.isSuccess()) {
                        ExpressInfoByCodeAndNoEntity.DataBean dataBean = expressInfoByCodeAndNoEntity.getData();
                        if (dataBean != null) {
                            // The dialog closes on an outside touch; a successful response without
                            // data gets a toast instead.
                            DialogLogisticsProcess dialog = new DialogLogisticsProcess(view.getActivity(), dataBean, false);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        } else {
                            ToastUtils.showShort("未获取到物流信息");
                        }
                    } else {
                        ToastUtils.showShort(expressInfoByCodeAndNoEntity.getErrors().get(0).getMessage());
                    }
                }
            });
        }else{
            ToastUtils.showShort("未获取到物流信息");
        }
    }

    /**
     * Cancels through model.loadWarrantyRecord. On success it reloads the view through refresh() and
     * then shows a toast.
     */
    public void cancelWarranty(String warrantyId) {
        view.showLoading();
        // model.loadWarrantyRecord performs the cancel here, and its reply is read as a
        // RefundResultEntity of which only isSuccess() and the errors are used.
        model.loadWarrantyRecord(context, warrantyId, new Subscriber<RefundResultEntity>() {
            @Override
            public void onCompleted() {
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                ToastUtils.showShortRes(R.string.request_error);
            }

            @Override
            public void onNext(RefundResultEntity refundResultEntity) {
                handleRefund(refundResultEntity);
            }

            private void handleRefund(RefundResultEntity refundResultEntity) {
                if (refundResultEntity.isSuccess()) {
                    view.refresh();
                    ToastUtils.showShort("取消成功");
                } else {
                    ToastUtils.showShort(refundResultEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    public void payOrder() {
        if (warrantyDetail != null && warrantyDetail.getCustomerOrderInfo() != null) {
            // The listener is set on the shared PayDialogManager before the dialog is shown, so
            // picking a method calls createPayment with the customer order id and the chosen pay
            // way; close does nothing.
            PayDialogManager.getInstance().setPayListener(new PayMethodViewModel.PayMethodListener() {
                @Override
                public void payWay(String payWay) {
                    createPayment(warrantyDetail.getCustomerOrderInfo().getId(), payWay);
                }

                @Override
                public void close() {

                }
            });
            double paySum = 0;
            // An empty or null amount is shown as 0, and "199.00" as 199.0; a non-numeric string
            // makes parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(warrantyDetail.getCustomerOrderInfo().getOrderPayAmount())) {
                paySum = Double.parseDouble(warrantyDetail.getCustomerOrderInfo().getOrderPayAmount());
            }
            // context is cast to Activity to reach its Application, so this presenter must hold an
            // Activity context.
            PayDialogManager.getInstance().show(((Activity) context).getApplication(), view.getView(), paySum, warrantyDetail.getCustomerOrderInfo().getId(), false, false);
        } else {
            ToastUtils.showShort("未获取到订单信息");
        }
    }

    /**
     * Sends the chosen address id for this warranty. On success the view reloads through refresh().
     */
    public void updateAddress(ListAddressBean addressBean, String warrantyId) {
        view.showLoading();
        // addressBean must be non-null because its id is read here; unlike cancelWarranty, success
        // refreshes without a toast.
        model.queryWarrantyByOrder(context, addressBean.id, warrantyId, new Subscriber<ExchangeResultEntity>() {
            @Override
            public void onCompleted() {
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                ToastUtils.showShortRes(R.string.request_error);
            }

            @Override
            public void onNext(ExchangeResultEntity exchangeResultEntity) {
                handleExchange(exchangeResultEntity);
            }

            private void handleExchange(ExchangeResultEntity exchangeResultEntity) {
                if (exchangeResultEntity.isSuccess()) {
                    view.refresh();
                } else {
                    ToastUtils.showShort(exchangeResultEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    public void submitExpressInfo(String warrantyId, String expressId, String expressName, String expressTradeNo) {
        if (warrantyDetail != null && warrantyDetail.getCustomerOrderInfo() != null && warrantyDetail.getCustomerOrderInfo().getMallOrderExpressDto() != null) {
            // The id sent as the warranty order id belongs to the customer order's express record,
            // not to the order itself.
            String warrantyOrderId = warrantyDetail.getCustomerOrderInfo().getMallOrderExpressDto().getId();
            view.showLoading();
            model.submitWarrantyApplication(context, warrantyId, warrantyOrderId, expressId, expressName, expressTradeNo, new Subscriber<SimpleResultEntity>() {
                @Override
                public void onCompleted() {
                    view.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissLoading();
                    ToastUtils.showShortRes(R.string.request_error);
                }

                @Override
                public void onNext(SimpleResultEntity simpleResultEntity) {
                    handleSubmit(simpleResultEntity);
                }

                private void handleSubmit(SimpleResultEntity simpleResultEntity) {
                    if (simpleResultEntity.isSuccess()) {
                        view.refresh();
                        // applied turns true only after view.refresh() returns.
                        applied = true;
                    } else {
                        ToastUtils.showShort(simpleResultEntity.getErrors().get(0).getMessage());
                    }
                }
            });
        } else {
            ToastUtils.showShort("未获取到相关信息");
        }
    }

    /**
     * skuId carries whatever id the caller passes, and payOrder passes the customer order id; it
     * is also handed on to aliPay and wxPay.
     */
    public void createPayment(String skuId, final String payType) {
        // Seconds since the epoch, sent as a string; for example 1234567890123 ms becomes
        // 1234567890. The int cast holds while the value stays below Integer.MAX_VALUE
        // (2147483647).
        final int timestamp = (int) (System.currentTimeMillis() / 1000);
        view.showLoading();
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(context);
        homeAboutBiz.createPayment(UserManager.getInstance().getToken(), skuId, payType,
                timestamp + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreatePayEntity>() {
                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        ToastUtils.showShortRes(R.string.request_error);
                    }

                    @Override
                    public void onNext(CreatePayEntity homeWarrantyDetailsEntity) {
                        handlePayment(homeWarrantyDetailsEntity);
                    }

                    private void handlePayment(CreatePayEntity homeWarrantyDetailsEntity) {
                        if (homeWarrantyDetailsEntity.isSuccess()) {
                            // aliAppPay and aliPcreditInstallmentPay both go to aliPay and
                            // wxAppPay goes to wxPay; any other pay type does nothing after a
                            // successful response.
                            if ("aliAppPay".equals(payType) || "aliPcreditInstallmentPay".equals(payType)) {
                                aliPay(skuId, homeWarrantyDetailsEntity);
                            } else if ("wxAppPay".equals(payType)) {
                                wxPay(skuId, homeWarrantyDetailsEntity);
                            }
                        } else {
                            ToastUtils.showShort(homeWarrantyDetailsEntity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }


    public void aliPay(String skuId, CreatePayEntity homeWarrantyDetailsEntity) {
        String result = "";
        // The plain trade response is used first, then the installment one; if neither exists it
        // toasts and returns before showing loading.
        if (homeWarrantyDetailsEntity != null && homeWarrantyDetailsEntity.getData() != null && homeWarrantyDetailsEntity.getData().getAliTradePayRes() != null) {
            result = homeWarrantyDetailsEntity.getData().getAliTradePayRes().getAliOrgRes();
        } else if (homeWarrantyDetailsEntity != null && homeWarrantyDetailsEntity.getData() != null && homeWarrantyDetailsEntity.getData().getAliPcreditInstallmentPayRes() != null) {
            result = homeWarrantyDetailsEntity.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();
        } else {
            ToastUtils.showShort("未获取到支付信息");
            return;
        }
        view.showLoading();
        // context must be a BaseActivity here, otherwise the cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        Alipay payer = new Alipay(activity, result, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                view.dismissLoading();
                view.refresh();
                // The stored unpaid count (OrderType_KEY_Type2) drops by one but never below zero,
                // and the paid count (OrderType_KEY_Type3) rises by one, so 2 and 5 become 1 and
                // 6, while 0 and 5 become 0 and 6.
                int orderUnpaidCount = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                if (orderUnpaidCount > 0){
                    orderUnpaidCount--;
                    SPrefUtil.putInt("OrderType_KEY_Type2",orderUnpaidCount);
                }
                int orderPaidCount = SPrefUtil.getInt("OrderType_KEY_Type3", 0);
                SPrefUtil.putInt("OrderType_KEY_Type3",orderPaidCount + 1);
            }

            @Override
            public void onDealing() {
                // onDealing only hides the loading indicator, with no toast and no refresh.
                view.dismissLoading();
            }

            @Override
            public void onError(int error_code) {
                view.dismissLoading();
                ToastUtils.showShortRes(R.string.request_error);
            }

            @Override
            public void onCancel() {
                ToastUtils.showShort("支付取消");
                view.dismissLoading();
            }
        });
        payer.doPay();
    }

    public void wxPay ( String skuId, CreatePayEntity homeWarrantyDetailsEntity) {
        view.showLoading();
        // The response must hold data with a WxTradeAppPayRes, because none of these getters are
        // checked for null.
        CreatePayEntity.DataBean.WxTradeAppPayResBean wxTradeAppPayRes = homeWarrantyDetailsEntity.getData().getWxTradeAppPayRes();
        String appid = wxTradeAppPayRes.getAppId();
        String partnerid = wxTradeAppPayRes.getMchId();
        String prepayid = wxTradeAppPayRes.getPrepayId();
        String noncestr = wxTradeAppPayRes.getNonceStr();
        String packageValue = wxTradeAppPayRes.getPack();
        String sign = wxTradeAppPayRes.getSign();
        String timestamps = wxTradeAppPayRes.getTimestamp();
        String trade_type = wxTradeAppPayRes.getTradeType();
        try {
            // The keys appid, partnerid, prepayid, package, noncestr, timestamp and sign are the
            // ones passed to WXPay.doPay. The values are copied unchanged from the server
            // response.
            JSONObject obj = new JSONObject();
            obj.put("appid", appid);
            obj.put("partnerid", partnerid);
            obj.put("prepayid", prepayid);
            obj.put("package", packageValue);
            obj.put("noncestr", noncestr);
            obj.put("timestamp", timestamps);
            obj.put("sign", sign);
            // WXPay is initialised with the app id from this response before its shared instance
            // is used.
            WXPay.init(context, appid);
            WXPay.getInstance().doPay(obj.toString(), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    view.dismissLoading();
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    view.refresh();
                    // Same count bookkeeping as aliPay's success path, so a change to one should
                    // be mirrored in the other.
                    int orderUnpaidCount = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                    if (orderUnpaidCount > 0){
                        orderUnpaidCount--;
                        SPrefUtil.putInt("OrderType_KEY_Type2",orderUnpaidCount);
                    }
                    int orderPaidCount = SPrefUtil.getInt("OrderType_KEY_Type3", 0);
                    SPrefUtil.putInt("OrderType_KEY_Type3",orderPaidCount + 1);
                }

                @Override
                public void onError(int error_code) {
                    view.dismissLoading();
                    // Codes 1, 2 and 3 each show their own toast; any other code only hides the
                    // loading indicator.
                    switch (error_code) {
                        case 1:
                            Toast.makeText(context, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;

                        case 2:
                            ToastUtils.showShort("参数错误");
                            break;

                        case 3:
                            ToastUtils.showShort("支付失败");
                            break;

                        default:
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    view.dismissLoading();
                    ToastUtils.showShort("支付取消");
                }
            });
        } catch (JSONException e) {
            // If building the JSON throws, only the stack trace is printed and no callback runs,
            // so the loading indicator shown at the start stays up.
            e.printStackTrace();
        }

    }

    public void loadExpressCompanies() {
        view.showLoading();
        // All companies from this single response are offered in one dialog; nothing fetches
        // further results.
        model.loadWarrantyPage(context, 0, 200, new Subscriber<QueryExpressCompanyEntity>() {
            @Override
            public void onCompleted() {
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                ToastUtils.showShortRes(R.string.request_error);
            }

            @Override
            public void onNext(QueryExpressCompanyEntity queryExpressCompanyEntity) {
                handleCompanies(queryExpressCompanyEntity);
            }

            private void handleCompanies(QueryExpressCompanyEntity queryExpressCompanyEntity) {
                // A failed response or missing outer data shows the generic error; data.getData()
                // is the inner company list passed to the dialog.
                if (!queryExpressCompanyEntity.isSuccess() || queryExpressCompanyEntity.getData() == null) {
                    ToastUtils.showShortRes(R.string.request_error);
                    return;
                }
                QueryExpressCompanyEntity.DataBeanX data = queryExpressCompanyEntity.getData();
                List<QueryExpressCompanyEntity.DataBeanX.DataBean> companies = data.getData();
                showExpressCompanyChoice(companies);

            }
        });
    }



    private void showExpressCompanyChoice(final List<QueryExpressCompanyEntity.DataBeanX.DataBean> companyList) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The dialog spans the full screen width and 75% of its height, anchored to the bottom; a
        // 1920-pixel-tall display gives 1440.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        new ChoiceDialog(context)
                .setTtitle("请选择物流公司")
                .setItems(companyList.toArray())
                .setOnItemClickListener(new ChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView text, int position) {
                        // The clicked position indexes back into companyList, so the dialog items
                        // must keep that list's order.
                        QueryExpressCompanyEntity.DataBeanX.DataBean dataBean = companyList.get(position);
                        LogUtils2.log(dataBean.toString());
                        // The chosen company is passed only to the view; the presenter keeps no
                        // copy of it.
                        view.setLogisticsName(dataBean);
                    }
                })
                .setDialogWidth(width)
                .setDialogHeight((int) (height * 0.75))
                .setIsFromBottom(true)
                .setDialogCornersRadius(0)
                .setDialogGravity(Gravity.BOTTOM)
                .create()
                .show();
    }


    /**
     * Needs warrantyDetail to be loaded, since its id is sent with the token. On success the view
     * reloads through refresh().
     */
    public void refreshCount() {
        view.showLoading();
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(context);
        homeAboutBiz.getReceiveCount(UserManager.getInstance().getToken(),
                warrantyDetail.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountBean>() {

                    @Override
                    public void onCompleted() {
                        view.dismissLoading();
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        ToastUtils.showShortRes(R.string.request_error);
                    }

                    @Override
                    public void onNext(CountBean countEntity) {
                        handleCount(countEntity);
                    }

                    private void handleCount(CountBean countEntity) {
                        if (countEntity.isSuccess()) {
                            view.refresh();
                        } else {
                            ToastUtils.showShort(countEntity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }
}
