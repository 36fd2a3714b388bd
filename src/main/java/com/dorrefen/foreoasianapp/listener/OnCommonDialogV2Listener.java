package com.dorrefen.foreoasianapp.listener;

/**
 * CommonDialogV2 has closed; isConfirm is true when it was closed with the confirm button.
 */
public interface OnCommonDialogV2Listener {

    void onDismiss(Boolean isConfirm);
}
