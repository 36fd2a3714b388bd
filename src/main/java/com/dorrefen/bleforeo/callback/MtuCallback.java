package com.dorrefen.bleforeo.callback;

import com.dorrefen.bleforeo.exception.BleException;

/**
 * Outcome of an MTU request. onMtuFailure is an older name of onSetMTUFailure, which passes the
 * event on to it.
 */
public abstract class MtuCallback {

    public void onSetMTUFailure(BleException exception) {
        onMtuFailure(exception);
    }

    public void onMtuFailure(BleException exception) {
    }

    /** The MTU the device agreed to. */
    public void onMtuChanged(int mtu) {
    }
}
