package com.dorrefen.bluetooth.luna3.luna4

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * LUNA 4 (also LUNA 4 for men).
 */
class Luna4(context: Context, bleDevice: BleDevice) : Luna4Common(context, bleDevice)
