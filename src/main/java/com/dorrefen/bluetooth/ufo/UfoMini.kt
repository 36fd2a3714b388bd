/*
 * Declares UfoMini as a UfoCommon subclass that adds no members.
 */
package com.dorrefen.bluetooth.ufo

import android.content.Context
import com.clj.fastble.data.BleDevice

class UfoMini(context: Context, bleDevice: BleDevice) : UfoCommon(context, bleDevice)
