package com.dorrefen.bluetooth

/**
 * The software revision string (characteristic 2a28) that selects a device's command set, e.g.
 * "BEAR F.REV.G".
 */
open class SoftwareRevision(val value: String) {

    /**
     * Not read yet, or the device sent nothing.
     */
    object Empty : SoftwareRevision("")

    override fun toString() = value

    companion object {
        /**
         * The UTF-8 text of the bytes without trailing zero bytes and spaces. Null or empty gives
         * Empty.
         */
        fun from(bytes: ByteArray?): SoftwareRevision {
            val text = bytes?.toString(Charsets.UTF_8)?.trimEnd('\u0000', ' ')
            return if (text.isNullOrEmpty()) Empty else SoftwareRevision(text)
        }
    }
}
