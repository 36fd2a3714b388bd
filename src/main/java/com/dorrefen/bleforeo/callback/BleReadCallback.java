package com.dorrefen.bleforeo.callback;

import com.dorrefen.bleforeo.exception.BleException;

/**
 * Values of a characteristic, read once or notified: onReadStart before the operation starts,
 * onReadSuccess for each value, onReadFailure when it fails, onComplete once notifications are set
 * up. The other methods are older names of the same events; the defaults pass each event on to
 * them, so a callback may override any one name.
 */
public abstract class BleReadCallback {

    public void onReadStart() {
        onStarted();
        onReadReady();
    }

    public void onReadSuccess(byte[] data) {
        onRead(data);
        onDataRead(data);
        onDataReceived(data);
        onNotify(data);
    }

    public void onReadFailure(BleException exception) {
        onFailure(exception);
        onNotifyFailure(exception);
    }

    public void onComplete() {
        onNotifyComplete();
    }

    public void onStarted() {
    }

    public void onReadReady() {
    }

    public void onRead(byte[] data) {
    }

    public void onDataRead(byte[] data) {
    }

    public void onDataReceived(byte[] data) {
    }

    public void onNotify(byte[] data) {
    }

    public void onFailure(BleException exception) {
    }

    public void onNotifyFailure(BleException exception) {
    }

    public void onNotifyComplete() {
    }
}
