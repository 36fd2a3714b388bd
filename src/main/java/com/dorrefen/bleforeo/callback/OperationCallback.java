package com.dorrefen.bleforeo.callback;

/**
 * Whether an operation was accepted (queued) or refused.
 */
public interface OperationCallback {

    void onSuccess();

    void onFailure();
}
