/*
 * Callbacks the device implementation reports to: service and connection state, discovery of each
 * characteristic, and values tagged with one of the TYPE_ strings, where TYPE_BARCODE carries
 * serial number data.
 */
package com.dorrefen.bleforeo.ble.device.fofo;

public interface FOFODeviceResponseListener {

    String TYPE_MOTOR = "motor";
    String TYPE_MOISTURE = "moisture";
    String TYPE_COLOR = "color";

    String TYPE_BATTERY = "battery";
    String TYPE_BARCODE = "barcode";
    String TYPE_UUID = "uuid";

    void onServicesDiscovered();
    void onBluetoothServiceNotInitialized();
    void onDeviceConnected();
    void onDeviceDisconnected();
    void onDeviceReconnected();
    void onMoistureSensorCharachteristicDiscovered();
    void onMotorCharachteristicDiscovered();
    void onBatteryCharachteristicDiscovered();
    void onSerialNumberCharachteristicDiscovered();
    void onUUIDCharachteristicDiscovered();
    void returnDeviceValue(String type, String value);
}
