/*
 * Maps any OTA status to DISCONNECTED, the same result as OnDisconnectOtaStatus1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

internal object OnDisconnectOtaStatus2: ((OtaStatus) -> OtaStatus) {
    override fun invoke(data: OtaStatus): OtaStatus {
        return OtaStatus.DISCONNECTED
    }
}
