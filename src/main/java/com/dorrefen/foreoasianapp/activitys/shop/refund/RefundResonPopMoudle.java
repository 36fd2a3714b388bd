/*
 * Data-binding model behind the return-reason popup. Each clickReasonN stores a fixed reason text
 * and sets exactly one of the three flags. It then calls notifyChange so the bound views refresh,
 * and calls confirm at once. confirm reports the reason only while the singleton's popup is
 * showing, then dismisses it. cancle only dismisses.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

public class RefundResonPopMoudle extends BaseObservable {

    private final Context mContext;

    /**
     * All three flags are false until a click; after any click exactly one is true.
     */
    public boolean isReason1, isReason2, isReason3;
    /**
     * Stays null until a reason is clicked, so confirm before any choice only shows the toast.
     */
    private String reason;

    public RefundResonPopMoudle(Context context) {
        mContext = context;
    }

    public void cancle() {
        if (RefundResonPop.getInstance().mPopupWindow != null && RefundResonPop.getInstance().mPopupWindow.isShowing()) {
            RefundResonPop.getInstance().mPopupWindow.dismiss();
        }
    }

    public void confirm() {
        // TextUtils.isEmpty is true for both null and "", so either case counts as no choice.
        if (TextUtils.isEmpty(reason)) {
            Toast.makeText(mContext, "请选择退货的原因", Toast.LENGTH_SHORT).show();
        } else {
            if (RefundResonPop.getInstance().mPopupWindow != null && RefundResonPop.getInstance().mPopupWindow.isShowing()) {
                // The context takes precedence: if it implements RefundCallback, mCallback is
                // skipped even when set.
                if (mContext instanceof RefundResonPopMoudle.RefundCallback) {
                    ((RefundResonPopMoudle.RefundCallback) mContext).reason(reason);
                } else if (mCallback!= null) {
                    mCallback.reason(reason);
                }
                // Dismissing fires the listener set in RefundResonPop.createPop, which clears the
                // singleton's window, view and binding.
                RefundResonPop.getInstance().mPopupWindow.dismiss();
            }
        }
    }

    public void clickReason1() {
        reason = "收货地址错误";
        isReason1 = true;
        isReason2 = false;
        isReason3 = false;
        notifyChange();
        // Choosing a reason confirms immediately, so a single tap reports it and closes the popup.
        confirm();
    }

    public void clickReason2() {
        reason = "拍错了";
        isReason1 = false;
        isReason2 = true;
        isReason3 = false;
        notifyChange();
        confirm();
    }

    public void clickReason3() {
        reason = "其他";
        isReason1 = false;
        isReason2 = false;
        isReason3 = true;
        notifyChange();
        confirm();
    }

    public interface RefundCallback {
        void reason(String resaon);

        void close();
    }

    private RefundResonPopMoudle.RefundCallback mCallback;

    public void setmCallback(RefundResonPopMoudle.RefundCallback mCallback) {
        this.mCallback = mCallback;
    }
}
