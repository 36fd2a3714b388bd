package com.dorrefen.bluetooth.luna3.lunasmart2

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * LUNA 4 play smart.
 */
class LunaSmart4(context: Context, bleDevice: BleDevice) : LunaSmart2(context, bleDevice)
