package com.dorrefen.bluetooth.device

/**
 * The characteristic of each role, as (role name, 16-bit characteristic id). A role a protocol
 * generation does not set keeps the characteristic the first generation uses for it.
 */
class DeviceUUID(
    var motorControl: Pair<String, String> = Pair("motorControl", "fff1"),
    var customMode: Pair<String, String> = Pair("customMode", "fff2"),
    var emsTouch: Pair<String, String> = Pair("emsTouch", "fff3"),
    var mode: Pair<String, String> = Pair("mode", "0a0a"),
    var emsParameter: Pair<String, String> = Pair("emsParameter", "0a0b"),
    var batteryVoltage: Pair<String, String> = Pair("batteryVoltage", "0a0c"),
    var wakeUp: Pair<String, String> = Pair("wakeUp", "0a0d"),
    var activate: Pair<String, String> = Pair("activate", "0a0e"),
    var deactivate: Pair<String, String> = Pair("deactivate", "0a0f"),
    var serialNumber: Pair<String, String> = Pair("serialNumber", "0a05"),
    var antiAgingControl: Pair<String, String> = Pair("antiAgingControl", "0a00"),
    var temperatureValue: Pair<String, String> = Pair("temperatureValue", "0a09"),
    var bluetoothPair: Pair<String, String> = Pair("bluetoothPair", "0a10"),
)
