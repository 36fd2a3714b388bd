package com.dorrefen.bleforeo.callback;

import com.dorrefen.bleforeo.exception.BleException;

/**
 * Result of a write. onWrite and onError are the older names of the same two events: the default
 * onWriteSuccess and onWriteFailure pass the event on to them, so a callback may override either
 * name. It is FastBle's write callback, so it can be handed to FastBle as it is; FastBle's failure
 * reaches onWriteFailure as this library's exception.
 */
public abstract class BleWriteCallback extends com.clj.fastble.callback.BleWriteCallback {

    @Override
    public void onWriteFailure(com.clj.fastble.exception.BleException exception) {
        onWriteFailure(new BleException(exception.getCode(), exception.getDescription()));
    }

    /** current counts the packets written so far (from 1), total is the number of packets. */
    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        onWrite(current, total, justWrite);
    }

    public void onWriteFailure(BleException exception) {
        onError(exception);
    }

    public void onWrite(int current, int total, byte[] justWrite) {
    }

    public void onError(BleException exception) {
    }
}
