package com.dorrefen.bleforeo.callback;

import com.dorrefen.bleforeo.data.BleDevice;

import java.util.List;

/**
 * Events of BleManager.scan: onLeScan for every advertisement heard, onScanning once for each
 * matching device.
 */
public abstract class ScanCallback {

    public void onScanStarted(boolean success) {
    }

    public void onLeScan(BleDevice bleDevice) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    /** Every matching device found before the scan stopped. */
    public void onScanFinished(List<BleDevice> scanResultList) {
    }
}
