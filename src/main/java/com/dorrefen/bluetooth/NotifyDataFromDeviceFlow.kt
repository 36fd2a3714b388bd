/*
 * Streams a characteristic's notifications through a producer until the channel closes.
 */
package com.dorrefen.bluetooth

import com.dorrefen.bluetooth.utils.UUIDUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<ByteArray>.notifyDataFromDevice(uuid: Pair<String, String>, device: CommonDevice) {
    // Only the pair's second element is used.
    val uui = UUIDUtils.characteristicUuid(uuid.second).toString()
    device.notify(uui, NotifyDataCallback(this))
    awaitClose { device.stopNotify(uuid.second) }
}
