package app.ble.command;

/**
 * Events of a GattDeviceManager: the connection, each characteristic found at service discovery
 * (index 1 to 8 for the custom modes), and every value read or notified, under its key (for
 * example "battery" or "barcode").
 */
public interface DeviceListener {

    void onActivateFound();
    void onBatteryFound();
    void onBatteryPercentageFound();
    void onChangeAbFound();
    void onCustomModeFound(int index);
    void onDataReceived(String key, String data);
    void onDeactivateFound();
    void onDeviceNameFound();
    void onDeviceReady();
    void onFirmwareFound();
    void onGattConnected();
    void onGattDisconnected();
    void onHardwareFound();
    void onIeeeFound();
    void onLedControlFound();
    void onLightFound();
    void onMacFound();
    void onManufacturerFound();
    void onModeFound();
    void onModelFound();
    void onMoistureFound();
    void onMotorFound();
    void onNotConnected();
    void onOadBlockFound();
    void onOadIdentifyFound();
    void onPnpFound();
    void onPrimaryServiceFound();
    void onPtcControlFound();
    void onPtcTemperatureFound();
    void onSerialNumberFound();
    void onServicesDiscovered();
    void onSoftwareVersionFound();
    void onSystemIdFound();
    void onUserRecordFound();
    void onUuidFound();
    void onWakeUpFound();
}
