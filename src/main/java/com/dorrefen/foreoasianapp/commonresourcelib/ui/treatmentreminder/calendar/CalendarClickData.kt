package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar

import com.haibin.calendarview.Calendar

/**
 * A date chosen on the reminder calendar; isClick is false when the calendar moved to it by itself
 * (for example on a month change) rather than by a tap.
 */
data class CalendarClickData(
    val calendar: Calendar,
    val isClick: Boolean
)
