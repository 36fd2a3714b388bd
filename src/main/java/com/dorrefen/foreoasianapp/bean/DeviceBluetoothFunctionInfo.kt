/*
 * Wraps one characteristic UUID string; as a plain class, two instances are equal only when they
 * are the same object.
 */
package com.dorrefen.foreoasianapp.bean

class DeviceBluetoothFunctionInfo(val characteristicUUID:String)
