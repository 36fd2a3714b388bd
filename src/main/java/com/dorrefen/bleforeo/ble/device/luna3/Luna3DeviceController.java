/*
 * Connects the app to one Bluetooth LE device through a bound BluetoothLeService and turns GATT
 * events into DeviceListener calls. The usual order is setCallback and setDeviceAddress, then
 * bind; once the binding completes the service is initialized and connected, and onResume
 * registers the receiver for the service's GATT broadcasts. After a services-discovered broadcast,
 * handleServices caches each matching characteristic and reports it to the listener. Command
 * methods then queue reads, writes and notification toggles on those cached characteristics.
 * Replies come back as data broadcasts, and the characteristic UUID picks the string key handed to
 * the listener. onPause unregisters the receiver, and release disconnects, closes and unbinds.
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
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import app.ble.command.BleCommands;
import app.ble.settings.DeviceSettings;
import app.ble.settings.ShortDeviceConfig;
import com.dorrefen.bleforeo.ble.BluetoothLeService;
import com.dorrefen.bleforeo.utils.AppLog;
import com.dorrefen.bleforeo.utils.SerialNumberUtil;

import java.util.List;

/**
 * Bridges the bound BluetoothLeService and a DeviceListener. It caches the characteristics
 * found during service discovery and turns high-level device calls into queued reads, writes and
 * notification toggles. Every command method is a no-op until both the service and its own
 * characteristic are non-null, so calls made before discovery or after the service is lost are
 * dropped without error.
 */
public class Luna3DeviceController implements LunaDevice {
    /**
     * Log tag built from the simple class name, shared by every AppLog call here except the few
     * that pass their own literal tag.
     */
    private final String tag = Luna3DeviceController.class.getSimpleName();
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Every command, connect,
     * disconnect and onResume tests it before use.
     */
    private BluetoothLeService service;
    /**
     * Listener for all events. The ServiceConnection, the receiver, connect, disconnect and
     * discoverCharacteristics call it without a null check, so it must be set before bind and
     * before onResume registers the receiver. release sets it back to null.
     */
    private DeviceListener callback;
    /**
     * Only the CONNECTED and DISCONNECTED broadcasts change it, and isConnected returns it. It
     * starts false and nothing else resets it.
     */
    private boolean connected = false;
    /**
     * Address used by onServiceConnected and connect, which skip connecting when it is null or
     * empty, and by onResume, which passes it on without that check.
     */
    private String deviceAddress;
    /**
     * Set as soon as bind asks for the binding and cleared once release unbinds. It keeps release
     * from calling unbindService twice, which the platform rejects with an
     * IllegalArgumentException.
     */
    boolean serviceBound = false;

    /**
     * Characteristic cache. Each field stays null until discoverCharacteristics sees its UUID in
     * the matching property group, and a later discovery overwrites it. Nothing in this class sets
     * the fields back to null. The motor characteristic carries the stop, turn-off, speed,
     * default-speed and status-query frames.
     */
    private BluetoothGattCharacteristic motorCharacteristic;
    /**
     * The two battery fields are cached only from the notify group. readBatteryPercentage and
     * readBatteryVoltage still queue plain reads on them.
     */
    private BluetoothGattCharacteristic batteryPercentageCharacteristic;
    private BluetoothGattCharacteristic batteryVoltageCharacteristic;
    private BluetoothGattCharacteristic chipIdCharacteristic;
    private BluetoothGattCharacteristic macAddressCharacteristic;
    private BluetoothGattCharacteristic firmwareRevisionCharacteristic;
    private BluetoothGattCharacteristic activateCharacteristic;
    private BluetoothGattCharacteristic deactivateCharacteristic;
    /**
     * Cached from the write group, but readSerialNumber also reads it, and the receiver decodes
     * the reply.
     */
    private BluetoothGattCharacteristic serialNumberCharacteristic;
    private BluetoothGattCharacteristic deviceNameCharacteristic;
    /**
     * Target of the custom cleanse writes. Its data comes back under the "custom_mode" key.
     */
    private BluetoothGattCharacteristic customCleanseModeCharacteristic;
    private BluetoothGattCharacteristic modeCharacteristic;
    private BluetoothGattCharacteristic otaCharacteristic;
    private BluetoothGattCharacteristic hardwareRevisionCharacteristic;
    private BluetoothGattCharacteristic softwareRevisionCharacteristic;
    private BluetoothGattCharacteristic systemIdCharacteristic;
    private BluetoothGattCharacteristic modelNumberCharacteristic;
    private BluetoothGattCharacteristic pnpIdCharacteristic;
    private BluetoothGattCharacteristic ieeeCharacteristic;
    private BluetoothGattCharacteristic manufacturerNameCharacteristic;
    private BluetoothGattCharacteristic wakeUpCharacteristic;
    /**
     * Cached from the read group, but writeUserRecordClear also writes to it. Replies are reported
     * as "usage_log".
     */
    private BluetoothGattCharacteristic userRecordCharacteristic;
    /**
     * Cached from the read group, yet written by three commands and read by one.
     */
    private BluetoothGattCharacteristic customAntiAgingModeCharacteristic;
    private BluetoothGattCharacteristic speedLevelCharacteristic;
    private BluetoothGattCharacteristic heatCharacteristic;

    /**
     * Returns null before the binding completes or after the service disconnects.
     */
    @Override
    public BluetoothLeService getService() {
        return service;
    }

    @Override
    public void setCallback(DeviceListener callback) {
        this.callback = callback;
    }

    /**
     * Set this before bind so that onServiceConnected can connect on its own. A later change is
     * used only by the next connect or onResume.
     */
    @Override
    public void setDeviceAddress(String address) {
        this.deviceAddress  = address;
    }

    @Override
    public void release(@NonNull Context context) {
        if (callback != null) {
            callback = null;
        }

        // disconnect() runs now and close() runs 500 ms later on a Handler tied to the calling
        // thread's Looper, so the two always run in that order. The Runnable reads the service
        // field when it runs, not when it is posted.
        if (service != null) {
            service.disconnect();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    service.close();
                }
            }, 500);
        }
        // Unbinding comes after the disconnect is issued. Resetting the flag makes a second
        // release skip unbindService.
        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder rawBinder) {
            // The binder is the service's in-process LocalBinder, so the cast gives direct access
            // to the service object.
            service = ((BluetoothLeService.LocalBinder) rawBinder).getService();

            // initialize() must succeed before connecting. With an empty address the service is
            // initialized but no connection starts and no callback fires. The else branch runs
            // when the binder gave no service or initialization failed.
            if (service != null && service.initialize()) {
                if (!TextUtils.isEmpty(deviceAddress))
                    service.connect(deviceAddress);
            } else {
                callback.onServiceUnavailable();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After this, every command does nothing, because each one checks service first. The
            // cached characteristics are kept.
            service = null;
        }
    };
    /**
     * Receives only the four actions in createGattIntentFilter, and only between onResume and
     * onPause.
     */
    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                connected = true;
                callback.onConnected();
                AppLog.info(tag, "ACTION_GATT_CONNECTED");

            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                connected = false;
                callback.onDisconnected();
                AppLog.info(tag, "ACTION_GATT_DISCONNECTED");

            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Reads the service's current GATT service list, so it relies on the service still
                // being bound when discovery is reported.
                AppLog.info(tag, "ACTION_GATT_SERVICES_DISCOVERED");
                handleServices(service.getSupportedGattServices());

            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // The value arrives as a string together with the UUID string of the
                // characteristic it came from.
                String data = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA");
                String uuid = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA_UUID");
                // Without a UUID the value can't be routed, so it is dropped.
                if (uuid == null) {
                    return;
                }

                // The switch matches exact lowercase strings, while discovery compares with
                // equalsIgnoreCase. A UUID reported in upper case therefore falls to the default
                // branch. Each case passes the raw string on under a fixed key.
                switch (uuid) {
                    case "0000fff1-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("motor", data);
                        break;
                    case "00002a19-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("battery_percentage", data);
                        break;
                    case "00000a0c-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("battery_voltage", data);
                        break;
                    case "00000a07-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("chip_id", data);
                        break;
                    case "00000a05-0000-1000-8000-00805f9b34fb":
                        // The serial value is decoded first and then loses its last character. For
                        // example, a decoded string of length 9 is passed on as its first 8
                        // characters. A decoded empty string would make substring throw, so the
                        // decoded value must hold at least one character.
                        String serialNumber = SerialNumberUtil.decode(data);
                        serialNumber = serialNumber.substring(0, serialNumber.length() - 1);
                        // The serial number reaches the listener under the key "barcode", not
                        // under a serial key.
                        callback.onDataAvailable("barcode", serialNumber);
                        break;
                    case "00002a00-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("device_name", data);
                        break;
                    case "00002a26-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("firmware_revision", data);
                        break;
                    case "00000a06-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("mac_address", data);
                        break;
                    // The user-record characteristic is reported as "usage_log".
                    case "00000a04-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("usage_log", data);
                        break;
                    case "00000a0a-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("mode", data);
                        break;
                    case "00000a0f-0000-1000-8000-00805f9b34fb":
                        // The deactivate and activate characteristics report their state reads
                        // under "deactivate" and "activate".
                        callback.onDataAvailable("deactivate", data);
                        break;
                    case "00000a0e-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("activate", data);
                        break;
                    case "00000a0d-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("wake_up", data);
                        break;
                    case "00000a00-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("custom_anti_aging", data);
                        break;
                    case "00000a0b-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("speed_level", data);
                        break;
                    case "0000fff2-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("custom_mode", data);
                        break;
                    case "00002a29-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("manufacturer_name", data);
                        break;
                    case "00002a24-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("model_number", data);
                        break;
                    case "00002a27-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("hardware_revision", data);
                        break;
                    case "00002a28-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("softwear_revision", data);
                        break;
                    case "00002a23-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("system_id", data);
                        break;
                    case "00002a2a-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("ieee_rcdl", data);
                        break;
                    case "00002a50-0000-1000-8000-00805f9b34fb":
                        callback.onDataAvailable("pnp_id", data);
                        break;
                    // Data from characteristics without a case, such as the OTA UUID, is only
                    // logged.
                    default:
                        Log.i(tag, "Unknown characteristic " + uuid);
                }
            }
        }
    };

    @Override
    public void stopMotor() {
        AppLog.info(tag, "stopMotor");
        // Frames come from Luna3DeviceConstants. The service queues the write, so it goes out in
        // order after any earlier queued operation.
        if (service != null && motorCharacteristic != null) {
            service.queueWrite(motorCharacteristic, Luna3DeviceConstants.buildMotorStopCommand());
        }
    }

    @Override
    public void turnOffDevice() {
        AppLog.info(tag, "turnOffDevice");
        if (service != null && motorCharacteristic != null) {
            // Turning the device off uses the same motor characteristic as stop, with a different
            // frame.
            service.queueWrite(motorCharacteristic, Luna3DeviceConstants.buildMotorDeviceTurnOffCommand());
        }
    }

    @Override
    public void readMotorState() {
        AppLog.info(tag, "readMotorState ");
        if (service != null && motorCharacteristic != null) {
            // The value read comes back through the receiver under the "motor" key.
            service.queueRead(motorCharacteristic);
        }
    }

    @Override
    public void startNotifyBatteryPercentage() {
        AppLog.info(tag, "startNotifyBatteryPercentage ");
        if (service != null && batteryPercentageCharacteristic != null) {
            // Once notifications are enabled, each value change arrives under the
            // "battery_percentage" key until stopNotifyBatteryPercentage turns them off.
            service.queueNotification(batteryPercentageCharacteristic, true);
        }
    }

    @Override
    public void stopNotifyBatteryPercentage() {
        AppLog.info(tag, "stopNotifyBatteryPercentage ");
        if (service != null && batteryPercentageCharacteristic != null) {
            service.queueNotification(batteryPercentageCharacteristic, false);
        }
    }

    @Override
    public void readBatteryPercentage() {
        AppLog.info(tag, "readBatteryPercentage ");
        if (service != null && batteryPercentageCharacteristic != null) {
            // A single read. The field was found through its notify property and its read property
            // was never checked.
            service.queueRead(batteryPercentageCharacteristic);
        }
    }

    @Override
    public void startNotifyBatteryVoltage() {
        AppLog.info(tag, "startNotifyBatteryVoltage ");
        if (service != null && batteryVoltageCharacteristic != null) {
            // Voltage updates arrive under "battery_voltage" while notifications stay on.
            service.queueNotification(batteryVoltageCharacteristic, true);
        }
    }

    @Override
    public void stopNotifyBatteryVoltage() {
        AppLog.info(tag, "stopNotifyBatteryVoltage ");

        if (service != null && batteryVoltageCharacteristic != null) {
            service.queueNotification(batteryVoltageCharacteristic, false);
        }
    }

    @Override
    public void readBatteryVoltage() {
        AppLog.info(tag, "readBatteryVoltage ");
        if (service != null && batteryVoltageCharacteristic != null) {
            service.queueRead(batteryVoltageCharacteristic);
        }
    }

    @Override
    public void readChipId() {
        AppLog.info(tag, "readChipId ");
        if (service != null && chipIdCharacteristic != null) {
            // The chip id comes back under "chip_id".
            service.queueRead(chipIdCharacteristic);
        }
    }

    @Override
    public void readManufactureName() {
        AppLog.info(tag, "readManufactureName ");
        if (service != null && manufacturerNameCharacteristic != null) {
            service.queueRead(manufacturerNameCharacteristic);
        }
    }

    @Override
    public void readModelNumber() {
        AppLog.info(tag, "readModelNumber ");
        if (service != null && modelNumberCharacteristic != null) {
            service.queueRead(modelNumberCharacteristic);
        }
    }

    @Override
    public void readHardwareRevision() {
        AppLog.info(tag, "readHardwareRevision ");
        if (service != null && hardwareRevisionCharacteristic != null) {
            service.queueRead(hardwareRevisionCharacteristic);
        }
    }

    @Override
    public void readFirmwareRevision() {
        AppLog.info(tag, "readFirmwareRevision ");
        if (service != null && firmwareRevisionCharacteristic != null) {
            service.queueRead(firmwareRevisionCharacteristic);
        }
    }

    @Override
    public void readSoftwareRevision() {
        AppLog.info(tag, "readSoftwareRevision ");
        if (service != null && softwareRevisionCharacteristic != null) {
            service.queueRead(softwareRevisionCharacteristic);
        }
    }

    @Override
    public void readSystemId() {
        AppLog.info(tag, "readSystemId ");
        if (service != null && systemIdCharacteristic != null) {
            // Also logs the UUID under a separate literal tag before queuing the read.
            AppLog.info("readSystemId", "" + systemIdCharacteristic.getUuid());
            service.queueRead(systemIdCharacteristic);
        }
    }

    @Override
    public void readIeeeRegulatoryCertificationDataList() {
        AppLog.info(tag, "readIEEERegulatoryCertificationDataList ");
        if (service != null && ieeeCharacteristic != null) {
            // The reply comes back under the "ieee_rcdl" key.
            service.queueRead(ieeeCharacteristic);
        }
    }

    @Override
    public void readPnpId() {
        AppLog.info(tag, "readPnpId ");
        if (service != null && pnpIdCharacteristic != null) {
            service.queueRead(pnpIdCharacteristic);
        }
    }

    @Override
    public void writeOtaEnable() {
        AppLog.info(tag, "writeOTAEnable ");
        if (service != null && otaCharacteristic != null) {
            // The OTA characteristic is only ever written here. No reply key exists for it in the
            // receiver.
            service.queueWrite(otaCharacteristic, Luna3DeviceConstants.buildOTAEnableCommand());
        }
    }

    /**
     * The speed byte goes into the command unchanged; any range check happens in
     * Luna3DeviceConstants or on the device.
     */
    @Override
    public void startMotor(byte pwrInt) {
        AppLog.info(tag, "startMotor speed " + pwrInt);

        if (service != null && motorCharacteristic != null) {
            // Speed frames share the motor characteristic with stop and turn-off, so they are
            // queued behind any earlier motor writes.
            service.queueWrite(motorCharacteristic, Luna3DeviceConstants.buildMotorCommandMotorSpeed(pwrInt));
        }
    }

    @Override
    public void writeDefaultCustomModeSpeed(byte pwrInt) {
        AppLog.info(tag, "writeDefaultCustomModeSpeed speed " + pwrInt);
        if (service != null && motorCharacteristic != null) {
            // The default speed for the custom mode goes to the motor characteristic, not to the
            // custom cleanse characteristic.
            service.queueWrite(motorCharacteristic, Luna3DeviceConstants.buildMotorCommandDefaultCleanModeSpeed(pwrInt));
        }
    }

    @Override
    public void writeDefaultAntiAgeModeSpeed(byte pwrInt) {
        AppLog.info(tag, "writeDefaultAntiAgeModeSpeed speed " + pwrInt);
        if (service != null && motorCharacteristic != null) {
            service.queueWrite(motorCharacteristic, Luna3DeviceConstants.buildMotorCommandDefaultAntiAgeModeSpeed(pwrInt));
        }
    }

    @Override
    public void startModeDefaultClean() {
        AppLog.info(tag, "startModeDefaultClean ");
        if (service != null && modeCharacteristic != null) {
            // Five mode frames share the mode characteristic: default clean, custom clean, default
            // anti-aging, custom anti-aging and stop. readMode's reply arrives under "mode".
            service.queueWrite(modeCharacteristic, Luna3DeviceConstants.buildStartModeDefaultCleanCommand());
        }
    }

    @Override
    public void startModeCustomClean() {
        AppLog.info(tag, "startModeCustomClean ");
        if (service != null && modeCharacteristic != null) {
            service.queueWrite(modeCharacteristic, Luna3DeviceConstants.buildStartModeCustomCleanCommand());
        }
    }

    @Override
    public void startModeDefaultAntiAging() {
        AppLog.info(tag, "startModeDefaultAntiAging ");
        if (service != null && modeCharacteristic != null) {
            service.queueWrite(modeCharacteristic, Luna3DeviceConstants.buildStartModeDefaultAntiAgeCommand());
        }
    }

    @Override
    public void startModeCustomAntiAging() {
        AppLog.info(tag, "startModeCustomAntiAging ");
        if (service != null && modeCharacteristic != null) {
            service.queueWrite(modeCharacteristic, Luna3DeviceConstants.buildStartModeCustomAntiAgeCommand());
        }
    }

    @Override
    public void stopMode() {
        AppLog.info(tag, "stopMode ");
        if (service != null && modeCharacteristic != null) {
            // Stopping a mode is a write to the mode characteristic, separate from stopMotor on
            // the motor characteristic.
            service.queueWrite(modeCharacteristic, Luna3DeviceConstants.buildStopModeCommand());
        }
    }

    @Override
    public void readMode() {
        AppLog.info(tag, "readMode");
        if (service != null && modeCharacteristic != null) {
            service.queueRead(modeCharacteristic);
        }
    }

    @Override
    public void readSpeedLevel() {
        AppLog.info(tag, "readSpeedLevel");
        if (service != null && speedLevelCharacteristic != null) {
            // Speed level was cached from the read group. The same field also gets notification
            // toggles below, and values arrive under "speed_level".
            service.queueRead(speedLevelCharacteristic);
        }
    }

    @Override
    public void startNotifySpeedLevel() {
        AppLog.info(tag, "startNotifySpeedLevel ");
        if (service != null && speedLevelCharacteristic != null) {
            service.queueNotification(speedLevelCharacteristic, true);
        }

    }

    @Override
    public void stopNotifySpeedLevel() {
        AppLog.info(tag, "stopNotifySpeedLevel ");
        if (service != null && speedLevelCharacteristic != null) {
            service.queueNotification(speedLevelCharacteristic, false);
        }

    }

    @Override
    public void writeCustomAntiAgingMode(DeviceSettings deviceSettings) {
        AppLog.info(tag, "writeCustomAntiAgingMode ");
        if (service != null && customAntiAgingModeCharacteristic != null) {
            // The settings frame comes from BleCommands.buildDeviceSettingsCommand, while the
            // clear and start frames for this characteristic come from Luna3DeviceConstants.
            service.queueWrite(customAntiAgingModeCharacteristic, BleCommands.buildDeviceSettingsCommand(deviceSettings));
        }
    }

    @Override
    public void writeCustomAntiAgingModeClear() {
        AppLog.info(tag, "writeCustomAntiAgingModeClear ");
        if (service != null && customAntiAgingModeCharacteristic != null) {
            service.queueWrite(customAntiAgingModeCharacteristic, Luna3DeviceConstants.buildWriteCustomAntiAgeModeClearCommand());
        }
    }

    @Override
    public void startCustomAntiAgingMode() {
        AppLog.info(tag, "startCustomAntiAgingMode ");
        if (service != null && customAntiAgingModeCharacteristic != null) {
            // The start command goes to the custom anti-aging characteristic, while
            // startModeCustomAntiAging goes to the mode characteristic.
            service.queueWrite(customAntiAgingModeCharacteristic, Luna3DeviceConstants.buildStartCustomAntiAgeModeCommand());
        }
    }

    @Override
    public void readCustomAntiAgingMode() {
        AppLog.info(tag, "readCustomAntiAgingMode ");
        if (service != null && customAntiAgingModeCharacteristic != null) {
            // The reply arrives under "custom_anti_aging".
            service.queueRead(customAntiAgingModeCharacteristic);
        }
    }

    @Override
    public void readWakeUp() {
        AppLog.info(tag, "readWakeUp ");
        if (service != null && wakeUpCharacteristic != null) {
            service.queueRead(wakeUpCharacteristic);
        }
    }

    @Override
    public void enableWakeUp(boolean value) {
        AppLog.info(tag, "enableWakeUp " + value);
        if (service != null && wakeUpCharacteristic != null) {
            // The boolean picks the enable or disable form of the wake-up frame, and readWakeUp's
            // reply arrives under "wake_up".
            service.queueWrite(wakeUpCharacteristic, Luna3DeviceConstants.buildWakeUpEnableCommand(value));
        }
    }

    @Override
    public void activateDeviceWithSerialNumber(String number) {
        AppLog.info(tag, "activateDeviceWithSerialNumber " + number);
        // The serial-number and chip-id activation frames share one characteristic. The frame is
        // turned into a String with the platform charset only for the debug log, and the bytes
        // written come from a separate builder call with the same argument.
        if (service != null && activateCharacteristic != null) {
            byte[] tt = Luna3DeviceConstants.buildActivateWithSerialNumberCommand(number);
            Log.d("test", new String(tt));
            service.queueWrite(activateCharacteristic, Luna3DeviceConstants.buildActivateWithSerialNumberCommand(number));
        }
    }

    @Override
    public void activateDevice(String deviceId) {
        AppLog.info(tag, "activateDeviceWithSerialNumber " + deviceId);
        if (service != null && activateCharacteristic != null) {
            // Builds the chip-id form of the activation frame from deviceId.
            service.queueWrite(activateCharacteristic, Luna3DeviceConstants.buildActivateWithChipIdCommand(deviceId));
        }
    }

    @Override
    public void readActivateDeviceState() {
        AppLog.info(tag, "readActivateDeviceState");
        if (service != null && activateCharacteristic != null) {
            // The activation state comes back under "activate".
            service.queueRead(activateCharacteristic);
        }
    }

    @Override
    public void deactivateDeviceWithChipId(String number) {
        AppLog.info(tag, "deactivateDeviceWithChipId " + number);
        if (service != null && deactivateCharacteristic != null) {
            // The chip-id and serial-number deactivation frames both go to the deactivate
            // characteristic.
            service.queueWrite(deactivateCharacteristic, Luna3DeviceConstants.buildDeactivateWithChipIdCommand(number));
        }
    }

    @Override
    public void deactivateDeviceWithSerialNumber(String number) {
        AppLog.info(tag, "deactivateDeviceWithSerialNumber " + number);
        if (service != null && deactivateCharacteristic != null) {
            // As with activation, the logged bytes and the written bytes come from two builder
            // calls with the same number.
            byte[] tt = Luna3DeviceConstants.buildDeactivateWithSerialNumberCommand(number);
            Log.d("test", new String(tt));
            service.queueWrite(deactivateCharacteristic, Luna3DeviceConstants.buildDeactivateWithSerialNumberCommand(number));
        }
    }

    @Override
    public void readDeactivateDeviceState() {
        AppLog.info(tag, "readDeactivateDeviceState");
        if (service != null && deactivateCharacteristic != null) {
            // The state comes back under "deactivate".
            service.queueRead(deactivateCharacteristic);
        }
    }


    @Override
    public void onResume(@NonNull Context context) {
        // RECEIVER_NOT_EXPORTED exists only from TIRAMISU on, where it keeps other apps from
        // sending these actions to the receiver. Older releases use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(gattReceiver, createGattIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(gattReceiver, createGattIntentFilter());
        }

        // If the service is already bound, it reconnects to the stored address, which is passed on
        // even when empty. Before binding completes, onServiceConnected does the connecting
        // instead.
        if (service != null) {
            service.connect(deviceAddress);
        }
    }

    @Override
    public void onPause(@NonNull Context context) {
        AppLog.info(tag, "onPause");

        // A status query is queued on the motor characteristic before the receiver goes away. Any
        // reply broadcast after unregistering no longer reaches this class.
        if (service != null) {
            if (motorCharacteristic != null) {
                service.queueWrite(motorCharacteristic, BleCommands.buildStatusQuery());
            }
        }
        // unregisterReceiver throws IllegalArgumentException if the receiver isn't registered, so
        // each onPause must follow an onResume.
        context.unregisterReceiver(gattReceiver);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }


    @Override
    public void connect() {
        // Calls initialize() again on every connect. With an empty address nothing is sent and no
        // callback fires. onConnectRequested follows only an actual connect call.
        if (service != null && service.initialize()) {
            if (!TextUtils.isEmpty(deviceAddress)) {
                service.connect(deviceAddress);
                callback.onConnectRequested();
            }
        } else {
            callback.onServiceUnavailable();
        }
    }

    @Override
    public void disconnect() {
        // Also requires a successful initialize() before disconnecting. Otherwise, as with
        // connect, the listener hears onServiceUnavailable.
        if (service != null && service.initialize()) {
            service.disconnect();
        } else {
            callback.onServiceUnavailable();
        }
    }

    @Override
    public void readDeviceName() {
        AppLog.info(tag, "readDeviceName");
        // The reply comes back under "device_name".
        if (service != null && deviceNameCharacteristic != null) {
            service.queueRead(deviceNameCharacteristic);
        }
    }

    @Override
    public void bind(@NonNull Context context) {
        // BIND_AUTO_CREATE starts the service if needed. The connection callback arrives later on
        // the main thread, so service is still null when bind returns.
        Intent bleServiceIntent = new Intent(context, BluetoothLeService.class);
        context.bindService(bleServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;  // Keep track of the service bind
    }

    /**
     * Writes the serial number to the device.
     */
    @Override
    public boolean writeSerialNumberToDevice(String serialNumber) {
        // Unlike the other commands, this writes directly through writeCharacteristic instead of
        // the queue and returns that call's result. It returns false when the service or the
        // characteristic is missing. The first log prints "null" when the characteristic is
        // missing.
        AppLog.debug(tag, "writeSerialNumberToDevice" + (serialNumberCharacteristic != null ? serialNumberCharacteristic.getUuid() : null));
        if (service != null && serialNumberCharacteristic != null) {
            AppLog.debug(tag, "writeSerialNumberToDevice" + serialNumberCharacteristic.getUuid());
            return service.writeCharacteristic(serialNumberCharacteristic, BleCommands.buildSerialNumberCommand(serialNumber));
        }
        return false;
    }

    @Override
    public void setDeviceToFactorySettings() {
        // Five writes are spread over a Handler on the calling thread: at 0 ms cleanse clear, 200
        // ms anti-aging clear, 400 ms custom speed 15, 600 ms anti-age speed 12, 800 ms user
        // record clear. Delays count from this call, not from when each write completes. Each step
        // checks its own characteristic when it runs, so a missing one is skipped on its own.
        AppLog.info(tag, "setDeviceToFactorySettings ");
        writeCustomCleanseModeClear(); //Clear custom cleanse mode
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeCustomAntiAgingModeClear();
            }
        }, 200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeDefaultCustomModeSpeed((byte)15);
            }
        }, 400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeDefaultAntiAgeModeSpeed((byte)12);
            }
        }, 600);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                writeUserRecordClear();
            }
        }, 800);
    }

    @Override
    public void readSerialNumber() {
        AppLog.info(tag, "readSerialNumber");
        if (service != null && serialNumberCharacteristic != null) {
            // The reply is decoded and trimmed in the receiver, then reported as "barcode".
            service.queueRead(serialNumberCharacteristic);
        }
    }

    @Override
    public void readUserRecord() {
        AppLog.info(tag, "readUserRecord ");
        // The reply comes back under "usage_log".
        if (service != null && userRecordCharacteristic != null) {
            service.queueRead(userRecordCharacteristic);
        }
    }

    @Override
    public void writeUserRecordClear() {
        AppLog.info(tag, "writeUserRecordClear ");
        if (service != null && userRecordCharacteristic != null) {
            // Clears the record using the usage-log clear frame.
            service.queueWrite(userRecordCharacteristic, Luna3DeviceConstants.buildUsageLogClearCommand());
        }
    }

    @Override
    public void writeCustomCleanseMode(ShortDeviceConfig config) {
        AppLog.info(tag, "writeCustomCleanseMode");
        if (service != null && customCleanseModeCharacteristic != null) {
            // The levels frame is built by BleCommands.buildLevelsCommand from the given config.
            service.queueWrite(customCleanseModeCharacteristic, BleCommands.buildLevelsCommand(config));
        }
    }

    @Override
    public void writeCustomCleanseModeClear() {
        AppLog.info(tag, "writeCustomCleanseModeClear");
        if (service != null && customCleanseModeCharacteristic != null) {
            service.queueWrite(customCleanseModeCharacteristic, Luna3DeviceConstants.buildWriteCustomModeClearCommand());
        }
    }

    @Override
    public void startCustomCleanseMode() {
        AppLog.info(tag, "startCustomCleanseMode");
        if (service != null && customCleanseModeCharacteristic != null) {
            // Starts the stored custom cleanse program through its own characteristic, while
            // startModeCustomClean uses the mode characteristic.
            service.queueWrite(customCleanseModeCharacteristic, Luna3DeviceConstants.buildStartCustomModeCommand());
        }
    }

    @Override
    public void readCustomCleanseMode() {
        AppLog.info(tag, "readCustomCleanseMode");
        if (service != null && customCleanseModeCharacteristic != null) {
            // The reply comes back under "custom_mode".
            service.queueRead(customCleanseModeCharacteristic);
        }
    }

    @Override
    public void readMacAddress() {
        AppLog.info(tag, "readMacAddress");
        // The reply comes back under "mac_address".
        if (service != null && macAddressCharacteristic != null) {
            service.queueRead(macAddressCharacteristic);
        }
    }

    /**
     * These four action strings must match the ones onReceive compares against. A new action needs
     * to be added in both places.
     */
    private static IntentFilter createGattIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    private void handleServices(List<BluetoothGattService> gattServices) {
        // A null or empty list caches nothing and calls the listener with nothing.
        if (gattServices == null || gattServices.isEmpty()) return;
        for (BluetoothGattService gattService : gattServices) {
            // Services are scanned in list order, so if a UUID appears in more than one service,
            // the last one wins.
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            discoverCharacteristics(gattCharacteristics);
        }
    }

    private void discoverCharacteristics(List<BluetoothGattCharacteristic> gattCharacteristics) {
        if (gattCharacteristics == null || gattCharacteristics.isEmpty()) return;
        // The listener receives each non-empty service's raw list before any per-UUID found
        // callback for that service.
        callback.onCharacteristicsDiscovered(gattCharacteristics);
        // Loops through available Characteristics and check each for its properties
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {

            // The read, write and notify groups are checked independently, and each UUID is tested
            // in only one group. That group's property decides caching: a motor characteristic
            // without a write property stays null, and every motor command does nothing.
            if (hasReadProperty(gattCharacteristic)) {
                //Chip id
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a07-0000-1000-8000-00805f9b34fb")) {
                    chipIdCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mChipIdCharacteristics " + chipIdCharacteristic.getUuid());
                    callback.onChipIdCharacteristicFound();
                }
                // MAC Address
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a06-0000-1000-8000-00805f9b34fb")) {
                    macAddressCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mMacAddressCharacteristics " + macAddressCharacteristic.getUuid());
                    callback.onMacAddressCharacteristicFound();
                }
                // User counter
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a04-0000-1000-8000-00805f9b34fb")) {
                    userRecordCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mUserCounterCharacteristics " + userRecordCharacteristic.getUuid());
                    callback.onUserRecordCharacteristicFound();
                }
                // Manufacturer name
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a29-0000-1000-8000-00805f9b34fb")) {
                    manufacturerNameCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mManufacturerNameCharacteristics " + manufacturerNameCharacteristic.getUuid());
                    callback.onManufacturerNameCharacteristicFound();
                }

                // Model number
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a24-0000-1000-8000-00805f9b34fb")) {
                    modelNumberCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mModelNumberCharacteristics " + modelNumberCharacteristic.getUuid());
                    callback.onModelNumberCharacteristicFound();
                }

                // Hardware revision
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a27-0000-1000-8000-00805f9b34fb")) {
                    hardwareRevisionCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mHardwareRevisionCharacteristics " + hardwareRevisionCharacteristic.getUuid());
                    callback.onHardwareRevisionCharacteristicFound();
                }

                // Firmware revision
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a26-0000-1000-8000-00805f9b34fb")) {
                    firmwareRevisionCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mFirmwareRevisionCharacteristics " + firmwareRevisionCharacteristic.getUuid());
                    callback.onFirmwareRevisionCharacteristicFound();
                }

                // Software revision
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a28-0000-1000-8000-00805f9b34fb")) {
                    softwareRevisionCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mSoftwareRevisionCharacteristics " + softwareRevisionCharacteristic.getUuid());
                    callback.onSoftwareRevisionCharacteristicFound();
                }
                // System ID
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a23-0000-1000-8000-00805f9b34fb")) {
                    systemIdCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mSystemIdCharacteristics " + systemIdCharacteristic.getUuid());
                    callback.onSystemIdCharacteristicFound();
                }
                // IEEE Registration
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a2a-0000-1000-8000-00805f9b34fb")) {
                    ieeeCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mIEEERCDLCharacteristics " + ieeeCharacteristic.getUuid());
                    callback.onIeeeRcdlCharacteristicFound();
                }
                // PNP ID
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a50-0000-1000-8000-00805f9b34fb")) {
                    pnpIdCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mPnpIdCharacteristics " + pnpIdCharacteristic.getUuid());
                    callback.onPnpIdCharacteristicFound();
                }
                // Mode speed level
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a0b-0000-1000-8000-00805f9b34fb")) {
                    speedLevelCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mSpeedLevelCharacteristics " + speedLevelCharacteristic.getUuid());
                    callback.onSpeedLevelCharacteristicFound();
                }

                // Custom anti aging mode
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a00-0000-1000-8000-00805f9b34fb")) {
                    customAntiAgingModeCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mModeCustomAntiAgingCharacteristics " + customAntiAgingModeCharacteristic.getUuid());
                    callback.onCustomAntiAgingCharacteristicFound();
                }
                // Device name
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a00-0000-1000-8000-00805f9b34fb")) {
                    deviceNameCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mDeviceNameCharacteristics " + deviceNameCharacteristic.getUuid());
                    callback.onDeviceNameCharacteristicFound();
                }
            }
            // The write group accepts either write type, so a characteristic with properties 0x0A
            // (READ 0x02 plus WRITE 0x08) passes both this and the read group.
            if (hasWriteProperty(gattCharacteristic)) {
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("0000fff1-0000-1000-8000-00805f9b34fb")) {
                    motorCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mMotorCharacteristics " + motorCharacteristic.getUuid());
                    callback.onMotorCharacteristicFound();
                }

                // The serial number is matched here by its write property, though readSerialNumber
                // also reads it.
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a05-0000-1000-8000-00805f9b34fb")) {
                    serialNumberCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mSerialNumberCharacteristics " + serialNumberCharacteristic.getUuid());
                    callback.onSerialNumberCharacteristicFound();
                }

                // OTA
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a08-0000-1000-8000-00805f9b34fb")) {
                    otaCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mOTACharacteristics " + otaCharacteristic.getUuid());
                    callback.onOtaCharacteristicFound();
                }

                // Custom cleanse mode
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("0000fff2-0000-1000-8000-00805f9b34fb")) {
                    customCleanseModeCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mCustomModeCharacteristics " + customCleanseModeCharacteristic.getUuid());
                    callback.onCustomModeCharacteristicFound();
                }

                // Heat characteristic
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a09-0000-1000-8000-00805f9b34fb")) {
                    heatCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mHeatCharacteristics " + heatCharacteristic.getUuid());
                    callback.onHeatCharacteristicFound();
                }
                // Mode characteristic
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a0a-0000-1000-8000-00805f9b34fb")) {
                    modeCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mModeCharacteristics " + modeCharacteristic.getUuid());
                    callback.onModeCharacteristicFound();
                }

                // Deactivate
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a0f-0000-1000-8000-00805f9b34fb")) {
                    deactivateCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mDeactivateDeviceCharacteristics " + deactivateCharacteristic.getUuid());
                    callback.onDeactivateCharacteristicFound();
                }

                // Activate
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a0e-0000-1000-8000-00805f9b34fb")) {
                    activateCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mActivateDeviceCharacteristics " + activateCharacteristic.getUuid());
                    callback.onActivateCharacteristicFound();
                }

                // Wake up
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a0d-0000-1000-8000-00805f9b34fb")) {
                    wakeUpCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mWakeUpCharacteristics " + wakeUpCharacteristic.getUuid());
                    callback.onWakeUpCharacteristicFound();
                }

            }

            // Only the two battery characteristics depend on the notify bit.
            if (hasNotifyProperty(gattCharacteristic)) {

                // Battery level
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00002a19-0000-1000-8000-00805f9b34fb")) {
                    batteryPercentageCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mBatteryPercentageCharacteristics " + batteryPercentageCharacteristic.getUuid());
                    callback.onBatteryPercentageCharacteristicFound();
                }
                // Battery voltage
                if (gattCharacteristic.getUuid().toString().equalsIgnoreCase("00000a0c-0000-1000-8000-00805f9b34fb")) {
                    batteryVoltageCharacteristic = gattCharacteristic;
                    AppLog.info(tag, "mBatteryVoltageCharacteristics " + batteryVoltageCharacteristic.getUuid());
                    callback.onBatteryVoltageCharacteristicFound();
                }

            }

        }
    }

    /**
     * Whether the characteristic can be read.
     */
    private boolean hasReadProperty(BluetoothGattCharacteristic gattCharacteristic) {
        // Android's PROPERTY_READ bit is 0x02. For example, properties 0x12 give 0x12 & 0x02 =
        // 0x02, so the result is true.
        final int charaProp = gattCharacteristic.getProperties();
        return ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) != 0);
    }

    /**
     * Whether the characteristic can be written, with or without response.
     */
    private boolean hasWriteProperty(BluetoothGattCharacteristic gattCharacteristic) {
        final int charaProp = gattCharacteristic.getProperties();
        // The non-short-circuit | evaluates both masks and gives the same result as ||. For
        // example, 0x04 (WRITE_NO_RESPONSE) alone gives true, and 0x02 alone gives false.
        return ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 |
                (charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0);
    }

    /**
     * Whether the characteristic supports notifications.
     */
    private boolean hasNotifyProperty(BluetoothGattCharacteristic gattCharacteristic) {
        final int charaProp = gattCharacteristic.getProperties();
        // PROPERTY_NOTIFY is 0x10. A characteristic that offers only indications fails this test
        // and is not cached.
        return ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0);
    }

}
