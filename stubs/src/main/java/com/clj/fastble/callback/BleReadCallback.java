// Stand-in for the FastBle fork (com.clj.fastble): BleReadCallback, the result of a characteristic read.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleReadCallback {

    public void onReadSuccess(byte[] data) {
    }

    public void onReadFailure(BleException exception) {
    }
}
