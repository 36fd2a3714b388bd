/*
 * Builds and shows a full-screen payment popup for one order, kept in one shared instance so at
 * most one popup exists through it. show stores the amount, order id and flags, then initDialog
 * inflates the layout and attaches a PayMethodViewModel that gets the stored pay listener.
 * initDialog also fills the Alipay price and the Huabei installment texts from
 * calculateInstallment, and show then opens the popup at the parent window's origin. dismiss
 * closes the popup and clears the references, so the next show builds a fresh one.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.databinding.PayOrderDialogBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;
import com.dorrefen.foreoasianapp.utils.NumberFormatUtils;

public class PayDialogManager {

    private  float[] heights;
    private int dialogHeight;
    private View contentView;
    private PayOrderDialogBinding binding;
    private double amount;
    private boolean showInstallment = true;
    private String orderId;
    private boolean showOrderDetail;
    private PayMethodViewModel.PayMethodListener payListener;

    public PopupWindow popupWindow;

    /**
     * The JVM initializes this holder class only on the first getInstance call, so the instance is
     * created lazily and only once.
     */
    private static class InstanceHolder {
        public static PayDialogManager instance = new PayDialogManager();
    }

    public static PayDialogManager getInstance() {
        return PayDialogManager.InstanceHolder.instance;
    }


    /**
     *
     * @param mContext
     * @param parent
     * @param amount
     * @param orderId
     * @param showOrderDetail 是否需要跳到订单详情页
     */
    public void show(Context mContext, View parent, double amount, String orderId, boolean showOrderDetail) {
            show(mContext ,parent ,amount ,orderId ,showOrderDetail ,true);
    }

    /**
     * Any earlier popup is closed first. The fields must then be set before initDialog runs,
     * because it reads amount, orderId, showOrderDetail and showInstallment.
     */
    public void show(Context mContext, View parent, double amount, String orderId, boolean showOrderDetail, boolean showInstallment){
        dismiss();
        this.amount = amount;
        this.orderId = orderId;
        this.showOrderDetail = showOrderDetail;
        this.showInstallment = showInstallment;
        initDialog(mContext);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

    }

    private void initDialog(Context mContext) {
        initSize(mContext);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_order_dialog, null, false);
        PayMethodViewModel model = new PayMethodViewModel(mContext,binding, amount, orderId,showOrderDetail);
            // The listener is read here, so setPayListener must be called before show for it to
            // reach this popup.
            model.setPayListener(payListener);
        binding.setHandler(model);

        contentView = binding.getRoot();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is not focusable and outside touches do not dismiss it, so it closes only
        // through dismiss or the view model's actions.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        // Alipay starts selected, which matches the view model's default payWay of aliAppPay.
        binding.alipayLayout.setSelected(true);
        binding.alipayPriceText.setText("¥" + NumberFormatUtils.formatTwoDecimals(amount));
        binding.wechatPriceText.setVisibility(View.INVISIBLE);
        binding.alipayPriceText.setVisibility(View.VISIBLE);
        //分期付款
        if(showInstallment){
            // Example: an amount of 599.99 hides the installment block, and 600 shows it.
            if (amount < 600) {
                binding.huabeiAllLayout.setVisibility(View.GONE);
            } else {
                binding.huabeiAllLayout.setVisibility(View.VISIBLE);
            }

        }else {
            binding.huabeiAllLayout.setVisibility(View.GONE);
        }


        // These texts are filled even when the block is hidden. For an amount of 600 over 3
        // periods, the fee is 600 × 0.023 / 3 = 4.6 per period and the payment is 4.6 + 200 =
        // 204.6 per period, passed through the round-down formatter.
        binding.huabei3DivideText.setText("¥" + NumberFormatUtils.formatTwoDecimalsDown(calculateInstallment(3, false)) + "/期");
        binding.huabei3PoundageText.setText("（含手续费" + NumberFormatUtils.formatTwoDecimalsDown(calculateInstallment(3, true)) + "/期）");
        binding.huabei6DivideText.setText("¥" + NumberFormatUtils.formatTwoDecimalsDown(calculateInstallment(6, false)) + "/期");
        binding.huabei6PoundageText.setText("（含手续费" + NumberFormatUtils.formatTwoDecimalsDown(calculateInstallment(6, true)) + "/期）");
        binding.huabei12DivideText.setText("¥" + NumberFormatUtils.formatTwoDecimalsDown(calculateInstallment(12, false)) + "/期");
        binding.huabei12PoundageText.setText("（含手续费" + NumberFormatUtils.formatTwoDecimalsDown(calculateInstallment(12, true)) + "/期）");

    }

    /**
     * @param periods 分期期数
     * @param calculateCharge 为 true 时只返回每期手续费
     * @return 每期金额
     */
    private double calculateInstallment(int periods, boolean calculateCharge) {
        // Period counts other than 3, 6 and 12 keep a rate of 1, so the fee then equals the whole
        // amount spread over the periods.
        double chargeRate = 1;
        switch (periods) {
            case 3:
                chargeRate = 0.023d;
                break;
            case 6:
                chargeRate = 0.045d;
                break;
            case 12:
                chargeRate = 0.075d;
                break;
        }
        if (calculateCharge) {
            return amount * chargeRate / periods;
        }

        return amount * chargeRate / periods + amount / periods;
    }

    private void initSize(Context context) {
        // The 210dp height is converted only on the first call, because heights stays non-null
        // after that.
        if (this.heights == null) {
            dialogHeight = DensityUtils2.dpToPx(context,210.0F);
            this.heights = new float[2];
            this.heights[0] = dialogHeight;
            this.heights[1] =0;

        }
    }
    public void setPayListener(PayMethodViewModel.PayMethodListener payListener) {
        this.payListener = payListener;
    }


    public boolean isShowing() {
        // Returns false before the first show and after dismiss, when popupWindow is null.
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    /**
     * 关闭dialog的回调
     */
    public interface DismissCallback {
        void onDismiss();
    }

    public DismissCallback callback;

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }


    public void dismiss() {
        // Clearing popupWindow makes isShowing report false and lets show build a new popup. A
        // second call does nothing more.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        binding = null;
        contentView = null;

    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        // Applies only to the current popup, so call it after show. A later show creates a new
        // PopupWindow that does not have this listener.
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
    }




}
