package com.dorrefen.bluetooth

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Bridges fastble notifications into a coroutine producer: non-empty payloads go into the channel,
 * a null or empty payload closes it, and a notify failure cancels the scope.
 */
class NotifyDataCallback(private val scope: ProducerScope<ByteArray>) : BleNotifyCallback() {
    override fun onNotifySuccess() {
        // NO NEED IMPLEMENTATION
    }

    override fun onNotifyFailure(exception: BleException?) {
        scope.cancel(CancellationException("onNotifyFailure"))
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        if (data?.isNotEmpty() == true) {
            // trySendBlocking blocks the BLE callback thread while the channel buffer is full.
            scope.trySendBlocking(data)
        } else {
            scope.channel.close()
        }
    }
}
