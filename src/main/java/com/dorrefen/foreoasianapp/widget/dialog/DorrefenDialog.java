/*
 * Shows a dialog whose message body is a plain TextView, styled through chained setters. The
 * setters only store values; initMsgView copies them onto the view, so they must be called before
 * that point.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DensityUtils;

public final class DorrefenDialog extends DorrefenBaseDialog<DorrefenDialog> {

    private TextView tvMsg;

    //message
    private String msg;
    /**
     * Defaults: centered text, 17sp, and black; the color is a color resource id, not a color
     * value.
     */
    private int msgGravity = Gravity.CENTER;
    private int msgTextSize = 17;
    private int msgTextColor = R.color.black;

    public DorrefenDialog(Context context) {
        super(context);
    }

    @Override
    public View getMsgView() {

        // Creates the field that initMsgView later writes to, so this must run before initMsgView
        // or tvMsg is still null.
        tvMsg = new TextView(mContext);
        return tvMsg;
    }

    @Override
    public void initMsgView() {
        // Converts 15dp to pixels and rounds it, for example 15dp at density 2.0 gives 30px above
        // and below the text.
        int padding = Math.round(DensityUtils.dp2px(mContext, 15f));
        tvMsg.setPadding(0, padding, 0, padding);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSize);
        tvMsg.setText(msg);
        // msgTextColor is resolved as a resource id here, so setMsgTextColor must receive an
        // R.color id rather than an ARGB int.
        tvMsg.setTextColor(mContext.getResources().getColor(msgTextColor));
        tvMsg.setGravity(msgGravity);
    }

    public DorrefenDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * @param gravity 方向
     * @return DorrefenDialog
     */
    public DorrefenDialog setMsgGravity(int gravity) {
        this.msgGravity = gravity;
        return this;
    }

    /**
     * 设置内容字体大小
     *
     * @param size 字体大小
     * @return DorrefenDialog
     */
    public DorrefenDialog setMsgSize(int size) {
        this.msgTextSize = size;
        return this;
    }

    public DorrefenDialog setMsgTextColor(int textColor) {
        this.msgTextColor = textColor;
        return this;
    }


    @Override
    public void show() {
        // Assumes mContext is an Activity, since the cast throws otherwise; showing is skipped
        // once that Activity is finishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing makes repeated dismiss calls harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
