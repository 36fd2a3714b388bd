package com.dorrefen.bleforeo.callback;

import com.dorrefen.bleforeo.exception.BleException;

/**
 * Result of a read. onSuccess and onRead, onFailure and onError are older names of the same two
 * events: the default onReadSuccess and onReadFailure pass the event on to them.
 */
public abstract class BleReadCallback2 {

    public void onReadSuccess(byte[] data) {
        onSuccess(data);
        onRead(data);
    }

    public void onReadFailure(BleException exception) {
        onFailure(exception);
        onError(exception);
    }

    public void onSuccess(byte[] data) {
    }

    public void onRead(byte[] data) {
    }

    public void onFailure(BleException exception) {
    }

    public void onError(BleException exception) {
    }
}
