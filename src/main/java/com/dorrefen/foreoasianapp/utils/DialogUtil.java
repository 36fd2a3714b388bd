/*
 * Shows a ForeodSpdialog set up with a single button. The short overload supplies cancelable
 * settings, a visible close button and centered text, then delegates to the full overload. The
 * full overload builds a new dialog on every call. The class keeps no state besides its lazily
 * created instance, so that instance is only an access point.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;

/**
 * @Description 只有一个按钮的提示框(ForeodSpdialog)
 */
public class DialogUtil {

    private static DialogUtil instance;

    public static DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    /**
     * 居中文案，右上角关闭按钮可见，可取消
     */
    public void showOnlyBtnCustomDialog(Activity activity, String content, String btnName, OnSurePressListener listener) {
        showOnlyBtnCustomDialog(activity, content, btnName, true, true, View.VISIBLE, Gravity.CENTER, listener);
    }

    /**
     * @param cancelable             返回键能否关闭
     * @param canceledOnTouchOutside 点击外部能否关闭
     * @param closeVisible           关闭按钮的可见性：View.VISIBLE、INVISIBLE或GONE
     * @param gravity                文案的对齐方式
     */
    public void showOnlyBtnCustomDialog(Activity activity, String content, String btnName, boolean cancelable,
                                        boolean canceledOnTouchOutside, int closeVisible, int gravity,
                                        OnSurePressListener listener) {
        // Because each call makes a fresh dialog, repeated calls stack several dialogs instead of
        // reusing one. The Activity must still have a live window when show runs.
        ForeodSpdialog dialog = new ForeodSpdialog(activity);
        dialog.setContent(content)
                .setBtnName(btnName)
                .setOnlyBtn(true)
                .setCloseVisiable(closeVisible)
                .setGravity(gravity);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The listener is attached before show, so no button press can arrive before it is set.
        dialog.setOnSurePressListener(listener);
        dialog.show();
    }
}
