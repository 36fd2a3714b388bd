package com.dorrefen.bluetooth.ufo

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice

/**
 * The UFO family: UFO and UFO mini.
 */
open class UfoCommon(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice)
