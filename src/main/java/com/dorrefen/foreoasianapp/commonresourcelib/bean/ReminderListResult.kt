package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * One page of the user's reminders, as the reminder list API returns it.
 */
data class ReminderListResult(
    val data: List<ReminderDetailBean>?,
    val success: Boolean
)
