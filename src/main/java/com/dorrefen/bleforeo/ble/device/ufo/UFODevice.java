/*
 * Declares the control surface for a Bluetooth LE device. It has lifecycle hooks named onResume,
 * onPause and onDestroy that take a Context, methods for binding to and connecting through a
 * BluetoothLeService, and methods that turn notifications on and off. It also reads or writes
 * device settings such as motor, PTC heating, LED, wake-up and custom modes. The read methods
 * return void, so read values cannot come back through these calls. UFODeviceResponseListener, set
 * through setDeviceLunaResponseListener, declares returnDeviceValue for tagged values and one
 * callback for each characteristic it discovers.
 */
package com.dorrefen.bleforeo.ble.device.ufo;

import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.dorrefen.bleforeo.ble.BluetoothLeService;
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomAntiAgeMode;
import com.dorrefen.bleforeo.ble.device.luna3.model.Luna3CustomCleanMode;

public interface UFODevice {

    void onResume(Context context);

    void onDestroy(Context context);

    void onPause(Context context);

    void setDeviceLunaResponseListener(UFODeviceResponseListener deviceLunaResponseListener);

    void setDeviceToFactorySettings();

    void bindBluetoothService(Context context);

    boolean isBluetoothServiceConnected();

    void disconectDevice(Context context);

    void writeOTAEnable();

    /**
     * All three parameters are bytes, so the order power, brightness, color is the only thing that
     * tells them apart.
     */
    void writeLedPower(byte converPower, byte converBrightnessPi, byte converColorPi);

    void setDeviceAddress(String deviceAddress);

    void notificationBattery(boolean on);

    void notificationBatteryOther(boolean on);

    void notificationPTCTemperature(boolean on);

    void sendIdentify();

    void readSpeedLevel();

    void startNotifySpeedLevel();

    void stopNotifySpeedLevel();

    void readSoftwareRevision();

    /**
     * This method and getmBluetoothLeService both return a BluetoothLeService; the interface does
     * not say whether they return the same instance.
     */
    BluetoothLeService getBleService();

    BluetoothGattService getOADService();

    BluetoothLeService getmBluetoothLeService();

    boolean writeSerialNumberToDevice(String serialNumber);

    void readActivateDeviceState();

    void readDeactivateDeviceState();

    void enableWakeUp(boolean enable);

    /**
     * Boolean counterpart of enableWakeUp; activateDeviceWithSerialNumberWithResult pairs with
     * activateDeviceWithSerialNumber in the same way, and writeSerialNumberToDevice also returns a
     * boolean.
     */
    boolean enableWakeUpWithResult(boolean enable);

    void readWakeUp();

    void activateDeviceWithChipId(String chipID);

    void deactivateDeviceWithChipId(String chipID);

    boolean activateDeviceWithSerialNumberWithResult(String serialNumber);

    void activateDeviceWithSerialNumber(String serialNumber);

    void deactivateDeviceWithSerialNumber(String serialNumber);

    void readDeviceName();

    void readManufactureName();

    void readModelNumber();

    void readSerialNumber();

    void readHardwareRevision();

    void readFirmwareRevision();

    void readSystemId();

    void readIEEERegulatoryCertificationDataList();

    void readPnpId();

    void readMacAddress();

    void readPTCTemperatureControl();

    /**
     * Takes ints, while the other writers take bytes, so any limit on the range of values is up to
     * the implementation.
     */
    void setPTCTemperatureControl(int temperature, int timer);

    void readPTCControl();

    void writeDefaultCustomModeSpeed(byte speed);

    void setPTCControlOff();

    void setPTCControlPTCStop();

    void setPTCControlHot();

    void setPTCControlCool();

    void setPTCControlDeviceTurnOff();

    /**
     * Overloaded with readMode(), which takes no mode number.
     */
    void readMode(int mode);

    void readMode();

    void readUserRecord();

    void setMotorModeAndSpeed(int mode, int speed);

    void startMode(int mode);

    void setMotorDeviceTurnOff();

    void readLedPower();

    void readLedControl();

    void setLedControl(byte ledControl);

    void turnOffDevice();

    void writeDefaultAntiAgeModeSpeed(byte defaultAntiAgeModeSpeed);

    /**
     * Takes the three-set UFOCustomMode together with a mode number, while the custom cleanse and
     * anti-aging writers below take the phase-based Luna3 models.
     */
    void setCustomMode(int mode, UFOCustomMode customMode);

    void clearUserRecord();

    void clearMode(int mode);

    void stopMode();

    void writeCustomCleanseMode(Luna3CustomCleanMode customCleanMode);

    void writeCustomCleanseModeClear();

    void writeCustomAntiAgingMode(Luna3CustomAntiAgeMode customAntiAgeMode);

    void writeCustomAntiAgingModeClear();

    void startModeDefaultClean();

    void startModeDefaultAntiAging();

    void readBatteryPercentage();

    void startNotifyBatteryPercentage();

    void stopNotifyBatteryPercentage();

    void startModeCustomClean();

    void startModeCustomAntiAging();

    void startMotor(byte motorControl);

    void readMotorState();

    void stopMotor();

    void setMotorStop();

    void readCustomCleanseMode();

    void readCustomAntiAgingMode();

    void readChipId();

    void startCustomCleanseMode();

    void startCustomAntiAgingMode();

    void manuallyDisconnectDevice();

    /**
     * Overloaded with a no-argument form that takes no serial number.
     */
    void manuallyConnectDevice(String serialNumber);

    void manuallyConnectDevice();

    void changeA2B();
}
