/*
 * Keeps one process-wide instance that builds and shows a full-screen popup for choosing a return
 * reason. show first dismisses any popup still on screen, then createPop inflates the
 * refund_order_pop layout and binds a fresh RefundResonPopMoudle carrying the callback stored
 * through setmRefundResonCallback. It wraps the root view in a new PopupWindow placed at the
 * top-left of the anchor view's window. The current window sits in the public mPopupWindow field,
 * which the bound model reads to dismiss it, so the callback must be set before show for the new
 * popup to receive it.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.RefundOrderPopBinding;
import com.dorrefen.foreoasianapp.utils.DisplayUtils;

/**
 * 退货原因
 */
public class RefundResonPop {

    private View rootView;
    public PopupWindow mPopupWindow;
    public OnBackGroundAlphaCallback mAlphaCallback;
    private int bottom;
    private float[] animatorProperty;
    private RefundResonPopMoudle.RefundCallback mCancelOrderCallback;
    private RefundOrderPopBinding mRefundOrderPopBinding;

    /**
     * The holder class is initialised only when getInstance first reads it, and JVM class
     * initialisation creates INSTANCE exactly once.
     */
    private static class Holder {
        public static RefundResonPop INSTANCE = new RefundResonPop();
    }

    public static RefundResonPop getInstance() {
        return Holder.INSTANCE;
    }

    public interface OnBackGroundAlphaCallback {
        void setShow();
    }

    /**
     * Each call builds a new binding and PopupWindow and replaces mPopupWindow. An earlier window
     * that is still showing is dismissed first.
     */
    public void show(Context context, View v) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        createPop(context);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
    }

    private void createPop(Context context) {
        initData(context);
        mRefundOrderPopBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.refund_order_pop, null, false);
        RefundResonPopMoudle moudle = new RefundResonPopMoudle(context);
        moudle.setmCallback(mCancelOrderCallback);
        mRefundOrderPopBinding.setModel(moudle);
        rootView = mRefundOrderPopBinding.getRoot();
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        final PopupWindow popupWindow = new PopupWindow(rootView, -1, -1);
        mPopupWindow = popupWindow;
        // The window is not focusable, so key events such as Back stay with the window underneath,
        // while touches outside are still delivered.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A replaced window can report its dismissal after a newer one has been assigned;
                // this identity check stops that late callback from clearing the newer popup's
                // fields.
                if (mPopupWindow == popupWindow) {
                    mPopupWindow = null;
                    rootView = null;
                    mRefundOrderPopBinding = null;
                }
            }
        });
    }

    private void initData(Context mContext) {
        // The pixel height is computed only once, so later calls keep the value from the first
        // context even if another context is passed.
        if (animatorProperty == null) {
            bottom = DisplayUtils.dp2px(mContext, 210f);
            animatorProperty = new float[]{bottom, 0};
        }
    }

    /**
     * The callback is read only when a popup is built, so changing it does not affect a popup that
     * is already showing.
     */
    public void setmRefundResonCallback(RefundResonPopMoudle.RefundCallback refundCallback) {
        mCancelOrderCallback = refundCallback;
    }

    public void setAlphaCallback(OnBackGroundAlphaCallback callback) {
        mAlphaCallback = callback;
    }

}
