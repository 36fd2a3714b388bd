package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import kotlinx.coroutines.channels.Channel

/**
 * The toy's access data has been written back to its pairing characteristic: it is kept and the
 * confirmation is read again. A failed write is delivered on the channel.
 */
class PairingWriteCallback(
    private val accessData: ByteArray,
    private val repository: DefaultTianiCommonRepository,
    private val device: Device,
    private val confirmedChannel: Channel<Result<Boolean>>
) : BleWriteCallback() {

    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        if (current >= total) repository.onAccessDataWritten(device, accessData, confirmedChannel)
    }

    override fun onWriteFailure(exception: BleException?) {
        confirmedChannel.trySend(Result.Failure(Error.F1SException(exception.toString())))
    }
}
