package com.dorrefen.bluetooth.luna3.lunasmart2

import android.content.Context
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.Speed
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.luna3.GlowTreatment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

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

    /**
     * The moisture readings, notified on the sensor's characteristic (0a01) once it is enabled.
     */
    fun humidityNotifications(callback: BleNotifyCallback) {
        notify(UUIDUtils.characteristicUuid(HUMIDITY_UUID), callback)
    }

    fun stopHumidityNotifications() {
        stopNotify(UUIDUtils.characteristicUuid(HUMIDITY_UUID))
    }

    /**
     * Remote (online) control commands go to the mode characteristic.
     */
    fun writeRemoteModeControlMode(data: ByteArray, callback: BleWriteCallback?) {
        writeModeControlMode(data, callback)
    }

    /**
     * One cleansing phase: runs the motor at the speed of pulsationIntensity (04 03 speed on the
     * mode characteristic) for durationSeconds, then stops it.
     */
    suspend fun startCleansingPhase(durationSeconds: Long, pulsationIntensity: Int) {
        writeModeControlMode(
            byteArrayOf(0x04, 0x03, Speed.speedLevelMapOfLunaSmart2.getOrDefault(pulsationIntensity, 0x00)),
            null
        )
        try {
            delay(durationSeconds * 1_000)
        } finally {
            stopCleansingTreatment()
        }
    }

    /**
     * Stops the motor (speed 0).
     */
    fun stopCleansingTreatment() {
        writeModeControlMode(byteArrayOf(0x04, 0x03, 0x00), null)
    }

    /**
     * The saved cleansing routine, read like the glow data: the cleansing mode is selected on the
     * custom mode characteristic, then read back as four durations and four intensities, one
     * unsigned byte each. ERROR when the read fails.
     */
    suspend fun getCleansingTreatmentData(): CleansingTreatment {
        val channel = Channel<ByteArray?>(Channel.BUFFERED)
        writeCustomMode(SELECT_CLEANSING, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                readCustomMode(object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray?) {
                        channel.trySend(data)
                    }

                    override fun onReadFailure(exception: BleException?) {
                        channel.trySend(null)
                    }
                })
            }

            override fun onWriteFailure(exception: BleException?) {
                channel.trySend(null)
            }
        })
        val bytes = channel.receive() ?: return CleansingTreatment.ERROR
        val value = { index: Int -> bytes.getOrNull(index)?.toInt()?.and(0xFF) ?: 0 }
        return CleansingTreatment(
            value(0).toLong(), value(1).toLong(), value(2).toLong(), value(3).toLong(),
            value(4), value(5), value(6), value(7)
        )
    }

    fun saveCleansingData(cleansingTreatment: CleansingTreatment, callback: BleWriteCallback?) {
        with(cleansingTreatment) {
            val payload = listOf(
                segment1Duration, segment2Duration, segment3Duration, segment4Duration,
                segment1Intensity.toLong(), segment2Intensity.toLong(), segment3Intensity.toLong(), segment4Intensity.toLong()
            ).map { it.toByte() }.toByteArray()
            writeCustomMode(SELECT_CLEANSING + payload, callback)
        }
    }

    /**
     * Firmware 3.0.2 and later run the saved cleansing routine themselves: the custom mode is
     * started (04 01 on the mode characteristic).
     */
    fun startCleansingForVersion3_0_2() {
        writeModeControlMode(byteArrayOf(0x04, 0x01), null)
    }

    fun saveGlowData(glowTreatment: GlowTreatment, callback: BleWriteCallback?) {
        with(glowTreatment) {
            writeCustomMode(SELECT_GLOW + byteArrayOf(frequency.toByte(), duration.toByte(), intensity.toByte()), callback)
        }
    }

    companion object {
        private const val HUMIDITY_UUID = "0a01"

        // BF A7 selects the glow data (as DefaultLUNASmart2Repository reads it); the cleansing
        // selector and the 04 01 start are not given in the app's code: placeholders to be checked
        // against a device.
        private val SELECT_GLOW = byteArrayOf(0xBF.toByte(), 0xA7.toByte())
        private val SELECT_CLEANSING = byteArrayOf(0xBF.toByte(), 0xA6.toByte())
    }
}
