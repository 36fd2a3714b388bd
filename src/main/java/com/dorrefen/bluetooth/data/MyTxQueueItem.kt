package com.dorrefen.bluetooth.data

import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback

/**
 * One queued operation of a BaseDevice. The constructor used decides the kind: the callback that
 * is set (read, notify, mtu) or the stop flag; anything else is a write.
 */
class MyTxQueueItem private constructor(
    val charUUID: String,
    val data: ByteArray? = null,
    val split: Boolean = true,
    val noResponse: Boolean = false,
    val readCallback: BleReadCallback? = null,
    val writeCallback: BleWriteCallback? = null,
    val notifyCallback: BleNotifyCallback? = null,
    val mtuCallback: BleMtuChangedCallback? = null,
    val useCharacteristicDescriptor: Boolean = false,
    val stopNotifyFlag: Boolean = false,
    val mtu: Int = -1,
    /** Rewrites left when a verified write is rejected or fails. */
    var verifyWriteCount: Int = 0
) {
    /** Read retries spent so far. */
    var tryAgainCount: Int = 0

    /** Read of the characteristic. */
    constructor(uuidRead: String, callback: BleReadCallback) :
            this(charUUID = uuidRead, readCallback = callback)

    /** Write to the characteristic. */
    constructor(
        uuidWrite: String,
        data: ByteArray,
        split: Boolean,
        callback: BleWriteCallback?,
        noResponse: Boolean
    ) : this(uuidWrite, data, split, callback, noResponse, 0)

    /** Write to the characteristic, read back verifyWriteCount times at most. */
    constructor(
        uuidWrite: String,
        data: ByteArray,
        split: Boolean,
        callback: BleWriteCallback?,
        noResponse: Boolean,
        verifyWriteCount: Int
    ) : this(
        charUUID = uuidWrite,
        data = data,
        split = split,
        noResponse = noResponse,
        writeCallback = callback,
        verifyWriteCount = verifyWriteCount
    )

    /** MTU request. */
    constructor(mtu: Int, callback: BleMtuChangedCallback?) :
            this(charUUID = "", mtuCallback = callback, mtu = mtu)

    /** Subscription to the characteristic's notifications. */
    constructor(uuidNotify: String, useCharacteristicDescriptor: Boolean, callback: BleNotifyCallback?) :
            this(charUUID = uuidNotify, notifyCallback = callback, useCharacteristicDescriptor = useCharacteristicDescriptor)

    /** End of the characteristic's notifications. */
    constructor(uuidNotify: String, stopNotifyFlag: Boolean) :
            this(charUUID = uuidNotify, stopNotifyFlag = stopNotifyFlag)
}
