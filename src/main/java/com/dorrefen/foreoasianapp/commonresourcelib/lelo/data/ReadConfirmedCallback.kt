/*
 * Reads a confirmation value and reports it on the channel, with a third path for data that
 * matches neither known prefix. A "010000" prefix sends Success(true) and a "000000" prefix sends
 * Success(false). Any other bytes are written to the pairing characteristic, and the outcome is
 * left to PairingWriteCallback, which receives the same channel. A failed read sends the exception
 * text as a Failure.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.joinToHexadecimalString
import com.renbetra.bluetooth.f1s.tianiharmony.TianiHarmonyConstants
import kotlinx.coroutines.channels.Channel

class ReadConfirmedCallback(private val confirmedChannel: Channel<Result<Boolean>>,
                            private val bleDevice : CommonDevice,
                            private val repository: DefaultTianiCommonRepository,
                            val device: Device) : BleReadCallback() {
    override fun onReadFailure(exception: BleException?) {
        confirmedChannel.trySend(Result.Failure(Error.F1SException(exception.toString()))).isSuccess
    }

    override fun onReadSuccess(data: ByteArray?) {
        data?.let {
            if(it.joinToHexadecimalString().startsWith("010000")) {
                confirmedChannel.trySend(Result.Success(true)).isSuccess
            }else if(it.joinToHexadecimalString().startsWith("000000")){

                confirmedChannel.trySend(Result.Success(false)).isSuccess
            }else{

                // The bytes just read are written back unchanged to PAIRING_UUID, and nothing is
                // sent on the channel here.
                bleDevice.write( uuid = TianiHarmonyConstants.PAIRING_UUID, data = it,callback = PairingWriteCallback(it, repository, device , confirmedChannel))
            }
        }

    }
}
