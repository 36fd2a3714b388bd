package com.renbetra.bluetooth.f1s.v2

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice

/**
 * The second version of the F1s toy (F1SV2A, F1SV2X); it works as a common device.
 */
class F1Sv2(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice)
