/*
 * Callback that reports an outcome through onSuccrss or onFail; neither passes detail.
 */
package com.dorrefen.bleforeo.listener;

public interface BleHandlerListener {
    void onSuccrss();
    void onFail();
}
