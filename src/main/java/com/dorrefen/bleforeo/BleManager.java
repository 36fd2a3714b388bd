/*
 * Translates between the app's callback, device and exception types and FastBle's types. Each
 * public call forwards to com.clj.fastble.BleManager, and each FastBle callback passes through
 * toDevice and toException before the caller sees it. The only state kept here is the current scan
 * rule, which initScanRule copies into FastBle's scan config, and one listener for
 * scan(BleScanRule). scan and scanAndConnect run under whatever config FastBle last received, so a
 * rule has to be set before them for it to apply. pause, prepareSearch, reset and release all
 * cancel the scan first; only reset and release then do more.
 */
package com.dorrefen.bleforeo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.dorrefen.bleforeo.callback.BleConnectListener;
import com.dorrefen.bleforeo.callback.BleWriteCallback;
import com.dorrefen.bleforeo.callback.ConnectCallback;
import com.dorrefen.bleforeo.callback.MtuCallback;
import com.dorrefen.bleforeo.callback.RssiCallback;
import com.dorrefen.bleforeo.callback.ScanCallback;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.data.BleScanState;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.scan.BleScanRule;

import java.util.ArrayList;
import java.util.List;

/**
 * The BLE entry of the China app screens: scanning under a scan rule, connecting, and reading,
 * writing and subscribing on a connected device. It runs on FastBle's BleManager, so a device
 * connected here is the same connection the rest of the app sees; callbacks arrive on the main
 * thread.
 */
public class BleManager {

    /**
     * Created when the class loads, so every caller of getInstance shares this one object and its
     * scan rule.
     */
    private static final BleManager INSTANCE = new BleManager();

    /**
     * Keeps the getters in initScanRule from ever seeing null. This default reaches FastBle only
     * once initScanRule runs; before that, FastBle scans with whatever config it already has.
     */
    private BleScanRule scanRule = new BleScanRule.Builder().build();

    /** Receives the events of scan(BleScanRule). */
    private BleConnectListener scanAndConnectListener;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each use and never cached, so every call here works on FastBle's single
     * instance.
     */
    private static com.clj.fastble.BleManager fastBle() {
        return com.clj.fastble.BleManager.getInstance();
    }

    // ---------------------------------------------------------------- scan

    public void initScanRule(BleScanRule rule) {
        // A null rule becomes a fresh default, which is how reset() restores the defaults.
        scanRule = rule != null ? rule : new BleScanRule.Builder().build();
        // Copies every field of the rule into FastBle's own config. Fuzzy matching and the name
        // list go in through one setter, because FastBle takes them together.
        fastBle().initScanRule(new BleScanRuleConfig.Builder()
                .setServiceUuids(scanRule.getServiceUuids())
                .setDeviceName(scanRule.isFuzzy(), scanRule.getDeviceNames())
                .setDeviceMac(scanRule.getDeviceMac())
                .setAutoConnect(scanRule.isAutoConnect())
                .setScanTimeOut(scanRule.getScanTimeOut())
                .build());
    }

    public void setScanRule(BleScanRule rule) {
        initScanRule(rule);
    }

    /**
     * Scans under the current rule, reporting each matching device once.
     */
    public void scan(final ScanCallback callback) {
        fastBle().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                callback.onScanStarted(success);
            }

            @Override
            public void onScanning(com.clj.fastble.data.BleDevice bleDevice) {
                // Converted once, so onLeScan and onScanning receive the very same object.
                BleDevice device = toDevice(bleDevice);
                callback.onLeScan(device);
                // Each result is passed to both onLeScan and onScanning, so a caller that acts in
                // both acts twice per device.
                callback.onScanning(device);
            }

            @Override
            public void onScanFinished(List<com.clj.fastble.data.BleDevice> scanResultList) {
                List<BleDevice> devices = new ArrayList<>();
                // A null list from FastBle becomes an empty list, so onScanFinished never receives
                // null.
                if (scanResultList != null) {
                    for (com.clj.fastble.data.BleDevice bleDevice : scanResultList) {
                        devices.add(toDevice(bleDevice));
                    }
                }
                callback.onScanFinished(devices);
            }
        });
    }

    /**
     * Scans under the given rule and connects the first matching device; the events go to the
     * listener set with setScanAndConnectListener.
     */
    public void scan(BleScanRule rule) {
        // The given rule replaces the stored one before the scan starts, and it stays in force for
        // later scans as well.
        initScanRule(rule);
        // Each method of this listener reads scanAndConnectListener at the moment its event fires,
        // not when the scan starts. A listener set or cleared mid-scan therefore governs the
        // events that follow, and with no listener set the events are dropped.
        scanAndConnect(new BleConnectListener() {
            @Override
            public void onScanStarted(boolean success) {
                if (scanAndConnectListener != null) scanAndConnectListener.onScanStarted(success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (scanAndConnectListener != null) scanAndConnectListener.onScanning(bleDevice);
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                if (scanAndConnectListener != null) scanAndConnectListener.onScanFinished(scanResult);
            }

            @Override
            public void onScanStop(boolean isScanTimeOut) {
                if (scanAndConnectListener != null) scanAndConnectListener.onScanStop(isScanTimeOut);
            }

            @Override
            public void onReconnectStart(BleDevice bleDevice) {
                if (scanAndConnectListener != null) scanAndConnectListener.onReconnectStart(bleDevice);
            }

            @Override
            public void onStartConnect() {
                if (scanAndConnectListener != null) scanAndConnectListener.onStartConnect();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (scanAndConnectListener != null) scanAndConnectListener.onConnectSuccess(bleDevice, gatt, status);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (scanAndConnectListener != null) scanAndConnectListener.onConnectFail(bleDevice, exception);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (scanAndConnectListener != null) {
                    scanAndConnectListener.onDisConnected(isActiveDisConnected, device, gatt, status);
                }
            }
        });
    }

    public void setScanAndConnectListener(BleConnectListener listener) {
        scanAndConnectListener = listener;
    }

    /**
     * Scans under the current rule until the first matching device, then connects to it.
     */
    public void scanAndConnect(final BleConnectListener listener) {
        fastBle().scanAndConnect(new BleScanAndConnectCallback() {
            // Holds the scan result so onStartConnect can report it through onReconnectStart; it
            // stays null if the scan found nothing.
            private BleDevice found;

            @Override
            public void onScanStarted(boolean success) {
                listener.onScanStarted(success);
            }

            @Override
            public void onScanning(com.clj.fastble.data.BleDevice bleDevice) {
                listener.onScanning(toDevice(bleDevice));
            }

            @Override
            public void onScanFinished(com.clj.fastble.data.BleDevice scanResult) {
                found = scanResult != null ? toDevice(scanResult) : null;
                listener.onScanFinished(found);
                // True only when no device matched. A scan that finds nothing yields
                // onScanFinished(null) then onScanStop(true); a found device yields
                // onScanStop(false).
                listener.onScanStop(found == null);
            }

            @Override
            public void onStartConnect() {
                // Each connect attempt is first reported as onReconnectStart with the found
                // device, then as onStartConnect.
                listener.onReconnectStart(found);
                listener.onStartConnect();
            }

            @Override
            public void onConnectFail(com.clj.fastble.data.BleDevice bleDevice, com.clj.fastble.exception.BleException exception) {
                listener.onConnectFail(toDevice(bleDevice), toException(exception));
            }

            @Override
            public void onConnectSuccess(com.clj.fastble.data.BleDevice bleDevice, BluetoothGatt gatt, int status) {
                listener.onConnectSuccess(toDevice(bleDevice), gatt, status);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, com.clj.fastble.data.BleDevice device,
                                       BluetoothGatt gatt, int status) {
                listener.onDisConnected(isActiveDisConnected, toDevice(device), gatt, status);
            }
        });
    }

    public void cancelScan() {
        fastBle().cancelScan();
    }

    public BleScanState getScanState() {
        // Any FastBle state other than scanning maps to STATE_IDLE.
        return fastBle().getScanSate() == com.clj.fastble.data.BleScanState.STATE_SCANNING
                ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
    }

    /**
     * Stops the scan while a screen is in the background.
     */
    public void pause() {
        cancelScan();
    }

    /**
     * Stops the scan before a new search; the next scan starts from a fresh rule.
     */
    public void prepareSearch() {
        cancelScan();
    }

    /**
     * Stops the scan and goes back to the default scan rule.
     */
    public void reset() {
        cancelScan();
        // Passing null makes initScanRule build a default rule and push it into FastBle's config.
        initScanRule(null);
    }

    /**
     * Stops the scan and drops every connection.
     */
    public void release() {
        cancelScan();
        disconnectAllDevice();
    }

    // ---------------------------------------------------------------- connection

    public void connect(BleDevice bleDevice, final ConnectCallback callback) {
        fastBle().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                callback.onStartConnect();
            }

            @Override
            public void onConnectFail(com.clj.fastble.data.BleDevice device, com.clj.fastble.exception.BleException exception) {
                callback.onConnectFail(toDevice(device), toException(exception));
            }

            @Override
            public void onConnectSuccess(com.clj.fastble.data.BleDevice device, BluetoothGatt gatt, int status) {
                callback.onConnectSuccess(toDevice(device), gatt, status);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, com.clj.fastble.data.BleDevice device,
                                       BluetoothGatt gatt, int status) {
                callback.onDisConnected(isActiveDisConnected, toDevice(device), gatt, status);
            }
        });
    }

    /**
     * Connects to the device with this address, whether or not a scan has seen it.
     */
    public void connect(String mac, ConnectCallback callback) {
        BluetoothAdapter adapter = fastBle().getBluetoothAdapter();
        // When FastBle has no adapter, the failure is reported at once with a null device and
        // ERROR_CODE_OTHER, and no connection is attempted.
        if (adapter == null) {
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available"));
            return;
        }
        // getRemoteDevice builds a device from the address alone, with rssi 0 and no scan record.
        // An address that is not a valid Bluetooth MAC makes it throw IllegalArgumentException.
        connect(new BleDevice(adapter.getRemoteDevice(mac), 0, null), callback);
    }

    /**
     * Connects without reporting the outcome.
     */
    public void connect(BleDevice bleDevice) {
        // The empty anonymous class compiles only because ConnectCallback leaves no method
        // abstract, so every event of this connect is ignored.
        connect(bleDevice, new ConnectCallback() {
        });
    }

    public void disconnect(BleDevice bleDevice) {
        fastBle().disconnect(bleDevice);
    }

    /**
     * Drops every connection.
     */
    public void disconnect() {
        disconnectAllDevice();
    }

    public void disconnectAllDevice() {
        fastBle().disconnectAllDevice();
    }

    public boolean isConnected(BleDevice bleDevice) {
        // A null device gives false without reaching FastBle.
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        // A null address gives false without asking FastBle; otherwise FastBle answers.
        return mac != null && fastBle().isConnected(mac);
    }

    // ---------------------------------------------------------------- operations

    /**
     * One read of the characteristic: onReadStart, then onReadSuccess or onReadFailure.
     */
    public void read(BleDevice bleDevice, String uuidService, String uuidRead,
                     final com.dorrefen.bleforeo.callback.BleReadCallback callback) {
        // Fires synchronously, before FastBle queues the read, so it runs even when the read then
        // fails.
        callback.onReadStart();
        fastBle().read(bleDevice, uuidService, uuidRead, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                callback.onReadSuccess(data);
            }

            @Override
            public void onReadFailure(com.clj.fastble.exception.BleException exception) {
                callback.onReadFailure(toException(exception));
            }
        });
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      final BleWriteCallback callback) {
        // Progress comes as current of total with the bytes just sent, since FastBle may split
        // data larger than one packet; failures arrive converted by toException.
        fastBle().write(bleDevice, uuidService, uuidWrite, data,
                new com.clj.fastble.callback.BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        callback.onWriteSuccess(current, total, justWrite);
                    }

                    @Override
                    public void onWriteFailure(com.clj.fastble.exception.BleException exception) {
                        callback.onWriteFailure(toException(exception));
                    }
                });
    }

    /**
     * Subscribes to the characteristic: onReadStart, onComplete once notifications are on, then
     * onReadSuccess for each notified value.
     */
    public void startNotify(BleDevice bleDevice, String uuidService, String uuidNotify,
                            final com.dorrefen.bleforeo.callback.BleReadCallback callback) {
        // Fires before the subscription is requested, so a failed subscribe still produces
        // onReadStart followed by onReadFailure.
        callback.onReadStart();
        fastBle().notify(bleDevice, uuidService, uuidNotify, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                callback.onComplete();
            }

            @Override
            public void onNotifyFailure(com.clj.fastble.exception.BleException exception) {
                callback.onReadFailure(toException(exception));
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Called for each notified value, as many times as the device sends, until
                // stopNotify.
                callback.onReadSuccess(data);
            }
        });
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        // Returns FastBle's result unchanged; the callback of the matching startNotify is not
        // told.
        return fastBle().stopNotify(bleDevice, uuidService, uuidNotify);
    }

    public void setMtu(BleDevice bleDevice, int mtu, final MtuCallback callback) {
        // The MTU actually agreed, which can be lower than the one requested, arrives through
        // onMtuChanged.
        fastBle().setMtu(bleDevice, mtu, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(com.clj.fastble.exception.BleException exception) {
                callback.onSetMTUFailure(toException(exception));
            }

            @Override
            public void onMtuChanged(int mtu) {
                callback.onMtuChanged(mtu);
            }
        });
    }

    public void readRssi(BleDevice bleDevice, final RssiCallback callback) {
        fastBle().readRssi(bleDevice, new BleRssiCallback() {
            @Override
            public void onRssiFailure(com.clj.fastble.exception.BleException exception) {
                callback.onRssiFailure(toException(exception));
            }

            @Override
            public void onRssiSuccess(int rssi) {
                callback.onRssiSuccess(rssi);
            }
        });
    }

    // ---------------------------------------------------------------- conversions

    /**
     * The devices handed to FastBle are this app's devices, so FastBle gives them back as they
     * are; only devices FastBle found itself are wrapped.
     */
    private static BleDevice toDevice(com.clj.fastble.data.BleDevice bleDevice) {
        // This app's BleDevice is a subclass of FastBle's, so a device that came from here is
        // returned as the same object, and null stays null.
        if (bleDevice == null || bleDevice instanceof BleDevice) {
            return (BleDevice) bleDevice;
        }
        // Otherwise a new wrapper copies the Bluetooth device, rssi and scan record, then the name
        // and MAC. Each call builds a new object, so two wraps of one FastBle device are different
        // instances.
        BleDevice device = new BleDevice(bleDevice.getDevice(), bleDevice.getRssi(), bleDevice.getScanRecord());
        device.setName(bleDevice.getName());
        device.setMac(bleDevice.getMac());
        return device;
    }

    private static BleException toException(com.clj.fastble.exception.BleException exception) {
        // A null FastBle exception still becomes an exception, so the failure callbacks never
        // receive null.
        if (exception == null) {
            return new BleException(BleException.ERROR_CODE_OTHER, "Unknown error");
        }
        // Only the code and the description are copied into the app's exception.
        return new BleException(exception.getCode(), exception.getDescription());
    }
}
