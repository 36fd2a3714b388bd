package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import android.content.Context
import android.os.Handler
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorrefen.common.bluetooth.OADListener
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Firmware update of a Telink-platform device over its OTA characteristic: the start command, then
 * the image in packets of a two-byte little-endian index, 16 bytes of data (the last padded with
 * 0xFF) and the CRC-16 of both, then the end command naming the last index. Each packet is written
 * once the previous write succeeded; with otaFailureFlag (an earlier update failed) the packets are
 * sent more slowly. Any failed write fails the update.
 */
class TeLinkOTAHelper(context: Context, private val otaFailureFlag: Boolean) {

    companion object {
        private const val OTA_SERVICE_UUID = "00010203-0405-0607-0809-0a0b0c0d1912"
        private const val OTA_CHARACTERISTIC_UUID = "00010203-0405-0607-0809-0a0b0c0d2b12"
        private const val PACKET_DATA_SIZE = 16
        private const val PACKET_DELAY_MILLIS = 20L
        private const val PACKET_DELAY_AFTER_FAILURE_MILLIS = 60L
        private val START_COMMAND = byteArrayOf(0x01, 0xFF.toByte())
    }

    private val handler = Handler(context.mainLooper)
    private var image = ByteArray(0)
    private var packetCount = 0
    private var packetIndex = 0

    fun osFile(file: File, bleDevice: BleDevice, listener: OADListener) {
        val inputStream = try {
            file.inputStream()
        } catch (e: IOException) {
            null
        }
        osFile(inputStream, bleDevice, listener)
    }

    /**
     * A missing, unreadable or empty image fails at once; the stream is closed after reading.
     */
    fun osFile(inputStream: InputStream?, bleDevice: BleDevice, listener: OADListener) {
        val bytes = try {
            inputStream?.use { it.readBytes() }
        } catch (e: IOException) {
            null
        }
        if (bytes == null || bytes.isEmpty()) {
            listener.runOADFail(true)
            return
        }
        image = bytes
        packetCount = (bytes.size + PACKET_DATA_SIZE - 1) / PACKET_DATA_SIZE
        packetIndex = 0
        write(bleDevice, listener, START_COMMAND) { sendNextPacket(bleDevice, listener) }
    }

    private fun sendNextPacket(bleDevice: BleDevice, listener: OADListener) {
        if (packetIndex >= packetCount) {
            write(bleDevice, listener, buildEndCommand(packetCount - 1)) { listener.runOADSuccess() }
            return
        }
        write(bleDevice, listener, buildPacket(packetIndex)) {
            packetIndex++
            listener.onOADProgressRefresh(packetIndex * 100 / packetCount)
            handler.postDelayed(
                { sendNextPacket(bleDevice, listener) },
                if (otaFailureFlag) PACKET_DELAY_AFTER_FAILURE_MILLIS else PACKET_DELAY_MILLIS
            )
        }
    }

    private fun write(bleDevice: BleDevice, listener: OADListener, data: ByteArray, onSuccess: () -> Unit) {
        BleManager.getInstance().write(
            bleDevice,
            OTA_SERVICE_UUID,
            OTA_CHARACTERISTIC_UUID,
            data,
            false,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    onSuccess()
                }

                override fun onWriteFailure(exception: BleException?) {
                    listener.runOADFail(true)
                }
            }
        )
    }

    private fun buildPacket(index: Int): ByteArray {
        val packet = ByteArray(2 + PACKET_DATA_SIZE + 2) { 0xFF.toByte() }
        packet[0] = (index and 0xFF).toByte()
        packet[1] = (index shr 8 and 0xFF).toByte()
        val offset = index * PACKET_DATA_SIZE
        image.copyInto(packet, 2, offset, minOf(offset + PACKET_DATA_SIZE, image.size))
        val crc = crc16(packet, 2 + PACKET_DATA_SIZE)
        packet[2 + PACKET_DATA_SIZE] = (crc and 0xFF).toByte()
        packet[3 + PACKET_DATA_SIZE] = (crc shr 8 and 0xFF).toByte()
        return packet
    }

    /**
     * The end command carries the last index and its bitwise complement.
     */
    private fun buildEndCommand(lastIndex: Int): ByteArray {
        val inverted = lastIndex.inv()
        return byteArrayOf(
            0x02, 0xFF.toByte(),
            (lastIndex and 0xFF).toByte(), (lastIndex shr 8 and 0xFF).toByte(),
            (inverted and 0xFF).toByte(), (inverted shr 8 and 0xFF).toByte()
        )
    }

    /**
     * CRC-16 with the reflected polynomial 0xA001, starting from 0xFFFF, over the first length
     * bytes.
     */
    private fun crc16(data: ByteArray, length: Int): Int {
        var crc = 0xFFFF
        for (i in 0 until length) {
            crc = crc xor (data[i].toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        return crc
    }
}
