/*
 * Turns a BLE read into a confirmation result on the shared channel. A failed read sends a Failure
 * carrying the exception text. Read data whose hex form starts with "010000" sends Success(true),
 * and any other data sends Success(false).
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.utils.joinToHexadecimalString
import kotlinx.coroutines.channels.Channel

class OnWriteSuccessReadCallback(
        private val confirmedChannel: Channel<Result<Boolean>>
) : BleReadCallback() {
    override fun onReadFailure(exception: BleException?) {
        confirmedChannel.trySend(Result.Failure(Error.F1SException(exception.toString()))).isSuccess
    }
    override fun onReadSuccess(data: ByteArray?) {
        // A null read sends nothing, so a consumer waiting on the channel gets no value from this
        // callback.
        data?.let {
            if(it.joinToHexadecimalString().startsWith("010000")) {
                confirmedChannel.trySend(Result.Success(true)).isSuccess
            }else{
                confirmedChannel.trySend(Result.Success(false)).isSuccess
            }
        }

    }
}
