package com.dorrefen.foreoasianapp.helper.comm;

import com.clj.fastble.data.BleDevice;

/**
 * Told by ObserverManager how the connection to the Bluetooth device goes.
 */
public interface Observer {

    void onStartConnected();

    void onConnected(BleDevice bleDevice);

    void onConnectFail();

    /**
     * The device went away without being disconnected on purpose.
     */
    void disConnected(BleDevice bleDevice);

    /**
     * Serial number, version and chip id of the device have all been read.
     */
    void onReadAllInfo(BleDevice bleDevice);
}
