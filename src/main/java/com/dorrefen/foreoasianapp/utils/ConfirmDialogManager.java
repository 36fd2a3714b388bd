/*
 * All four entry points funnel into showDialogWithButtonAndCloseVisible, which shows a
 * single-button Foreod2Spdialog. The first three differ only in whether they pass a button label
 * and a listener, and all three keep the close button visible. The lazily created singleton holds
 * no state.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.view.View;

import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;

import app.listener.SimpleDialogListener;

/**
 * @Description 只有一个按钮的确认框(Foreod2Spdialog)
 */
public class ConfirmDialogManager {

    private static ConfirmDialogManager instance;

    public static ConfirmDialogManager getInstance() {
        if (instance == null) {
            instance = new ConfirmDialogManager();
        }
        return instance;
    }

    /**
     * 只提示，按钮用布局里的文案，点击后关闭
     */
    public void showDialog(Activity activity, String msg) {
        // With a null listener, what the button does is left entirely to Foreod2Spdialog.
        showDialogWithButtonAndCloseVisible(activity, msg, null, View.VISIBLE, null);
    }

    public void showDialogWithListener(Activity activity, String msg, SimpleDialogListener listener) {
        showDialogWithButtonAndCloseVisible(activity, msg, null, View.VISIBLE, listener);
    }

    public void showDialogWithButtonAndListener(Activity activity, String msg, String btnName, SimpleDialogListener listener) {
        showDialogWithButtonAndCloseVisible(activity, msg, btnName, View.VISIBLE, listener);
    }

    /**
     * @param btnName      为空时用布局里的按钮文案
     * @param closeVisible 关闭按钮的可见性：View.VISIBLE、INVISIBLE或GONE
     */
    public void showDialogWithButtonAndCloseVisible(Activity activity, String msg, String btnName, int closeVisible, SimpleDialogListener listener) {
        // A new dialog is built on every call and nothing tracks earlier ones. Repeated calls
        // therefore stack several dialogs on the activity.
        Foreod2Spdialog dialog = new Foreod2Spdialog(activity);
        dialog.setContent(msg)
                .setBtnName(btnName)
                .setOnlyBtn(true)
                .setCloseVisiable(closeVisible);
        // The listener, null or not, is passed through unchanged.
        dialog.setOnSurePressListener(listener);
        dialog.show();
    }
}
