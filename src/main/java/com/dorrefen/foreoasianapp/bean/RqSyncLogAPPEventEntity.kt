/*
 * Builds a single object holding a list of log entries from stored analyze event items. Each item
 * becomes one SyncLogList.
 */
package com.dorrefen.foreoasianapp.bean

import com.dorrefen.foreoasianapp.data.db.entities.AnalyzeEventItem

data class RqSyncLogAPPEventEntity(val logList: MutableList<SyncLogList>) {
    companion object {
        /**
         * Arguments pass to SyncLogList by position in its declared order, so reordering either
         * parameter list mismatches fields without a compile error when types agree. Empty input
         * gives an empty list.
         */
        fun create(allAnalyzeEvents: List<AnalyzeEventItem>): RqSyncLogAPPEventEntity {
            val logListL = mutableListOf<SyncLogList>()
            allAnalyzeEvents.forEach {
                logListL.add(SyncLogList(
                    it.app_version,
                    it.city,
                    it.country,
                    it.datetime,
                    it.device_brand,
                    it.device_ip,
                    it.device_model,
                    it.event_kv_json,
                    it.event_name,
                    it.os,
                    it.os_version,
                    it.province,
                    it.userid,
                    it.session_id
                ))
            }
            return RqSyncLogAPPEventEntity(logListL)
        }
    }
}
