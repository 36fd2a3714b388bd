/*
 * Declares suspending calls to add, edit, delete, page through and query reminders over a date
 * range. Each call wraps its answer in Result.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderCalendarResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderListResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UpdateReminderResult

/**
 * Treatment reminders kept on the server for the current user.
 */
interface ReminderRepository {

    suspend fun addReminder(reminderDetailBean: ReminderDetailBean): Result<UpdateReminderResult>

    suspend fun editReminder(reminderDetailBean: ReminderDetailBean): Result<UpdateReminderResult>

    /**
     * Deletes by id alone, whereas add and edit take a whole ReminderDetailBean. All three answer
     * with UpdateReminderResult.
     */
    suspend fun deleteReminderByReminderId(reminderId: String): Result<UpdateReminderResult>

    suspend fun getReminderList(page: Int, pageSize: Int): Result<ReminderListResult>

    /**
     * startDate and endDate are "yyyy-MM-dd", both included.
     */
    suspend fun getReminderCalendar(startDate: String, endDate: String): Result<ReminderCalendarResult>
}
