/*
 * Drives one LUNA 3. Most calls return nothing and only start an operation, whose value later
 * reaches the DeviceListener given to setCallback, so set the listener before reading. connect
 * takes no address, so setDeviceAddress is the only call here that names the device. The lifecycle
 * calls bind, onResume, onPause and release each take a Context.
 */
package com.dorrefen.bleforeo.ble.device.luna3;

import android.content.Context;

import app.ble.settings.DeviceSettings;
import app.ble.settings.ShortDeviceConfig;
import com.dorrefen.bleforeo.ble.BluetoothLeService;

/**
 * Control of a LUNA 3 through BluetoothLeService: each command is queued on its characteristic and
 * every value read or notified goes to the DeviceListener.
 */
public interface LunaDevice {

    BluetoothLeService getService();
    void setCallback(DeviceListener callback);
    void setDeviceAddress(String address);
    void release(Context context);
    void stopMotor();
    void turnOffDevice();
    void readMotorState();
    /**
     * Battery percentage, battery voltage and speed level each have a one-off read and a start and
     * stop pair for notifications.
     */
    void startNotifyBatteryPercentage();
    void stopNotifyBatteryPercentage();
    void readBatteryPercentage();
    void startNotifyBatteryVoltage();
    void stopNotifyBatteryVoltage();
    void readBatteryVoltage();
    void readChipId();
    void readManufactureName();
    void readModelNumber();
    void readHardwareRevision();
    void readFirmwareRevision();
    void readSoftwareRevision();
    void readSystemId();
    void readIeeeRegulatoryCertificationDataList();
    void readPnpId();
    void writeOtaEnable();
    /**
     * The level is one byte, and Java's byte is signed, so an int above 127 becomes negative when
     * narrowed to it.
     */
    void startMotor(byte pwrInt);
    void writeDefaultCustomModeSpeed(byte pwrInt);
    void writeDefaultAntiAgeModeSpeed(byte pwrInt);
    void startModeDefaultClean();
    void startModeCustomClean();
    void startModeDefaultAntiAging();
    void startModeCustomAntiAging();
    void stopMode();
    void readMode();
    void readSpeedLevel();
    void startNotifySpeedLevel();
    void stopNotifySpeedLevel();
    void writeCustomAntiAgingMode(DeviceSettings deviceSettings);
    void writeCustomAntiAgingModeClear();
    void startCustomAntiAgingMode();
    void readCustomAntiAgingMode();
    void readWakeUp();
    void enableWakeUp(boolean value);
    /**
     * Activation takes a serial number or a device id, and deactivation takes a chip id or a
     * serial number, each as a string.
     */
    void activateDeviceWithSerialNumber(String number);
    void activateDevice(String deviceId);
    void readActivateDeviceState();
    void deactivateDeviceWithChipId(String number);
    void deactivateDeviceWithSerialNumber(String number);
    void readDeactivateDeviceState();
    void onResume(Context context);
    void onPause(Context context);
    boolean isConnected();
    void connect();
    void disconnect();
    void readDeviceName();
    void bind(Context context);
    /**
     * One of the few calls with a result: it answers at once with a boolean instead of through the
     * listener.
     */
    boolean writeSerialNumberToDevice(String serialNumber);
    void setDeviceToFactorySettings();
    void readSerialNumber();
    void readUserRecord();
    void writeUserRecordClear();
    void writeCustomCleanseMode(ShortDeviceConfig config);
    void writeCustomCleanseModeClear();
    void startCustomCleanseMode();
    void readCustomCleanseMode();
    void readMacAddress();
}
