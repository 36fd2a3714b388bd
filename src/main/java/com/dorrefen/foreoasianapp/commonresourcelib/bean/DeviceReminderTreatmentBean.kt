package com.dorrefen.foreoasianapp.commonresourcelib.bean

import com.dorrefen.common.model.Device

/**
 * One product type on the reminder edit screen: the device it was read for and its reminder
 * treatments.
 */
data class DeviceReminderTreatmentBean(
    val device: Device,
    var treatment: ReminderTreatmentDataInfo?
)
