/*
 * Callbacks a scanner uses to report missing or disabled Bluetooth and to deliver the collected
 * devices when a scan ends.
 */
package com.dorrefen.bleforeo.ble;

import com.dorrefen.bleforeo.ble.model.BLEDeviceWithRssi;

import java.util.List;

public interface BluetoothScannerListener {

    void onBluetoothNotSupported();

    void onBluetoothNotEnabled();

    void onBLEDevicesScanningDone(List<BLEDeviceWithRssi> deviceList);

    void startScan();

    void stopScan();

    void onBLEDevicesScanningAdd(BLEDeviceWithRssi device);

}
