// Stand-in for the FastBle fork (com.clj.fastble): BleBluetooth, the GATT connection to one device and the read, write,
// notify and MTU operations on it, over android.bluetooth.BluetoothGatt. Callbacks run on the main thread. The fork adds
// one app-wide listener told of every successful connection (setDeviceConnectedSuccessListener).
package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Tracks one device's GATT link through connect, service discovery and close, and runs read,
 * write, notify, RSSI and MTU requests on it. Read, write and notify requests are held by
 * characteristic UUID string, and RSSI and MTU requests as a single pending callback each. Each
 * request ends on its platform callback, a refused request or a 5-second main-thread timeout, and
 * every result is reported on the main thread. The state becomes CONNECTED only after service
 * discovery succeeds, and characteristic lookups return null before that, so read, write and
 * notify fail at once. Closing closes the GATT, cancels all timeouts and clears every pending
 * callback. It then tells the owner and reports onDisConnected if the link had reached CONNECTED,
 * otherwise onConnectFail.
 */
public class BleBluetooth {

    /** Told of every successful connection of any device. */
    public interface DeviceConnectedSuccessListener {
        void onDeviceConnectedSuccess();
    }

    /** Connection state of this object. */
    public enum State {
        CONNECTING, CONNECTED, DISCONNECTED
    }

    public interface Owner {
        /** Called on the main thread once the connection is gone or could not be made. */
        void onClosed(BleBluetooth bleBluetooth);
    }

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Fixed at 20 in this stub, whereas in FastBle the split packet size is set through
     * BleManager.setSplitWriteNum, with 20 as its default.
     */
    private static final int SPLIT_WRITE_NUM = 20;
    /**
     * Fixed at 5000 ms in this stub, whereas in FastBle the operation timeout is set through
     * BleManager.setOperateTimeout, with 5000 ms as its default.
     */
    private static final long OPERATE_TIMEOUT = 5000;

    private static DeviceConnectedSuccessListener deviceConnectedSuccessListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BleDevice mBleDevice;
    private final Owner mOwner;
    private BluetoothGatt mGatt;
    private BleGattCallback mGattCallback;
    private volatile State mState = State.DISCONNECTED;
    private boolean mActiveDisconnect;

    private final Map<String, BleReadCallback> mReadCallbacks = new HashMap<>();
    private final Map<String, WriteJob> mWriteJobs = new HashMap<>();
    private final Map<String, BleNotifyCallback> mNotifyCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback> mPendingNotify = new HashMap<>();
    private BleMtuChangedCallback mMtuCallback;
    private BleRssiCallback mRssiCallback;
    private final Map<Object, Runnable> mTimeouts = new HashMap<>();

    public static void setDeviceConnectedSuccessListener(DeviceConnectedSuccessListener listener) {
        deviceConnectedSuccessListener = listener;
    }

    public BleBluetooth(BleDevice bleDevice, Owner owner) {
        mBleDevice = bleDevice;
        mOwner = owner;
    }

    public BleDevice getDevice() {
        return mBleDevice;
    }

    public BluetoothGatt getBluetoothGatt() {
        return mGatt;
    }

    public State getState() {
        return mState;
    }

    public void setGattCallback(BleGattCallback callback) {
        mGattCallback = callback;
    }

    public synchronized void connect(Context context, boolean autoConnect, BleGattCallback callback) {
        mGattCallback = callback;
        BluetoothDevice device = mBleDevice.getDevice();
        mState = State.CONNECTING;
        mActiveDisconnect = false;
        post(() -> {
            if (mGattCallback != null) mGattCallback.onStartConnect();
        });
        mGatt = device.connectGatt(context, autoConnect, mCoreGattCallback, BluetoothDevice.TRANSPORT_LE);
        if (mGatt == null) {
            closed(new OtherException("GATT connect exception occurred!"), BluetoothGatt.GATT_FAILURE, false);
        }
    }

    /** Disconnects at the app's request; onDisConnected then reports isActiveDisConnected true. */
    public synchronized void disconnect() {
        mActiveDisconnect = true;
        if (mGatt != null) {
            mGatt.disconnect();
        }
    }

    public synchronized void requestConnectionPriority(int connectionPriority) {
        if (mGatt != null) {
            mGatt.requestConnectionPriority(connectionPriority);
        }
    }

    // ---------------------------------------------------------------- read

    public synchronized void read(String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        BluetoothGattCharacteristic c = characteristic(serviceUuid, characteristicUuid);
        if (c == null || (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            fail(callback, new OtherException("this characteristic not support read!"));
            return;
        }
        String key = c.getUuid().toString();
        mReadCallbacks.put(key, callback);
        startTimeout(callback, () -> {
            if (mReadCallbacks.remove(key) == callback) fail(callback, new TimeoutException());
        });
        if (!mGatt.readCharacteristic(c)) {
            mReadCallbacks.remove(key);
            cancelTimeout(callback);
            fail(callback, new OtherException("gatt readCharacteristic fail"));
        }
    }

    // ---------------------------------------------------------------- write

    /** split: the data goes out in packets of 20 bytes; each packet written is reported. */
    public synchronized void write(String serviceUuid, String characteristicUuid, byte[] data, boolean split,
                                   boolean noResponse, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            fail(callback, new OtherException("the data to be written is empty"));
            return;
        }
        BluetoothGattCharacteristic c = characteristic(serviceUuid, characteristicUuid);
        if (c == null || (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            fail(callback, new OtherException("this characteristic not support write!"));
            return;
        }
        c.setWriteType(noResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        WriteJob job = new WriteJob(c, data, split ? SPLIT_WRITE_NUM : data.length, callback);
        mWriteJobs.put(c.getUuid().toString(), job);
        writeNext(job);
    }

    private void writeNext(WriteJob job) {
        byte[] packet = job.packets[job.next];
        job.characteristic.setValue(packet);
        startTimeout(job, () -> {
            if (mWriteJobs.remove(job.characteristic.getUuid().toString()) == job) {
                fail(job.callback, new TimeoutException());
            }
        });
        if (!mGatt.writeCharacteristic(job.characteristic)) {
            mWriteJobs.remove(job.characteristic.getUuid().toString());
            cancelTimeout(job);
            fail(job.callback, new OtherException("gatt writeCharacteristic fail"));
        }
    }

    private static final class WriteJob {
        final BluetoothGattCharacteristic characteristic;
        final byte[][] packets;
        final BleWriteCallback callback;
        int next;

        WriteJob(BluetoothGattCharacteristic characteristic, byte[] data, int packetSize, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.callback = callback;
            int count = (data.length + packetSize - 1) / packetSize;
            packets = new byte[count][];
            for (int i = 0; i < count; i++) {
                packets[i] = Arrays.copyOfRange(data, i * packetSize, Math.min(data.length, (i + 1) * packetSize));
            }
        }
    }

    // ---------------------------------------------------------------- notify

    /**
     * Enables notifications and writes the descriptor: the client characteristic configuration, or with
     * useCharacteristicDescriptor the descriptor that has the characteristic's own UUID.
     */
    public synchronized void notify(String serviceUuid, String characteristicUuid, boolean useCharacteristicDescriptor,
                                    BleNotifyCallback callback) {
        BluetoothGattCharacteristic c = characteristic(serviceUuid, characteristicUuid);
        if (c == null || (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
            fail(callback, new OtherException("this characteristic not support notify!"));
            return;
        }
        String key = c.getUuid().toString();
        mNotifyCallbacks.put(key, callback);
        if (!mGatt.setCharacteristicNotification(c, true)) {
            mNotifyCallbacks.remove(key);
            fail(callback, new OtherException("gatt setCharacteristicNotification fail"));
            return;
        }
        BluetoothGattDescriptor d = c.getDescriptor(useCharacteristicDescriptor ? c.getUuid() : CLIENT_CHARACTERISTIC_CONFIG);
        if (d == null) {
            mNotifyCallbacks.remove(key);
            fail(callback, new OtherException("descriptor equals null"));
            return;
        }
        boolean indicate = (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
        d.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mPendingNotify.put(key, callback);
        startTimeout(callback, () -> {
            if (mPendingNotify.remove(key) == callback) fail(callback, new TimeoutException());
        });
        if (!mGatt.writeDescriptor(d)) {
            mPendingNotify.remove(key);
            cancelTimeout(callback);
            fail(callback, new OtherException("gatt writeDescriptor fail"));
        }
    }

    /** Turns notifications off and drops the characteristic's notify callback; false if it could not be asked. */
    public synchronized boolean stopNotify(String serviceUuid, String characteristicUuid,
                                           boolean useCharacteristicDescriptor) {
        BluetoothGattCharacteristic c = characteristic(serviceUuid, characteristicUuid);
        if (c == null) {
            return false;
        }
        mNotifyCallbacks.remove(c.getUuid().toString());
        if (!mGatt.setCharacteristicNotification(c, false)) {
            return false;
        }
        BluetoothGattDescriptor d = c.getDescriptor(useCharacteristicDescriptor ? c.getUuid() : CLIENT_CHARACTERISTIC_CONFIG);
        if (d == null) {
            return false;
        }
        d.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return mGatt.writeDescriptor(d);
    }

    public synchronized void removeNotifyCallback(String characteristicUuid) {
        if (characteristicUuid != null) {
            mNotifyCallbacks.remove(characteristicUuid.toLowerCase());
        }
    }

    public synchronized void clearCharacterCallback() {
        mReadCallbacks.clear();
        mWriteJobs.clear();
        mNotifyCallbacks.clear();
        mPendingNotify.clear();
        mMtuCallback = null;
        mRssiCallback = null;
    }

    // ---------------------------------------------------------------- rssi

    public synchronized void readRssi(BleRssiCallback callback) {
        mRssiCallback = callback;
        startTimeout(callback, () -> {
            if (mRssiCallback == callback) {
                mRssiCallback = null;
                post(() -> callback.onRssiFailure(new TimeoutException()));
            }
        });
        if (mGatt == null || !mGatt.readRemoteRssi()) {
            mRssiCallback = null;
            cancelTimeout(callback);
            post(() -> callback.onRssiFailure(new OtherException("gatt readRemoteRssi fail")));
        }
    }

    // ---------------------------------------------------------------- mtu

    public synchronized void setMtu(int mtu, BleMtuChangedCallback callback) {
        mMtuCallback = callback;
        startTimeout(callback, () -> {
            if (mMtuCallback == callback) {
                mMtuCallback = null;
                post(() -> callback.onSetMTUFailure(new TimeoutException()));
            }
        });
        if (mGatt == null || !mGatt.requestMtu(mtu)) {
            mMtuCallback = null;
            cancelTimeout(callback);
            post(() -> callback.onSetMTUFailure(new OtherException("gatt requestMtu fail")));
        }
    }

    // ---------------------------------------------------------------- platform callbacks

    private final BluetoothGattCallback mCoreGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            synchronized (BleBluetooth.this) {
                if (gatt != mGatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!gatt.discoverServices()) {
                        gatt.disconnect();
                        closed(new OtherException("GATT discover services exception occurred!"), status, false);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    closed(new GattException(status), status, mState == State.CONNECTED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            synchronized (BleBluetooth.this) {
                if (gatt != mGatt || mState != State.CONNECTING) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    gatt.disconnect();
                    closed(new GattException(status), status, false);
                    return;
                }
                mState = State.CONNECTED;
            }
            post(() -> {
                if (mGattCallback != null) mGattCallback.onConnectSuccess(mBleDevice, gatt, status);
                if (deviceConnectedSuccessListener != null) deviceConnectedSuccessListener.onDeviceConnectedSuccess();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            BleNotifyCallback callback;
            synchronized (BleBluetooth.this) {
                callback = mNotifyCallbacks.get(characteristic.getUuid().toString());
            }
            if (callback != null) {
                post(() -> callback.onCharacteristicChanged(value));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback callback;
            synchronized (BleBluetooth.this) {
                callback = mPendingNotify.remove(descriptor.getCharacteristic().getUuid().toString());
                if (callback == null) {
                    return;
                }
                cancelTimeout(callback);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                post(callback::onNotifySuccess);
            } else {
                fail(callback, new GattException(status));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            BleReadCallback callback;
            synchronized (BleBluetooth.this) {
                callback = mReadCallbacks.remove(characteristic.getUuid().toString());
                if (callback == null) {
                    return;
                }
                cancelTimeout(callback);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                post(() -> callback.onReadSuccess(value));
            } else {
                fail(callback, new GattException(status));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (BleBluetooth.this) {
                String key = characteristic.getUuid().toString();
                WriteJob job = mWriteJobs.get(key);
                if (job == null) {
                    return;
                }
                cancelTimeout(job);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    mWriteJobs.remove(key);
                    fail(job.callback, new GattException(status));
                    return;
                }
                byte[] written = job.packets[job.next];
                int current = ++job.next;
                int total = job.packets.length;
                if (job.callback != null) post(() -> job.callback.onWriteSuccess(current, total, written));
                if (job.next < total) {
                    writeNext(job);
                } else {
                    mWriteJobs.remove(key);
                }
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            BleRssiCallback callback;
            synchronized (BleBluetooth.this) {
                callback = mRssiCallback;
                mRssiCallback = null;
                if (callback == null) {
                    return;
                }
                cancelTimeout(callback);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                post(() -> callback.onRssiSuccess(rssi));
            } else {
                post(() -> callback.onRssiFailure(new GattException(status)));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BleMtuChangedCallback callback;
            synchronized (BleBluetooth.this) {
                callback = mMtuCallback;
                mMtuCallback = null;
                if (callback == null) {
                    return;
                }
                cancelTimeout(callback);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                post(() -> callback.onMtuChanged(mtu));
            } else {
                post(() -> callback.onSetMTUFailure(new GattException(status)));
            }
        }
    };

    // ---------------------------------------------------------------- helpers

    /** Ends the connection: a drop of an established one is a disconnect, anything earlier a failed connect. */
    private void closed(BleException exception, int status, boolean wasConnected) {
        BluetoothGatt gatt = mGatt;
        mState = State.DISCONNECTED;
        if (gatt != null) {
            gatt.close();
        }
        for (Runnable r : mTimeouts.values()) {
            mHandler.removeCallbacks(r);
        }
        mTimeouts.clear();
        clearCharacterCallback();
        boolean active = mActiveDisconnect;
        post(() -> {
            mOwner.onClosed(BleBluetooth.this);
            if (mGattCallback == null) {
                return;
            }
            if (wasConnected) {
                mGattCallback.onDisConnected(active, mBleDevice, gatt, status);
            } else {
                mGattCallback.onConnectFail(mBleDevice, exception);
            }
        });
    }

    private BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
        if (mGatt == null || mState != State.CONNECTED || serviceUuid == null || characteristicUuid == null) {
            return null;
        }
        BluetoothGattService service = mGatt.getService(UUID.fromString(serviceUuid));
        return service != null ? service.getCharacteristic(UUID.fromString(characteristicUuid)) : null;
    }

    private void startTimeout(Object key, Runnable onTimeout) {
        Runnable r = () -> {
            synchronized (BleBluetooth.this) {
                mTimeouts.remove(key);
                onTimeout.run();
            }
        };
        mTimeouts.put(key, r);
        mHandler.postDelayed(r, OPERATE_TIMEOUT);
    }

    private void cancelTimeout(Object key) {
        Runnable r = mTimeouts.remove(key);
        if (r != null) {
            mHandler.removeCallbacks(r);
        }
    }

    private void fail(BleReadCallback callback, BleException e) {
        if (callback != null) post(() -> callback.onReadFailure(e));
    }

    private void fail(BleWriteCallback callback, BleException e) {
        if (callback != null) post(() -> callback.onWriteFailure(e));
    }

    private void fail(BleNotifyCallback callback, BleException e) {
        if (callback != null) post(() -> callback.onNotifyFailure(e));
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }
}
