package com.dorrefen.bluetooth.fofo

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice

/**
 * LUNA fofo, with its skin moisture sensor.
 */
class Fofo(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice)
