// Stand-in for the FastBle fork (com.clj.fastble): BleDevice, a scanned or known device. Besides the platform device, its
// scan record and RSSI, the fork keeps a name and address of its own, the user's registered product (productDeviceInfo)
// and the OAD (firmware update) and activation flags.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;

import java.util.List;

public class BleDevice {

    private BluetoothDevice mDevice;
    private String mName;
    private String mAddress;
    private byte[] mScanRecord;
    private List<ParcelUuid> mServiceUuids;
    private int mRssi;
    private long mTimestampNanos;
    private ProductDeviceListBean productDeviceInfo;
    private boolean OADmodel;
    // a device counts as activated until its advertising data says otherwise
    private boolean activate = true;

    public BleDevice() {
    }

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, ScanRecord scanRecord, long timestampNanos) {
        mDevice = device;
        mRssi = rssi;
        mTimestampNanos = timestampNanos;
        if (scanRecord != null) {
            mScanRecord = scanRecord.getBytes();
            mServiceUuids = scanRecord.getServiceUuids();
            if (scanRecord.getDeviceName() != null) {
                mName = scanRecord.getDeviceName();
            }
        }
    }

    /** The name set on this object, else the platform device's name. */
    public String getName() {
        if (mName != null) {
            return mName;
        }
        return mDevice != null ? mDevice.getName() : null;
    }

    public void setName(String name) {
        mName = name;
    }

    /** The address set on this object, else the platform device's address. */
    public String getMac() {
        if (mAddress != null) {
            return mAddress;
        }
        return mDevice != null ? mDevice.getAddress() : null;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getKey() {
        return getName() + getMac();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        mScanRecord = scanRecord;
    }

    /** The service UUIDs the device advertised, null without a scan record. */
    public List<ParcelUuid> getServiceUuids() {
        return mServiceUuids;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    public ProductDeviceListBean getProductDeviceInfo() {
        return productDeviceInfo;
    }

    public void setProductDeviceInfo(ProductDeviceListBean productDeviceInfo) {
        this.productDeviceInfo = productDeviceInfo;
    }

    public boolean isOADmodel() {
        return OADmodel;
    }

    public void setOADmodel(boolean OADmodel) {
        this.OADmodel = OADmodel;
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }
}
