/*
 * Holds the arguments for one pending BLE read or write, matching the constructor arguments of
 * MyReadJob and MyWriteJob. The two read constructors set uuid_read and readCallback; the three
 * write constructors set uuid_write, data and writeCallback, and leave the other side null. No
 * field records which kind an item is, so a consumer has to tell reads from writes by which
 * callback is non-null.
 */
package com.dorrefen.foreoasianapp.bean;

import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;

public class MyTxQueueItem {
    /**
     * Package-private fields, so classes in the same package can read them without getters.
     */
    BleDevice mDevice;
    String uuid_service;
    String uuid_write;
    String uuid_read;
    byte[] data;
    BleReadCallback readCallback;
    BleWriteCallback writeCallback;
    /**
     * Zero unless a constructor that takes delayMillis is used.
     */
    int delayMillis;
    /**
     * Only the seven-argument write constructor or setSplit can make it false; read items keep the
     * unused true.
     */
    boolean split = true;

    public MyTxQueueItem(BleDevice mDevice, String uuid_service, String uuid_read, BleReadCallback readCallback) {
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_read = uuid_read;
        this.readCallback = readCallback;
    }

    public MyTxQueueItem(BleDevice mDevice, String uuid_service, String uuid_read, BleReadCallback readCallback, int delayMillis) {
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_read = uuid_read;
        this.readCallback = readCallback;
        this.delayMillis = delayMillis;
    }

    public MyTxQueueItem(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback writeCallback) {
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_write = uuid_write;
        this.data = data;
        this.writeCallback = writeCallback;
    }

    public MyTxQueueItem(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback writeCallback, int delayMillis) {
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_write = uuid_write;
        this.data = data;
        this.writeCallback = writeCallback;
        this.delayMillis = delayMillis;
    }

    public MyTxQueueItem(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, boolean split, BleWriteCallback writeCallback, int delayMillis) {
        this.mDevice = mDevice;
        this.uuid_service = uuid_service;
        this.uuid_write = uuid_write;
        this.data = data;
        this.split = split;
        this.writeCallback = writeCallback;
        this.delayMillis = delayMillis;
    }

    public BleDevice getBleDevice() {
        return mDevice;
    }

    public void setBleDevice(BleDevice mDevice) {
        this.mDevice = mDevice;
    }

    public String getUuid_service() {
        return uuid_service;
    }

    public void setUuid_service(String uuid_service) {
        this.uuid_service = uuid_service;
    }

    public String getUuid_write() {
        return uuid_write;
    }

    public void setUuid_write(String uuid_write) {
        this.uuid_write = uuid_write;
    }

    public String getUuid_read() {
        return uuid_read;
    }

    public void setUuid_read(String uuid_read) {
        this.uuid_read = uuid_read;
    }

    /**
     * Returns the array itself, so changes a caller makes to it after queuing alter this item's
     * data.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public BleWriteCallback getWriteCallback() {
        return writeCallback;
    }

    public void setWriteCallback(BleWriteCallback writeCallback) {
        this.writeCallback = writeCallback;
    }

    public BleReadCallback getReadCallback() {
        return readCallback;
    }

    /**
     * Setting a read callback on a write item leaves writeCallback in place, so both callbacks can
     * then be non-null.
     */
    public void setReadCallback(BleReadCallback readCallback) {
        this.readCallback = readCallback;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isSplit() {
        return split;
    }

    public void setSplit(boolean split) {
        this.split = split;

    }

}
