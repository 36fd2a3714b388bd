package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * One day of the current month; month is Calendar's zero-based month and weekOfDay Calendar's
 * Sunday-first 1 to 7.
 */
data class ReminderDayInfo(
    val year: Int,
    val month: Int,
    val weekOfDay: Int,
    val dayOfMonth: Int
)
