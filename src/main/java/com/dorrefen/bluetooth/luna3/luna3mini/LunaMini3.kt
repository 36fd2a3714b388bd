package com.dorrefen.bluetooth.luna3.luna3mini

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.luna3.Luna3Common

/**
 * LUNA mini 3.
 */
class LunaMini3(context: Context, bleDevice: BleDevice) : Luna3Common(context, bleDevice)
