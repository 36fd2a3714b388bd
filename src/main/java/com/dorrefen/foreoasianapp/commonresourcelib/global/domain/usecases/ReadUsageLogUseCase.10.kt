package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LogList
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReadUsageLogUseCase(
    val contentRepository: ContentRepository
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    private val TAG = "ReadUsageLogUseCase"
    private val DATE_FORMAT_TEXT_SECOND = "yyyy-MM-dd HH:mm:ss"

    companion object {
        /**
         * Kept in the companion, so every instance shares these flags.
         */
        var hasReadUsageLogDevicesMap = hashMapOf<String, Boolean/*hasReadUsageLog or not*/>()
    }

    private fun insertAllLog(
        usageLogList: List<LogList>,
        block: (List<Long>) -> Unit
    ) {
        // Returns at once; block runs later on a Default-dispatcher thread, not the caller's.
        GlobalScope.launch {
            contentRepository.insertAllUsageLog(usageLogList) { block(it) }
        }
    }

    private fun deleteLog(rowId: String, block: (Boolean) -> Unit) {
        GlobalScope.launch {
            Log.d(TAG, "deleteLog: $rowId")
            contentRepository.deleteUsageLog(rowId) { block(it) }
        }
    }

    private fun deleteLogList(readTime: String, block: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            contentRepository.deleteUsageLogList(readTime) { block(it) }
        }
    }

    fun Long.toUTCDateTime(): String {
        // A fresh formatter per call, since SimpleDateFormat is not safe to share across threads.
        val format = SimpleDateFormat(DATE_FORMAT_TEXT_SECOND)
        // UTC keeps the text independent of the device zone; 0L gives "1970-01-01 00:00:00".
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(this)
    }

    // True when the string, after skipping the optional prefix, consists only of zeros.
    fun String?.isAllZero(prefixLength: Int?): Boolean {
        var value = this
        if (prefixLength != null) {
            // A prefixLength past the string's end makes substring throw; a null string yields
            // false below.
            value?.substring(prefixLength)?.let { value = it }
        }
        return value?.let { Regex("0*").matches(it) } ?: false
    }

    data class Params(
        val device: Device,
        val isPostUsageLog: Boolean,
        val deviceSettingType: Int? = null,
        val isReadMotorLevel: Boolean? = null,
        var readUsageLog: ((Boolean) -> Unit)?
    )
}
