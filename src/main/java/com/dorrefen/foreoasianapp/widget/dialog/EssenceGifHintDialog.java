/*
 * Hint dialog: its close icon and bottom area both dismiss it, and the checkbox row toggles the
 * box. dismiss writes the don't-show-again flag to preferences when the box is checked.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 精华液使用提示(动图)。勾选"不再提示"后关闭，会在偏好里记下ISESSENCEHINT，以后不再弹出
 */
public class EssenceGifHintDialog extends BaseDialog<EssenceGifHintDialog> {

    /**
     * 偏好里的键：true表示用户选择了不再提示
     */
    public static final String ISESSENCEHINT = "is_essence_gif_hint";

    /**
     * Stays null until onCreateView runs, so dismiss checks it before reading.
     */
    private CheckBox cbBtn;

    public EssenceGifHintDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.layout_essence_gif_hint_dialog, null);
        cbBtn = view.findViewById(R.id.cb_btn);
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.rll_bottom).setOnClickListener(v -> dismiss());
        // A tap anywhere in the row toggles the checkbox, not only a tap on the box itself.
        view.findViewById(R.id.ll_checkbox).setOnClickListener(v -> cbBtn.setChecked(!cbBtn.isChecked()));
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void dismiss() {
        // Placed in dismiss so each route that closes the dialog through dismiss records the
        // choice, both click handlers included. Only true is ever written; an unchecked box leaves
        // any earlier value as it was.
        if (cbBtn != null && cbBtn.isChecked()) {
            SPrefUtil.putBoolean(ISESSENCEHINT, true);
        }
        super.dismiss();
    }
}
