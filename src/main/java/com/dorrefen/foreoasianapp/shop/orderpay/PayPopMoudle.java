/*
 * Backs the order payment popup through data binding: it remembers the chosen payment method and
 * shows the order total on the row that is picked. The click handlers switch the method code and
 * update the bound views directly. confirm() passes the code to the registered callback and then
 * dismisses the shared PayPop window. Both cancle() and confirm() log an "order.exit" analytics
 * event carrying a Result flag. Alipay is preselected, so confirming with no click sends
 * "aliAppPay".
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorrefen.foreoasianapp.databinding.PayOrderDialogBinding;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;

public class PayPopMoudle extends BaseObservable {
    private Context mContext;
    private double totalPrice;
    private String payWay;
    /**
     * Public flags for the binding layout, changed only by the click handlers.
     */
    public boolean isWeChatPay, isAliPay;
    private PayOrderDialogBinding mPopBinding;
    private String orderId;
    private boolean isSkipFlag;

    public PayPopMoudle(Context context, PayOrderDialogBinding binding, double totalPrice, String orderId, boolean skipFlag) {
        mContext = context;
        mPopBinding = binding;
        this.totalPrice = totalPrice;
        this.orderId = orderId;
        this.isSkipFlag = skipFlag;
        // The default matches clickAliPay(), so the empty-method toast in confirm() appears only
        // if payWay is later set to empty.
        payWay = "aliAppPay";

    }

    /**
     * 隐藏弹窗
     */
    public void cancle() {
        // Dismissal and the "NO" event happen only while the shared window is showing, so a second
        // call logs nothing.
        if (PayPop.getInstance().mPopupWindow != null && PayPop.getInstance().mPopupWindow.isShowing()) {
            PayPop.getInstance().mPopupWindow.dismiss();
            Pair Result = Pair.create("Result", "NO");
            UmAnalyzeUtils.logEvent(mContext,
                    "order.exit",
                    UmAnalyzeUtils.generateUmParams(Result));
        }
    }

    public void confirm() {
        if (TextUtils.isEmpty(payWay)) {
            Toast.makeText(mContext, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        PayPop.getInstance();
        // The callback gets the method before dismiss, and only while the window is showing; a
        // hidden window means no callback and no dismiss.
        if (PayPop.getInstance().mPopupWindow != null && PayPop.getInstance().mPopupWindow.isShowing()) {
            if (mCallback != null) mCallback.payWay(payWay);
            PayPop.getInstance().mPopupWindow.dismiss();
        }
        // The "YES" event is logged even when the window was not showing.
        Pair Result = Pair.create("Result", "YES");
        UmAnalyzeUtils.logEvent(mContext,
                "order.exit",
                UmAnalyzeUtils.generateUmParams(Result));
    }

    @Bindable
    public String getTotalPrice() {
        return "¥" + DataFormatUtils.formatShopPrice(totalPrice);
    }

    /**
     * Selects WeChat: it ticks the first check image, writes the total only into the WeChat price
     * text, hides the other two prices and collapses the Huabei detail block.
     */
    public void clickWeChat() {
        payWay = "wxAppPay";
        isWeChatPay = true;
        isAliPay = false;
        mPopBinding.checkSelcetImg.setSelected(true);
        mPopBinding.checkSelcetImg2.setSelected(false);
        mPopBinding.checkSelcetImg3.setSelected(false);
        mPopBinding.wechatPriceTv.setText("¥" + DataFormatUtils.formatShopPrice(totalPrice));
        mPopBinding.huabeiPriceTv.setVisibility(View.INVISIBLE);
        mPopBinding.alipayPriceTv.setVisibility(View.INVISIBLE);
        mPopBinding.wechatPriceTv.setVisibility(View.VISIBLE);
        mPopBinding.llHuabeiContent.setVisibility(View.GONE);
        // notifyChange() refreshes every bindable property, which also re-reads the total and the
        // two public flags.
        notifyChange();

    }

    /**
     * Same pattern as clickWeChat(), with the second check image and the Alipay price text.
     */
    public void clickAliPay() {
        payWay = "aliAppPay";
        isAliPay = true;
        isWeChatPay = false;
        mPopBinding.checkSelcetImg.setSelected(false);
        mPopBinding.checkSelcetImg2.setSelected(true);
        mPopBinding.checkSelcetImg3.setSelected(false);
        mPopBinding.alipayPriceTv.setText("¥" + DataFormatUtils.formatShopPrice(totalPrice));
        mPopBinding.huabeiPriceTv.setVisibility(View.INVISIBLE);
        mPopBinding.wechatPriceTv.setVisibility(View.INVISIBLE);
        mPopBinding.alipayPriceTv.setVisibility(View.VISIBLE);
        mPopBinding.llHuabeiContent.setVisibility(View.GONE);
        notifyChange();

    }

    /**
     * Selects Huabei instalments: third check image, Huabei price text, and unlike the other two
     * handlers it shows the Huabei detail block.
     */
    public void clickHuaBei() {
        payWay = "aliPcreditInstallmentPay";
        isWeChatPay = true;
        isAliPay = false;
        mPopBinding.checkSelcetImg.setSelected(false);
        mPopBinding.checkSelcetImg2.setSelected(false);
        mPopBinding.checkSelcetImg3.setSelected(true);
        mPopBinding.huabeiPriceTv.setText("¥" + DataFormatUtils.formatShopPrice(totalPrice));
        mPopBinding.alipayPriceTv.setVisibility(View.INVISIBLE);
        mPopBinding.wechatPriceTv.setVisibility(View.INVISIBLE);
        mPopBinding.huabeiPriceTv.setVisibility(View.VISIBLE);
        mPopBinding.llHuabeiContent.setVisibility(View.VISIBLE);

        notifyChange();

    }

    /**
     * Only one callback is kept; a later call replaces the earlier one, and null turns off the
     * confirm notification.
     */
    public void setPayPopCallback(PayPopCallback callback) {
        mCallback = callback;
    }

    private PayPopCallback mCallback;

    /**
     * Receives the chosen method code from confirm().
     */
    public interface PayPopCallback {
        void payWay(String payWay);

        void close();
    }

}
