/*
 * Finishes a verified write. After a chunk is written, BaseDevice reads the characteristic back
 * through this callback, which reports success only when the read-back does not start with
 * FFFFFFFF. A bad read-back or a failed read uses one verifyWriteCount attempt and re-runs
 * runWriteTask in a new coroutine. With no attempts left, the caller receives onWriteFailure. Each
 * final outcome ends with OrderFuncUtils.finishFunc.
 */
package com.dorrefen.bluetooth

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.dorrefen.bluetooth.data.MyTxQueueItem
import com.dorrefen.bluetooth.utils.OrderFuncUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.utils.joinToHexadecimalString
import kotlinx.coroutines.launch

class OnWriteSuccessVerifyReadCallback(
    private val device: BaseDevice,
    private val serviceUUID: String?,
    private val item: MyTxQueueItem,
    private val current: Int,
    private val total: Int
) : BleReadCallback() {

    override fun onReadSuccess(data: ByteArray?) {
        device.logWarning("serviceUUID=$serviceUUID uuid_read=${item.charUUID} data=${Utils.byte2String(data)}--Success")
        // A read-back whose hex text begins with FFFFFFFF counts as a failed write; a null result
        // does not.
        if (data?.joinToHexadecimalString()?.startsWith("FFFFFFFF") == true) {
            if (item.verifyWriteCount > 0) {
                item.verifyWriteCount--
                device.scope.launch {
                    device.runWriteTask(item)
                }
                return
            }
            item.writeCallback?.onWriteFailure(
                OtherException(
                    "onWriteSuccess Verify startsWith FF"
                )
            )
            OrderFuncUtils.finishFunc()
            return
        }
        // The caller gets the written chunk's current and total, paired with the data that was
        // read back.
        item.writeCallback?.onWriteSuccess(current, total, data)
        OrderFuncUtils.finishFunc()
    }

    override fun onReadFailure(exception: BleException?) {
        device.logWarning("serviceUUID=$serviceUUID uuid_read=${item.charUUID} --Failure exception=$exception")
        if (item.verifyWriteCount > 0) {
            item.verifyWriteCount--
            device.scope.launch {
                device.runWriteTask(item)
            }
        } else {
            item.writeCallback?.onWriteFailure(exception)
            OrderFuncUtils.finishFunc()
        }
    }
}
