/*
 * Describes one queued GATT operation: the characteristic, which of three actions to take, an
 * enabled flag, and bytes for writes, all set directly.
 */
package com.dorrefen.bleforeo.ble.model;

import android.bluetooth.BluetoothGattCharacteristic;

public class TxQueueItem {

    public BluetoothGattCharacteristic characteristic;

    public TxQueueItemType type;

    public boolean enabled;

    public byte[] dataToWrite;

    public enum TxQueueItemType {
        SubscribeCharacteristic,
        ReadCharacteristic,
        WriteCharacteristic,
    }
}
