/*
 * Button handlers for an address dialog. Both buttons close the dialog; confirm then also passes
 * the clicked view to onConfirm, which may be null.
 */
package com.dorrefen.foreoasianapp.widget.wheelview;

import android.app.Dialog;
import android.view.View;

/**
 * 省市区选择框(seller_cash_change_address)的按钮处理：取消关闭弹窗；确定关闭弹窗并交给onConfirm
 */
public class ChangeAddressDialogViewModule {

    private final Dialog dialog;
    private final View.OnClickListener onConfirm;

    public ChangeAddressDialogViewModule(Dialog dialog, View.OnClickListener onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    public void onClickCancle(View view) {
        dialog.dismiss();
    }

    public void onClickConfirm(View view) {
        // The dialog is dismissed before onConfirm runs.
        dialog.dismiss();
        if (onConfirm != null) {
            onConfirm.onClick(view);
        }
    }
}
