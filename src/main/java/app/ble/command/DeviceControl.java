/*
 * Declares one device's whole command surface: setup (a listener, an address, service binding, a
 * broadcast receiver), connection handling, and one method per read, write or notification switch.
 * Most methods return void, so their outcome can only come back later rather than as a return
 * value. Just four return a boolean: writeSerialNumber, enableWakeUpChecked, activateDeviceChecked
 * and isConnected. Three others hand back the underlying service or its primary GATT service.
 */
package app.ble.command;

import android.bluetooth.BluetoothGattService;
import android.content.Context;

import app.ble.settings.DeviceSettings;
import app.ble.settings.ShortDeviceConfig;
import com.dorrefen.bleforeo.ble.BluetoothLeService;

/**
 * Control of a device through BluetoothLeService: each command is queued on its characteristic
 * and every value read or notified goes to the DeviceListener.
 */
public interface DeviceControl {

    BluetoothLeService getBluetoothService();
    void setListener(DeviceListener listener);
    void disconnect(Context context);
    /**
     * Takes the Context to register on; unregisterReceiver also takes a Context, and the two are
     * declared as a pair.
     */
    void registerReceiver(Context context);
    void unregisterReceiver(Context context);
    void setDeviceAddress(String deviceAddress);
    void bindService(Context context);
    void sendCommand(int param1, int param2);
    void turnOff();
    void pause();
    void readMotor();
    void setCustomMode(int index, BlockGroup groups);
    void startMode(int index);
    void readCustomMode(int index);
    void clearCustomMode(int index);
    void resetUserRecord();
    void readUserRecord();
    /**
     * This method and setBatteryIndicate both take a flag named enableNotify. One switches
     * notification and the other switches indication.
     */
    void setBatteryNotify(boolean enableNotify);
    void setBatteryIndicate(boolean enableNotify);
    void readUuid();
    void readMacAddress();
    void readManufacturerName();
    void readModelNumber();
    void readHardwareRevision();
    void readFirmwareRevision();
    void readSoftwareVersion();
    void writeTemperature(int mode, int isStartedByUser);
    void readTemperature();
    void setPtcHot();
    void setPtcCool();
    void setPtcOff();
    void setPtcStop();
    void setPtcDeviceStop();
    void readPtcControl();
    void setTemperatureNotify(boolean enableNotify);
    /**
     * The three values are raw bytes, so values above 127 must be passed in their signed byte
     * form. For example, 200 is passed as (byte) 200, which is -56.
     */
    void setLight(byte value1, byte value2, byte value3);
    void readLight();
    void setLedControl(byte mode);
    void readLedControl();
    boolean writeSerialNumber(String serialNumber);
    void readSerialNumber();
    /**
     * One of two reconnect overloads: this one takes a device name, and the other, reconnect(),
     * takes none.
     */
    void reconnect(String deviceName);
    void destroy(Context context);
    BluetoothLeService getLeService();
    BluetoothGattService getPrimaryService();
    void changeAToB();
    void sendIdentify();
    void reconnect();
    void readDeviceName();
    void stopMotor();
    void turnOffDevice();
    void startNotifyBatteryPercentage();
    void stopNotifyBatteryPercentage();
    void readBatteryPercentage();
    void readSystemId();
    void readIeeeCertification();
    void readPnpId();
    void enableOta();
    void startMotor(byte speed);
    void setDefaultCustomModeSpeed(byte speed);
    void setDefaultAntiAgeModeSpeed(byte speed);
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
    void clearCustomAntiAgingMode();
    void startCustomAntiAgingMode();
    void readCustomAntiAgingMode();
    void readWakeUp();
    void enableWakeUp(boolean enableWakeUp);
    /**
     * Takes the same flag as enableWakeUp but has a boolean result. activateDeviceChecked pairs
     * with activateDevice the same way, though it takes a serial number where activateDevice takes
     * a chip id.
     */
    boolean enableWakeUpChecked(boolean enableWakeUp);
    void activateDevice(String chipId);
    boolean activateDeviceChecked(String serialNumber);
    void activateDeviceCommand(String chipId);
    void readActivateState();
    void deactivateDevice(String chipId);
    void deactivateDeviceWithSerial(String serialNumber);
    void readDeactivateState();
    void factoryReset();
    void writeCustomCleanseMode(ShortDeviceConfig shortDeviceSetting);
    void clearCustomCleanseMode();
    void startCustomCleanseMode();
    void readCustomCleanseMode();
    boolean isConnected();
    void onIdle();
}
