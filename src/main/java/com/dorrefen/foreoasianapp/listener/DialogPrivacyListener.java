package com.dorrefen.foreoasianapp.listener;

/**
 * The privacy dialog has closed; isAgree tells whether the user agreed.
 */
public interface DialogPrivacyListener {

    void onDialogPrivacyDismiss(Boolean isAgree);
}
