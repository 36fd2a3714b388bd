/*
 * Write callback that decodes a reply of at least five bytes and passes it to onReceive. Byte 0
 * becomes the status, and bytes 1 to 4 each go through Utils.hex2Decimal to give the left,
 * middle-left, middle-right and right levels in that order. A shorter reply, or a failed write,
 * hands index and onReceive to returnDefaultEMSSeting instead.
 */
package com.dorrefen.bluetooth.bear

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.bear.BearCommon.Companion.returnDefaultEMSSeting
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.utils.toHexadecimalString
import kotlin.Function5

class ReadEmsSettingCallback(
    private val onReceive: Function5<Boolean, Int, Int, Int, Int, Unit>, private val index: Int
) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        if (justWrite.size >= 5) {
            // Any first byte other than 0x01 counts as false.
            val status = justWrite[0] == 0x01.toByte()
            val left = Utils.hex2Decimal(justWrite[1].toHexadecimalString())
            val middleLeft = Utils.hex2Decimal(justWrite[2].toHexadecimalString())
            val middleRight = Utils.hex2Decimal(justWrite[3].toHexadecimalString())
            val right = Utils.hex2Decimal(justWrite[4].toHexadecimalString())
            onReceive(status, left, middleLeft, middleRight, right)
        } else {
            returnDefaultEMSSeting(index, onReceive)
        }
    }

    override fun onWriteFailure(exception: BleException) {
        returnDefaultEMSSeting(index, onReceive)
    }
}
