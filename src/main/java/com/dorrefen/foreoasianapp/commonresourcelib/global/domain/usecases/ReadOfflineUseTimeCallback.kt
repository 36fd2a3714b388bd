/*
 * Turns a BLE read into one integer for onResult, and sends -1 when the read fails or returns no
 * data.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.utils.joinToHexadecimalString

class ReadOfflineUseTimeCallback(
    private val onResult: (Int) -> Unit,
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray?) {
        // Only the first four characters are parsed as base 16, so "01f4" gives 500.
        val value: String? = data?.joinToHexadecimalString()?.substring(0, 4)
        value?.let {
            onResult(it.toInt(16))
        } ?: onResult(-1)
    }

    override fun onReadFailure(exception: BleException?) {
        Log.d("other device", "readOfflineUseTime onReadFailure: $exception")
        onResult(-1)
    }
}
