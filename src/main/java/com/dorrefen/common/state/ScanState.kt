package com.dorrefen.common.state

/**
 * State of a Bluetooth scan; a failed scan carries the scanner's error code.
 */
sealed class ScanState {

    object NotScanning : ScanState()

    object Scanning : ScanState()

    data class Error(val error: Int) : ScanState()
}
