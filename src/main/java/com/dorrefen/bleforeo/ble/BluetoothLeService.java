/*
 * Runs a bound Android service that owns a single BluetoothGatt connection, performs GATT reads,
 * writes and notification subscriptions, and reports every result to the app as a broadcast
 * intent. A client binds through LocalBinder, calls initialize, then connect with a device
 * address. Connection, service discovery and characteristic values come back as ACTION_*
 * broadcasts, and data broadcasts carry the value as a string plus the characteristic UUID. Queued
 * operations wait in a FIFO txQueue and run one at a time: processTxQueue issues the head item,
 * and the next one starts from the read, write or descriptor-write callback, or at once when
 * issuing fails. The direct read and write methods skip the queue and are issued at once, whether
 * or not a queued operation is pending.
 */
package com.dorrefen.bleforeo.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dorrefen.bleforeo.ble.device.fofo.FOFODeviceConstants;
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceImpl;
import com.dorrefen.bleforeo.ble.model.TxQueueItem;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.bleforeo.utils.Utils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BluetoothLeService extends Service
{

    /**
     * Log tag, taken from the class's simple name.
     */
    private final static String TAG = BluetoothLeService.class.getSimpleName();

    /**
     * Broadcast action strings. Receivers must register for these exact values; none of the
     * broadcasts below carry any other identifying action.
     */
    public final static String ACTION_GATT_CONNECTED = "com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE";
    /**
     * Holds Utils.byte2String of the characteristic value for most UUIDs, but for 00002a00 it
     * holds the value read as a string from offset 0.
     */
    public static final String EXTRA_DATA = "com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA";
    /**
     * Added to every characteristic broadcast, including those for unknown UUIDs. Since all data
     * arrives under one action, this is how receivers tell the characteristics apart.
     */
    public static final String EXTRA_DATA_UUID = "com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA_UUID";
    /**
     * Carries an int extra "state", which is 0 after a successful write and 1 after a failed one.
     * It is sent only for writes to the 0000fff3 characteristic.
     */
    public static final String ACTION_WRITE = "com.dorrefen.app.lifestyle.bluetooth.le.ACTION_WRITE";
    /**
     * Sent with no extras after a successful write to the 00000a08 characteristic.
     */
    public static final String ACTION_CHANGE_AB="com.dorrefen.app.lifestyle.bluetooth.le.ACTION_CHANGE_AB";
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Remembered on connect, but the shown code reads it only in the notification log line.
     */
    private String mBluetoothDeviceAddress;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Holds one of the three private STATE_* values below. It is public, so other classes read and
     * can overwrite it directly.
     */
    public int mConnectionState = STATE_DISCONNECTED;

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    /**
     * A plain LinkedList, which is not thread-safe. Callers, the GATT callback thread and the
     * notification Timer thread all reach it, so every access goes through methods synchronized on
     * this service or a synchronized(this) block.
     */
    private Queue<TxQueueItem> txQueue = new LinkedList<>();
    /**
     * True while an issued queue item is waiting for its completion callback. It goes false only
     * when processTxQueue finds the queue empty, when addToTxQueue sees a stale timestamp, or when
     * setTxQueueProcessing is called.
     */
    private boolean txQueueProcessing = false;
    /**
     * Wall-clock time in milliseconds when processTxQueue last issued an item. It starts at 0, so
     * the first addToTxQueue always sees a large gap.
     */
    private long processingTime;

    /**
     * The Android Bluetooth stack calls these handlers on its own thread, not the main thread.
     * Every outcome reaches the app only through sendBroadcast.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback()
    {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            Logger.d(TAG,newState+"");
            String intentAction;
            // Only the connected and disconnected states are acted on. The status argument is not
            // consulted, so newState alone picks the branch.
            if (newState == BluetoothProfile.STATE_CONNECTED)
            {
                intentAction = ACTION_GATT_CONNECTED;
                mConnectionState = STATE_CONNECTED;
                // The connected broadcast goes out before discovery starts, so receivers see
                // ACTION_GATT_CONNECTED first and ACTION_GATT_SERVICES_DISCOVERED later from
                // onServicesDiscovered.
                broadcastUpdate(intentAction);
                Logger.d(TAG, "Connected to GATT server.");
                // Attempts to discover services after successful connection.
                try {
                    // Blocks this callback thread for 600 ms before calling discoverServices,
                    // whose boolean result is only logged. If the sleep is interrupted,
                    // discoverServices is never called.
                    Thread.sleep(600);
                    Logger.d(TAG, "Attempting to start service discovery:" +
                            gatt.discoverServices());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED)
            {
                intentAction = ACTION_GATT_DISCONNECTED;
                // The pending queue and mBluetoothGatt are left as they are here. Only
                // disconnect() clears the queue, and only close() or connect() release the GATT
                // object.
                mConnectionState = STATE_DISCONNECTED;
                Logger.d(TAG, "Disconnected from GATT server.");
                broadcastUpdate(intentAction);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            // A failed discovery is only logged and no broadcast is sent, so receivers waiting for
            // ACTION_GATT_SERVICES_DISCOVERED hear nothing.
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            } else
            {
                Logger.d(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {

            Logger.d(TAG, "onCharacteristicRead");
            // This callback object advances the queue only from read, write and descriptor write
            // events. Read and write call processTxQueue before broadcasting, so the next operation
            // is already issued when receivers see the result.
            processTxQueue();
            // A failed read sends no broadcast, but the queue has already advanced above.
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            // A notification does not answer any queued request, so it does not advance the queue.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The status is only logged. The queue advances whether the descriptor write succeeded
            // or not.
            Logger.d(TAG, "onDescriptorWrite " + status);
            processTxQueue();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Logger.d(TAG,"onCharacteristicWrite"+characteristic.getUuid().toString());
            // The queue advances before any result is broadcast and whatever the status, so one
            // failed write does not stall later items.
            processTxQueue();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // UUID.toString produces lowercase text, so these comparisons against lowercase
                // literals match. Writes to any UUID other than the two named here only produce
                // the log line.
                if(characteristic.getUuid().toString().equals("0000fff3-0000-1000-8000-00805f9b34fb")) {
                    sendWriteStateBroad(0);
                }else if(characteristic.getUuid().toString().equals("00000a08-0000-1000-8000-00805f9b34fb")){
                    broadcastUpdate(ACTION_CHANGE_AB);
                }
                Logger.i(TAG,"CHARA WRITTEN SUCCESS ");
            } else if (status == BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH) {
                if(characteristic.getUuid().toString().equals("0000fff3-0000-1000-8000-00805f9b34fb")) {
                    sendWriteStateBroad(1);
                }
                Logger.i(TAG,"CHARA WRITTEN FAILED : A write operation exceeds the maximum length of the attribute");
            } else {
                if(characteristic.getUuid().toString().equals("0000fff3-0000-1000-8000-00805f9b34fb")) {
                    sendWriteStateBroad(1);
                }
                Logger.i(TAG,"CHARA WRITTEN FAILED "+status);

            }
        }
    };

    /**
     * Used for connection and discovery events, which carry no extras.
     */
    private void broadcastUpdate(final String action)
    {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }
    /**
     * Builds an ACTION_WRITE intent whose "state" extra is the given int.
     */
    private void sendWriteStateBroad(int state){
        Intent intent = new Intent();
        intent.setAction(ACTION_WRITE);
        intent.putExtra("state",state);
        sendBroadcast(intent);
    }

    /**
     * Chooses the payload by the lowercase UUID string. Nearly every case stores Utils.byte2String
     * of the raw value under EXTRA_DATA; some cases also log the value under their own tag. The
     * action passed in is used unchanged.
     */
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic)
    {
        final Intent intent = new Intent(action);
        switch (characteristic.getUuid().toString())
        {
            case "00000a0c-0000-1000-8000-00805f9b34fb":
                Logger.d("LED CONTROL", "LED CONTROL " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000b01-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 3", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a08-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a02-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
            case "00000a05-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a28-0000-1000-8000-00805f9b34fb":
                Logger.d("SOFTWARE_REVISION", "SOFTWARE_REVISION " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a0d-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000b02-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 4", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "0000fff1-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a09-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "f000ffc1-0451-4000-b000-000000000000":
                Logger.i(TAG,"oad_identify==="+characteristic.getValue());
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a03-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a19-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a29-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a0e-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a23-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000b03-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 5", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "0000fff2-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 1", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "f000ffc2-0451-4000-b000-000000000000":
                Logger.i(TAG,"oad_block==="+characteristic.getValue());
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a04-0000-1000-8000-00805f9b34fb":
                Logger.d("MODE COUNTER", "MODE COUNTER LEVEL " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a04-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a0f-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a24-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000b04-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 6", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "0000fff3-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000b05-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 7", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a0a-0000-1000-8000-00805f9b34fb":
                Logger.d("MODE COUNTER", "MODE COUNTER LEVEL " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a06-0000-1000-8000-00805f9b34fb":
                Logger.d("MAC ADDRESS", "MAC ADDRESS " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a2a-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a00-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a26-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000b06-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 8", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a00-0000-1000-8000-00805f9b34fb":
                // This is the only case that stores the value decoded as a string from offset 0,
                // instead of through Utils.byte2String.
                intent.putExtra(EXTRA_DATA, characteristic.getStringValue(0));
                break;
            case "00000a0b-0000-1000-8000-00805f9b34fb":
                Logger.d("PTC CONTROL", "PTC CONTROL " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a50-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000b00-0000-1000-8000-00805f9b34fb":
                Logger.d("CUSTOM MODE 2", " " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a07-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00000a01-0000-1000-8000-00805f9b34fb":
                Logger.d("MOISTURE", "MOISTURE LEVEL " + Utils.byte2String(characteristic.getValue()));
                Logger.d("TEMPERATURE", "TEMPERATURE LEVEL " + Utils.byte2String(characteristic.getValue()));
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a27-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            case "00002a01-0000-1000-8000-00805f9b34fb":
                intent.putExtra(EXTRA_DATA, Utils.byte2String(characteristic.getValue()));
                break;
            // An unknown UUID gets no EXTRA_DATA, but the broadcast below still goes out with the
            // UUID.
            default:
                Logger.i(TAG, "Unknown characteristic " + characteristic.getUuid().toString());
                break;
        }
        // Added after the switch, so it is present whichever case ran.
        intent.putExtra(EXTRA_DATA_UUID, characteristic.getUuid().toString());
        sendBroadcast(intent);
    }

    /**
     * Returns the service instance itself, so clients call its public methods directly. This works
     * only for a client in the same process.
     */
    public class LocalBinder extends Binder
    {
        public BluetoothLeService getService()
        {
            return BluetoothLeService.this;
        }
    }

    /**
     * One binder instance is shared by all clients.
     */
    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // Android calls onUnbind once every client has unbound. Closing here releases the GATT
        // connection, and later operations return early until connect is called again.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Must succeed before connect or any GATT operation, because they all return early while
     * mBluetoothAdapter is null. The manager is cached after the first success, but the adapter is
     * fetched again on every call. Returns false if either one is unavailable.
     */
    public boolean initialize()
    {
        if (mBluetoothManager == null)
        {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null)
            {
                Logger.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null)
        {
            Logger.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        return true;
    }

    /**
     * Returns true once the connection request is made, not when the link is up. The real outcome
     * arrives later in onConnectionStateChange as a broadcast.
     */
    public boolean connect(final String address)
    {
        Logger.d(TAG,"连接");
        if (mBluetoothAdapter == null || address == null)
        {
            Logger.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed
        // address, and this method does not catch it.
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null)
        {
            Logger.d(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // Closing any previous GATT first keeps at most one connection object alive. The queue is
        // not cleared here, so items still waiting are issued on the new connection.
        close();
        // autoConnect is false, which asks for a direct connection attempt rather than a
        // background reconnect.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        Logger.d(TAG, "Trying to create a new connection.");
        mBluetoothDeviceAddress = address;
        mConnectionState = STATE_CONNECTING;
        return true;
    }

    /**
     * Requests the disconnect asynchronously; the disconnected broadcast comes later from
     * onConnectionStateChange. It also empties the queue, so pending items are never issued on
     * this link.
     */
    public void disconnect()
    {
        if (mBluetoothAdapter == null || mBluetoothGatt == null)
        {
            Logger.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.disconnect();
        clearQueueItem();
    }

    /**
     * Releases the GATT client so no further callbacks arrive. Nulling the field makes every later
     * operation return false or null until connect creates a new one.
     */
    public void close()
    {
        if (mBluetoothGatt == null)
        {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    /**
     * Returns null with no GATT object, and an empty or stale list until onServicesDiscovered has
     * reported success.
     */
    public List<BluetoothGattService> getSupportedGattServices()
    {
        if (mBluetoothGatt == null)
        {
            return null;
        }

        return mBluetoothGatt.getServices();
    }

    /**
     * Stores the bytes on the characteristic object, then asks the stack to write them using the
     * characteristic's current write type. A false result means the write was not issued, and no
     * onCharacteristicWrite will follow.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] dataToWrite)
    {
        boolean result = false;
        if (mBluetoothAdapter == null || mBluetoothGatt == null||characteristic == null)
        {
            Logger.w(TAG, "BluetoothAdapter not initialized");
            return result;
        }

        Logger.d(TAG, "writeDeviceData:" + characteristic.getUuid() + "---dataToWrite:" + Arrays.toString(dataToWrite));
        characteristic.setValue(dataToWrite);
        result = mBluetoothGatt.writeCharacteristic(characteristic);
        Logger.d(TAG, "writeDeviceData:" + characteristic.getUuid() + "---result:" + result);

        return result;
    }

    /**
     * Turns local notification delivery on or off at once, then writes the CCC descriptor 2000 ms
     * later on a Timer thread. The characteristic must be non-null, because the log line
     * dereferences it. When called directly rather than from the queue, the descriptor write still
     * ends in onDescriptorWrite, which advances the queue.
     */
    public void setCharacteristicNotification(
            final BluetoothGattCharacteristic characteristic, final boolean enabled)
    {
        if (mBluetoothAdapter == null || mBluetoothGatt == null)
        {
            Logger.w(TAG, "BluetoothAdapter not initialized");
            return;
        }

        Logger.d(TAG, "setCharacteristicNotification(device=" + mBluetoothDeviceAddress + ", UUID=" + characteristic.getUuid() + ", enable=" + enabled + " )");

        // The boolean result of this call is not checked.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

        // Write the CCC descriptor after a delay; without one, move on to the next queued item.
        final Timer timer = new Timer();
        // A new Timer, and so a new thread, is made for each call. The task cancels it after
        // running once, which lets that thread end.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // Looks up the descriptor by FOFODeviceConstants.CLIENT_CHARACTERISTIC_CONFIG. If
                // the characteristic lacks it, the else branch below moves the queue on instead.
                final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(FOFODeviceConstants.CLIENT_CHARACTERISTIC_CONFIG));
                if (descriptor != null)
                {
                    if (descriptor == null) {
                        Logger.d(TAG, "descriptor==null");
                    }else{
                        Logger.d(TAG, "descriptor!=null");
                    }
                    // Writes the notification value, not the indication value.
                    if (enabled)
                    {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else
                    {
                        descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    }
                    // The GATT may have been closed during the 2 s delay. In that case nothing is
                    // written, and this branch itself does not advance the queue.
                    if (mBluetoothGatt != null)
                    {
                        // onDescriptorWrite advances the queue once this descriptor write
                        // completes.
                        boolean valueOfWriteDescriptor = mBluetoothGatt.writeDescriptor(descriptor);
                        // A false result is only logged, so the queue waits for an
                        // onDescriptorWrite that will not come.
                        Logger.d(TAG, "valueOfWriteDescriptor " + valueOfWriteDescriptor);
                    }
                } else
                {
                    Logger.d(TAG, "notification processTxQueue ");
                    // Runs on the Timer thread. processTxQueue is synchronized, so it still takes
                    // the service monitor.
                    processTxQueue();
                }
                timer.cancel();
            }
        }, 2000);
    }

    /**
     * Private direct read with the same precondition checks as the write. A false result means
     * onCharacteristicRead will not be called.
     */
    private boolean readCharacteristic(BluetoothGattCharacteristic characteristic)
    {
        if (mBluetoothAdapter == null || mBluetoothGatt == null)
        {
            Logger.w(TAG, "BluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Keeps at most one queued operation in flight. Each call takes exactly one item from the
     * head. When issuing fails at once, it recurses to the next item. Example: with [write A
     * (rejected), read B], A is removed, writeCharacteristic returns false, and the recursive call
     * issues B. txQueueProcessing then stays true until B's onCharacteristicRead finds the queue
     * empty and clears it.
     */
    private synchronized void processTxQueue()
    {
        if (txQueue.size() <= 0)
        {
            txQueueProcessing = false;
            return;
        }

        txQueueProcessing = true;
        // addToTxQueue compares against this timestamp to decide whether the in-flight item has
        // gone stale.
        processingTime = System.currentTimeMillis();

        // remove() would throw on an empty queue; the size check above rules that out.
        TxQueueItem txQueueItem = txQueue.remove(); // FIFO

        if (txQueueItem.type == TxQueueItem.TxQueueItemType.SubscribeCharacteristic)
        {
            Logger.d(TAG, "TxQueueItem SubscribeCharacteristic " + txQueueItem.characteristic.getUuid());
            // Issuing the subscribe returns nothing to check here. The queue next advances from
            // the Timer task, either through onDescriptorWrite or by the direct call when the
            // descriptor is missing.
            setCharacteristicNotification(txQueueItem.characteristic, txQueueItem.enabled);
        }
        if (txQueueItem.type == TxQueueItem.TxQueueItemType.WriteCharacteristic)
        {
            Logger.d(TAG, "TxQueueItem WriteCharacteristic " + txQueueItem.characteristic.getUuid());
            // If this returns false, no write callback follows, so the next item is started here.
            if (!writeCharacteristic(txQueueItem.characteristic, txQueueItem.dataToWrite))
                processTxQueue();
        }

        if (txQueueItem.type == TxQueueItem.TxQueueItemType.ReadCharacteristic)
        {
            Logger.d(TAG, "TxQueueItem ReadCharacteristic " + txQueueItem.characteristic.getUuid());
            if (!readCharacteristic(txQueueItem.characteristic))
                processTxQueue();
        }
    }

    /**
     * Clearing and then calling processTxQueue leaves the queue empty with txQueueProcessing
     * false. An operation already issued still completes, and its callback simply finds nothing to
     * run.
     */
    public synchronized void clearQueueItem(){
        txQueue.clear();
        processTxQueue();
    }

    /**
     * Adds one item and starts the queue if nothing is in flight. Example: processingTime is 10000
     * and now is 12500, so the gap of 2500 exceeds 2000, txQueueProcessing is reset, and
     * processTxQueue runs at once even if the earlier item's callback never came.
     */
    private synchronized void addToTxQueue(TxQueueItem txQueueItem)
    {
        long currentTime = System.currentTimeMillis();
        long diffTimeOfProcessingTime = currentTime - processingTime;

        // Treat a queue stuck for over two seconds as idle.
        if (diffTimeOfProcessingTime > 2000)
        {
            txQueueProcessing = false;
        }

        txQueue.add(txQueueItem);
        // When an item is already in flight, the new one only waits in the queue and starts from a
        // later callback.
        if (txQueueProcessing == false)
            processTxQueue();
    }

    /**
     * Reads at once without queueing; only the characteristic field of the item built here is
     * used. Its onCharacteristicRead still calls processTxQueue, which can start the next queued
     * item.
     */
    public boolean readCharacteristicValue(BluetoothGattCharacteristic characteristic)
    {
        TxQueueItem txQueueItem = new TxQueueItem();
        txQueueItem.characteristic = characteristic;
        txQueueItem.type = TxQueueItem.TxQueueItemType.ReadCharacteristic;
        boolean value = readCharacteristic(txQueueItem.characteristic);
        Logger.d(TAG, "readCharacteristicValue:" + value);
        return value;
    }

    /**
     * Writes at once without queueing. Its onCharacteristicWrite still calls processTxQueue, which
     * can start the next queued item.
     */
    public boolean WriteDataToCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data)
    {
        TxQueueItem txQueueItem = new TxQueueItem();
        txQueueItem.characteristic = characteristic;
        txQueueItem.dataToWrite = data;
        txQueueItem.type = TxQueueItem.TxQueueItemType.WriteCharacteristic;

        boolean value = writeCharacteristic(txQueueItem.characteristic,txQueueItem.dataToWrite);
        Logger.d(TAG, "WriteDataToCharacteristic:" + value);
        return value;
    }

    /**
     * Always returns true. Whether the write was actually issued shows up only through
     * onCharacteristicWrite or the ACTION_WRITE broadcast.
     */
    public boolean queueWriteDataToCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data)
    {
        TxQueueItem txQueueItem = new TxQueueItem();
        txQueueItem.characteristic = characteristic;
        txQueueItem.dataToWrite = data;
        txQueueItem.type = TxQueueItem.TxQueueItemType.WriteCharacteristic;

        addToTxQueue(txQueueItem);
        return true;
    }

    /**
     * Queues a write of whatever value the characteristic object holds now. When
     * UFODeviceImpl.isOADmodel is true, every pending item is dropped first, so this write is the
     * next one issued. An item already in flight is not affected.
     */
    public boolean queueWriteDataToCharacteristic(BluetoothGattCharacteristic characteristic) {
        if(UFODeviceImpl.isOADmodel){
            synchronized (this) {
                // removeAll with the queue itself as the argument empties it. The block is
                // synchronized because this method is not.
                txQueue.removeAll(txQueue);
            }
        }
        TxQueueItem txQueueItem = new TxQueueItem();
        txQueueItem.characteristic = characteristic;
        txQueueItem.dataToWrite = characteristic.getValue();
        txQueueItem.type = TxQueueItem.TxQueueItemType.WriteCharacteristic;

        addToTxQueue(txQueueItem);
        return true;
    }

    /**
     * Queues a subscribe item. When it runs, processTxQueue hands it to
     * setCharacteristicNotification, which adds the 2 s delay.
     */
    public void queueSetNotificationForCharacteristic(BluetoothGattCharacteristic characteristic, boolean enabled)
    {
        TxQueueItem txQueueItem = new TxQueueItem();
        txQueueItem.characteristic = characteristic;
        txQueueItem.enabled = enabled;
        txQueueItem.type = TxQueueItem.TxQueueItemType.SubscribeCharacteristic;

        addToTxQueue(txQueueItem);
    }

    /**
     * Always returns true. The value arrives later as an ACTION_DATA_AVAILABLE broadcast, and only
     * if the read succeeds.
     */
    public boolean queueReadCharacteristicValue(BluetoothGattCharacteristic characteristic)
    {
        TxQueueItem txQueueItem = new TxQueueItem();
        txQueueItem.characteristic = characteristic;
        txQueueItem.type = TxQueueItem.TxQueueItemType.ReadCharacteristic;

        addToTxQueue(txQueueItem);

        return true;
    }

    /**
     * An unsynchronized read of the flag, so it reflects a moment that may have passed.
     */
    public boolean isTxQueueProcessing()
    {
        return txQueueProcessing;
    }

    /**
     * Setting false makes the next addToTxQueue start processing at once. Setting true makes adds
     * only enqueue until some callback calls processTxQueue.
     */
    public void setTxQueueProcessing(boolean txQueueProcessing)
    {
        this.txQueueProcessing = txQueueProcessing;
    }

    // Calls the hidden BluetoothGatt.refresh() to clear the cached services.
    public boolean refreshDeviceCache() {
        // With no GATT object, the method returns false without trying anything.
        if (mBluetoothGatt != null)
        {
            try
            {
                BluetoothGatt gatt = mBluetoothGatt;
                // getMethod throws NoSuchMethodException when the method is absent. That exception
                // is caught below and the method returns false, so refreshMethod is non-null
                // whenever the check is reached.
                Method refreshMethod = gatt.getClass().getMethod("refresh");
                if (refreshMethod != null)
                {
                    // Returns the Boolean reported by refresh. Any reflection or invocation
                    // exception lands in the catch and gives false.
                    return ((Boolean) refreshMethod.invoke(gatt, new Object[0])).booleanValue();
                }
            } catch (Exception e)
            {
                Logger.i(TAG,"清理蓝牙缓存出现异常");
            }
        }
        return false;
    }

    // The names GattDeviceManager uses for the operations above.

    public boolean enqueueRead(BluetoothGattCharacteristic characteristic) {
        return queueReadCharacteristicValue(characteristic);
    }

    public boolean enqueueWrite(BluetoothGattCharacteristic characteristic, byte[] data) {
        return queueWriteDataToCharacteristic(characteristic, data);
    }

    public void enqueueSubscribe(BluetoothGattCharacteristic characteristic, boolean enabled) {
        queueSetNotificationForCharacteristic(characteristic, enabled);
    }

    /**
     * Direct rather than queued. The descriptor write it schedules still advances the queue when
     * it completes.
     */
    public void setCharacteristicNotify(BluetoothGattCharacteristic characteristic, boolean enabled) {
        setCharacteristicNotification(characteristic, enabled);
    }

    /**
     * Direct write that bypasses the queue, just like WriteDataToCharacteristic.
     */
    public boolean writeCharacteristicValue(BluetoothGattCharacteristic characteristic, byte[] data) {
        return WriteDataToCharacteristic(characteristic, data);
    }

    /**
     * Queues a write of the characteristic's current value, and in OAD mode first drops all
     * pending items.
     */
    public boolean writeCharacteristicReplacing(BluetoothGattCharacteristic characteristic) {
        return queueWriteDataToCharacteristic(characteristic);
    }

    /**
     * Returns false when no GATT exists or the refresh method cannot be invoked.
     */
    public boolean refreshGattCache() {
        return refreshDeviceCache();
    }

    // The names Luna3DeviceController uses.

    public boolean queueRead(BluetoothGattCharacteristic characteristic) {
        return queueReadCharacteristicValue(characteristic);
    }

    public boolean queueWrite(BluetoothGattCharacteristic characteristic, byte[] data) {
        return queueWriteDataToCharacteristic(characteristic, data);
    }

    public void queueNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        queueSetNotificationForCharacteristic(characteristic, enabled);
    }
}
