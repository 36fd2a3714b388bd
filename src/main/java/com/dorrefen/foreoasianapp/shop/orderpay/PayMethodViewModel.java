/*
 * Backs the payment-method popup. The layout calls selectAliPay, selectWechatPay and
 * selectInstallmentPay to change the payWay code and the highlighted rows, and calls confirmPay or
 * close2 to finish. It holds the binding, amount, order id and listener passed in by
 * PayDialogManager. It closes the popup through that manager's shared instance rather than a
 * reference of its own. Each select method updates views directly and then calls notifyChange so
 * bound getters such as getAmountText refresh.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.PayOrderDialogBinding;

import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.utils.NumberFormatUtils;

public class PayMethodViewModel extends BaseObservable {

    private final Context context;
    private PayOrderDialogBinding binding;

    private double amount;

    private String payWay;

    private String orderId;

    private boolean showOrderDetail;

    public PayMethodViewModel(Context context, PayOrderDialogBinding binding, double amount, String orderId, boolean showOrderDetail) {
        this.context = context;
        this.binding = binding;
        this.amount = amount;
        this.orderId = orderId;
        this.showOrderDetail = showOrderDetail;
        // Defaults to Alipay, matching the row PayDialogManager marks as selected, so confirming
        // without a choice sends aliAppPay.
        payWay =  "aliAppPay";
    }

    public void setPayListener(PayMethodListener payListener) {
        this.payListener = payListener;
    }

    private PayMethodListener payListener;

    public interface PayMethodListener {
        void close();

        void payWay(String payWay);
    }

    public void close2() {
        // Acts only while the shared popup exists and is showing, so a repeated tap after
        // dismissal does nothing.
        if (PayDialogManager.getInstance().popupWindow != null && PayDialogManager.getInstance().popupWindow.isShowing()) {
            if(showOrderDetail){
                // The navigation is posted to this thread's looper, so it runs after the dismiss
                // below. context must be an Activity, because it is cast so it can be finished
                // after the order details screen opens with the orderId extra.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent mIntent = new Intent(context, EShopOrderDetailsActivity.class);
                        mIntent.putExtra("orderId", orderId);
                        context.startActivity(mIntent);
                        ((Activity) context).finish();
                    }
                });
            }

            PayDialogManager.getInstance().popupWindow.dismiss();
        }

    }

    public void confirmPay() {

        if (TextUtils.isEmpty(payWay)) {
            Toast.makeText(context, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
        } else {
            if (PayDialogManager.getInstance().popupWindow != null && PayDialogManager.getInstance().popupWindow.isShowing()) {
                // The listener receives the payWay code before the popup is dismissed. With no
                // listener set, the popup still closes.
                if (payListener != null) {
                    payListener.payWay(payWay);
                }

                PayDialogManager.getInstance().popupWindow.dismiss();
            }
        }
    }

    /**
     * 金额
     */
    @Bindable
    public String getAmountText() {
        return "¥" + NumberFormatUtils.formatTwoDecimals(amount);
    }


    public boolean aliSelected;
    public boolean nonAliSelected;

    public void selectWechatPay() {
        payWay =  "wxAppPay";
        // nonAliSelected is true for both the WeChat and the installment choices, and aliSelected
        // is true only for plain Alipay.
        nonAliSelected = true;
        aliSelected = false;
        binding.wechatLayout.setSelected(true);
        binding.alipayLayout.setSelected(false);
        binding.huabeiLayout.setSelected(false);
        binding.wechatPriceText.setText("¥" + NumberFormatUtils.formatTwoDecimals(amount));
        binding.huabeiPriceText.setVisibility(View.INVISIBLE);
        binding.alipayPriceText.setVisibility(View.INVISIBLE);
        binding.wechatPriceText.setVisibility(View.VISIBLE);

        // Hides the installment period options, which stay visible only while Huabei is chosen.
        binding.huabeiContentLayout.setVisibility(View.GONE);
        notifyChange();
    }

    public void selectAliPay() {
        payWay =  "aliAppPay";
        aliSelected = true;
        nonAliSelected = false;
        binding.wechatLayout.setSelected(false);
        binding.alipayLayout.setSelected(true);
        binding.huabeiLayout.setSelected(false);
        binding.alipayPriceText.setText("¥" + NumberFormatUtils.formatTwoDecimals(amount));
        binding.huabeiPriceText.setVisibility(View.INVISIBLE);

        binding.wechatPriceText.setVisibility(View.INVISIBLE);
        binding.alipayPriceText.setVisibility(View.VISIBLE);
        binding.huabeiContentLayout.setVisibility(View.GONE);
        notifyChange();
    }

    public void selectInstallmentPay() {
        payWay =  "aliPcreditInstallmentPay";

        nonAliSelected = true;
        aliSelected = false;
        binding.wechatLayout.setSelected(false);
        binding.alipayLayout.setSelected(false);
        binding.huabeiLayout.setSelected(true);
        // Shows the full amount on the Huabei row and opens the period options whose texts
        // PayDialogManager filled in.
        binding.huabeiPriceText.setText("¥" + NumberFormatUtils.formatTwoDecimals(amount));
        binding.alipayPriceText.setVisibility(View.INVISIBLE);
        binding.wechatPriceText.setVisibility(View.INVISIBLE);
        binding.huabeiPriceText.setVisibility(View.VISIBLE);
        binding.huabeiContentLayout.setVisibility(View.VISIBLE);
        notifyChange();
    }


}
