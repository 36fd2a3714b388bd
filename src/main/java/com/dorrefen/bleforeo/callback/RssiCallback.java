package com.dorrefen.bleforeo.callback;

import com.dorrefen.bleforeo.exception.BleException;

/**
 * Outcome of reading the signal strength of a connection.
 */
public abstract class RssiCallback {

    public void onRssiFailure(BleException exception) {
    }

    /** In dBm. */
    public void onRssiSuccess(int rssi) {
    }
}
