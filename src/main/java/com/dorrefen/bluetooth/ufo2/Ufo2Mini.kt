package com.dorrefen.bluetooth.ufo2

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * UFO mini 2.
 */
class Ufo2Mini(context: Context, bleDevice: BleDevice) : Ufo2(context, bleDevice)
