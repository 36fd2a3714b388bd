/*
 * Help dialog inflated from layout_dialog_failed_connect: its only wired button closes the dialog
 * and then starts the customer chat through ZhiChiHelper, and setUiBeforShow lets a tap outside
 * the dialog cancel it.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.content.Context;
import android.view.View;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * "连接不到怎么办"说明(layout_dialog_failed_connect)：列出连不上的常见原因，点"联系客服"打开在线客服，点外部关闭
 */
public class FailedConnectDialog extends BaseDialog<FailedConnectDialog> {

    public FailedConnectDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.layout_dialog_failed_connect, null);
        view.findViewById(R.id.tv_lxkf).setOnClickListener(v -> {
            // Dismissed first so the dialog is gone before the chat screen is started.
            dismiss();
            ZhiChiHelper.startSobotChat(mContext);
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(true);
    }
}
