package com.dorrefen.bluetooth.bear

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * BEAR mini (Bluetooth name "BEAR_MINI" or "BEAR MINI").
 */
class BearMini(context: Context, bleDevice: BleDevice) : BearCommon(context, bleDevice)
