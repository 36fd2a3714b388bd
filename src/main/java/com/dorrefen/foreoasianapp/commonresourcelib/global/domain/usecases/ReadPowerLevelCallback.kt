/*
 * Turns a BLE read into one integer for onResult, and sends -1 when the read fails or returns no
 * data.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.utils.joinToHexadecimalString

class ReadPowerLevelCallback(
    private val onResult: (Int) -> Unit,
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray?) {
        // Only the first two characters are parsed as base 16, so "64" gives 100.
        val value: String? = data?.joinToHexadecimalString()?.substring(0, 2)
        value?.let {
            onResult(it.toInt(16))
        } ?: onResult(-1)
    }

    override fun onReadFailure(exception: BleException?) {
        Log.d("other device", "readPowerLevel onReadFailure: $exception")
        onResult(-1)
    }
}
