package com.dorrefen.bluetooth.luna3.lunasmart2

import android.content.Context
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.utils.UUIDUtils

/**
 * LUNA play smart 2, with its skin moisture sensor.
 */
open class LunaSmart2(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice) {

    /**
     * Writes a command of the moisture sensor (characteristic 0a01), e.g.
     * HumidityWrapper.ENABLE_COMMAND to start measuring.
     */
    fun enableHumidity(data: ByteArray, callback: BleWriteCallback?) {
        write(UUIDUtils.characteristicUuid(HUMIDITY_UUID), data, callback)
    }

    companion object {
        private const val HUMIDITY_UUID = "0a01"
    }
}
