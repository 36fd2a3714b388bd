// Stand-in for the FastBle fork (com.clj.fastble): BleRssiCallback, the outcome of a signal strength read.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleRssiCallback {

    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
