// Stand-in for the FastBle fork (com.clj.fastble): BleNotifyCallback, the outcome of enabling notifications and each
// notified value.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public void onNotifySuccess() {
    }

    public void onNotifyFailure(BleException exception) {
    }

    public void onCharacteristicChanged(byte[] data) {
    }
}
