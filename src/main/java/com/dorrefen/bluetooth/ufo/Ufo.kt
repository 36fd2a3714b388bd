package com.dorrefen.bluetooth.ufo

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * UFO.
 */
class Ufo(context: Context, bleDevice: BleDevice) : UfoCommon(context, bleDevice)
