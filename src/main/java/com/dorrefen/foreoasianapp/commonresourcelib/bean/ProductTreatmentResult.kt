package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * Reminder treatments of every product type, as the treatment list API returns them.
 */
data class ProductTreatmentResult(
    val data: List<ReminderTreatmentDataInfo>?,
    val success: Boolean
)
