/*
 * Sends each reminder operation through the injected admin ApiManager on the injected I/O
 * dispatcher, builds fresh signed headers for every request, and maps the ApiResult into the
 * library's Result. Add and edit post the reminder as the body, delete substitutes the id into a
 * path template, and the list and calendar reads add the current user id as a query. Nothing is
 * cached between calls, and the user id is looked up each time.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.data.repository

import android.content.Context
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error.InvalidDataError
import com.dorrefen.common.Result
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderCalendarResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderListResult
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UpdateReminderResult
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ReminderRepository
import com.dorrefen.network.ApiManager
import com.dorrefen.network.LogConstants
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * Calls of the admin API's treatment reminder service, signed in the headers like the product
 * catalogue calls. A reminder without a user id is sent with the current user's id. A success
 * without data is returned as InvalidDataError.
 */
class DefaultReminderRepository @Inject constructor(
    private val context: Context,
    @Named("Common") private val executionDispatchers: ExecutionDispatchers,
    @Named("CommonApiAdmin") private val apiManager: ApiManager,
    private val commonEventDisposeUtils: CommonEventDisposeUtils
) : ReminderRepository {

    private companion object {
        // Salt mixed into the signed Header-UserName value
        const val HEADER_SALT = "YOUR_HEADER_SALT"
    }

    /**
     * Header-UserId carries the request time in milliseconds, not a user id. Header-UserName
     * hashes company id, salt and that time in that order; for a group version "v1" at time 1000,
     * the hashed text is "v1", then the salt, then "1000". An unset group version leaves the
     * company id empty.
     */
    private fun signedHeaders(): Map<String, String> {
        val headerCompanyId = CommonLibConfig.groupVersion.value ?: ""
        val headerUserId = System.currentTimeMillis().toString()
        return mapOf(
            "Header-CompanyId" to headerCompanyId,
            "Header-UserId" to headerUserId,
            "Header-UserName" to MessageDigetUtils.sha256("$headerCompanyId$HEADER_SALT$headerUserId")
        )
    }

    /**
     * Writes into the caller's bean in place and returns that same object, so the caller sees the
     * filled-in id afterwards. A non-empty id is kept, and with no current user the field stays
     * empty.
     */
    private fun withUser(reminderDetailBean: ReminderDetailBean): ReminderDetailBean {
        if (reminderDetailBean.userId.isEmpty()) {
            reminderDetailBean.userId = userId()
        }
        return reminderDetailBean
    }

    /**
     * Read from the injected CommonEventDisposeUtils on every call, so a sign-in or sign-out takes
     * effect without a new repository.
     */
    private fun userId(): String = commonEventDisposeUtils.commonUserInterface?.userid ?: ""

    /**
     * The path is used only in the InvalidDataError message; this method passes Failure results to
     * toResultFailure without changing them.
     */
    private fun <T> ApiResult<T?>.toResult(path: String): Result<T> =
        when (this) {
            is ApiResult.Success -> data?.let { Result.Success(it) }
                ?: Result.Failure(InvalidDataError("$path data is null"))

            is ApiResult.Failure -> toResultFailure()
        }

    /**
     * Switching to executionDispatchers.io lets callers invoke this from the main thread, since
     * both the network call and the header hashing run on that dispatcher.
     */
    override suspend fun addReminder(reminderDetailBean: ReminderDetailBean): Result<UpdateReminderResult> =
        withContext(executionDispatchers.io) {
            val path = LogConstants.LogDeviceOriginPath.ADD_REMINDER_PATH
            apiManager.post<UpdateReminderResult>(
                path = path,
                headers = signedHeaders(),
                body = withUser(reminderDetailBean),
                logOriginPath = path
            ).toResult(path)
        }

    override suspend fun editReminder(reminderDetailBean: ReminderDetailBean): Result<UpdateReminderResult> =
        withContext(executionDispatchers.io) {
            val path = LogConstants.LogDeviceOriginPath.EDIT_REMINDER_PATH
            apiManager.post<UpdateReminderResult>(
                path = path,
                headers = signedHeaders(),
                body = withUser(reminderDetailBean),
                logOriginPath = path
            ).toResult(path)
        }

    override suspend fun deleteReminderByReminderId(reminderId: String): Result<UpdateReminderResult> =
        withContext(executionDispatchers.io) {
            // Sent as a GET. {id} is replaced in the request path only, while logOriginPath and
            // the error message keep the template, so logs record the endpoint rather than each
            // reminder id.
            val originPath = LogConstants.LogDeviceOriginPath.GET_DELETE_REMINDER_PATH
            apiManager.getSingle<UpdateReminderResult>(
                path = originPath.replace("{id}", reminderId),
                headers = signedHeaders(),
                logOriginPath = originPath
            ).toResult(originPath)
        }

    override suspend fun getReminderList(page: Int, pageSize: Int): Result<ReminderListResult> =
        withContext(executionDispatchers.io) {
            val path = LogConstants.LogDeviceOriginPath.GET_REMINDER_LIST_PATH
            // page and pageSize are sent as decimal strings without range checks, so page 1 and
            // pageSize 20 go out as "1" and "20".
            apiManager.getSingle<ReminderListResult>(
                path = path,
                queries = mapOf(
                    "userId" to userId(),
                    LogConstants.LogParamsKey.PAGE to page.toString(),
                    "pageSize" to pageSize.toString()
                ),
                headers = signedHeaders(),
                logOriginPath = path
            ).toResult(path)
        }

    override suspend fun getReminderCalendar(startDate: String, endDate: String): Result<ReminderCalendarResult> =
        withContext(executionDispatchers.io) {
            val path = LogConstants.LogDeviceOriginPath.CALENDAR_REMINDER_PATH
            // startDate and endDate are passed through unchanged, so their format is whatever the
            // caller supplies.
            apiManager.getSingle<ReminderCalendarResult>(
                path = path,
                queries = mapOf("userId" to userId(), "startDate" to startDate, "endDate" to endDate),
                headers = signedHeaders(),
                logOriginPath = path
            ).toResult(path)
        }
}
