/*
 * Callbacks that a UFODevice reports to its registered listener: connection changes, one notice
 * for each discovered service or characteristic, OTA steps, and returnDeviceValue for values it
 * reads. The TYPE_ string constants serve as resultType keys, one for each kind of value.
 */
package com.dorrefen.bleforeo.ble.device.ufo;

public interface UFODeviceResponseListener {

    void onDeviceConnected();

    void onServicesDiscovered();

    void onDeviceReconnected();

    /**
     * The kind of value and the value itself both arrive as strings, so a receiver must branch on
     * resultType before it can interpret msg.
     */
    void returnDeviceValue(String resultType, String msg);

    void onDeviceDisconnected();

    void onServiceFind();

    void onLEDControlCharachteristicDiscovered();

    void onBatteryCharachteristicDiscovered();

    void onPTCTemperatureCharachteristicDiscovered();

    void onMotorCharachteristicDiscovered();

    void onLedPowerCharachteristicDiscovered();

    void onChipIdCharachteristicDiscovered();

    void onActivateCharacteristicDiscovered();

    void onDeactivateCharacteristicDiscovered();

    void onSerialNumberCharachteristicDiscovered();

    void onUserRecordDiscovered();

    void onModeDiscovered();

    /**
     * The custom mode arrives as an int, while the string keys TYPE_MODE_CUSTOM_1 to
     * TYPE_MODE_CUSTOM_8 cover eight custom modes.
     */
    void onCustomModeDiscovered(int i);

    void onBatteryPercentageCharacteristicDiscovered();

    void onOADServiceFind();

    void onOADIdentify();

    void onOADBlock();

    void onBluetoothServiceNotInitialized();

    void onMacAddressDiscovered();

    void onDeviceNameCharacteristicDiscovered();

    void onManufacturerNameCharacteristicDiscovered();

    void onModelNumberCharacteristicDiscovered();

    void onHardwareRevisionCharacteristicDiscovered();

    void onFirmwareRevisionCharacteristicDiscovered();

    void onSystemIDCharacteristicDiscovered();

    void onIEEERegulatoryCertificationDataListCharacteristicDiscovered();

    void onPnpIdCharacteristicDiscovered();

    void onSoftWareDiscovered();

    void onPTCControlCharachteristicDiscovered();

    void onPTCTemperatureControlCharachteristicDiscovered();

    void onChangeABDiscovered();

    void onWakeUpCharacteristicDiscovered();

    void onWakeUpPowerCharacteristicsDiscovered();

    /**
     * Interface fields are implicitly public static final, so the constants declared without
     * public are just as visible as the three marked public; all 25 values are distinct.
     */
    static final String TYPE_USER_RECORD = "mode_counter";
    static final String TYPE_SOFTWARE_REVESION = "software_revesion";
    static final String TYPE_MODE = "mode";
    static final String TYPE_MODE_CUSTOM_1 = "mode_custom_1";
    static final String TYPE_MODE_CUSTOM_2 = "mode_custom_2";
    static final String TYPE_MODE_CUSTOM_3 = "mode_custom_3";
    static final String TYPE_MODE_CUSTOM_4 = "mode_custom_4";
    static final String TYPE_MODE_CUSTOM_5 = "mode_custom_5";
    static final String TYPE_MODE_CUSTOM_6 = "mode_custom_6";
    static final String TYPE_MODE_CUSTOM_7 = "mode_custom_7";
    static final String TYPE_MODE_CUSTOM_8 = "mode_custom_8";
    static final String TYPE_MAC_ADDRESS = "mac_address";
    static final String TYPE_SKIN_MOISTURE = "skin_moisture";
    static final String TYPE_BATTERY = "battery";
    static final String TYPE_BLOCK_CODE = "BLOCK_CODE";
    /**
     * The serial number key has the value "barcode", and TYPE_PTC_TEMPERATURE_CONTROL has the
     * value "temperature", so match keys by constant and not by the wording of their names.
     */
    static final String TYPE_SERIAL_NUMBER = "barcode";
    static final String TYPE_PTC_TEMPERATURE = "ptc_temperature";
    static final String TYPE_PTC_CONTROL = "ptc_control";
    static final String TYPE_PTC_TEMPERATURE_CONTROL = "temperature";
    static final String TYPE_FOFO_MODEL_CUSTOM = "fofo_custom_model";
    static final String TYPE_LIGHT = "light";
    static final String TYPE_LED_CONTROL = "led_control";
    public static final String TYPE_UUID = "uuid";
    /**
     * This value has capitals and a space, unlike the lower-case keys, so any comparison must use
     * the exact string.
     */
    public static final String TYPE_MODE_WAKE_UP = "Wake Up";
    public static final String TYPE_MOTOR = "motor";
}
