/*
 * Fills the BaseCommonDialog frame with a single TextView message. getMsgView creates the TextView
 * when the layout is built, and initMsgView later applies the stored text, gravity and size, so
 * setMsg, setMsgGravity and setMsgSize take effect only when called before showing.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.utils.Screen;

public final class CommonDialog extends BaseCommonDialog<CommonDialog>{

    TextView tvMsg;
    private String msg;
    private int msgGravity = Gravity.CENTER;
    /**
     * Size in sp, as initMsgView applies it with COMPLEX_UNIT_SP.
     */
    private int msgTextSize = 14;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public View getMsgView() {
        tvMsg = new TextView(mContext);
        return tvMsg;
    }

    @Override
    public void initMsgView() {
        // Screen.dip2px converts 15, the result is rounded to whole pixels and used on all four
        // sides.
        int padding = Math.round(Screen.dip2px(mContext, 15));
        tvMsg.setPadding(padding, padding, padding, padding);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSize);
        tvMsg.setText(msg);
        tvMsg.setGravity(msgGravity);
    }

    public CommonDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public CommonDialog setMsgGravity(int msgGravity) {
        this.msgGravity = msgGravity;
        return this;
    }

    public CommonDialog setMsgSize(int msgSize) {
        this.msgTextSize = msgSize;
        return this;
    }

    @Override
    public void show() {
        // mContext must be an Activity; showing is skipped while it is finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
