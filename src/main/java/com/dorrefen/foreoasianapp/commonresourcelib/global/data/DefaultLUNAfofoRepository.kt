package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.fofo.Fofo
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNAfofoRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

class DefaultLUNAfofoRepository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : LUNAfofoRepository {

    private fun getConnectedDevice(device: Device): Fofo? {
        // Null when the provider has no device or it isn't a Fofo, which makes the calls do nothing.
        return bluetoothProvider.getDevice(device) as? Fofo
    }

    override suspend fun setMotorModeAndSpeed(device: Device, config: ByteArray) {
        // Write success and failure are both ignored.
        withContext(dispatchers.io) {
            getConnectedDevice(device)?.writeModeControlMode(config, null)
        }
    }

    /**
     * The saved cleansing mode, read from the custom mode characteristic as four durations and four
     * intensities, one unsigned byte each (the layout the LUNA play smart 2 uses). ERROR when the
     * read fails, DEFAULT when no fofo is found.
     */
    override suspend fun getCleansingTreatmentData(device: Device): CleansingTreatment {
        val connectedDevice = getConnectedDevice(device) ?: return CleansingTreatment.DEFAULT
        val channel = Channel<ByteArray?>(Channel.BUFFERED)
        connectedDevice.readCustomMode(object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                channel.trySend(data)
            }

            override fun onReadFailure(exception: BleException?) {
                channel.trySend(null)
            }
        })
        val bytes = channel.receive()
        if (bytes == null || bytes.size < 8) return CleansingTreatment.ERROR
        val value = { index: Int -> bytes[index].toInt() and 0xFF }
        return CleansingTreatment(
            value(0).toLong(), value(1).toLong(), value(2).toLong(), value(3).toLong(),
            value(4), value(5), value(6), value(7)
        )
    }

    override suspend fun saveCleansingData(
        device: Device,
        cleansingTreatment: CleansingTreatment,
        callback: BleWriteCallback?
    ) {
        withContext(dispatchers.io) {
            with(cleansingTreatment) {
                val payload = listOf(
                    segment1Duration, segment2Duration, segment3Duration, segment4Duration,
                    segment1Intensity.toLong(), segment2Intensity.toLong(), segment3Intensity.toLong(), segment4Intensity.toLong()
                ).map { it.toByte() }.toByteArray()
                getConnectedDevice(device)?.writeCustomMode(payload, callback)
            }
        }
    }
}
