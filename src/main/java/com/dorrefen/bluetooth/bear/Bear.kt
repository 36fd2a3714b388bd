package com.dorrefen.bluetooth.bear

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * BEAR (Bluetooth name "BEAR").
 */
class Bear(context: Context, bleDevice: BleDevice) : BearCommon(context, bleDevice)
