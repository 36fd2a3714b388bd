/*
 * Dialog that keeps the title, message area and sure/cancel buttons of BaseCommonDialog but
 * inflates a different layout. onCreateView fills the inherited view fields from that layout so
 * the base class can keep using them, and getMsgView supplies the content placed in the message
 * area.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorrefen.foreoasianapp.R;

/**
 * 与BaseCommonDialog相同的标题、内容区和确定/取消按钮，外观换成圆角的layout_dorrefen_base_dialog
 */
public abstract class DorrefenBaseDialog<T extends DorrefenBaseDialog<T>> extends BaseCommonDialog<T> {

    public DorrefenBaseDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // widthScale(0.9f) sizes the dialog to 90% of the screen width.
        widthScale(0.9f);
        // The layout must contain the ids looked up below; a missing id leaves that field null.
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_dorrefen_base_dialog, null);
        rlMsgView = layoutView.findViewById(R.id.rlMsgView);
        llDlgTitle = layoutView.findViewById(R.id.llDlgTitle);
        // The message content spans the area's width and wraps its height.
        rlMsgView.addView(getMsgView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvDlgTitle = layoutView.findViewById(R.id.tvDlgTitle);
        tvSure = layoutView.findViewById(R.id.sure);
        tvCancel = layoutView.findViewById(R.id.cancel);
        return layoutView;
    }
}
