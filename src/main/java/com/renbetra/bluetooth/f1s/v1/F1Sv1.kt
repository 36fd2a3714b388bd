package com.renbetra.bluetooth.f1s.v1

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice

/**
 * The first version of the F1s toy; it works as a common device.
 */
class F1Sv1(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice)
