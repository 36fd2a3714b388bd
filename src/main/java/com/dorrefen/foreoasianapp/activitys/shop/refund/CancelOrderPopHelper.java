/*
 * Shows a full-screen order-cancellation popup from one shared instance. show() inflates the
 * cancel_order_pop layout and binds a new CancelOrderPopMoudle that carries the stored callback.
 * Call setListener before show, because the callback is copied into the module only while the
 * popup is being built.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.databinding.CancelOrderPopBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;

/**
 * Process-wide singleton. Every show() builds a fresh binding, module and PopupWindow and
 * overwrites the previous reference, dismissing it first if it is still showing.
 */
public class CancelOrderPopHelper {

    public PopupWindow popupWindow;
    private float[] animValues;
    private int popupWidth;
    private CancelOrderPopBinding binding;
    public CancelOrderDismissListener dismissListener;
    private View contentView;
    private CancelOrderPopMoudle.CancelOrderCallback listener;

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call. JVM class initialisation makes that creation run once, even across threads.
         */
        public static CancelOrderPopHelper INSTANCE = new CancelOrderPopHelper();
    }

    public static CancelOrderPopHelper getInstance() {
        return CancelOrderPopHelper.InstanceHolder.INSTANCE;
    }

    public interface CancelOrderDismissListener {

        void onDismiss();

    }

    public void show(Context context, View anchorView) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        init(context);
        // The anchor only supplies the window to attach to. NO_GRAVITY with offsets 0,0 and a
        // MATCH_PARENT size make the popup cover that window from its top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
    }

    private void init(Context context) {
        initSizes(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cancel_order_pop, null, false);
        CancelOrderPopMoudle module = new CancelOrderPopMoudle(context);
        module.setmCallback(listener);
        binding.setCancelOrderPopModule(module);
        contentView = binding.getRoot();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events such as Back stay with the activity underneath instead of
        // going to the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
    }

    private void initSizes(Context context) {
        // Runs only while animValues is null, so the 210 dp width is converted with the first
        // context ever passed and reused after that. animValues then holds that width followed by
        // 0.
        if (animValues == null) {
            popupWidth = DensityUtils2.dp2px(context, 210);
            animValues = new float[]{popupWidth, 0};
        }
    }

    public void setListener(CancelOrderPopMoudle.CancelOrderCallback listener) {
        this.listener = listener;
    }

    /**
     * Stored in a public field that other code can read directly.
     */
    public void setDismissListener(CancelOrderDismissListener listener) {
        this.dismissListener = listener;
    }
}
