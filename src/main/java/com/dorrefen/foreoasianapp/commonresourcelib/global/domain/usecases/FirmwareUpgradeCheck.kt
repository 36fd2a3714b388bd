/*
 * Maps an OTA-need decision and an upgrade entry to a connection state, which is passed to the
 * callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.state.ConnectionState

internal class FirmwareUpgradeCheck(
    private val firmwareVersionBean: Upgrade,
    private val callback: (state: ConnectionState, firmwareVersionBean: Upgrade?) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isDeviceNeedOtaUpgrade: Boolean) {
        // Only canUpgrade 1 or 2 together with a needed OTA gives ConnectedNeedOTA; e.g.
        // canUpgrade 0 always yields DeviceReady.
        if (firmwareVersionBean.canUpgrade == 1 || firmwareVersionBean.canUpgrade == 2) {
            if (isDeviceNeedOtaUpgrade) {
                callback(ConnectionState.ConnectedNeedOTA, firmwareVersionBean)

            } else {
                callback(ConnectionState.DeviceReady, firmwareVersionBean)
            }
        } else {
            callback(ConnectionState.DeviceReady, firmwareVersionBean)
        }
    }
}
