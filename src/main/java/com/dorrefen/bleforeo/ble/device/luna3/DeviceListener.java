/*
 * Gathers every event of one LUNA 3 connection behind a single listener: connection state changes,
 * a no-argument notice for each characteristic that discovery finds, and all read or notified
 * values. The notices carry no handle, so a listener learns only that a characteristic exists.
 */
package com.dorrefen.bleforeo.ble.device.luna3;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;

/**
 * Events of a Luna3DeviceController: the service and the connection, each characteristic found
 * at service discovery, and every value read or notified, under its key (for example "motor" or
 * "barcode").
 */
public interface DeviceListener {

    void onActivateCharacteristicFound();
    void onBatteryPercentageCharacteristicFound();
    void onBatteryVoltageCharacteristicFound();
    /**
     * The only event here that hands over characteristic objects, all of them in one list.
     */
    void onCharacteristicsDiscovered(List<BluetoothGattCharacteristic> characteristics);
    void onChipIdCharacteristicFound();
    void onConnectRequested();
    void onConnected();
    void onCustomAntiAgingCharacteristicFound();
    void onCustomModeCharacteristicFound();
    /**
     * Values arrive already as text, whatever form they have on the device.
     */
    void onDataAvailable(String key, String data);
    void onDeactivateCharacteristicFound();
    void onDeviceNameCharacteristicFound();
    void onDisconnected();
    void onFirmwareRevisionCharacteristicFound();
    void onHardwareRevisionCharacteristicFound();
    void onHeatCharacteristicFound();
    void onIeeeRcdlCharacteristicFound();
    void onMacAddressCharacteristicFound();
    void onManufacturerNameCharacteristicFound();
    void onModeCharacteristicFound();
    void onModelNumberCharacteristicFound();
    void onMotorCharacteristicFound();
    void onOtaCharacteristicFound();
    void onPnpIdCharacteristicFound();
    void onSerialNumberCharacteristicFound();
    void onServiceUnavailable();
    void onSoftwareRevisionCharacteristicFound();
    void onSpeedLevelCharacteristicFound();
    void onSystemIdCharacteristicFound();
    void onUserRecordCharacteristicFound();
    void onWakeUpCharacteristicFound();
}
