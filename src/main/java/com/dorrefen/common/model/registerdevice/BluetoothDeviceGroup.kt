package com.dorrefen.common.model.registerdevice

/**
 * The Bluetooth products of a product group under one title, as listed for the user to pick from.
 */
data class BluetoothDeviceGroup(
    val groupTitle: String,
    val bluetoothDevices: List<BluetoothDevice>
) {
    val groupName: String get() = groupTitle

    val list: List<BluetoothDevice> get() = bluetoothDevices
}

/**
 * A Bluetooth product of a group: its picture, shown name, videos and Bluetooth names.
 */
data class BluetoothDevice(
    val productTypeImage: String?,
    val productTypeShowName: String?,
    val activeVideo: String?,
    val powerOnVideo: String?,
    val productBluetoothName: List<String>,
    val groupOrder: Int?,
    val rank: Int?
) {
    val deviceIconUrl: String? get() = productTypeImage

    val deviceName: String? get() = productTypeShowName
}
