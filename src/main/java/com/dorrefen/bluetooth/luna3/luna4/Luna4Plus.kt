package com.dorrefen.bluetooth.luna3.luna4

import android.content.Context
import com.clj.fastble.data.BleDevice

/**
 * LUNA 4 plus: the LUNA 4 with EMS.
 */
class Luna4Plus(context: Context, bleDevice: BleDevice) : Luna4Common(context, bleDevice)
