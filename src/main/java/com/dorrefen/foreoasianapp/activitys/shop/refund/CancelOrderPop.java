/*
 * Shows one full-screen cancel-reason popup at a time from a process-wide singleton. Set the
 * reason callback with setmCancelOrderCallback before calling show, because each show copies the
 * current callback into a new CancelOrderPopMoudle. The PopupWindow field is public so that model
 * can find the showing popup and dismiss it. When the context is a LifecycleOwner, its destruction
 * clears the popup, binding and callback fields, but only while they still belong to that show.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.CancelOrderPopBinding;
import com.dorrefen.foreoasianapp.utils.DisplayUtils;

public class CancelOrderPop {
    /**
     * Loaded on the first getInstance call, so the single instance is created then, and only once.
     */
    private static class Holder {
        public static CancelOrderPop INSTANCE = new CancelOrderPop();
    }

    public static CancelOrderPop getInstance() {
        return Holder.INSTANCE;
    }


    private View rootView;

    /**
     * Read by CancelOrderPopMoudle to dismiss the popup after a reason is chosen or the popup is
     * cancelled.
     */
    public PopupWindow mPopupWindow;

    private CancelOrderPopBinding mCancelOrderPopBinding;

    public OnBackGroundAlphaCallback mAlphaCallback;
    private int bottom;
    /**
     * Set to {bottom, 0} on the first show and reused afterwards, since initData skips the work
     * once it is non-null.
     */
    private float[] animatorProperty;

    private CancelOrderPopMoudle.CancelOrderCallback mCancelOrderCallback;

    public void show(Context context, View v) {
        // Every call builds a new binding, model and PopupWindow, and replaces the previous
        // mPopupWindow reference, dismissing it first if it is still showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        createPop(context);
        // Anchored at offset 0,0 with no gravity; the view only supplies the window token, and the
        // MATCH_PARENT size fills the screen.
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);

    }

    /**
     * 创建弹出页面
     */
    private void createPop(Context context) {
        initData(context);
        mCancelOrderPopBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cancel_order_pop, null, false);
        CancelOrderPopMoudle cancelOrderPopMoudle = new CancelOrderPopMoudle(context);
        cancelOrderPopMoudle.setmCallback(mCancelOrderCallback);
        mCancelOrderPopBinding.setModel(cancelOrderPopMoudle);
        rootView = mCancelOrderPopBinding.getRoot();
        mPopupWindow = new PopupWindow(rootView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Left unfocusable and touchable outside, so taps outside reach the popup's own handling
        // of outside touches.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        releaseOnDestroy(context, mPopupWindow);
    }

    private void releaseOnDestroy(final Context context, final PopupWindow popupWindow) {
        if (!(context instanceof LifecycleOwner)) {
            return;
        }
        // The callback is captured now so a later destroy clears the field only if no newer show
        // has replaced it.
        final CancelOrderPopMoudle.CancelOrderCallback usedCallback = mCancelOrderCallback;
        ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // After show has been called again, possibly from another activity, the field
                // holds a newer popup, and this older owner's destruction leaves it alone.
                if (mPopupWindow == popupWindow) {
                    mPopupWindow = null;
                    rootView = null;
                    mCancelOrderPopBinding = null;
                }
                if (mCancelOrderCallback == usedCallback) {
                    mCancelOrderCallback = null;
                }
            }
        });
    }

    private void initData(Context context) {


        if (animatorProperty == null) {
            bottom = DisplayUtils.dp2px(context, 210.0F);
            animatorProperty = new float[]{bottom, 0};
        }
    }

    public void setmCancelOrderCallback(CancelOrderPopMoudle.CancelOrderCallback cancelOrderCallback) {
        mCancelOrderCallback = cancelOrderCallback;
    }

    /**
     * Stored through setAlphaCallback on the public mAlphaCallback field.
     */
    public interface OnBackGroundAlphaCallback {
        void setShow();
    }

    public void setAlphaCallback(OnBackGroundAlphaCallback alphaCallback) {
        mAlphaCallback = alphaCallback;
    }

}
