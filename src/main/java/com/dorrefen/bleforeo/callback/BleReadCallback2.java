package com.dorrefen.bleforeo.callback;

import com.dorrefen.bleforeo.exception.BleException;

/**
 * Result of a read. onSuccess and onRead, onFailure and onError are older names of the same two
 * events: the default onReadSuccess and onReadFailure pass the event on to them. It is FastBle's
 * read callback, so it can be handed to FastBle as it is; FastBle's failure reaches onReadFailure
 * as this library's exception.
 */
public abstract class BleReadCallback2 extends com.clj.fastble.callback.BleReadCallback {

    @Override
    public void onReadFailure(com.clj.fastble.exception.BleException exception) {
        onReadFailure(new BleException(exception.getCode(), exception.getDescription()));
    }

    @Override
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
