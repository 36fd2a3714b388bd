package com.dorrefen.bluetooth

import kotlinx.coroutines.delay

/**
 * Waits 500 ms, increments the access counter, then requests security access again.
 */
suspend fun retrySecurityAccess(device: CommonDevice) {
    delay(500L)
    device.accessCount += 1
    device.getSecurityAccessSuspend()
}
