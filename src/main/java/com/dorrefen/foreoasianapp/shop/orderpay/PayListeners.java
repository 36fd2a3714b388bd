/*
 * Nests two payment callback interfaces; only OnPayFinishListener declares a method.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

public interface PayListeners {

    interface OnPayFinishListener {
        void onPayFinished();
    }

    interface DialogCallback {

    }
}
