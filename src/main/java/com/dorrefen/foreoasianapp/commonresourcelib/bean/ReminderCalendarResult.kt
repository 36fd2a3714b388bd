package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * The reminders and treatment logs of a date range, keyed by day ("yyyy-MM-dd"), as the reminder
 * calendar API returns them.
 */
data class ReminderCalendarResult(
    val data: Map<String, List<ReminderCalendarListRequestEntity>>?,
    val success: Boolean
)
