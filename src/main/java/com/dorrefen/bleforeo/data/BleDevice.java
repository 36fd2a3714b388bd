package com.dorrefen.bleforeo.data;

import android.bluetooth.BluetoothDevice;
import android.graphics.Point;

/**
 * A scanned or known device of the China app screens: FastBle's device, which keeps the platform
 * device, its scan record, its own name and MAC (a device not seen yet is known by these alone)
 * and its activation and OAD (firmware update) state, plus the label of the user's registered
 * product, the time the device was last seen and its position on the radar.
 */
public class BleDevice extends com.clj.fastble.data.BleDevice {

    private String productLabel;
    /** Seconds since the epoch. */
    private long timestamp;
    private Point point;

    public BleDevice() {
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        super(device);
        setRssi(rssi);
        setScanRecord(scanRecord);
    }

    public void setMac(String mac) {
        setAddress(mac);
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public boolean isActivated() {
        return isActivate();
    }

    public void setActivated(boolean activated) {
        setActivate(activated);
    }

    /** True while the device runs its firmware update (OAD) image. */
    public boolean isOad() {
        return isOADmodel();
    }

    public void setOad(boolean oad) {
        setOADmodel(oad);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
