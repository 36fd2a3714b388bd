/*
 * Declares the operations on one LUNA 3 Bluetooth LE device: binding to a BluetoothLeService for a
 * given device address, lifecycle hooks that take an Android Context, and one method per
 * characteristic read, write or notification toggle. Every command method returns void except
 * writeSerialNumberToDevice, so device values never come back through these return values. A
 * Luna3DeviceResponseListener is registered through setDeviceLunaResponseListener.
 */
package com.dorrefen.bleforeo.ble.device.luna3;

import android.content.Context;

import com.dorrefen.bleforeo.ble.BluetoothLeService;
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomAntiAgeMode;
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomCleanMode;

public interface Luna3Device {

    void setDeviceAddress(String address);
    void bindBluetoothService(Context context);
    boolean isBluetoothServiceConnected();
    BluetoothLeService getmBluetoothLeService();

    void setDeviceLunaResponseListener(Luna3DeviceResponseListener listener);
    void onPause(Context context);
    void onResume(Context context);
    void onDestroy(Context context);

    //Manually Connect/Disconnect
    void manuallyConnectDevice();
    void manuallyDisconnectDevice();

    void stopMotor();


    //Mode Characteristic
    void readMode();
    void startModeDefaultClean();
    void startModeDefaultAntiAging();
    void startModeCustomClean();
    void startModeCustomAntiAging();
    void stopMode();

    void readSerialNumber();
    /**
     * This is the only command that returns a result to its caller; the other reads and writes
     * hand nothing back directly.
     */
    boolean writeSerialNumberToDevice(String serialNumber);

    //Custom Mode Characteristic
    void readCustomCleanseMode();
    void writeCustomCleanseMode(Luna3CustomCleanMode customCleanMode);
    void writeCustomCleanseModeClear();


    //Custom Anti Aging Characteristic
    void readCustomAntiAgingMode();
    void writeCustomAntiAgingMode(Luna3CustomAntiAgeMode customAntiAgeMode);
    void writeCustomAntiAgingModeClear();
    void startCustomAntiAgingMode();
    void startCustomCleanseMode();

    //Device Information
    void readManufactureName();
    void readModelNumber();
    void readSoftwareRevision();
    void readFirmwareRevision();
    void readHardwareRevision();
    void readPnpId();
    void readSystemId();
    void readDeviceName();
    void readMacAddress();
    void readChipId();
    void readIEEERegulatoryCertificationDataList();

    //Wake Up
    void enableWakeUp(boolean enable);
    void readWakeUp();

    //Activate
    void readActivateDeviceState();

    //Deactivate
    void readDeactivateDeviceState();

    //OTA
    void writeOTAEnable();


    //Deactivate Luna 3
    void deactivateDeviceWithChipId(String chipId);
    void deactivateDeviceWithSerialNumber(String serialNumber);

    //Activate Luna 3
    void activateDeviceWithSerialNumber(String serialNumber);
    void activateDeviceWithChipId(String chipId);

    // Motor
    void readMotorState();

    // Speed Level
    void writeDefaultCustomModeSpeed(byte speed);
    void writeDefaultAntiAgeModeSpeed(byte speed);
    void readSpeedLevel();
    /**
     * Speed level, battery voltage and battery percentage each have a start/stop notification pair
     * next to a one-shot read.
     */
    void startNotifySpeedLevel();
    void stopNotifySpeedLevel();
    void startMotor(byte speed);

    //Battery Voltage
    void readBatteryVoltage();
    void startNotifyBatteryVoltage();
    void stopNotifyBatteryVoltage();

    //Battery Percentage
    void readBatteryPercentage();
    void startNotifyBatteryPercentage();
    void stopNotifyBatteryPercentage();

    //Factory Settings, Usage Log, Turn Off Device
    void setDeviceToFactorySettings();
    void readUsageLog();
    void writeUsageLogClear();
    void turnOffDevice();



}
