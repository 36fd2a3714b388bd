// Stand-in for the FastBle fork (com.clj.fastble): BleManager, the app-wide entry to BLE: one scan at a time under a
// scan rule, a pool of connected devices, and read, write, notify, MTU and connection priority on a connected device,
// all over the platform's android.bluetooth API. Callbacks run on the main thread.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.BleScanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BleScanner mScanner = new BleScanner();
    /** Every device being connected or connected, by MAC. */
    private final Map<String, BleBluetooth> mPool = new LinkedHashMap<>();
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * The running application's context (the fork is never handed one). Taken on each call, not kept: under
     * Robolectric every test has its own application and Bluetooth adapter, and this manager outlives them.
     */
    public Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app != null ? ((Context) app).getApplicationContext() : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    // ---------------------------------------------------------------- scan

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    /** Scans under the rule set by initScanRule, reporting each matching device once. */
    public void scan(BleScanCallback callback) {
        BleScanRuleConfig rule = mScanRule;
        mScanner.scan(getBluetoothAdapter(), rule.getServiceUuids(), rule.getDeviceNames(), rule.getDeviceMac(),
                rule.isFuzzy(), rule.getScanTimeOut(), new BleScanner.Listener() {
                    @Override
                    public void onScanStarted(boolean success) {
                        callback.onScanStarted(success);
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {
                        callback.onScanning(bleDevice);
                    }

                    @Override
                    public void onScanFailed(int errorCode) {
                        callback.onScanFailed(errorCode);
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        callback.onScanFinished(scanResultList);
                    }
                });
    }

    /** Scans under the rule until the first matching device, then connects to it. */
    public void scanAndConnect(BleScanAndConnectCallback callback) {
        BleScanRuleConfig rule = mScanRule;
        mScanner.scan(getBluetoothAdapter(), rule.getServiceUuids(), rule.getDeviceNames(), rule.getDeviceMac(),
                rule.isFuzzy(), rule.getScanTimeOut(), new BleScanner.Listener() {
                    private BleDevice mFound;

                    @Override
                    public void onScanStarted(boolean success) {
                        callback.onScanStarted(success);
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {
                        callback.onScanning(bleDevice);
                        if (mFound == null) {
                            mFound = bleDevice;
                            mScanner.stopLeScan();
                        }
                    }

                    @Override
                    public void onScanFailed(int errorCode) {
                        callback.onScanFailed(errorCode);
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        callback.onScanFinished(mFound);
                        if (mFound != null) {
                            connect(mFound, rule.isAutoConnect(), callback);
                        }
                    }
                });
    }

    public void cancelScan() {
        mScanner.stopLeScan();
    }

    public BleScanState getScanSate() {
        return mScanner.getScanState();
    }

    // ---------------------------------------------------------------- connection

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        return connect(bleDevice, false, callback);
    }

    private BluetoothGatt connect(BleDevice bleDevice, boolean autoConnect, BleGattCallback callback) {
        if (bleDevice == null || bleDevice.getDevice() == null) {
            // Failures are posted to the main thread here and arrive after the call returns.
            // FastBle calls the failure callback directly, before the method returns.
            mHandler.post(() -> callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!")));
            return null;
        }
        BleBluetooth bleBluetooth;
        synchronized (this) {
            bleBluetooth = mPool.get(bleDevice.getMac());
            if (bleBluetooth != null && bleBluetooth.getState() != BleBluetooth.State.DISCONNECTED) {
                // already connected or connecting: the new callback takes over
                bleBluetooth.setGattCallback(callback);
                if (bleBluetooth.getState() == BleBluetooth.State.CONNECTED) {
                    BleBluetooth connected = bleBluetooth;
                    mHandler.post(() -> callback.onConnectSuccess(connected.getDevice(), connected.getBluetoothGatt(),
                            BluetoothGatt.GATT_SUCCESS));
                }
                return bleBluetooth.getBluetoothGatt();
            }
            bleBluetooth = new BleBluetooth(bleDevice, mPoolOwner);
            mPool.put(bleDevice.getMac(), bleBluetooth);
        }
        bleBluetooth.connect(getContext(), autoConnect, callback);
        return bleBluetooth.getBluetoothGatt();
    }

    private final BleBluetooth.Owner mPoolOwner = bleBluetooth -> {
        synchronized (BleManager.this) {
            mPool.remove(bleBluetooth.getDevice().getMac(), bleBluetooth);
        }
    };

    public void disconnect(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.disconnect();
        }
    }

    public void disconnectAllDevice() {
        List<BleBluetooth> all;
        synchronized (this) {
            all = new ArrayList<>(mPool.values());
        }
        for (BleBluetooth bleBluetooth : all) {
            bleBluetooth.disconnect();
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public synchronized boolean isConnected(String mac) {
        BleBluetooth bleBluetooth = mPool.get(mac);
        return bleBluetooth != null && bleBluetooth.getState() == BleBluetooth.State.CONNECTED;
    }

    /** One of BluetoothProfile.STATE_CONNECTED, STATE_CONNECTING or STATE_DISCONNECTED. */
    public int getConnectState(BleDevice bleDevice) {
        // The state is read from this manager's own pool. FastBle asks the system's
        // BluetoothManager for the device's GATT connection state.
        BleBluetooth bleBluetooth = bleDevice != null ? findAny(bleDevice.getMac()) : null;
        if (bleBluetooth == null || bleBluetooth.getState() == BleBluetooth.State.DISCONNECTED) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return bleBluetooth.getState() == BleBluetooth.State.CONNECTED
                ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_CONNECTING;
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (BleBluetooth bleBluetooth : mPool.values()) {
            if (bleBluetooth.getState() == BleBluetooth.State.CONNECTED) {
                list.add(bleBluetooth.getDevice());
            }
        }
        return list;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = find(bleDevice);
        return bleBluetooth != null ? bleBluetooth.getBluetoothGatt() : null;
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        BluetoothGatt gatt = getBluetoothGatt(bleDevice);
        return gatt != null ? gatt.getServices() : null;
    }

    public void requestConnectionPriority(BleDevice bleDevice, int connectionPriority) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.requestConnectionPriority(connectionPriority);
        }
    }

    public void removeConnectGattCallback(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = bleDevice != null ? findAny(bleDevice.getMac()) : null;
        if (bleBluetooth != null) {
            bleBluetooth.setGattCallback(null);
        }
    }

    // ---------------------------------------------------------------- operations

    public void read(BleDevice bleDevice, String uuid_service, String uuid_read, BleReadCallback callback) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth == null) {
            // The not-connected failure is posted to the main thread, as in the other operations
            // below. FastBle reports it synchronously on the caller's thread.
            mHandler.post(() -> callback.onReadFailure(new OtherException("This device is not connected!")));
            return;
        }
        bleBluetooth.read(uuid_service, uuid_read, callback);
    }

    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data,
                      BleWriteCallback callback) {
        write(bleDevice, uuid_service, uuid_write, data, true, callback);
    }

    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, boolean split,
                      BleWriteCallback callback) {
        write(bleDevice, uuid_service, uuid_write, data, split, false, callback);
    }

    /** noResponse: written without waiting for the device's acknowledgement (write type no response). */
    public void write(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, boolean split,
                      boolean noResponse, BleWriteCallback callback) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth == null) {
            if (callback != null) {
                mHandler.post(() -> callback.onWriteFailure(new OtherException("This device not connect!")));
            }
            return;
        }
        bleBluetooth.write(uuid_service, uuid_write, data, split, noResponse, callback);
    }

    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify, BleNotifyCallback callback) {
        notify(bleDevice, uuid_service, uuid_notify, false, callback);
    }

    public void notify(BleDevice bleDevice, String uuid_service, String uuid_notify,
                       boolean useCharacteristicDescriptor, BleNotifyCallback callback) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth == null) {
            mHandler.post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
            return;
        }
        bleBluetooth.notify(uuid_service, uuid_notify, useCharacteristicDescriptor, callback);
    }

    public boolean stopNotify(BleDevice bleDevice, String uuid_service, String uuid_notify) {
        return stopNotify(bleDevice, uuid_service, uuid_notify, false);
    }

    public boolean stopNotify(BleDevice bleDevice, String uuid_service, String uuid_notify,
                              boolean useCharacteristicDescriptor) {
        BleBluetooth bleBluetooth = find(bleDevice);
        return bleBluetooth != null && bleBluetooth.stopNotify(uuid_service, uuid_notify, useCharacteristicDescriptor);
    }

    public void removeNotifyCallback(BleDevice bleDevice, String uuid_notify) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.removeNotifyCallback(uuid_notify);
        }
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.clearCharacterCallback();
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth == null) {
            mHandler.post(() -> callback.onSetMTUFailure(new OtherException("This device not connect!")));
            return;
        }
        bleBluetooth.setMtu(mtu, callback);
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        BleBluetooth bleBluetooth = find(bleDevice);
        if (bleBluetooth == null) {
            mHandler.post(() -> callback.onRssiFailure(new OtherException("This device not connect!")));
            return;
        }
        bleBluetooth.readRssi(callback);
    }

    /** The connected connection of the device, or null. */
    private synchronized BleBluetooth find(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = bleDevice != null ? mPool.get(bleDevice.getMac()) : null;
        return bleBluetooth != null && bleBluetooth.getState() == BleBluetooth.State.CONNECTED ? bleBluetooth : null;
    }

    private synchronized BleBluetooth findAny(String mac) {
        return mPool.get(mac);
    }
}
