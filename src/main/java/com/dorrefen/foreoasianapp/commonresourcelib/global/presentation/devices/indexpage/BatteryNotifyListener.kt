/*
 * Handles battery-level notifications for one read, and only the first value is used: that call
 * fills the shared batteryLevel holder, so later calls find it non-empty and skip. The value is
 * stored in GlobalOtaViewModel.BATTERY and paired with softwareRevision for block. Notifications
 * are then stopped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import kotlin.jvm.internal.Ref

internal class BatteryNotifyListener(
    private val batteryLevel: Ref.ObjectRef<String>,
    private val block: (Pair<String, String?>) -> Unit,
    private val softwareRevision: String,
    private val model: GlobalAllDevicesViewModel,
    private val device: Device,
    private val batteryUuid: String
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val element: CharSequence? = batteryLevel.element
        if (element == null || element.isEmpty()) {
            GlobalOtaViewModel.BATTERY = Utils.hex2Decimal(value)
            batteryLevel.element = value
            block(Pair(softwareRevision, batteryLevel.element))
            model.devicesRepository.stopNotifyBatteryInfo(device, batteryUuid)
        }
    }
}
