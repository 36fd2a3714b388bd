package com.dorrefen.foreoasianapp.commonresourcelib.utils

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Conversions for weekly alarms stored in UTC on a device and shown in local time. Week lists hold
 * seven flags, index 0 being Sunday.
 */
object TimeZoneUtils {

    /**
     * One day of a converted week: whether the alarm is on that day, the date of that day in the
     * current week (for reference), and the time of day.
     */
    data class WeekTime(
        val isChecked: Boolean,
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val minute: Int,
        val isAnteMeridiem: Boolean
    )

    fun getZoneField(): TimeZone = TimeZone.getDefault()

    /**
     * Local time of day minutesToAdd minutes after hour:minute (before it when negative), wrapping
     * round midnight.
     */
    fun addOrSubtractMinutes(hour: Int, minute: Int, minutesToAdd: Int): WeekTime {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.add(Calendar.MINUTE, minutesToAdd)
        return calendar.toWeekTime(true)
    }

    /**
     * 0 becomes 12, 13 to 23 become 1 to 11.
     */
    fun hourTo12Hour(hour: Int): Int = when {
        hour == 0 -> 12
        hour > 12 -> hour - 12
        else -> hour
    }

    /**
     * 12 AM is 0 and 12 PM is 12; other PM hours get 12 added.
     */
    fun hourTo24Hour(hour: Int, am: Boolean): Int = if (am) {
        if (hour == 12) 0 else hour
    } else {
        if (hour == 12) 12 else hour + 12
    }

    /**
     * Moves a UTC week schedule, shifted by minutes, into the local zone. A day can move to the
     * day before or after when the zone offset crosses midnight.
     */
    fun utcToLocalOfWeekList(weekList: List<Boolean>, hour: Int, minute: Int, minutes: Int?): List<WeekTime> =
        convertWeekList(weekList, hour, minute, minutes ?: 0, TimeZone.getTimeZone("UTC"), TimeZone.getDefault())

    /**
     * Moves a local week schedule, shifted by minutes, into UTC.
     */
    fun localToUtcOfWeekList(weekList: List<Boolean>, hour: Int, minute: Int, minutes: Int?): List<WeekTime> =
        convertWeekList(weekList, hour, minute, minutes ?: 0, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"))

    private fun convertWeekList(
        weekList: List<Boolean>,
        hour: Int,
        minute: Int,
        minutes: Int,
        from: TimeZone,
        to: TimeZone
    ): List<WeekTime> {
        val result = arrayOfNulls<WeekTime>(7)
        for (index in 0 until 7) {
            val source = Calendar.getInstance(from)
            source.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + index)
            source.set(Calendar.HOUR_OF_DAY, hour)
            source.set(Calendar.MINUTE, minute)
            source.set(Calendar.SECOND, 0)
            source.set(Calendar.MILLISECOND, 0)
            source.add(Calendar.MINUTE, minutes)
            val target = Calendar.getInstance(to)
            target.timeInMillis = source.timeInMillis
            val targetIndex = target.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
            result[targetIndex] = target.toWeekTime(weekList.getOrNull(index) ?: false)
        }
        return result.filterNotNull()
    }

    private fun Calendar.toWeekTime(isChecked: Boolean): WeekTime = WeekTime(
        isChecked = isChecked,
        year = get(Calendar.YEAR),
        month = get(Calendar.MONTH) + 1,
        day = get(Calendar.DAY_OF_MONTH),
        hour = get(Calendar.HOUR_OF_DAY),
        minute = get(Calendar.MINUTE),
        isAnteMeridiem = get(Calendar.HOUR_OF_DAY) < 12
    )
}

/**
 * Raw offset of the zone from UTC as hours and minutes, e.g. "+08:00" or "-03:30".
 */
fun TimeZone.getFormatOffset(): String {
    val offsetMinutes = rawOffset / 60000
    val sign = if (offsetMinutes < 0) "-" else "+"
    return String.format(Locale.ENGLISH, "%s%02d:%02d", sign, abs(offsetMinutes) / 60, abs(offsetMinutes) % 60)
}
