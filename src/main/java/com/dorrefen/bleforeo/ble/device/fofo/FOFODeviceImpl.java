/*
 * Drives one BLE device through a bound BluetoothLeService, turning app calls into queued GATT
 * operations and GATT broadcasts into listener callbacks. bindBluetoothService starts the flow,
 * and onServiceConnected then initializes the service and connects to the stored address, so
 * setDeviceAddress should come first. The receiver registered in onResume hears the service's
 * broadcasts: on service discovery, characteristics are matched by UUID and property and cached in
 * fields, and data broadcasts are routed by UUID to returnDeviceValue. Command and read methods
 * act only when both the service and the needed characteristic are non-null and otherwise do
 * nothing. The listener is called without null checks, so it must be set before binding.
 */
package com.dorrefen.bleforeo.ble.device.fofo;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.dorrefen.bleforeo.ble.BluetoothLeService;
import com.dorrefen.bleforeo.ble.model.CustomCleanRoutine;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.List;

public class FOFODeviceImpl implements FOFODevice {

    private final String TAG = "FOFODeviceImpl";

    /**
     * Read by onServiceConnected and manuallyConnectDevice, which skip connecting when it is null
     * or empty, and by onResume, which passes it to connect unchecked.
     */
    private String mDeviceAddress;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; a null value makes every
     * command and read method do nothing.
     */
    private BluetoothLeService mBluetoothLeService;

    /**
     * Assigned only in queryGattCharacteristics, so these stay null until services are discovered;
     * commands issued earlier are dropped without any error or callback.
     */
    private BluetoothGattCharacteristic mMotorCharacteristics;
    private BluetoothGattCharacteristic mBatteryCharacteristics;
    private BluetoothGattCharacteristic mMoistureCharacteristics;
    private BluetoothGattCharacteristic mColorCharacteristics;

    private BluetoothGattCharacteristic mUUIDCharacteristics;
    private BluetoothGattCharacteristic mSerialNumberCharacteristics;

    private FOFODeviceResponseListener mResponse;

    /**
     * Updated only by the connected and disconnected broadcasts, so it reflects the GATT link, not
     * whether the service is bound.
     */
    private boolean mIsConnected;

    public FOFODeviceImpl() {
    }

    @Override
    public void setDeviceLunaResponseListener(FOFODeviceResponseListener listener) {
        mResponse = listener;
    }

    @Override
    public void onDestroy(Context context) {
        // Disconnect is requested at once, and close runs 500 ms later on the calling thread's
        // looper, so the disconnect is issued before the GATT client is released.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.disconnect();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBluetoothLeService.close();
                }
            }, 500);
        }
        // The connection object is final and never null, so unbinding is always attempted; Android
        // throws IllegalArgumentException if the service was not bound first.
        if (mServiceConnection != null) {
            context.unbindService(mServiceConnection);
        }
    }

    @Override
    public void onResume(Context context) {

        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // inside this app reach it.
        if (Build.VERSION.SDK_INT >= 33)
            context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());

        // If the service is already bound this reconnects on resume; before the first binding
        // completes the service is null and onServiceConnected does the connect instead.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.connect(mDeviceAddress);
        }
    }

    @Override
    public void onPause(Context context) {
        // A stop command (mode -1, speed 0) is queued before the receiver is removed, so the motor
        // is told to stop whenever the screen pauses.
        sendData((short) -1, (short) 0);
        // Android throws IllegalArgumentException here if the receiver is not registered, so each
        // onPause must follow an onResume.
        context.unregisterReceiver(mGattUpdateReceiver);
    }


    @Override
    public void setDeviceAddress(String deviceAddress) {
        this.mDeviceAddress = deviceAddress;
    }


    @Override
    public void bindBluetoothService(Context context) {
        Intent gattServiceIntent = new Intent(context, BluetoothLeService.class);
        // Binding is asynchronous: the service reference only becomes available later in
        // mServiceConnection.onServiceConnected.
        context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void sendInstructionToMotor(short mode,short speed) {
        sendData(mode,speed);
    }

    @Override
    public void sendInstructionToMotorStop() {
        // Mode -1 with speed 0 is the same stop command that onPause sends.
        sendData((short) -1, (short) 0);
    }

    @Override
    public void sendInstructionToMotorDeviceTurnOff() {
        // Mode -2 with speed 0; closeDevice sends mode -2 with speed 1 instead.
        sendData((short) -2, (short) 0);
    }

    @Override
    public void readMotorState() {
        Logger.log("MOTOR", "Motor State");
        // The value is not returned here; it arrives later as a data broadcast with the motor UUID
        // and is passed on as TYPE_MOTOR.
        if (mBluetoothLeService != null && mMotorCharacteristics != null) {
            Logger.log("MOTOR", "Motor UUID " + mMotorCharacteristics.getUuid());
            mBluetoothLeService.queueReadCharacteristicValue(mMotorCharacteristics);
        }
    }

    @Override
    public void sendInstructionToMotorSaveCustomMode(CustomCleanRoutine customCleanRoutine) {
        Logger.log(TAG,"sendInstructionToMotorSaveCustomMode");
        if (mBluetoothLeService != null && mMotorCharacteristics != null) {
            // The routine is encoded by FOFODeviceConstants and written to the same motor
            // characteristic that carries mode and speed commands.
            mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics,
                    FOFODeviceConstants.buildMotorSaveCleaningModeCommand(customCleanRoutine));
        }
    }

    @Override
    public void sendInstructionToMotorClearCustomMode() {
        Logger.log(TAG,"sendInstructionToMotorClearCustomMode");
        if (mBluetoothLeService != null && mMotorCharacteristics != null) {
            mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics,
                    FOFODeviceConstants.buildMotorClearCleaningModeCommand());
        }
    }


    @Override
    public void readDeviceBatteryLevel() {
        if (mBluetoothLeService != null && mBatteryCharacteristics != null) {
            Logger.log("BATTERY", "Battery UUID " + mBatteryCharacteristics.getUuid());
            // Enables notifications instead of doing a single read, so battery values keep
            // arriving as data broadcasts until stopReadDeviceBatteryLevel disables them.
            mBluetoothLeService.queueSetNotificationForCharacteristic(mBatteryCharacteristics, true);
        }
    }

    @Override
    public void stopReadDeviceBatteryLevel() {
        if (mBluetoothLeService != null && mBatteryCharacteristics != null) {
            Logger.log("BATTERY", "Battery UUID " + mBatteryCharacteristics.getUuid());
            mBluetoothLeService.queueSetNotificationForCharacteristic(mBatteryCharacteristics, false);
        }
    }

    @Override
    public void readUUID() {
        Logger.log("UUID","UUID Read");
        if (mBluetoothLeService != null && mUUIDCharacteristics != null) {
            Logger.log("UUID","UUID Read " + mUUIDCharacteristics.getUuid());
            // The result arrives through the receiver under the UUID case and is dropped there if
            // its data is null.
            mBluetoothLeService.queueReadCharacteristicValue(mUUIDCharacteristics);
        }
    }

    @Override
    public void readHardwareRevision() {

    }

    @Override
    public void readModelNumber() {

    }


    @Override
    public void readFirmwareRevision() {

    }

    @Override
    public void readSoftwareRevision() {

    }

    @Override
    public void readManufactureName() {

    }

    @Override
    public void sendInstructionToMoistureSensorReadData() {
        // The start command is queued first, and notifications are enabled 1000 ms later so the
        // sensor has been started before values are subscribed to; the runnable rechecks both
        // fields because they may change during the delay.
        sendInstructionToMoistureSensorStart();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log("MOISTURE", "1 Moisture Level NOTIFY");
                if (mBluetoothLeService != null && mMoistureCharacteristics != null) {
                    Logger.log("MOISTURE", "1 Moisture Level NOTIFY UUID " + mMoistureCharacteristics.getUuid());
                    mBluetoothLeService.queueSetNotificationForCharacteristic(mMoistureCharacteristics, true);
                }
            }
        },1000);
    }

    @Override
    public void sendInstructionToMoistureSensorStart() {
        Logger.log("MOISTURE", "2 Moisture Level WRITE");

        // These checks only log; the guarded write below is what actually skips the command.
        if (mBluetoothLeService == null) {
            Logger.log("MOISTURE", "2 Moisture mBluetoothLeService == null");
        }

        if (mMoistureCharacteristics == null) {
            Logger.log("MOISTURE", "2 Moisture mMoistureCharacteristics == null");
        }

        if (mBluetoothLeService != null && mMoistureCharacteristics != null) {
            Logger.log("MOISTURE", "2 Moisture Level WRITE UUID " + mMoistureCharacteristics.getUuid());
            mBluetoothLeService.queueWriteDataToCharacteristic(mMoistureCharacteristics, FOFODeviceConstants.buildMoistureStartCommand());
        }
    }


    @Override
    public void sendInstructionToDeviceColorConfigure() {

    }

    @Override
    public void readDeviceColor() {
        Logger.log("COLOR","Device Color");
        if (mBluetoothLeService != null && mColorCharacteristics != null) {
            Logger.log("COLOR", "Color UUID " + mColorCharacteristics.getUuid());
            // Enables notifications; the color characteristic triggers no discovery callback, so
            // callers get no signal of when this call can succeed.
            mBluetoothLeService.queueSetNotificationForCharacteristic(mColorCharacteristics, true);
        }
    }

    @Override
    public void readUserTimeCounter() {

    }

    @Override
    public void saveSerialNumberToDevice(String serialNumber){
        // Without braces the guard covers only the log line; the write below has its own check.
        if (mSerialNumberCharacteristics != null)
        Logger.log(TAG,"writeSerialNumberToDevice"+mSerialNumberCharacteristics.getUuid());
        if (mBluetoothLeService != null && mSerialNumberCharacteristics != null) {
            Logger.log(TAG,"writeSerialNumberToDevice"+mSerialNumberCharacteristics.getUuid());

            // The serial number string is encoded by FOFODeviceConstants before being written.
            mBluetoothLeService.queueWriteDataToCharacteristic(mSerialNumberCharacteristics,
                    FOFODeviceConstants.buildSerialNumberWriteCommand(serialNumber));
        }
    }

    @Override
    public void readSerialNumber() {
        if(mSerialNumberCharacteristics != null)
        Logger.log(TAG,"readSerialNumber "+ mSerialNumberCharacteristics.getUuid());
        if (mBluetoothLeService != null && mSerialNumberCharacteristics != null) {
            Logger.log(TAG, "readSerialNumber " + mSerialNumberCharacteristics.getUuid());

            // The value comes back through the receiver and is reported as TYPE_BARCODE.
            mBluetoothLeService.queueReadCharacteristicValue(mSerialNumberCharacteristics);
        }
    }

    @Override
    public void manuallyConnectDevice(String mDeviceAddress) {
        // The service is initialized again before connecting; onDeviceReconnected fires as soon as
        // connect is requested, not when the link is up, and is not called at all when the stored
        // address is empty.
        if (mBluetoothLeService != null) {
            if (mBluetoothLeService.initialize()) {
                if (!TextUtils.isEmpty(this.mDeviceAddress)) {
                    mBluetoothLeService.connect(this.mDeviceAddress);
                    mResponse.onDeviceReconnected();
                }
            } else {
                mResponse.onBluetoothServiceNotInitialized();
            }
        } else {
            mResponse.onBluetoothServiceNotInitialized();
        }
    }

    @Override
    public void manuallyDisconnectDevice() {
        if (mBluetoothLeService != null) {
            if (mBluetoothLeService.initialize()) {
                // Disconnection is reported later through the disconnected broadcast, not through
                // a direct callback.
                mBluetoothLeService.disconnect();
            } else {
                mResponse.onBluetoothServiceNotInitialized();
            }
        } else {
            mResponse.onBluetoothServiceNotInitialized();
        }
    }

    @Override
    public void disconectDevice(Context context) {
        // Pausing first queues the stop command and removes the receiver, so the disconnect
        // broadcast caused by onDestroy is no longer delivered here and mIsConnected keeps its
        // previous value.
        onPause(context);
        onDestroy(context);
    }

    @Override
    public void closeDevice() {
        sendData((short) -2, (short) 1);
    }

    /**
     * Every motor command passes through here, so commands before motor discovery or without a
     * bound service are silently dropped.
     */
    private void sendData(short mode,short speed) {
        Logger.log("Picobong", "send Data "+mode+" "+speed);
        if (mBluetoothLeService != null && mMotorCharacteristics != null) {
            mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics,
                    FOFODeviceConstants.buildMotorCommandMotorModeSpeed(1, mode, speed));
        }
    }


    //====================== Services and Service Connection Callbacks =========================


    final private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast to LocalBinder holds only for a binding to the service in the same process.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (mBluetoothLeService != null) {
                // On failed initialization the listener is told and no connection is attempted.
                if (!mBluetoothLeService.initialize()) {
                    mResponse.onBluetoothServiceNotInitialized();
                    return;
                }
                if (!TextUtils.isEmpty(mDeviceAddress)) {
                    mBluetoothLeService.connect(mDeviceAddress);
                }
            } else {
                mResponse.onBluetoothServiceNotInitialized();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The cached characteristics are left as they are, but the null service still blocks
            // every command until the service binds again.
            mBluetoothLeService = null;
        }
    };

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                mIsConnected = true;
                mResponse.onDeviceConnected();
                Logger.log("Motion1", "ACTION_GATT_CONNECTED");
            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                mIsConnected = false;
                mResponse.onDeviceDisconnected();
                Logger.log("Motion1", "ACTION_GATT_DISCONNECTED");
            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Logger.log("Motion1", "ACTION_GATT_SERVICES_DISCOVERED");
                queryGattServices(mBluetoothLeService.getSupportedGattServices());
            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                String data = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA");
                String uuid = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA_UUID");
                // The string switch needs an exact lowercase match, unlike the case-insensitive
                // comparison used at discovery, and a null UUID extra would throw
                // NullPointerException.
                switch (uuid) {
                    case "0000fff1-0000-1000-8000-00805f9b34fb": // Motor
                        Logger.log(TAG,"RECIVED MOTOR STATUS  "+data);

                        // Motor and UUID values are dropped when data is null; the battery,
                        // moisture, color and serial cases pass null on to the listener.
                        if(data != null)
                            mResponse.returnDeviceValue(FOFODeviceResponseListener.TYPE_MOTOR, data);

                        break;
                    case "00000a00-0000-1000-8000-00805f9b34fb": // Battery
                        mResponse.returnDeviceValue(FOFODeviceResponseListener.TYPE_BATTERY, data);
                        break;

                    case "00000a01-0000-1000-8000-00805f9b34fb": //Moisture Service
                        Logger.log(TAG,"RECIVED MOISTURE LEVEL "+data);
                        mResponse.returnDeviceValue(FOFODeviceResponseListener.TYPE_MOISTURE, data);
                        break;

                    case "00000a02-0000-1000-8000-00805f9b34fb": // Color Service
                        Logger.log(TAG,"RECIVED COLOR  "+data);
                        mResponse.returnDeviceValue(FOFODeviceResponseListener.TYPE_COLOR, data);
                        break;

                    case "00000a05-0000-1000-8000-00805f9b34fb": // Serial Number Service

                        Logger.log(TAG,"RECIVED SERIAL NUMBER  "+data);

                        // Serial number data is reported under the barcode type.
                        mResponse.returnDeviceValue(FOFODeviceResponseListener.TYPE_BARCODE, data);
                        break;

                    case "00000a07-0000-1000-8000-00805f9b34fb": // UUID Service
                        Logger.log(TAG,"RECIVED UUID NUMBER  "+data);

                        if(data != null)
                            mResponse.returnDeviceValue(FOFODeviceResponseListener.TYPE_UUID, data);
                        break;

                    default:
                        // Unknown characteristics are only logged.
                        Log.i(TAG, "Unknown characteristic " + uuid);
                        break;
                }
            }
        }
    };

    /**
     * These action strings must equal the ones the service broadcasts, or the receiver never
     * fires.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * Walks every discovered service and scans each one's characteristics; a null or empty list
     * leaves all cached characteristics unchanged.
     */
    private void queryGattServices(List<BluetoothGattService> gattServices) {

        if (gattServices == null || gattServices.isEmpty()) {
            return;
        }
        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            queryGattCharacteristics(gattCharacteristics);
        }
    }

    private void queryGattCharacteristics(List<BluetoothGattCharacteristic> gattCharacteristics) {
        if (gattCharacteristics == null || gattCharacteristics.isEmpty()) {
            return;
        }

        // The three property tests are independent, so one characteristic can match several
        // groups; a repeated UUID overwrites the field and fires its callback again, so the last
        // match wins.
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {

            if (isReadable(gattCharacteristic)) {
                // The UUID characteristic is cached only if it has the READ property.
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a07-0000-1000-8000-00805f9b34fb")) {
                    mUUIDCharacteristics = gattCharacteristic;
                    Logger.log(TAG,"mUUIDCharacteristics " + mUUIDCharacteristics.getUuid());
                    mResponse.onUUIDCharachteristicDiscovered();
                }
            }

            if (isCharacteristicWriteable(gattCharacteristic)) {
                // The motor and serial number characteristics are cached only if they are
                // writable, with or without response; their read property is not checked even
                // though they are also read.
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("0000fff1-0000-1000-8000-00805f9b34fb")) {
                    mMotorCharacteristics = gattCharacteristic;
                    Logger.log(TAG, "mMotorCharacteristics " + mMotorCharacteristics.getUuid());
                    mResponse.onMotorCharachteristicDiscovered();
                }
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a05-0000-1000-8000-00805f9b34fb")) {
                    mSerialNumberCharacteristics = gattCharacteristic;
                    Logger.log(TAG, "mSerialNumberCharacteristics " + mSerialNumberCharacteristics.getUuid());
                    mResponse.onSerialNumberCharachteristicDiscovered();
                }
            }
            Logger.log(TAG,"------ ------ queryGattCharacteristics ------ ------");
            // Battery, moisture and color are cached only if they support NOTIFY, because they are
            // used through notifications.
            if (isCharacterisiticNotifiable(gattCharacteristic)) {
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a00-0000-1000-8000-00805f9b34fb")) {
                    mBatteryCharacteristics = gattCharacteristic;
                    Logger.log(TAG, "mBatteryCharacteristics " + mBatteryCharacteristics.getUuid());
                    mResponse.onBatteryCharachteristicDiscovered();
                }

                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a01-0000-1000-8000-00805f9b34fb")) {
                    mMoistureCharacteristics = gattCharacteristic;
                    Logger.log(TAG, "mMoistureCharacteristics " + mMoistureCharacteristics.getUuid());
                    mResponse.onMoistureSensorCharachteristicDiscovered();
                }

                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a02-0000-1000-8000-00805f9b34fb")) {
                    mColorCharacteristics = gattCharacteristic;
                    Logger.log(TAG, "mColorCharacteristics " + mColorCharacteristics.getUuid());
                }
            }
        }
    }

    private boolean isReadable(BluetoothGattCharacteristic characteristic) {
        // Tests a bit in the property mask; for example properties 0x0A (READ 0x02 plus WRITE
        // 0x08) make a characteristic readable and writable but not notifiable.
        return (characteristic.getProperties() &
                BluetoothGattCharacteristic.PROPERTY_READ) != 0;
    }

    private boolean isCharacteristicWriteable(BluetoothGattCharacteristic characteristic) {
        // Either write flag is enough: 0x04 (WRITE_NO_RESPONSE) alone also counts as writable.
        return (characteristic.getProperties() &
                (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0;

    }

    private boolean isCharacterisiticNotifiable(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() &
                BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
    }

    @Override
    public boolean isBluetoothServiceConnected() {
        // Returns the GATT link state from the broadcasts; it stays false until the first
        // connected broadcast is received.
        return mIsConnected;
    }

    /**
     * Expects at least six characters forming three two-digit decimal fields; shorter input throws
     * StringIndexOutOfBoundsException, non-digit fields throw NumberFormatException, and null
     * throws NullPointerException at the first substring call.
     */
    public static float transformMoistureDataSensor(String data){

        Logger.log("VALUE","VALUE "+data);

        // Three two-digit decimal parts: tens, ones and tenths
        String tensText = data.substring(0, 2);
        String onesText = data.substring(2, 4);
        String tenthsText = data.substring(4, 6);

        int tens = Integer.parseInt(tensText);
        int ones = Integer.parseInt(onesText);
        int tenths = Integer.parseInt(tenthsText);

        Logger.log("VALUE","VALUE "+tensText+" "+onesText+" "+tenthsText);
        Logger.log("VALUE","VALUE "+tens+" "+ones+" "+tenths);


        // For example, "020305" gives tens 2, ones 3 and tenths 5, so 2 * 10 + 3 + 0.5 = 23.5; the
        // fields are not range-checked, so "123405" gives 120 + 34 + 0.5 = 154.5.
        float value = (tens * 10) + ones + (tenths * 0.1f);
        Logger.log("VALUE",""+value);
        return value;
    }

}
