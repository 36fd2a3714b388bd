package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderCalendarListRequestEntity

/**
 * One row of a day's list on the reminder calendar. itemType 0 is a reminder (data); other types
 * are rows without a reminder.
 */
data class ReminderCalendarItem(
    override val itemType: Int,
    val data: ReminderCalendarListRequestEntity? = null
) : MultiItemEntity
