/*
 * Declares what a FOFO device connection offers: binding a Bluetooth service, lifecycle hooks
 * taking a Context, reads of device-information, battery, color and sensor values, and motor and
 * sensor commands. Every method but isBluetoothServiceConnected returns void, so read results can
 * only reach the caller through callbacks such as the listener set with
 * setDeviceLunaResponseListener.
 */
package com.dorrefen.bleforeo.ble.device.fofo;

import android.content.Context;

import com.dorrefen.bleforeo.ble.model.CustomCleanRoutine;

public interface FOFODevice {

    void bindBluetoothService(Context context);

    void closeDevice();

    void readUUID();

    void readUserTimeCounter();

    void setDeviceAddress(String address);

    void readSerialNumber();

    void readModelNumber();

    void readManufactureName();

    void readFirmwareRevision();

    void onResume(Context context);

    void onPause(Context context);

    void disconectDevice(Context context);

    void onDestroy(Context context);

    void sendInstructionToMoistureSensorStart();

    void sendInstructionToMoistureSensorReadData();

    void readDeviceBatteryLevel();

    void stopReadDeviceBatteryLevel();

    void setDeviceLunaResponseListener(FOFODeviceResponseListener listener);

    void sendInstructionToDeviceColorConfigure();

    void saveSerialNumberToDevice(String serilNumber);

    void readDeviceColor();

    /**
     * The short mode and speed pair matches the parameters of
     * FOFODeviceConstants.buildMotorCommandMotorModeSpeed, which maps MODE_ and SPEED_ values to
     * command bytes.
     */
    void sendInstructionToMotor(short mode, short speed);

    void sendInstructionToMotorClearCustomMode();

    void sendInstructionToMotorSaveCustomMode(CustomCleanRoutine customCleanRoutine);

    void readMotorState();

    void sendInstructionToMotorStop();

    void sendInstructionToMotorDeviceTurnOff();

    void readSoftwareRevision();

    void readHardwareRevision();

    boolean isBluetoothServiceConnected();

    void manuallyDisconnectDevice();

    void manuallyConnectDevice(String addr);
}
