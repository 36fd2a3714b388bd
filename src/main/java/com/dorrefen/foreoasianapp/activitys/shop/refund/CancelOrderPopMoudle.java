/*
 * Backs the cancel-reason popup through data binding. Each clickReason method stores one of four
 * fixed reason strings, sets its flag and clears the other three, refreshes the bindings, and
 * confirms at once. confirm hands the reason over only while a popup is showing: to the context if
 * it implements CancelOrderCallback, otherwise to the callback given through setmCallback. It then
 * dismisses that popup. cancle dismisses without delivering anything.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

public class CancelOrderPopMoudle extends BaseObservable {

    private final Context mContext;
    private CancelOrderCallback mCallback;

    public CancelOrderPopMoudle(Context context) {
        this.mContext = context;
    }

    /**
     * All four flags start false; after any click exactly one is true.
     */
    public boolean isReason1 ;
    public boolean isReason2 ;
    public boolean isReason3 ;
    public boolean isReason4 ;
    private String reason ;
    /**
     * Closes whichever popup shownPopup finds; does nothing if neither is showing.
     */
    public void cancle() {
        PopupWindow popup = shownPopup();
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * The popup this model is shown in: the one of CancelOrderPop or, when that one is not
     * showing, the one of CancelOrderPopHelper. Both build this model; null when neither shows.
     */
    private PopupWindow shownPopup() {
        if (CancelOrderPop.getInstance().mPopupWindow != null && CancelOrderPop.getInstance().mPopupWindow.isShowing()) {
            return CancelOrderPop.getInstance().mPopupWindow;
        }
        PopupWindow helperPopup = CancelOrderPopHelper.getInstance().popupWindow;
        return helperPopup != null && helperPopup.isShowing() ? helperPopup : null;
    }

    public void confirm() {
        // The reason stays null until a clickReason method runs, so confirming first only toasts a
        // prompt.
        if (TextUtils.isEmpty(reason)){
            Toast.makeText(mContext, "请选择退货的原因", Toast.LENGTH_SHORT).show();
            return;
        }

        PopupWindow popup = shownPopup();
        // With no popup showing, the reason is neither delivered nor toasted, and nothing is
        // dismissed.
        if (popup != null) {

            // When the context implements CancelOrderCallback, mCallback is ignored, even if it
            // was set.
            if (mContext instanceof CancelOrderCallback){
                ((CancelOrderCallback) mContext).reason(reason);
            } else if (mCallback != null) {
                mCallback.reason(reason);
            }
            popup.dismiss();
        }
    }

    public void clickReason1() {
        reason = "七天无理由退货";
        isReason1 = true;
        isReason2 = false;
        isReason3 = false;
        isReason4 = false;
        // The flags are plain fields without @Bindable, so notifyChange refreshes every binding of
        // the model.
        notifyChange();
        confirm();
    }

    public void clickReason2() {
        reason = "产品质量有问题";
        isReason1 = false;
        isReason2 = true;
        isReason3 = false;
        isReason4 = false;
        notifyChange();
        confirm();
    }

    public void clickReason3() {
        reason = "不想要了";
        isReason1 = false;
        isReason2 = false;
        isReason3 = true;
        isReason4 = false;
        notifyChange();
        confirm();
    }

    public void clickReason4() {
        reason = "其他";
        isReason1 = false;
        isReason2 = false;
        isReason3 = false;
        isReason4 = true;
        notifyChange();
        confirm();
    }

    public interface CancelOrderCallback {
        void reason(String reason);

        void close();
    }

    public void setmCallback(CancelOrderCallback callback) {
        this.mCallback = callback;
    }

}
