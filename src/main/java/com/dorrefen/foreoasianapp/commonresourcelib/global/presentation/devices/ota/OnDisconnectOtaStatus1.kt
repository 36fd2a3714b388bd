/*
 * Maps any OTA status to DISCONNECTED, whatever status it receives.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

internal object OnDisconnectOtaStatus1: ((OtaStatus) -> OtaStatus) {
    override fun invoke(data: OtaStatus): OtaStatus {
        return OtaStatus.DISCONNECTED
    }
}
