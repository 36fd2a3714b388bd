package com.dorrefen.bluetooth.luna3.luna4

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * LUNA mini 4.
 */
class LunaMini4(context: Context, bleDevice: BleDevice) : Luna4Common(context, bleDevice)
