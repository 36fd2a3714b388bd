package com.dorrefen.faq

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice

/**
 * The FAQ 100 series (FAQ 101, 102, 103).
 */
open class FaqCommon(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice) {

    /**
     * The FAQ 100 series has only the Telink protocol.
     */
    fun isTelinkVersion(): Boolean = true
}
