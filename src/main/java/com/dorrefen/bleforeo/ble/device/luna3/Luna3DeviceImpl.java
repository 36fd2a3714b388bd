/*
 * Binds to a BLE service, stores GATT characteristics by UUID as they are discovered, and turns
 * each command into a queued read, write or notification change on one of those stored handles.
 * Broadcasts from the service come back through mGattUpdateReceiver. Connection changes update
 * mIsConnected and tell the listener, a discovery broadcast starts queryGattServices, and data
 * broadcasts are mapped from characteristic UUID to a string key. The characteristic fields are
 * the state shared between discovery and every command method. They stay null until a matching
 * characteristic is found and are never reset here. The listener must be set before binding,
 * because the bind callback, the receiver and discovery all call it without a null check.
 */
package com.dorrefen.bleforeo.ble.device.luna3;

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
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomAntiAgeMode;
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomCleanMode;
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants;
import com.dorrefen.bleforeo.utils.HexConverter;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.List;

/**
 * Drives one device through a bound BluetoothLeService. Expected order: setDeviceAddress and
 * setDeviceLunaResponseListener, then bindBluetoothService, then onResume/onPause pairs, then
 * onDestroy. Every command below is queued on the service. It silently does nothing if the service
 * is not bound yet or if its characteristic has not been discovered. Results come back later
 * through returnDeviceValue.
 */
public class Luna3DeviceImpl implements Luna3Device {
    private final String TAG = "Luna3DeviceImpl";

    /**
     * Set when the bind callback runs and reset to null in onServiceDisconnected. Every command
     * checks it for null before using the characteristics, so a call made before binding completes
     * is dropped, not deferred.
     */
    private BluetoothLeService mBluetoothLeService;
    /**
     * Read by the bind callback, by every onResume and by manuallyConnectDevice. An empty or null
     * value makes the bind callback and manuallyConnectDevice skip connecting, while onResume
     * passes it to connect as it is.
     */
    private String mDeviceAddress;
    /**
     * Receives every callback. It is set through setDeviceLunaResponseListener and cleared in
     * onDestroy. Nothing in this class checks it for null before calling it.
     */
    private Luna3DeviceResponseListener mResponse;

    //region characteristics
    private BluetoothGattCharacteristic mMotorCharacteristics;
    /**
     * Each handle field is filled by queryGattCharacteristics when a discovered characteristic has
     * both the matching UUID and the property its block tests. It keeps that value across
     * disconnects until a later discovery overwrites it. Replies read from this one are decoded
     * from hex and delivered under the key barcode, and writeSerialNumberToDevice writes it
     * directly rather than through the queue.
     */
    private BluetoothGattCharacteristic mSerialNumberCharacteristics;
    private BluetoothGattCharacteristic mOTACharacteristics;
    private BluetoothGattCharacteristic mChipIdCharacteristics;
    private BluetoothGattCharacteristic mUserCounterCharacteristics;
    private BluetoothGattCharacteristic mMacAddressCharacteristics;
    private BluetoothGattCharacteristic mCustomModeCharacteristics;
    private BluetoothGattCharacteristic mHeatCharacteristics;
    /**
     * Stored only when the characteristic is writable. readMode reads through this same handle, so
     * a read-only mode characteristic would leave readMode a no-op as well.
     */
    private BluetoothGattCharacteristic mModeCharacteristics;
    /**
     * Stored only in the notifiable block, so readBatteryPercentage also depends on the
     * characteristic having the notify property.
     */
    private BluetoothGattCharacteristic mBatteryPercentageCharacteristics;
    private BluetoothGattCharacteristic mDeactivateDeviceCharacteristics;
    private BluetoothGattCharacteristic mActivateDeviceCharacteristics;
    private BluetoothGattCharacteristic mDeviceNameCharacteristics;
    private BluetoothGattCharacteristic mManufacturerNameCharacteristics;
    private BluetoothGattCharacteristic mModelNumberCharacteristics;
    private BluetoothGattCharacteristic mHardwareRevisionCharacteristics;
    private BluetoothGattCharacteristic mFirmwareRevisionCharacteristics;
    private BluetoothGattCharacteristic mSoftwareRevisionCharacteristics;
    private BluetoothGattCharacteristic mSystemIdCharacteristics;
    private BluetoothGattCharacteristic mIEEERCDLCharacteristics;
    private BluetoothGattCharacteristic mPnpIdCharacteristics;
    /**
     * Stored only in the readable block, although startNotifySpeedLevel and stopNotifySpeedLevel
     * also change notifications through it.
     */
    private BluetoothGattCharacteristic mSpeedLevelCharacteristics;
    private BluetoothGattCharacteristic mModeCustomAntiAgingCharacteristics;

    /**
     * Stored only when writable. readWakeUp reads through the same handle, and replies come back
     * under the key wake_up.
     */
    private BluetoothGattCharacteristic mWakeUpCharacteristics;
    private BluetoothGattCharacteristic mBatteryVoltageCharacteristics;
    //endregion

    private boolean mIsConnected = false;

    // Code to manage Service lifecycle.
    final private ServiceConnection mServiceConnection = new ServiceConnection() {

        // Casts the binder to the service's LocalBinder, so this connection only works with that
        // in-process service. If getService yields null or initialize returns false, the listener
        // is told and no connection is tried. Otherwise connect runs only for a non-empty address,
        // which is why setDeviceAddress has to be called before bindBluetoothService.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (mBluetoothLeService == null || !mBluetoothLeService.initialize()) {
                mResponse.onBluetoothServiceNotInitialized();
            } else {
                if (!TextUtils.isEmpty(mDeviceAddress)) {
                    mBluetoothLeService.connect(mDeviceAddress);
                }
            }
        }

        // The system calls this when the service's process goes away. Nulling the field turns
        // every later command into a no-op until the service binds again. mIsBound stays true, so
        // onDestroy still unbinds.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeService = null;
        }
    };


    /**
     * Returns null before the bind callback has run and after the service has disconnected.
     */
    @Override
    public BluetoothLeService getmBluetoothLeService() {
        return mBluetoothLeService;
    }

    @Override
    public void setDeviceLunaResponseListener(Luna3DeviceResponseListener listener) {
        this.mResponse = listener;
    }

    /**
     * Tears down in three steps. It drops the listener, asks the service to disconnect and
     * schedules close 500 ms later, then unbinds at once if bound. close runs through a Handler
     * tied to the calling thread's Looper and reads the field when it fires, which is after
     * unbindService has already returned.
     */
    @Override
    public void onDestroy(Context context) {
        if (mResponse != null)
            mResponse = null;

        if (mBluetoothLeService != null) {
            mBluetoothLeService.disconnect();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBluetoothLeService.close();
                }
            }, 500);
        }

        // The flag keeps unbindService from running twice for the same connection; Android throws
        // IllegalArgumentException when unbinding a connection that is no longer registered.
        if (mIsBound) {
            context.unbindService(mServiceConnection);
            mIsBound = false;
        }
    }


    /**
     * Registers the receiver for the four actions from makeGattUpdateIntentFilter and reconnects
     * if the service is already bound. Each call must be followed by onPause before the next one,
     * because onPause unregisters without checking.
     */
    @Override
    public void onResume(Context context) {
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so it only gets
        // broadcasts from this app. Older versions use the two-argument form, which takes no such
        // flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else
            context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());

        // If the bind callback has not run yet, the field is null and connecting is left to that
        // callback. Later resumes reconnect here with whatever address is stored.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.connect(mDeviceAddress);
        }
    }

    /**
     * Queues a motor stop, built with UFODeviceConstants.buildMotorStopCommand, before the
     * receiver is removed. Once it is removed, connection and data broadcasts no longer reach this
     * object until the next onResume.
     */
    @Override
    public void onPause(Context context) {

        Logger.log(TAG, "onPause");
        if (mBluetoothLeService != null) {
            if (mMotorCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics, UFODeviceConstants.buildMotorStopCommand());
        }

        // Throws IllegalArgumentException if the receiver is not registered, for example when
        // onPause runs without a matching onResume.
        context.unregisterReceiver(mGattUpdateReceiver);
    }

    /**
     * Set right after bindService is called and cleared only by onDestroy. It guards the unbind
     * call only.
     */
    boolean mIsBound = false;

    /**
     * Reports the GATT link state from the last connected or disconnected broadcast, not whether
     * the service is bound. It starts false and changes only while the receiver is registered.
     */
    @Override
    public boolean isBluetoothServiceConnected() {

        return mIsConnected;
    }

    /**
     * Calls initialize on every use, then connects only with a non-empty address.
     * onDeviceReconnected fires as soon as connect has been requested, before any connected
     * broadcast arrives, so it marks an attempt rather than an established link. With an empty
     * address the listener hears nothing.
     */
    @Override
    public void manuallyConnectDevice() {
        if (mBluetoothLeService == null || !mBluetoothLeService.initialize()) {
            mResponse.onBluetoothServiceNotInitialized();
        } else {
            if (!TextUtils.isEmpty(mDeviceAddress)) {
                mBluetoothLeService.connect(mDeviceAddress);
                mResponse.onDeviceReconnected();
            }

        }
    }

    /**
     * Uses the same initialize check as manuallyConnectDevice. mIsConnected is not changed here;
     * only the receiver's disconnected broadcast clears it.
     */
    @Override
    public void manuallyDisconnectDevice() {

        if (mBluetoothLeService == null || !mBluetoothLeService.initialize()) {
            mResponse.onBluetoothServiceNotInitialized();
        } else {
            mBluetoothLeService.disconnect();
        }
    }


    /**
     * All read methods work the same way: when both the service and the handle exist, a read is
     * queued. The value returns later as a data broadcast whose UUID the receiver maps to a key,
     * here device_name.
     */
    @Override
    public void readDeviceName() {
        Logger.log(TAG, "readDeviceName");
        if (mBluetoothLeService != null) {
            if (mDeviceNameCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mDeviceNameCharacteristics);

        }

    }

    /**
     * Only stores the address. It takes effect at the next bind callback, onResume or
     * manuallyConnectDevice, not on a connection already open.
     */
    @Override
    public void setDeviceAddress(String bleAddress) {
        this.mDeviceAddress = bleAddress;
    }


    /**
     * BIND_AUTO_CREATE creates the service if needed. mIsBound is set at once, but
     * mBluetoothLeService stays null until onServiceConnected runs later, so commands issued right
     * after this call are dropped.
     */
    @Override
    public void bindBluetoothService(Context context) {
        context.bindService(new Intent(context, BluetoothLeService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }


    /**
     * stopMotor, turnOffDevice, startMotor and the two default speed writers all target the motor
     * handle. They differ only in the bytes that Luna3DeviceConstants builds.
     */
    @Override
    public void stopMotor() {
        Logger.log(TAG, "stopMotor");
        if (mBluetoothLeService != null) {
            if (mMotorCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics, Luna3DeviceConstants.buildMotorStopCommand());
        }

    }

    @Override
    public void turnOffDevice() {
        Logger.log(TAG, "turnOffDevice");
        if (mBluetoothLeService != null) {
            if (mMotorCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics, Luna3DeviceConstants.buildMotorDeviceTurnOffCommand());

        }

    }

    /**
     * The reply arrives under the key motor. The handle is stored only when writable, so this read
     * also needs a writable motor characteristic.
     */
    @Override
    public void readMotorState() {
        Logger.log(TAG, "readMotorState ");
        if (mBluetoothLeService != null) {
            if (mMotorCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mMotorCharacteristics);

        }
    }

    /**
     * Notification changes use the handle stored in the notifiable block. Values pushed after
     * enabling arrive as data broadcasts under battery_percentage, the same key an explicit read
     * uses, so the listener cannot tell the two apart.
     */
    @Override
    public void startNotifyBatteryPercentage() {
        Logger.log(TAG, "startNotifyBatteryPercentage ");
        if (mBluetoothLeService != null) {
            if (mBatteryPercentageCharacteristics != null)
                mBluetoothLeService.queueSetNotificationForCharacteristic(mBatteryPercentageCharacteristics, true);

        }
    }

    @Override
    public void stopNotifyBatteryPercentage() {
        Logger.log(TAG, "stopNotifyBatteryPercentage ");
        if (mBluetoothLeService != null) {
            if (mBatteryPercentageCharacteristics != null)
                mBluetoothLeService.queueSetNotificationForCharacteristic(mBatteryPercentageCharacteristics, false);
        }
    }

    @Override
    public void readBatteryPercentage() {
        Logger.log(TAG, "readBatteryPercentage ");
        if (mBluetoothLeService != null) {
            if (mBatteryPercentageCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mBatteryPercentageCharacteristics);
        }
    }

    /**
     * Pushed and read values both come back under battery_percentage's sibling key
     * battery_voltage. The handle is stored only for a notifiable characteristic, so
     * readBatteryVoltage needs that property too.
     */
    @Override
    public void startNotifyBatteryVoltage() {
        Logger.log(TAG, "startNotifyBatteryVoltage ");
        if (mBluetoothLeService != null) {
            if (mBatteryVoltageCharacteristics != null)
                mBluetoothLeService.queueSetNotificationForCharacteristic(mBatteryVoltageCharacteristics, true);

        }
    }

    @Override
    public void stopNotifyBatteryVoltage() {
        Logger.log(TAG, "stopNotifyBatteryVoltage ");
        if (mBluetoothLeService != null) {
            if (mBatteryVoltageCharacteristics != null)
                mBluetoothLeService.queueSetNotificationForCharacteristic(mBatteryVoltageCharacteristics, false);
        }
    }

    @Override
    public void readBatteryVoltage() {
        Logger.log(TAG, "readBatteryVoltage ");
        if (mBluetoothLeService != null) {
            if (mBatteryVoltageCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mBatteryVoltageCharacteristics);
        }
    }

    /**
     * The reply arrives under the key chip_id.
     */
    @Override
    public void readChipId() {
        Logger.log(TAG, "readChipId ");
        if (mBluetoothLeService != null) {
            if (mChipIdCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mChipIdCharacteristics);
        }
    }

    /**
     * The reads from here through readPnpId follow the same path and differ only in handle and
     * reply key. The keys are manufacturer_name, model_number, hardware_revision,
     * firmware_revision, softwear_revision, system_id, ieee_rcdl and pnp_id, and a listener must
     * match them exactly as written.
     */
    @Override
    public void readManufactureName() {
        Logger.log(TAG, "readManufactureName ");
        if (mBluetoothLeService != null) {
            if (mManufacturerNameCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mManufacturerNameCharacteristics);
        }
    }

    @Override
    public void readModelNumber() {
        Logger.log(TAG, "readModelNumber ");
        if (mBluetoothLeService != null) {
            if (mModelNumberCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mModelNumberCharacteristics);
        }
    }

    @Override
    public void readHardwareRevision() {
        Logger.log(TAG, "readHardwareRevision ");
        if (mBluetoothLeService != null) {
            if (mHardwareRevisionCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mHardwareRevisionCharacteristics);
        }
    }

    @Override
    public void readFirmwareRevision() {
        Logger.log(TAG, "readFirmwareRevision ");
        if (mBluetoothLeService != null) {
            if (mFirmwareRevisionCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mFirmwareRevisionCharacteristics);
        }
    }

    @Override
    public void readSoftwareRevision() {
        Logger.log(TAG, "readSoftwareRevision ");
        if (mBluetoothLeService != null) {
            if (mSoftwareRevisionCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mSoftwareRevisionCharacteristics);
        }
    }

    /**
     * Unlike the other reads, this one logs the handle's UUID under a tag of its own before
     * queueing.
     */
    @Override
    public void readSystemId() {
        Logger.log(TAG, "readSystemId ");
        if (mBluetoothLeService != null) {
            if (mSystemIdCharacteristics != null) {
                Logger.log("readSystemId", "" + mSystemIdCharacteristics.getUuid());
                mBluetoothLeService.queueReadCharacteristicValue(mSystemIdCharacteristics);
            }

        }
    }

    @Override
    public void readIEEERegulatoryCertificationDataList() {
        Logger.log(TAG, "readIEEERegulatoryCertificationDataList ");
        if (mBluetoothLeService != null) {
            if (mIEEERCDLCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mIEEERCDLCharacteristics);
        }
    }

    @Override
    public void readPnpId() {
        Logger.log(TAG, "readPnpId ");
        if (mBluetoothLeService != null) {
            if (mPnpIdCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mPnpIdCharacteristics);
        }
    }

    /**
     * The OTA handle comes from the writable block. The receiver's switch has no case for its
     * UUID, so any data the service reports for it only reaches the default branch and is logged.
     */
    @Override
    public void writeOTAEnable() {
        Logger.log(TAG, "writeOTAEnable ");
        if (mBluetoothLeService != null) {
            if (mOTACharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mOTACharacteristics, Luna3DeviceConstants.buildOTAEnableCommand());
        }
    }


    /**
     * speedLevel is passed to the command builder without any check here, so any range limit lies
     * with Luna3DeviceConstants.
     */
    @Override
    public void startMotor(byte speedLevel) {
        Logger.log(TAG, "startMotor speed " + speedLevel);
        if (mBluetoothLeService != null) {
            if (mMotorCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics, Luna3DeviceConstants.buildMotorCommandMotorSpeed(speedLevel));

        }
    }

    /**
     * setDeviceToFactorySettings calls this with 15, and writeDefaultAntiAgeModeSpeed with 12.
     * Both values fit in a signed byte.
     */
    @Override
    public void writeDefaultCustomModeSpeed(byte speedLevel) {
        Logger.log(TAG, "writeDefaultCustomModeSpeed speed " + speedLevel);
        if (mBluetoothLeService != null) {
            if (mMotorCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics, Luna3DeviceConstants.buildMotorCommandDefaultCleanModeSpeed(speedLevel));

        }
    }

    @Override
    public void writeDefaultAntiAgeModeSpeed(byte speedLevel) {
        Logger.log(TAG, "writeDefaultAntiAgeModeSpeed speed " + speedLevel);
        if (mBluetoothLeService != null) {
            if (mMotorCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mMotorCharacteristics, Luna3DeviceConstants.buildMotorCommandDefaultAntiAgeModeSpeed(speedLevel));

        }
    }

    /**
     * The four start-mode methods and stopMode all write to the mode handle. Only the command
     * bytes differ, and readMode answers on the same handle under the key mode.
     */
    @Override
    public void startModeDefaultClean() {
        Logger.log(TAG, "startModeDefaultClean ");
        if (mBluetoothLeService != null) {
            if (mModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCharacteristics, Luna3DeviceConstants.buildStartModeDefaultCleanCommand());
        }
    }

    @Override
    public void startModeCustomClean() {
        Logger.log(TAG, "startModeCustomClean ");
        if (mBluetoothLeService != null) {
            if (mModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCharacteristics, Luna3DeviceConstants.buildStartModeCustomCleanCommand());
        }
    }

    @Override
    public void startModeDefaultAntiAging() {
        Logger.log(TAG, "startModeDefaultAntiAging ");
        if (mBluetoothLeService != null) {
            if (mModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCharacteristics, Luna3DeviceConstants.buildStartModeDefaultAntiAgeCommand());
        }
    }

    @Override
    public void startModeCustomAntiAging() {
        Logger.log(TAG, "startModeCustomAntiAging ");
        if (mBluetoothLeService != null) {
            if (mModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCharacteristics, Luna3DeviceConstants.buildStartModeCustomAntiAgeCommand());
        }
    }

    @Override
    public void stopMode() {
        Logger.log(TAG, "stopMode ");
        if (mBluetoothLeService != null) {
            if (mModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCharacteristics, Luna3DeviceConstants.buildStopModeCommand());
        }
    }

    /**
     * Replies arrive under the key mode. This is the same key a notification would use, if the
     * service delivered one for this UUID.
     */
    @Override
    public void readMode() {
        Logger.log(TAG, "readMode");
        if (mBluetoothLeService != null) {
            if (mModeCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mModeCharacteristics);
        }
    }

    /**
     * Replies, and notified values once startNotifySpeedLevel is enabled, arrive under the key
     * speed_level.
     */
    @Override
    public void readSpeedLevel() {
        Logger.log(TAG, "readSpeedLevel");
        if (mBluetoothLeService != null) {
            if (mSpeedLevelCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mSpeedLevelCharacteristics);
        }
    }

    @Override
    public void startNotifySpeedLevel() {
        Logger.log(TAG, "startNotifySpeedLevel ");
        if (mBluetoothLeService != null) {
            if (mSpeedLevelCharacteristics != null)
                mBluetoothLeService.queueSetNotificationForCharacteristic(mSpeedLevelCharacteristics, true);
        }
    }

    @Override
    public void stopNotifySpeedLevel() {
        Logger.log(TAG, "stopNotifySpeedLevel ");
        if (mBluetoothLeService != null) {
            if (mSpeedLevelCharacteristics != null)
                mBluetoothLeService.queueSetNotificationForCharacteristic(mSpeedLevelCharacteristics, false);
        }
    }

    /**
     * The mode object is handed to Luna3DeviceConstants to encode; nothing here checks it for
     * null. Reads of this handle return under the key custom_anti_aging.
     */
    @Override
    public void writeCustomAntiAgingMode(Luna3CustomAntiAgeMode customAntiAgeMode) {
        Logger.log(TAG, "writeCustomAntiAgingMode ");
        if (mBluetoothLeService != null) {
            if (mModeCustomAntiAgingCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCustomAntiAgingCharacteristics, Luna3DeviceConstants.buildWriteCustomModeAntiAgeCommand(customAntiAgeMode));
        }
    }

    /**
     * Used as the second step of setDeviceToFactorySettings, 200 ms after the custom cleanse mode
     * is cleared.
     */
    @Override
    public void writeCustomAntiAgingModeClear() {
        Logger.log(TAG, "writeCustomAntiAgingModeClear ");
        if (mBluetoothLeService != null) {
            if (mModeCustomAntiAgingCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCustomAntiAgingCharacteristics, Luna3DeviceConstants.buildWriteCustomAntiAgeModeClearCommand());
        }
    }

    /**
     * Unlike startModeCustomAntiAging, which writes to the mode handle, this writes its start
     * command to the custom anti-aging handle itself.
     */
    @Override
    public void startCustomAntiAgingMode() {
        Logger.log(TAG, "startCustomAntiAgingMode ");
        if (mBluetoothLeService != null) {
            if (mModeCustomAntiAgingCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mModeCustomAntiAgingCharacteristics, Luna3DeviceConstants.buildStartCustomAntiAgeModeCommand());
        }
    }

    @Override
    public void readCustomAntiAgingMode() {
        Logger.log(TAG, "readCustomAntiAgingMode ");
        if (mBluetoothLeService != null) {
            if (mModeCustomAntiAgingCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mModeCustomAntiAgingCharacteristics);
        }
    }

    /**
     * The reply arrives under the key wake_up.
     */
    @Override
    public void readWakeUp() {
        Logger.log(TAG, "readWakeUp ");
        if (mBluetoothLeService != null) {
            if (mWakeUpCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mWakeUpCharacteristics);
        }
    }


    /**
     * The boolean chooses the command bytes inside Luna3DeviceConstants; the same handle carries
     * both the enable and the disable form.
     */
    @Override
    public void enableWakeUp(boolean isEnable) {
        Logger.log(TAG, "enableWakeUp " + isEnable);
        if (mBluetoothLeService != null) {
            if (mWakeUpCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mWakeUpCharacteristics, Luna3DeviceConstants.buildWakeUpEnableCommand(isEnable));
        }
    }


    /**
     * Builds the command once to log it as text under the tag test, then builds it again for the
     * write, so the builder runs twice per call. new String(data) decodes the bytes with the
     * platform default charset, for the log only.
     */
    @Override
    public void activateDeviceWithSerialNumber(String serialNumber) {
        Logger.log(TAG, "activateDeviceWithSerialNumber " + serialNumber);
        if (mBluetoothLeService != null) {
            if (mActivateDeviceCharacteristics != null) {
                byte[] data = Luna3DeviceConstants.buildActivateWithSerialNumberCommand(serialNumber);
                Log.d("test", new String(data));
                mBluetoothLeService.queueWriteDataToCharacteristic(mActivateDeviceCharacteristics,
                    Luna3DeviceConstants.buildActivateWithSerialNumberCommand(serialNumber));
            }
        }
    }

    /**
     * Writes to the same activate handle as the serial-number variant. Replies for both arrive
     * under the key activate, so the key alone does not show which variant ran.
     */
    @Override
    public void activateDeviceWithChipId(String chipId) {
        Logger.log(TAG, "activateDeviceWithSerialNumber " + chipId);
        if (mBluetoothLeService != null) {
            if (mActivateDeviceCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mActivateDeviceCharacteristics, Luna3DeviceConstants.buildActivateWithChipIdCommand(chipId));
        }
    }


    @Override
    public void readActivateDeviceState() {
        Logger.log(TAG, "readActivateDeviceState");
        if (mBluetoothLeService != null) {
            if (mActivateDeviceCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mActivateDeviceCharacteristics);
        }
    }


    /**
     * Writes to the deactivate handle. Replies from readDeactivateDeviceState and any data for
     * this handle arrive under the key deactivate.
     */
    @Override
    public void deactivateDeviceWithChipId(String chipId) {
        Logger.log(TAG, "deactivateDeviceWithChipId " + chipId);
        if (mBluetoothLeService != null) {
            if (mDeactivateDeviceCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mDeactivateDeviceCharacteristics, Luna3DeviceConstants.buildDeactivateWithChipIdCommand(chipId));
        }
    }

    /**
     * Same double build and text log as activateDeviceWithSerialNumber, but on the deactivate
     * handle and with the serial-number deactivate builder.
     */
    @Override
    public void deactivateDeviceWithSerialNumber(String chipId) {
        Logger.log(TAG, "deactivateDeviceWithSerialNumber " + chipId);
        if (mBluetoothLeService != null) {
            if (mDeactivateDeviceCharacteristics != null) {
                byte[] data = Luna3DeviceConstants.buildDeactivateWithSerialNumberCommand(chipId);
                Log.d("test", new String(data));
                mBluetoothLeService.queueWriteDataToCharacteristic(mDeactivateDeviceCharacteristics, Luna3DeviceConstants.buildDeactivateWithSerialNumberCommand(chipId));
            }
        }
    }


    @Override
    public void readDeactivateDeviceState() {
        Logger.log(TAG, "readDeactivateDeviceState");
        if (mBluetoothLeService != null) {
            if (mDeactivateDeviceCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mDeactivateDeviceCharacteristics);
        }
    }


    /**
     * Sends five steps 200 ms apart, each on a new Handler tied to the calling thread's Looper,
     * which that thread must have. The custom cleanse mode is cleared at once and custom
     * anti-aging at 200 ms. The default custom-mode speed 15 goes at 400 ms, the default anti-age
     * speed 12 at 600 ms, and the usage log is cleared at 800 ms. Each step checks the service and
     * its handle again when it runs, so a missing handle skips only that step, and no step waits
     * for the device to confirm the one before it.
     */
    @Override
    public void setDeviceToFactorySettings() {
        Logger.log(TAG, "setDeviceToFactorySettings ");


        writeCustomCleanseModeClear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeCustomAntiAgingModeClear();
            }
        }, 200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeDefaultCustomModeSpeed((byte) 15);
            }
        }, 400);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeDefaultAntiAgeModeSpeed((byte) 12);
            }
        }, 600);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeUsageLogClear();
            }
        }, 800);
    }

    /**
     * This is the only command that writes directly instead of queueing and that returns a result.
     * It returns what the service's WriteDataToCharacteristic returns, or false when the service
     * or handle is missing. The bytes come from UFODeviceConstants.buildSerialNumberWriteCommand.
     */
    @Override
    public boolean writeSerialNumberToDevice(String serialNumber) {
        // The ternary lets this log line print null instead of failing when the handle has not
        // been discovered.
        Logger.d(TAG, "writeSerialNumberToDevice" + (mSerialNumberCharacteristics != null ? mSerialNumberCharacteristics.getUuid() : null));

        if (mBluetoothLeService != null) {
            if (mSerialNumberCharacteristics != null) {
                Logger.d(TAG, "writeSerialNumberToDevice" + mSerialNumberCharacteristics.getUuid());
                return mBluetoothLeService.WriteDataToCharacteristic(mSerialNumberCharacteristics, UFODeviceConstants.buildSerialNumberWriteCommand(serialNumber));

            }
        }
        return false;
    }


    /**
     * The reply for this handle is decoded in the receiver from hex to ASCII, stripped of its last
     * character and delivered under the key barcode, not under a serial-number key.
     */
    @Override
    public void readSerialNumber() {
        Logger.log(TAG, "readSerialNumber");
        if (mBluetoothLeService != null) {
            if (mSerialNumberCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mSerialNumberCharacteristics);
        }
    }

    /**
     * Reads the usage-log handle, whose replies arrive under usage_log. The log text uses a
     * different wording than the method name.
     */
    @Override
    public void readUsageLog() {
        Logger.log(TAG, "readUserRecord ");
        if (mBluetoothLeService != null) {
            if (mUserCounterCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mUserCounterCharacteristics);
        }
    }

    /**
     * This is the last step of setDeviceToFactorySettings, run 800 ms after it starts.
     */
    @Override
    public void writeUsageLogClear() {
        Logger.log(TAG, "writeUserRecordClear ");
        if (mBluetoothLeService != null) {
            if (mUserCounterCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mUserCounterCharacteristics, Luna3DeviceConstants.buildUsageLogClearCommand());
        }
    }


    /**
     * The mode object is encoded by Luna3DeviceConstants. Reads of this handle come back under the
     * key custom_mode.
     */
    @Override
    public void writeCustomCleanseMode(Luna3CustomCleanMode customCleanMode) {
        Logger.log(TAG, "writeCustomCleanseMode");
        if (mBluetoothLeService != null) {
            if (mCustomModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mCustomModeCharacteristics, Luna3DeviceConstants.buildWriteCustomModeCommand(customCleanMode));
        }
    }

    /**
     * This is the first step of setDeviceToFactorySettings and runs at once, with no delay.
     */
    @Override
    public void writeCustomCleanseModeClear() {
        Logger.log(TAG, "writeCustomCleanseModeClear");
        if (mBluetoothLeService != null) {
            if (mCustomModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mCustomModeCharacteristics, Luna3DeviceConstants.buildWriteCustomModeClearCommand());
        }
    }


    /**
     * Writes its start command to the custom-mode handle itself, unlike startModeCustomClean,
     * which uses the mode handle.
     */
    @Override
    public void startCustomCleanseMode() {
        Logger.log(TAG, "startCustomCleanseMode");
        if (mBluetoothLeService != null) {
            if (mCustomModeCharacteristics != null)
                mBluetoothLeService.queueWriteDataToCharacteristic(mCustomModeCharacteristics, Luna3DeviceConstants.buildStartCustomModeCommand());
        }
    }

    @Override
    public void readCustomCleanseMode() {
        Logger.log(TAG, "readCustomCleanseMode");
        if (mBluetoothLeService != null) {
            if (mCustomModeCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mCustomModeCharacteristics);
        }
    }

    /**
     * The reply arrives under the key mac_address.
     */
    @Override
    public void readMacAddress() {
        Logger.log(TAG, "readMacAddress");
        if (mBluetoothLeService != null) {
            if (mMacAddressCharacteristics != null)
                mBluetoothLeService.queueReadCharacteristicValue(mMacAddressCharacteristics);
        }
    }


    /**
     * Receivers registered on a Context run onReceive on the main thread by default, so the
     * listener callbacks below arrive there. The four action strings must match both
     * makeGattUpdateIntentFilter and the strings the service broadcasts.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The flag is set before the listener runs, so isBluetoothServiceConnected already
            // returns true inside onDeviceConnected.
            if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                mIsConnected = true;

                mResponse.onDeviceConnected();
                Logger.log(TAG, "ACTION_GATT_CONNECTED");

            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // Cleared before the listener runs, for the same reason as in the connected
                // branch.
                mIsConnected = false;

                mResponse.onDeviceDisconnected();
                Logger.log(TAG, "ACTION_GATT_DISCONNECTED");

            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Logger.log(TAG, "ACTION_GATT_SERVICES_DISCOVERED");
                // Each discovery broadcast re-runs the full scan on the service's current list. It
                // overwrites handles and fires the discovery callbacks again.
                queryGattServices(mBluetoothLeService.getSupportedGattServices());

            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // Value and UUID arrive as string extras. A missing UUID ends handling, while a
                // missing value reaches the listener as null; in the barcode case it goes to
                // HexConverter first.
                String realValue = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA");
                String type = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA_UUID");
                if (type == null) {
                    return;
                }

                // A String switch compares with equals, so the UUID must match these lowercase
                // forms exactly, unlike discovery, which ignores case. Listeners depend on the key
                // strings exactly as they are written here.
                switch (type) {
                    case "0000fff1-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("motor", realValue);
                        break;
                    case "00000a07-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("chip_id", realValue);
                        break;
                    case "00000a04-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("usage_log", realValue);
                        break;
                    case "0000fff2-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("custom_mode", realValue);
                        break;
                    case "00000a06-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("mac_address", realValue);
                        break;
                    case "00000a0a-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("mode", realValue);
                        break;
                    case "00002a19-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("battery_percentage", realValue);
                        break;
                    case "00002a00-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("device_name", realValue);
                        break;
                    case "00000a0f-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("deactivate", realValue);
                        break;
                    case "00000a0e-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("activate", realValue);
                        break;

                    case "00002a29-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("manufacturer_name", realValue);
                        break;
                    case "00002a24-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("model_number", realValue);
                        break;
                    case "00002a27-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("hardware_revision", realValue);
                        break;
                    case "00002a26-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("firmware_revision", realValue);
                        break;
                    case "00002a28-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("softwear_revision", realValue);
                        break;
                    case "00002a23-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("system_id", realValue);
                        break;
                    case "00002a2a-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("ieee_rcdl", realValue);
                        break;
                    case "00002a50-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("pnp_id", realValue);
                        break;
                    case "00000a00-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("custom_anti_aging", realValue);
                        break;
                    case "00000a0b-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("speed_level", realValue);
                        break;
                    case "00000a05-0000-1000-8000-00805f9b34fb":
                        // barcode arrives hex-encoded with a trailing terminator character
                        String tempRealValue = HexConverter.hexToAscii(realValue);
                        // Needs at least one decoded character. For example, nine decoded
                        // characters give the first eight, while an empty result makes
                        // substring(0, -1) throw StringIndexOutOfBoundsException.
                        String finalData = tempRealValue.substring(0, tempRealValue.length() - 1);
                        mResponse.returnDeviceValue("barcode", finalData);
                        break;
                    case "00000a0d-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("wake_up", realValue);
                        break;
                    case "00000a0c-0000-1000-8000-00805f9b34fb":
                        mResponse.returnDeviceValue("battery_voltage", realValue);
                        break;

                    // Unmapped UUIDs, such as those of the OTA and heat handles, are logged at
                    // info level and never reach the listener.
                    default:
                        Log.i(TAG, "Unknown characteristic " + type);
                }
            }
        }
    };


    /**
     * Static because it uses no instance state. onResume builds a new filter on every call.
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
     * A null or empty list returns without touching any handle, so handles from an earlier
     * discovery stay in place.
     */
    private void queryGattServices(List<BluetoothGattService> gattServices) {

        if (gattServices == null || gattServices.isEmpty()) return;

        for (BluetoothGattService gattService : gattServices) {
            queryGattCharacteristics(gattService.getCharacteristics());
        }
    }

    /**
     * For each service, the full list goes to the listener first. Each characteristic is then
     * tested against three independent property blocks, and each UUID is looked for in only one
     * block. For example, READ and NOTIFY bits (0x12) on the speed-level UUID match in the
     * readable block, but the same bits on the motor UUID match nothing, because the motor is
     * looked for only among writable ones. If a UUID appears in several services, the last one
     * seen wins and its callback fires each time.
     */
    private void queryGattCharacteristics(List<BluetoothGattCharacteristic> gattCharacteristics) {
        // Services without characteristics return before the listener is called, so
        // onCharacteristicDiscovered fires once for each non-empty service.
        if (gattCharacteristics == null || gattCharacteristics.isEmpty()) return;

        mResponse.onCharacteristicDiscovered(gattCharacteristics);

        for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
            // Readable block: these handles are stored only when the read property is set,
            // whatever other properties the characteristic has.
            if (isReadable(characteristic)) {

                // UUID.toString gives lowercase hex, and equalsIgnoreCase would also accept an
                // uppercase form.
                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a07-0000-1000-8000-00805f9b34fb")) {
                    mChipIdCharacteristics = characteristic;
                    Logger.log(TAG, "mChipIdCharacteristics " + mChipIdCharacteristics.getUuid());
                    mResponse.onChipIdCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a06-0000-1000-8000-00805f9b34fb")) {
                    mMacAddressCharacteristics = characteristic;
                    Logger.log(TAG, "mMacAddressCharacteristics " + mMacAddressCharacteristics.getUuid());
                    mResponse.onMacAddressCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a04-0000-1000-8000-00805f9b34fb")) {
                    mUserCounterCharacteristics = characteristic;
                    Logger.log(TAG, "mUserCounterCharacteristics " + mUserCounterCharacteristics.getUuid());
                    mResponse.onUsageLogCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a29-0000-1000-8000-00805f9b34fb")) {
                    mManufacturerNameCharacteristics = characteristic;
                    Logger.log(TAG, "mManufacturerNameCharacteristics " + mManufacturerNameCharacteristics.getUuid());
                    mResponse.onManufacturerNameCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a24-0000-1000-8000-00805f9b34fb")) {
                    mModelNumberCharacteristics = characteristic;
                    Logger.log(TAG, "mModelNumberCharacteristics " + mModelNumberCharacteristics.getUuid());
                    mResponse.onModelNumberCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a27-0000-1000-8000-00805f9b34fb")) {
                    mHardwareRevisionCharacteristics = characteristic;
                    Logger.log(TAG, "mHardwareRevisionCharacteristics " + mHardwareRevisionCharacteristics.getUuid());
                    mResponse.onHardwareRevisionCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a26-0000-1000-8000-00805f9b34fb")) {
                    mFirmwareRevisionCharacteristics = characteristic;
                    Logger.log(TAG, "mFirmwareRevisionCharacteristics " + mFirmwareRevisionCharacteristics.getUuid());
                    mResponse.onFirmwareRevisionCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a28-0000-1000-8000-00805f9b34fb")) {
                    mSoftwareRevisionCharacteristics = characteristic;
                    Logger.log(TAG, "mSoftwareRevisionCharacteristics " + mSoftwareRevisionCharacteristics.getUuid());
                    mResponse.onSoftwareRevisionCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a23-0000-1000-8000-00805f9b34fb")) {
                    mSystemIdCharacteristics = characteristic;
                    Logger.log(TAG, "mSystemIdCharacteristics " + mSystemIdCharacteristics.getUuid());
                    mResponse.onSystemIDCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a2a-0000-1000-8000-00805f9b34fb")) {
                    mIEEERCDLCharacteristics = characteristic;
                    Logger.log(TAG, "mIEEERCDLCharacteristics " + mIEEERCDLCharacteristics.getUuid());
                    mResponse.onIEEERegulatoryCertificationDataListCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a50-0000-1000-8000-00805f9b34fb")) {
                    mPnpIdCharacteristics = characteristic;
                    Logger.log(TAG, "mPnpIdCharacteristics " + mPnpIdCharacteristics.getUuid());
                    mResponse.onPnpIdCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0b-0000-1000-8000-00805f9b34fb")) {
                    mSpeedLevelCharacteristics = characteristic;
                    Logger.log(TAG, "mSpeedLevelCharacteristics " + mSpeedLevelCharacteristics.getUuid());
                    mResponse.onSpeedLevelCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a00-0000-1000-8000-00805f9b34fb")) {
                    mModeCustomAntiAgingCharacteristics = characteristic;
                    Logger.log(TAG, "mModeCustomAntiAgingCharacteristics " + mModeCustomAntiAgingCharacteristics.getUuid());
                    mResponse.onModeCustomAntiAgingCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a00-0000-1000-8000-00805f9b34fb")) {
                    mDeviceNameCharacteristics = characteristic;
                    Logger.log(TAG, "mDeviceNameCharacteristics " + mDeviceNameCharacteristics.getUuid());
                    mResponse.onDeviceNameCharacteristicDiscovered();
                }

            }

            // Writable block: either write flag is enough, so a characteristic that is both
            // readable and writable can be tested in both blocks, though each UUID appears in only
            // one.
            if (isCharacteristicWriteable(characteristic)) {

                if (characteristic.getUuid().toString().equalsIgnoreCase("0000fff1-0000-1000-8000-00805f9b34fb")) {
                    mMotorCharacteristics = characteristic;
                    Logger.log(TAG, "mMotorCharacteristics " + mMotorCharacteristics.getUuid());
                    mResponse.onMotorCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a05-0000-1000-8000-00805f9b34fb")) {
                    mSerialNumberCharacteristics = characteristic;
                    Logger.log(TAG, "mSerialNumberCharacteristics " + mSerialNumberCharacteristics.getUuid());
                    mResponse.onSerialNumberCharacteristicDiscovered();
                }


                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a08-0000-1000-8000-00805f9b34fb")) {
                    mOTACharacteristics = characteristic;
                    Logger.log(TAG, "mOTACharacteristics " + mOTACharacteristics.getUuid());
                    mResponse.onOTACharacteristicDiscovered();
                }


                if (characteristic.getUuid().toString().equalsIgnoreCase("0000fff2-0000-1000-8000-00805f9b34fb")) {
                    mCustomModeCharacteristics = characteristic;
                    Logger.log(TAG, "mCustomModeCharacteristics " + mCustomModeCharacteristics.getUuid());
                    mResponse.onCustomModeCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a09-0000-1000-8000-00805f9b34fb")) {
                    mHeatCharacteristics = characteristic;
                    Logger.log(TAG, "mHeatCharacteristics " + mHeatCharacteristics.getUuid());
                    mResponse.onHeatCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0a-0000-1000-8000-00805f9b34fb")) {
                    mModeCharacteristics = characteristic;
                    Logger.log(TAG, "mModeCharacteristics " + mModeCharacteristics.getUuid());
                    mResponse.onModeCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0f-0000-1000-8000-00805f9b34fb")) {
                    mDeactivateDeviceCharacteristics = characteristic;
                    Logger.log(TAG, "mDeactivateDeviceCharacteristics " + mDeactivateDeviceCharacteristics.getUuid());
                    mResponse.onDeactivateCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0e-0000-1000-8000-00805f9b34fb")) {
                    mActivateDeviceCharacteristics = characteristic;
                    Logger.log(TAG, "mActivateDeviceCharacteristics " + mActivateDeviceCharacteristics.getUuid());
                    mResponse.onActivateCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0d-0000-1000-8000-00805f9b34fb")) {
                    mWakeUpCharacteristics = characteristic;
                    Logger.log(TAG, "mWakeUpCharacteristics " + mWakeUpCharacteristics.getUuid());
                    mResponse.onWakeUpCharacteristicDiscovered();
                }
            }

            // Notifiable block: only the two battery handles are looked for here.
            if (isCharacterisiticNotifiable(characteristic)) {


                if (characteristic.getUuid().toString().equalsIgnoreCase("00002a19-0000-1000-8000-00805f9b34fb")) {
                    mBatteryPercentageCharacteristics = characteristic;
                    Logger.log(TAG, "mBatteryPercentageCharacteristics " + mBatteryPercentageCharacteristics.getUuid());
                    mResponse.onBatteryPercentageCharacteristicDiscovered();
                }

                if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0c-0000-1000-8000-00805f9b34fb")) {
                    mBatteryVoltageCharacteristics = characteristic;
                    Logger.log(TAG, "mBatteryVoltageCharacteristics " + mBatteryVoltageCharacteristics.getUuid());
                    mResponse.onBatteryVoltageCharacteristicDiscovered();
                }
            }


        }


    }

    /**
     * Tests a single bit. PROPERTY_READ is 0x02, so properties 0x0A (read plus write) give true
     * and 0x08 alone gives false.
     */
    private boolean isReadable(BluetoothGattCharacteristic characteristic) {

        return ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0);
    }

    /**
     * Either write flag counts. PROPERTY_WRITE_NO_RESPONSE is 0x04 and PROPERTY_WRITE is 0x08, so
     * 0x04 alone gives true and 0x02 alone gives false.
     */
    private boolean isCharacteristicWriteable(BluetoothGattCharacteristic characteristic) {

        return ((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_WRITE)) != 0);
    }

    /**
     * Only PROPERTY_NOTIFY (0x10) counts. An indicate-only characteristic (0x20) returns false, so
     * its handle is never stored.
     */
    private boolean isCharacterisiticNotifiable(BluetoothGattCharacteristic characteristic) {

        return ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0);
    }


}
