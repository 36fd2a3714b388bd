package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderCalendarListRequestEntity

/**
 * One row of a day's list on the reminder calendar: itemType 0 is a reminder set for that day,
 * 1 a treatment logged on it (see ReminderCalendarListRvAdapter).
 */
data class ReminderCalendarItem(
    override val itemType: Int,
    val data: ReminderCalendarListRequestEntity? = null
) : MultiItemEntity
