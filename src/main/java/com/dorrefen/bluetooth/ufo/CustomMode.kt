package com.dorrefen.bluetooth.ufo

import android.util.Log

/**
 * One custom mode slot of the UFO (fff2, 0b00 to 0b06), as read.
 */
class CustomMode(val value: ByteArray) {
    companion object {
        fun logDebug(message: String) {
            Log.d("CustomMode", message)
        }
    }
}
