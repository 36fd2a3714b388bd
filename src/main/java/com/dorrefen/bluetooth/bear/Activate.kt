/*
 * Models activation commands as byte arrays of the form [action, id type, id bytes]. from() parses
 * such an array into one of the subclasses, and each subclass rebuilds the same array as its
 * command. So for an accepted input, from(bytes).command equals bytes, as in [0x01, 0x02, 0xAB,
 * 0xCD] giving ActivateWithChipId. Empty stands for any input that cannot be parsed.
 */
package com.dorrefen.bluetooth.bear

sealed class Activate {

    companion object {
        private const val activateByte = 0x01.toByte()
        private const val deactivateByte = 0x00.toByte()
        private const val withSerialNumber = 0x01.toByte()
        private const val withChipIdByte = 0x02.toByte()

        // Parses [action byte, id type byte, id bytes...]; anything unrecognised maps to Empty
        fun from(bytes: ByteArray?) =
            if (bytes?.size != null && bytes.size >= 2 && bytes.size <= 15) {
                when (bytes[0]) {
                    activateByte -> {
                        when (bytes[1]) {
                            withSerialNumber -> {
                                // drop(2) keeps only the id bytes. The subclass puts the two
                                // header bytes back in front when it builds command.
                                ActivateWithSerialNumber(bytes.drop(2).toByteArray())
                            }
                            withChipIdByte -> {
                                ActivateWithChipId(bytes.drop(2).toByteArray())
                            }
                            else -> Empty
                        }
                    }
                    deactivateByte -> {
                        when (bytes[1]) {
                            withSerialNumber -> {
                                DeactivateWithSerialNumber(bytes.drop(2).toByteArray())
                            }
                            withChipIdByte -> {
                                DeactivateWithChipId(bytes.drop(2).toByteArray())
                            }
                            else -> Empty
                        }
                    }
                    else -> Empty
                }
            } else {
                Empty
            }
    }

    /**
     * Sent as is, so every subclass starts with the action byte, except Empty.
     */
    abstract val command: ByteArray

    /**
     * Its command is a single 0x00 byte, built anew on each read.
     */
    object Empty : Activate() {
        override val command: ByteArray
            get() = byteArrayOf(0)
    }

    class ActivateWithSerialNumber(serialNumberBytes: ByteArray) : Activate() {
        override val command: ByteArray =
            byteArrayOf(activateByte, withSerialNumber, *serialNumberBytes)
    }

    class DeactivateWithSerialNumber(serialNumberBytes: ByteArray) : Activate() {
        override val command: ByteArray =
            byteArrayOf(deactivateByte, withSerialNumber, *serialNumberBytes)
    }

    class ActivateWithChipId(chipIdBytes: ByteArray) : Activate() {
        override val command: ByteArray =
            byteArrayOf(activateByte, withChipIdByte, *chipIdBytes)
    }

    class DeactivateWithChipId(chipIdBytes: ByteArray) : Activate() {
        override val command: ByteArray =
            byteArrayOf(deactivateByte, withChipIdByte, *chipIdBytes)
    }

    /**
     * from() never returns this object. Its second byte, 0xFA, is not an id type, so parsing its
     * own command gives Empty.
     */
    object DeviceShutdown : Activate() {
        override val command: ByteArray
            get() {
                val command = 0xFA.toByte()
                return byteArrayOf(activateByte, command)
            }
    }
}
