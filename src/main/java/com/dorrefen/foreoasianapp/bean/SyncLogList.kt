/*
 * Holds one analyze event record with every field nullable. RqSyncLogAPPEventEntity.create fills
 * these fields by position in this order.
 */
package com.dorrefen.foreoasianapp.bean

data class SyncLogList(
    val appVersion: String?,
    val city: String?,
    val country: String?,
    val datetime: Long?,
    val deviceBrand: String?,
    val deviceIp: String?,
    val deviceModel: String?,
    val eventKvJson: String?,
    val eventName: String?,
    val os: String?,
    val osVersion: String?,
    val province: String?,
    val userid: String?,
    val session_id: String?
)
