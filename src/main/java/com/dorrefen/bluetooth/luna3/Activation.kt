package com.dorrefen.bluetooth.luna3

import com.dorrefen.common.utils.joinToHexadecimalString

/**
 * Sealed class representing different types of activation including their prefixes
 */
sealed class Activation {
    abstract fun getValue(): ByteArray

    override fun toString(): String = getValue().joinToHexadecimalString()

    /**
     * Action carrying the serial number prefixed with 1
     */
    open class SerialNumberAction(serialNumber: ByteArray) : Activation() {
        // The serial number is copied into a new array after the 0x01 prefix, so later changes to
        // the caller's array are not seen here.
        private val value: ByteArray = byteArrayOf(PREFIX_SERIAL_NUMBER, *serialNumber)

        override fun getValue() = value
    }

    /**
     * Class to handle control command to shut down devices
     */
    class DeviceShutdown : Activation() {
        override fun getValue(): ByteArray = DEVICE_SHUTDOWN_COMMAND
    }

    /**
     * Action carrying the chip ID prefixed with 2
     */
    open class ChipIdAction(chipId: ByteArray) : Activation() {
        private val value: ByteArray = byteArrayOf(PREFIX_CHIP_ID, *chipId)

        override fun getValue() = value
    }

    /**
     * Activation with prefix as 1 and serial number
     */
    class PrefixedSerialNumberActivationForLuna3(serialNumber: ByteArray) : SerialNumberAction(serialNumber) {
        /**
         * The payload is the parent's bytes copied as is, [0x01, serial...], with one prefix byte.
         * A 4-byte serial gives 5 bytes.
         */
        private val value: ByteArray = super.getValue().copyOf()

        override fun getValue() = value
    }

    /**
     * De-Activation with prefix as 1 and serial number
     */
    class PrefixedSerialNumberDeActivationForLuna3(serialNumber: ByteArray) : SerialNumberAction(serialNumber) {
        /**
         * The result is [0x01, serial...], the same layout as the Luna3 activation payload.
         */
        private val value: ByteArray = super.getValue().copyOf()

        override fun getValue() = value
    }

    /**
     * Activation with prefix as 1 and serial number
     */
    class PrefixedSerialNumberActivationForLuna3Mini(serialNumber: ByteArray) : SerialNumberAction(serialNumber) {
        /**
         * This adds a second prefix before the parent bytes, giving [0x01, 0x01, serial...]. A
         * 4-byte serial gives 6 bytes.
         */
        private val value: ByteArray = byteArrayOf(PREFIX_SERIAL_NUMBER, *super.getValue())

        override fun getValue() = value
    }

    /**
     * De-Activation with prefix as 0 and serial number
     */
    class PrefixedSerialNumberDeActivationForLuna3Mini(serialNumber: ByteArray) : SerialNumberAction(serialNumber) {
        /**
         * The result is [0x00, 0x01, serial...]. The leading 0x00 sits in front of the parent's
         * 0x01 and does not replace it.
         */
        private val value: ByteArray = byteArrayOf(PREFIX_DEACTIVATE, *super.getValue())

        override fun getValue() = value
    }

    /**
     * Activation with prefix as 1 and serial number for Luna3 Plus
     */
    class PrefixedSerialNumberActivationForLuna3Plus(serialNumber: ByteArray) : SerialNumberAction(serialNumber) {
        private val value: ByteArray = byteArrayOf(PREFIX_SERIAL_NUMBER, *super.getValue())

        override fun getValue() = value
    }

    /**
     * De-Activation with prefix as 0 and serial number for Luna3 Plus
     */
    class PrefixedSerialNumberDeActivationForLuna3Plus(serialNumber: ByteArray) : SerialNumberAction(serialNumber) {
        private val value: ByteArray = byteArrayOf(PREFIX_DEACTIVATE, *super.getValue())

        override fun getValue() = value
    }

    /**
     * Deactivation with prefix as 0 and serial number
     */
    class PrefixedSerialNumberDeactivation(serialNumber: ByteArray) : SerialNumberAction(serialNumber) {
        private val value: ByteArray = byteArrayOf(PREFIX_DEACTIVATE, *super.getValue())

        override fun getValue() = value
    }

    /**
     * Activation with prefix as 1 and chip ID
     */
    class PrefixedChipIdActivation(chipId: ByteArray) : ChipIdAction(chipId) {
        /**
         * The result is [0x01, 0x02, chipId...]: the activate byte followed by the chip ID prefix.
         */
        private val value: ByteArray = byteArrayOf(PREFIX_ACTIVATE, *super.getValue())

        override fun getValue() = value
    }

    /**
     * Deactivation with prefix as 0 and chip ID
     */
    class PrefixedChipIdDeactivation(chipId: ByteArray) : ChipIdAction(chipId) {
        /**
         * The result is [0x00, 0x02, chipId...]: the deactivate byte followed by the chip ID
         * prefix.
         */
        private val value: ByteArray = byteArrayOf(PREFIX_DEACTIVATE, *super.getValue())

        override fun getValue() = value
    }

    /**
     * State class to map the response received from the device to activated state
     */
    class Activated : Activation() {
        /**
         * This returns the shared companion array itself. Writing into it would change what
         * stateFrom matches.
         */
        override fun getValue(): ByteArray = ACTIVATED_STATE
    }

    /**
     * State class to map the response received from the device to de-activated state
     */
    class Deactivated : Activation() {
        override fun getValue(): ByteArray = DEACTIVATED_STATE
    }

    /**
     * Action class to map the response received from the device to successful action
     */
    class SuccessfulAction : Activation() {
        override fun getValue(): ByteArray = ACTION_SUCCESS
    }

    /**
     * Action class to map the response received from the device to failed action
     */
    class FailedAction : Activation() {
        override fun getValue(): ByteArray = ACTION_FAILURE
    }

    /**
     * Represents an empty or invalid response from the device
     */
    object Empty : Activation() {
        private val value = ByteArray(0)

        override fun getValue(): ByteArray = value
        /**
         * The empty array has no hex digits to show, so a name is printed instead.
         */
        override fun toString(): String = "Empty"
    }

    companion object {
        // Command prefixes
        private const val PREFIX_SERIAL_NUMBER: Byte = 0x01
        private val DEVICE_SHUTDOWN_COMMAND: ByteArray = byteArrayOf(0x01, 0xFA.toByte())
        private const val PREFIX_ACTIVATE: Byte = 0x01
        private const val PREFIX_CHIP_ID: Byte = 0x02
        private const val PREFIX_DEACTIVATE: Byte = 0x00

        // Action responses
        private val ACTION_SUCCESS = ByteArray(15) { if (it == 0) 1 else 0 }
        private val ACTION_FAILURE = ByteArray(15)

        // States
        private val ACTIVATED_STATE = ByteArray(16) { if (it == 0) 1 else 0 }
        private val DEACTIVATED_STATE = ByteArray(16)

        /**
         * Factory method to create an activation instance from byte array
         */
        fun from(bytes: ByteArray?): Activation {
            // Responses are 15 bytes. contentEquals needs the exact length, so a longer input also
            // ends up as Empty.
            if (bytes == null || bytes.isEmpty() || bytes.size < 15) return Empty // Minimum length check

            return when {
                // This matches 0x01 followed by fourteen 0x00 bytes. Fifteen 0x00 bytes mean
                // failure instead.
                bytes.contentEquals(ACTION_SUCCESS) -> SuccessfulAction()

                bytes.contentEquals(ACTION_FAILURE) -> FailedAction()

                else -> Empty
            }
        }

        /**
         * Factory method to create an activation state instance from byte array
         */
        fun stateFrom(bytes: ByteArray?): Activation {
            // State responses are 16 bytes. A 15-byte action response never matches here.
            if (bytes == null || bytes.isEmpty() || bytes.size < 16) return Empty // Minimum length check

            return when {
                bytes.contentEquals(ACTIVATED_STATE) -> Activated()

                bytes.contentEquals(DEACTIVATED_STATE) -> Deactivated()

                else -> Empty
            }
        }
    }
}
