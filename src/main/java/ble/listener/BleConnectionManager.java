package ble.listener;

import com.dorrefen.bleforeo.data.BleDevice;

/**
 * Contract for registering connection listeners and broadcasting a device's connect or disconnect
 * to them.
 */
public interface BleConnectionManager {

    void addListener(BleConnectionListener listener);

    void notifyDisconnected(BleDevice device);

    void removeListener(BleConnectionListener listener);

    void notifyConnected(BleDevice device);
}
