/*
 * Shows a full-screen payment popup for an order amount. One shared instance is reused: each show
 * first dismisses the previous window and stores the amount, order id and flags. createPop then
 * inflates a new layout, hands those values and the registered PayPopCallback to a new
 * PayPopMoudle, and fills in the price and instalment texts. The callback must be registered
 * before show, because it is passed on only at creation. dismiss clears the window and binding, so
 * isShowing then reports false.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.PayOrderDialogBinding;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.DisplayUtils;

public class PayPop {

    public PopupWindow mPopupWindow;
    private PayOrderDialogBinding mPopBinding;
    public OnBackGroundAlphaCallback mAlphaCallback;
    private View rootView;
    private double total;
    private PayPopMoudle.PayPopCallback mPayPopCallback;
    private String orderId;
    private float[] animatorProperty;
    private int bottom;
    private boolean isSkipFlag;
    private boolean needHuabei = true;


    /**
     * Lazily created singleton: the nested Holder class builds INSTANCE on first access, and the
     * class loader initializes it once.
     */
    public static PayPop getInstance()
    {
        return PayPop.Holder.INSTANCE;
    }

    private static class Holder
    {
        public static PayPop INSTANCE = new PayPop();
    }

    /**
     * 显示在Fragment内对应的View层上
     *
     * @param ctx
     * @param mView
     */
    public void show(Context ctx, View mView, double total, String orderId, boolean isFlag) {
        this.show(ctx, mView, total, orderId, isFlag, true);
    }


    /**
     * 显示在Fragment内对应的View层上
     *
     * @param ctx
     * @param mView
     */
    public void show(Context ctx, View mView, double total, String orderId, boolean isFlag, boolean needHuabei) {
        // Closing any earlier popup first keeps only one window on screen and releases its binding
        // before a new one is built.
        dismiss();
        this.total = total;
        this.orderId = orderId;
        this.isSkipFlag = isFlag;
        this.needHuabei = needHuabei;
        createPop(ctx);
        // The popup fills the screen and is placed at 0,0 in the window that holds mView.
        mPopupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, 0, 0);
    }

    private void createPop(Context context) {
        initData(context);
        mPopBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pay_order_dialog,
                null, false);

        PayPopMoudle payPopMoudle = new PayPopMoudle(context, mPopBinding, total, orderId, isSkipFlag);
        payPopMoudle.setPayPopCallback(mPayPopCallback);
        mPopBinding.setModel(payPopMoudle);
        rootView = mPopBinding.getRoot();

        mPopupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT
                , LayoutParams.MATCH_PARENT);
        // The window is neither focusable nor closed by outside touches, so it goes away only
        // through dismiss.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        // The second payment option starts selected, and only the Alipay price label is visible,
        // showing the formatted total.
        mPopBinding.checkSelcetImg2.setSelected(true);
        mPopBinding.alipayPriceTv.setText("¥" + DataFormatUtils.formatShopPrice(total));
        mPopBinding.wechatPriceTv.setVisibility(View.INVISIBLE);
        mPopBinding.alipayPriceTv.setVisibility(View.VISIBLE);

        // The Huabei instalment block appears only when needHuabei is true and the total is at
        // least 600; a total of 599.99 hides it.
        if (needHuabei) {
            if (total < 600) {
                mPopBinding.llHuabeiAll.setVisibility(View.GONE);
            } else {
                mPopBinding.llHuabeiAll.setVisibility(View.VISIBLE);
            }
        } else {
            mPopBinding.llHuabeiAll.setVisibility(View.GONE);
        }
        // For each period count, shows the per-period payment and the fee share, both rounded down
        // to two decimals.
        mPopBinding.tvHuabei3Divide.setText("¥" + DataFormatUtils.getTwoRoundDownDecimal(getDividePrice(3, false)) + "/期");
        mPopBinding.tvHuabei3DividePoundage.setText("（含手续费" + DataFormatUtils.getTwoRoundDownDecimal(getDividePrice(3, true)) + "/期）");
        mPopBinding.tvHuabei6Divide.setText("¥" + DataFormatUtils.getTwoRoundDownDecimal(getDividePrice(6, false)) + "/期");
        mPopBinding.tvHuabei6DividePoundage.setText("（含手续费" + DataFormatUtils.getTwoRoundDownDecimal(getDividePrice(6, true)) + "/期）");
        mPopBinding.tvHuabei12Divide.setText("¥" + DataFormatUtils.getTwoRoundDownDecimal(getDividePrice(12, false)) + "/期");
        mPopBinding.tvHuabei12DividePoundage.setText("（含手续费" + DataFormatUtils.getTwoRoundDownDecimal(getDividePrice(12, true)) + "/期）");


    }

    /**
     * The fee rate applies to the whole total and is spread evenly over the periods: 2.3% for 3
     * periods, 4.5% for 6 and 7.5% for 12; any other count uses a rate of 1. For a total of 600
     * over 3 periods, the fee is 600 × 0.023 / 3 = 4.6 per period and the payment is 200 + 4.6 =
     * 204.6.
     */
    private double getDividePrice(int whichPeriod, boolean isInterest) {
        double rate = 1;
        switch (whichPeriod) {
            case 3:
                rate = 0.023;
                break;
            case 6:
                rate = 0.045;
                break;
            case 12:
                rate = 0.075;
                break;
            default:
                break;

        }
        double result;
        if (isInterest) {
            result = total * rate / whichPeriod;
        } else {
            result = total * rate / whichPeriod + total / whichPeriod;
        }


        return result;
    }


    /**
     * Computes the 210dp offset only once, and the shared instance keeps it across shows.
     */
    private void initData(Context context) {
        if (animatorProperty == null) {
            bottom = DisplayUtils.dp2px(context, 210);
            animatorProperty = new float[]{bottom, 0};
        }
    }


    public void setmPayPopCallback(PayPopMoudle.PayPopCallback mPayPopCallback) {
        this.mPayPopCallback = mPayPopCallback;
    }

    /**
     * Applies only to the current window. Each show builds a new window, so call this after show.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener mOnDismissListener) {
        if (mPopupWindow != null) {
            mPopupWindow.setOnDismissListener(mOnDismissListener);
        }
    }

    public void setAlphaCallback(OnBackGroundAlphaCallback alphaCallback) {
        mAlphaCallback = alphaCallback;
    }

    public boolean isShowing() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    /**
     * Does nothing when no popup exists. Otherwise it closes the popup and drops the references,
     * so the next show builds new ones.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            mPopBinding = null;
            rootView = null;
        }
    }

    public interface OnBackGroundAlphaCallback {
        public void setShow();
    }


}
