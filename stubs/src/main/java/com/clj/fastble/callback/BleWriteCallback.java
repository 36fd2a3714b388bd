// Stand-in for the FastBle fork (com.clj.fastble): BleWriteCallback, the result of each written packet.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current counts the packets written so far (from 1), total is the number of packets. */
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    public void onWriteFailure(BleException exception) {
    }
}
