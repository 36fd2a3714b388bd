package com.dorrefen.bleforeo.data;

import android.bluetooth.BluetoothDevice;
import android.graphics.Point;

/**
 * A scanned or known device of the China app screens. Besides the platform device and its scan
 * record, it keeps its own name and MAC (a device not seen yet is known by these alone), the label
 * of the user's registered product, its activation and OAD (firmware update) state, the time it was
 * last seen and its position on the radar.
 */
public class BleDevice {

    private BluetoothDevice device;
    private String name;
    private String mac;
    private byte[] scanRecord;
    private int rssi;
    private String productLabel;
    /** A device counts as activated until its advertising data says otherwise. */
    private boolean activated = true;
    private boolean oad;
    /** Seconds since the epoch. */
    private long timestamp;
    private Point point;

    public BleDevice() {
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** The name set on this object, else the platform device's name. */
    public String getName() {
        if (name != null) {
            return name;
        }
        return device != null ? device.getName() : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The MAC set on this object, else the platform device's address. */
    public String getMac() {
        if (mac != null) {
            return mac;
        }
        return device != null ? device.getAddress() : null;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /** True while the device runs its firmware update (OAD) image. */
    public boolean isOad() {
        return oad;
    }

    public void setOad(boolean oad) {
        this.oad = oad;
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
