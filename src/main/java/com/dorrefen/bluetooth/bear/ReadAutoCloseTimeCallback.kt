/*
 * Write callback that turns the first four characters of the reply's hex string into a number with
 * Utils.hex2Decimal and stores it in the shared result. A reply shorter than two bytes, or a
 * failed write, stores 180 instead.
 */
package com.dorrefen.bluetooth.bear

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.utils.joinToHexadecimalString
import kotlin.jvm.internal.Ref

class ReadAutoCloseTimeCallback(private val result: Ref.IntRef) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        if (justWrite.size >= 2) {
            result.element = Utils.hex2Decimal(justWrite.joinToHexadecimalString().substring(0, 4))
        } else {
            result.element = 180
        }
    }

    override fun onWriteFailure(exception: BleException) {
        result.element = 180
    }
}
