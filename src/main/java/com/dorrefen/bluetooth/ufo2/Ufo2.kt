package com.dorrefen.bluetooth.ufo2

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice

/**
 * UFO 2.
 */
open class Ufo2(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice)
