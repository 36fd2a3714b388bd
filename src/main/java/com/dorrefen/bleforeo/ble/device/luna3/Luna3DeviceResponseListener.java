/*
 * Declares the callbacks a LUNA 3 device controller reports through, plus the string keys for
 * identifying characteristic values. The callbacks cover four groups. The first is service and
 * connection state: not initialized, connected, disconnected and reconnected. The others are the
 * full list of discovered characteristics, one no-argument notice per known characteristic, and
 * returnDeviceValue, which carries a value as text together with a text label for its source.
 */
package com.dorrefen.bleforeo.ble.device.luna3;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;

public interface Luna3DeviceResponseListener {
    /**
     * Interface fields are implicitly public static final. The key strings do not always echo the
     * constant name: TYPE_SERIAL_NUMBER is "barcode" and TYPE_SOFTWARE_REVISION is
     * "softwear_revision", so compare against the constants rather than spelling the keys by hand.
     */
    String TYPE_MODE = "mode";
    String TYPE_SERIAL_NUMBER = "barcode";
    String TYPE_CUSTOM_MODE = "custom_mode";
    String TYPE_CUSTOM_ANTI_AGING = "custom_anti_aging";
    String TYPE_WAKE_UP = "wake_up";
    String TYPE_DEACTIVATE = "deactivate";
    String TYPE_ACTIVATE = "activate";
    String TYPE_MOTOR = "motor";
    String TYPE_SPEED_LEVEL = "speed_level";
    String TYPE_BATTERY_VOLTAGE = "battery_voltage";
    String TYPE_BATTERY_PERCENTAGE = "battery_percentage";
    String TYPE_MANUFACTURER_NAME = "manufacturer_name";
    String TYPE_MODEL_NUMBER = "model_number";
    String TYPE_SOFTWARE_REVISION = "softwear_revision";
    String TYPE_FIRMWARE_REVISION = "firmware_revision";
    String TYPE_HARDWARE_REVISION = "hardware_revision";
    String TYPE_SYSTEM_ID = "system_id";
    String TYPE_PNP_ID = "pnp_id";
    String TYPE_DEVICE_NAME = "device_name";
    String TYPE_MAC_ADDRESS = "mac_address";
    String TYPE_CHIP_ID = "chip_id";
    String TYPE_IEEE_RCDL = "ieee_rcdl";
    String TYPE_USAGE_LOG = "usage_log";

    void onBluetoothServiceNotInitialized();
    void onDeviceDisconnected();
    void onDeviceReconnected();
    void onDeviceConnected();
    /**
     * Receives the whole discovered list, while the per-characteristic callbacks below carry no
     * arguments.
     */
    void onCharacteristicDiscovered(List<BluetoothGattCharacteristic> bluetoothGattCharacteristicList);
    void onHeatCharacteristicDiscovered();
    void onDeactivateCharacteristicDiscovered();
    void onActivateCharacteristicDiscovered();
    void onModeCharacteristicDiscovered();
    void onCustomModeCharacteristicDiscovered();
    void onUsageLogCharacteristicDiscovered();
    void onMacAddressCharacteristicDiscovered();
    void onDeviceNameCharacteristicDiscovered();
    void onWakeUpCharacteristicDiscovered();
    void onSoftwareRevisionCharacteristicDiscovered();
    void onFirmwareRevisionCharacteristicDiscovered();
    void onHardwareRevisionCharacteristicDiscovered();
    void onSystemIDCharacteristicDiscovered();
    void onPnpIdCharacteristicDiscovered();
    void onManufacturerNameCharacteristicDiscovered();
    void onModelNumberCharacteristicDiscovered();
    void onMotorCharacteristicDiscovered();
    void onBatteryVoltageCharacteristicDiscovered();
    void onBatteryPercentageCharacteristicDiscovered();
    void onSpeedLevelCharacteristicDiscovered();
    void onChipIdCharacteristicDiscovered();
    void onIEEERegulatoryCertificationDataListCharacteristicDiscovered();
    void onSerialNumberCharacteristicDiscovered();
    void onModeCustomAntiAgingCharacteristicDiscovered();
    void onOTACharacteristicDiscovered();
    /**
     * Both arguments are Strings, so every value arrives already converted to text. The first
     * argument, named characteristic, is the label for which the TYPE_ keys above are declared.
     */
    void returnDeviceValue(String characteristic, String value);

}
