package ble.listener;

import com.dorrefen.bleforeo.data.BleDevice;

/**
 * Callback pair a screen implements to hear about device connects and disconnects.
 */
public interface BleConnectionListener {

    void disConnected(BleDevice bleDevice);

    void onConnected(BleDevice bleDevice);
}
