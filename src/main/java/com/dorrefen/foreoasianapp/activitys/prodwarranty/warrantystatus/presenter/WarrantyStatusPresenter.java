/*
 * Drives a warranty-status screen: it loads a warranty claim's details into `data` and runs the
 * follow-up actions the screen offers, such as opening the linked order, tracking or submitting
 * return shipping, cancelling, confirming repair or completion, and paying. Each network action
 * shows the view's loading indicator, passes a Subscriber to the model or to a new HomeAboutBiz,
 * and hides the indicator when the request completes or fails. A successful response usually makes
 * the view refresh; a failed one shows the first server error message. Payment runs from payOrder
 * through the PayPop method choice to createPay and then to aliPay or wxPay, whose success
 * callbacks adjust two counters in shared preferences.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.presenter;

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
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.MallWarrantyUserCancelEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.UserConfirmWarrantyEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.UserFillExpressAndSendBackEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyStatusModel;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.QueryExpressCompanyEntity;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPop;
import com.dorrefen.foreoasianapp.shop.orderpay.PayPopMoudle;
import com.dorrefen.foreoasianapp.utils.Alipay;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.WXPay;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess;
import com.dorrefen.foreoasianapp.widget.ldialog.ChoiceDialog;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter tying WarrantyStatusFragment to WarrantyStatusModel; the order, logistics, payment,
 * send-back and confirmation actions depend on initData having filled `data`.
 */
public class WarrantyStatusPresenter extends BasePresenter<WarrantyStatusFragment, WarrantyStatusModel> {
    /**
     * Detail record from the last successful initData response; null until then and replaced on
     * each later successful load, so later actions always act on the latest fetched claim.
     */
    public WarrantyDetailGetEntity.DataBean data;
    /**
     * Set to true once the express details are submitted successfully in
     * userFillExpressAndSendBack; nothing in this class sets it back to false.
     */
    public boolean flag;

    public WarrantyDetailGetEntity.DataBean getData() {
        return data;
    }

    /**
     * Left empty; loading starts only when initData is called with a claim id.
     */
    @Override
    public void loadData(Context context) {
    }

    /**
     * 跳转订单详情页面
     */
    public void startOrderDetailsActvity(String id, double warrantyFinalPriceString) {
        // Passes the order id, the price as a double under warrantyFinalPrice, and a true
        // flagByWarranty marker to the order details screen.
        Intent intent = new Intent(mContext, EShopOrderDetailsActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("warrantyFinalPrice", warrantyFinalPriceString);
        intent.putExtra("flagByWarranty", true);
        mContext.startActivity(intent);
    }

    /**
     * 获取数据
     */
    public void initData(final String id) {
        // Both onCompleted and onError dismiss the loading indicator, because an Rx subscriber
        // receives only one of the two terminal events.
        mView.showLoading();
        mModel.warrantyDetailGet(mContext, id, new Subscriber<WarrantyDetailGetEntity>() {
            @Override
            public void onCompleted() {
                mView.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(WarrantyDetailGetEntity warrantyDetailEntity) {
                if (warrantyDetailEntity.isSuccess()) {
                    // Stored before the view is built, so every later action reads the same record
                    // the screen shows.
                    data = warrantyDetailEntity.getData();
                    mView.initViewByData(data);
                } else {
                    // Only the first entry of the error list is shown to the user.
                    DToast.showShort(warrantyDetailEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    /**
     * 查看订单信息
     */
    public void viewOrderInformation(double warrantyFinalPriceString) {
        Logger.d("服务费======>" + warrantyFinalPriceString);
        // Opens the service shipping order's id, not the customer order used for payment and
        // logistics; if either `data` or that order is missing, only a toast appears.
        if (data != null && data.getServiceShipOrderInfo() != null) {
            startOrderDetailsActvity(data.getServiceShipOrderInfo().getId(), warrantyFinalPriceString);
        } else {
            DToast.showShort("未获取到订单信息");
        }
    }

    /**
     * 物流信息
     */
    public void checkLogistics() {
        // All three levels must exist, because the express company id and tracking number both
        // come from the customer order's express record.
        if (data != null && data.getCustomerOrderInfo() != null && data.getCustomerOrderInfo().getMallOrderExpressDto() != null) {
            mView.showLoading();
            final MallOrderEntity.MallOrderExpressDtoBean mallOrderExpressDto = data.getCustomerOrderInfo().getMallOrderExpressDto();
            // The token comes from UserManager and the express id and trade number from the stored
            // express record; a failed request only hides the loading indicator and shows no
            // toast.
            new HomeAboutBiz(mContext).getExpressInfoByCodeAndNo(UserManager.getInstance().getToken(), mallOrderExpressDto.getExpressId(), mallOrderExpressDto.getExpressTradeNo()).subscribe(new Subscriber<ExpressInfoByCodeAndNoEntity>() {
                @Override
                public void onCompleted() {
                    mView.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    mView.dismissLoading();
                }

                @Override
                public void onNext(ExpressInfoByCodeAndNoEntity expressInfoByCodeAndNoEntity) {
                    if (expressInfoByCodeAndNoEntity.isSuccess()) {
                        // This local `data` is the express response and hides the warranty field
                        // inside this callback.
                        ExpressInfoByCodeAndNoEntity.DataBean data = expressInfoByCodeAndNoEntity.getData();
                        if (data != null) {
                            // The dialog is built on the view's activity and can be dismissed by
                            // tapping outside it.
                            DialogLogisticsProcess dialogLogisticsProcess = new DialogLogisticsProcess(mView.getActivity(), data, false);
                            dialogLogisticsProcess.setCanceledOnTouchOutside(true);
                            dialogLogisticsProcess.show();
                        } else {
                            DToast.showShort("未获取到物流信息");
                        }
                    } else {
                        DToast.showShort(expressInfoByCodeAndNoEntity.getErrors().get(0).getMessage());
                    }
                }
            });
        } else {
            DToast.showShort("未获取到物流信息");
        }
    }

    /**
     * 取消申请
     */
    public void mallWarrantyUserCancel(String id) {
        mView.showLoading();
        // On success the view reloads and a cancel-success toast is shown; on a server error the
        // first message is shown instead.
        mModel.mallWarrantyUserCancel(mContext, id, new Subscriber<MallWarrantyUserCancelEntity>() {
            @Override
            public void onCompleted() {
                mView.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(MallWarrantyUserCancelEntity mallWarrantyUserCancelEntity) {
                if (mallWarrantyUserCancelEntity.isSuccess()) {
                    mView.refresh();
                    DToast.showShort("取消成功");
                } else {
                    DToast.showShort(mallWarrantyUserCancelEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    /**
     * 支付订单
     */
    public void payOrder() {
        if (data != null && data.getCustomerOrderInfo() != null) {
            // The callback is set on the shared PayPop instance before it is shown; choosing a
            // method forwards the customer order id and the method string to createPay, while
            // closing does nothing.
            PayPop.getInstance().setmPayPopCallback(new PayPopMoudle.PayPopCallback() {
                @Override
                public void payWay(String payway) {
                    createPay(data.getCustomerOrderInfo().getId(), payway);
                }

                @Override
                public void close() {

                }
            });
            // An empty amount leaves the price at 0; an amount of "99.50" becomes 99.5.
            double price = 0;
            if (!TextUtils.isEmpty(data.getCustomerOrderInfo().getOrderPayAmount())) {
                price = Double.parseDouble(data.getCustomerOrderInfo().getOrderPayAmount());
            }
            // mContext is cast to Activity to reach its Application; the order id and the two
            // false flags go to the popup unchanged.
            PayPop.getInstance().show(((Activity) mContext).getApplication(), mView.getView(), price, data.getCustomerOrderInfo().getId(), false, false);
        } else {
            DToast.showShort("未获取到订单信息");
        }
    }

    /**
     * 确认维修
     */
    public void userConfirmWarranty(ListAddressBean item, String id) {
        mView.showLoading();
        // Sends the chosen address's id together with the warranty claim id.
        mModel.userConfirmWarranty(mContext, item.id, id, new Subscriber<UserConfirmWarrantyEntity>() {
            @Override
            public void onCompleted() {
                mView.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(UserConfirmWarrantyEntity userConfirmWarrantyEntity) {
                if (userConfirmWarrantyEntity.isSuccess()) {
                    mView.refresh();
                } else {
                    DToast.showShort(userConfirmWarrantyEntity.getErrors().get(0).getMessage());
                }
            }
        });
    }

    /**
     * 填写快递信息并寄回
     */
    public void userFillExpressAndSendBack(String warrantyClaimId, String expressCode, String name, String tracking) {
        if (data != null && data.getCustomerOrderInfo() != null && data.getCustomerOrderInfo().getMallOrderExpressDto() != null) {
            // Uses the id of the stored customer express record, sent with the user-entered
            // company code, name and tracking number.
            String id = data.getCustomerOrderInfo().getMallOrderExpressDto().getId();
            mView.showLoading();
            mModel.userFillExpressAndSendBack(mContext, warrantyClaimId, id, expressCode, name, tracking, new Subscriber<UserFillExpressAndSendBackEntity>() {
                @Override
                public void onCompleted() {
                    mView.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    mView.dismissLoading();
                    DToast.showShort(R.string.request_error);
                }

                @Override
                public void onNext(UserFillExpressAndSendBackEntity userFillExpressAndSendBackEntity) {
                    if (userFillExpressAndSendBackEntity.isSuccess()) {
                        mView.refresh();
                        // Set only after a successful submission; a server error leaves it
                        // unchanged.
                        flag = true;
                    } else {
                        DToast.showShort(userFillExpressAndSendBackEntity.getErrors().get(0).getMessage());
                    }
                }
            });
        } else {
            DToast.showShort("未获取到相关信息");
        }

    }

    /**
     * 下单支付
     */
    public void createPay(String id, String flag) {
        // Milliseconds divided by 1000 give whole seconds, so 12,345,678 ms becomes 12345, which
        // is sent as a string.
        int payTime = (int) (System.currentTimeMillis() / 1000);
        mView.showLoading();
        // observeOn moves the callbacks to the main thread, so they can touch the view and show
        // toasts.
        new HomeAboutBiz(mContext).createPay(UserManager.getInstance().getToken(), id, flag, "" + payTime).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CreatePayEntity>() {
            @Override
            public void onCompleted() {
                mView.dismissLoading();
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(CreatePayEntity store) {
                if (store.getSuccess()) {
                    // Both Alipay method strings go to aliPay and wxAppPay goes to wxPay; any
                    // other method string does nothing further after a successful response.
                    if ("aliAppPay".equals(flag) || "aliPcreditInstallmentPay".equals(flag)) {
                        aliPay(id, store);
                    } else if ("wxAppPay".equals(flag)) {
                        wxPay(id, store);
                    }
                } else {
                    DToast.showShort(store.getErrors().get(0).getMessage());
                }
            }
        });
    }

    public void aliPay(String id, CreatePayEntity data) {
        // The standard trade response is checked before the installment response; if neither is
        // present, a toast shows and the method returns before showing the loading indicator.
        String payString = null;
        if (data != null && data.getData() != null && data.getData().getAliTradePayRes() != null) {
            payString = data.getData().getAliTradePayRes().getAliOrgRes();
        } else if (data != null && data.getData() != null && data.getData().getAliPcreditInstallmentPayRes() != null) {
            payString = data.getData().getAliPcreditInstallmentPayRes().getAliOrgRes();
        } else {
            DToast.showShort("未获取到支付信息");
            return;
        }
        mView.showLoading();
        // mContext is cast to BaseActivity, and doPay starts the payment with the callbacks below.
        new Alipay((BaseActivity) mContext, payString, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                mView.dismissLoading();
                mView.refresh();
                // After payment, the count under OrderType_KEY_Type2 drops by one but never below
                // zero (3 becomes 2, 0 stays 0), while OrderType_KEY_Type3 always rises by one.
                int payCount = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                if (payCount > 0) {
                    SPrefUtil.putInt("OrderType_KEY_Type2", payCount - 1);
                }
                int refundCount = SPrefUtil.getInt("OrderType_KEY_Type3", 0);
                SPrefUtil.putInt("OrderType_KEY_Type3", refundCount + 1);
            }

            @Override
            public void onDealing() {
                // A payment still being processed only hides the indicator, with no refresh or
                // message.
                mView.dismissLoading();

            }

            @Override
            public void onError(int error_code) {
                mView.dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onCancel() {
                DToast.showShort("支付取消");
                mView.dismissLoading();

            }
        }).doPay();
    }

    public void wxPay(final String id, CreatePayEntity data) {
        mView.showLoading();
        // The response fields are renamed to the keys WXPay expects: mchId becomes partnerid, pack
        // becomes package, and the server's sign is passed as sign.
        CreatePayEntity.DataBean.WxTradeAppPayResBean wxTradeAppPayRes = data.getData().getWxTradeAppPayRes();
        String appId = wxTradeAppPayRes.getAppId();
        String partnerId = wxTradeAppPayRes.getMchId();
        String prepayId = wxTradeAppPayRes.getPrepayId();
        String noncestr = wxTradeAppPayRes.getNonceStr();
        String packageValue = wxTradeAppPayRes.getPack();
        String affixfield = wxTradeAppPayRes.getSign();
        String timeStamp = wxTradeAppPayRes.getTimestamp();
        String trade_type = wxTradeAppPayRes.getTradeType();
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("appid", appId);//应用id
            obj.put("partnerid", partnerId);//商户号
            obj.put("prepayid", prepayId);
            obj.put("package", packageValue);
            obj.put("noncestr", noncestr);
            obj.put("timestamp", timeStamp);
            obj.put("sign", affixfield);
            // WXPay is set up with the response's app id before its shared instance is used for
            // this payment.
            WXPay.init(mContext, appId);
            WXPay.getInstance().doPay(obj.toString(), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    mView.dismissLoading();
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    mView.refresh();
                    //更新数量
                    int payCount = SPrefUtil.getInt("OrderType_KEY_Type2", 0);
                    if (payCount > 0) {
                        SPrefUtil.putInt("OrderType_KEY_Type2", payCount - 1);
                    }
                    int refundCount = SPrefUtil.getInt("OrderType_KEY_Type3", 0);
                    SPrefUtil.putInt("OrderType_KEY_Type3", refundCount + 1);
                }

                @Override
                public void onError(int error_code) {
                    mView.dismissLoading();
                    // Codes 1 to 3 each get their own message; any other code only hides the
                    // loading indicator.
                    switch (error_code) {
                        case 1:
                            Toast.makeText(mContext, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            DToast.showShort("参数错误");
                            break;
                        case 3:
                            DToast.showShort("支付失败");
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    mView.dismissLoading();
                    DToast.showShort("支付取消");
                }
            });
        } catch (JSONException e) {
            // JSONObject.put can throw JSONException; here it is only printed, and no payment call
            // is made.
            e.printStackTrace();
        }
    }


    /**
     * 查询快递公司名称
     */
    public void queryExpressCompanyPages() {
        mView.showLoading();
        // Requests companies with the arguments 0 and 200 and passes the returned list to the
        // selection dialog.
        mModel.queryExpressCompanyPages(mContext, 0, 200, new Subscriber<QueryExpressCompanyEntity>() {
            @Override
            public void onCompleted() {
                mView.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(QueryExpressCompanyEntity shippingAddressEntity) {
                // A failed response and a missing data block both lead to the same generic error
                // toast.
                if (!shippingAddressEntity.isSuccess() || shippingAddressEntity.getData() == null) {
                    DToast.showShort(R.string.request_error);
                    return;
                }
                QueryExpressCompanyEntity.DataBeanX dataX = shippingAddressEntity.getData();
                showSelectDialog(dataX.getData());
            }
        });
    }

    /**
     * 确认订单
     */
    public void confirmOrder() {
        mView.showLoading();
        // Requires `data` to be loaded, since data.getId() is read here without a null check.
        new HomeAboutBiz(mContext).userConfirmWarrantyFinished(UserManager.getInstance().getToken(), data.getId()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CountBean>() {
            @Override
            public void onCompleted() {
                mView.dismissLoading();
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                DToast.showShort(R.string.request_error);
            }

            @Override
            public void onNext(CountBean store) {
                if (store.isSuccess()) {
                    mView.refresh();
                } else {
                    DToast.showShort(store.getErrors().get(0).getMessage());
                }
            }
        });
    }

    private void showSelectDialog(final List<QueryExpressCompanyEntity.DataBeanX.DataBean> data) {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The dialog spans the full screen width and three quarters of the height, so a screen
        // 1920 pixels high gives a dialog 1440 pixels high.
        int screenWidth = manager.getDefaultDisplay().getWidth();
        int screenHeight = manager.getDefaultDisplay().getHeight();
        ChoiceDialog choiceDialog = new ChoiceDialog(mContext);
        choiceDialog
                .setTtitle("请选择物流公司")
                .setItems(data.toArray())
                .setOnItemClickListener(new ChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(TextView textView, int position) {
                        QueryExpressCompanyEntity.DataBeanX.DataBean in = data.get(position);
                        Logger.d(in.toString());
                        // The chosen company bean goes to the view, which fills in the logistics
                        // name for the send-back form.
                        mView.setLogisticsName(in);
                    }
                })
                .setDialogWidth(screenWidth)
                .setDialogHeight((int) (screenHeight * 0.75))
                .setIsFromBottom(true)
                .setDialogCornersRadius(0)
                .setDialogGravity(Gravity.BOTTOM)
                .create()
                .show();
    }
}
