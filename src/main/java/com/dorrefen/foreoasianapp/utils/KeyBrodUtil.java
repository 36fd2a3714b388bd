/*
 * Shows and hides the soft keyboard through InputMethodManager, using an EditText or the
 * activity's focused view to identify the window.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @Description 软键盘的打开与关闭
 */
public class KeyBrodUtil {

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        // Focus must be on the field before showSoftInput, because the input method attaches to
        // the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a weak request, so the system may decline to show the keyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the window token is used, so any view in the same window would work.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 收起当前页面上的软键盘
     */
    public static void hintKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies the window token.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
