/*
 * Shows a full-screen refund-reason popup from one shared instance. It is built from the
 * refund_order_pop layout with a RefundResonPopMoudle that receives the callback stored by
 * setListener.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.databinding.RefundReasonPopBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;

public class RefundOrderPopHelper {

    public PopupWindow popupWindow;
    private float[] animValues;
    private int popupWidth;
    private RefundReasonPopBinding binding;
    public RefundOrderDismissListener dismissListener;
    private View contentView;
    private RefundResonPopMoudle.RefundCallback listener;
    private static class InstanceHolder {
        /**
         * Created lazily on the first getInstance call, when InstanceHolder loads; class
         * initialisation guarantees a single instance.
         */
        public static RefundOrderPopHelper INSTANCE = new RefundOrderPopHelper();
    }

    public static RefundOrderPopHelper getInstance() {
        return RefundOrderPopHelper.InstanceHolder.INSTANCE;
    }

    public interface RefundOrderDismissListener {

        void onDismiss();

    }

    public void show(Context context, View anchorView) {
        // Each call rebuilds binding, module and window, dismissing any window still showing
        // first. Set the listener first, since it is copied into the module here.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        init(context);
        // With NO_GRAVITY, offsets 0,0 and a MATCH_PARENT window, the popup covers the anchor's
        // whole window. The anchor view is used only to reach that window.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
    }

    private void init(Context context) {
        initSizes(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.refund_order_pop, null, false);
        RefundResonPopMoudle module = new RefundResonPopMoudle(context);
        // The module gets the listener value held at this moment, so a later setListener call does
        // not reach a popup already on screen.
        module.setmCallback(listener);
        binding.setModule(module);
        contentView = binding.getRoot();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Non-focusable, so Back and other key events go to the activity rather than this popup;
        // touches outside its bounds are still reported to the window.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
    }

    private void initSizes(Context context) {
        // Computed once per process: the first context passed sets popupWidth, and animValues
        // stores that width followed by 0.
        if (animValues == null) {
            popupWidth = DensityUtils2.dp2px(context, 210);
            animValues = new float[]{popupWidth, 0};
        }
    }
    public void setListener(RefundResonPopMoudle.RefundCallback listener) {
        this.listener = listener;
    }
    public void setDismissListener(RefundOrderDismissListener listener) {
        this.dismissListener = listener;
    }
}
