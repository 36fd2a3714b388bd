package com.dorrefen.bleforeo.ble;

import com.dorrefen.bleforeo.ble.model.BleDevice2;

import java.util.List;

/**
 * An interface to listen for updates from a {@link BleManager}, {@link FilteredLeScanner} or {@link TimedLeScanner}
 *
 */
public interface ScanListener {

    /**
     * Called to indicate that the BLE adapter has started scanning
     */
    void onScanStarting();

    /**
     * Called to indicate that the BLE adapter has finished scanning for peripherals
     *
     * @param devices the list of peripherals found
     */
    void onScanFinished(List<BleDevice2> devices);

    /**
     * Called when a peripheral with a matching name has been found
     *
     * @param device the peripheral found
     */
    void onDeviceFound(BleDevice2 device);

    /**
     * Called to indicate that the BLE adapter has stopped scanning after a timeout period.
     */
    void onScanTimeout();

    /**
     * Called to indicate that Bluetooth is unavailable on this device
     */
    void onBluetoothUnavailable();

    /**
     * Called to indicate that Bluetooth is disabled
     */
    void onBluetoothDisabled();
}
