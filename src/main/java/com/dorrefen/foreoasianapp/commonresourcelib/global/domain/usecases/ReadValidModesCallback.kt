/*
 * Turns a BLE read into a BooleanArray for onResult, and sends an empty array when the read fails.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.utils.hexString2binaryString
import com.dorrefen.common.utils.joinToHexadecimalString

class ReadValidModesCallback(
    private val deviceSettingType: Int?,
    private val useCase: ReadUsageLogUseCase,
    private val onResult: (BooleanArray) -> Unit,
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray?) {
        // Setting type 1 takes the first four characters and type 2 the first two, before
        // hexString2binaryString converts them. Any other type, null included, gives null.
        val valueStr: String? = if (deviceSettingType == 1) {
            data?.joinToHexadecimalString()?.substring(0, 4)?.hexString2binaryString()
        } else if (deviceSettingType == 2) {
            data?.joinToHexadecimalString()?.substring(0, 2)?.hexString2binaryString()
        } else {
            null
        }
        valueStr?.let {
            val result = useCase.binStr8ToBool(it)
            // The array from binStr8ToBool is passed on reversed, so its last element comes first.
            // A null result sends an empty array.
            result?.let { booleanArray ->
                onResult(booleanArray.reversedArray())
            } ?: onResult(BooleanArray(0))
        }
    }

    override fun onReadFailure(exception: BleException?) {
        onResult(BooleanArray(0))
    }
}
