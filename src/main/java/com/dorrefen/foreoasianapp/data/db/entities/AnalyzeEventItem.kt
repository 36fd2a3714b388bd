/*
 * Defines the row shape of tb_analyze_event: one recorded event with its user, app build, device,
 * location and session details, each stored under the column name given here and read or written
 * through AnalyzeEventDao.
 */
package com.dorrefen.foreoasianapp.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_analyze_event")
data class AnalyzeEventItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    @ColumnInfo(name = "channel")
    val channel: String?,
    @ColumnInfo(name = "userid")
    val userid: String?,
    @ColumnInfo(name = "mobile")
    val mobile: String?,
    @ColumnInfo(name = "event_name")
    val event_name: String?,
    @ColumnInfo(name = "event_kv_json")
    val event_kv_json: String?,
    @ColumnInfo(name = "datetime")
    val datetime: Long?,
    @ColumnInfo(name = "app_version")
    val app_version: String?,
    @ColumnInfo(name = "app_version_code")
    val app_version_code: String?,
    @ColumnInfo(name = "os")
    val os: String?,
    @ColumnInfo(name = "os_version")
    val os_version: String?,
    @ColumnInfo(name = "device_ip")
    val device_ip: String?,
    @ColumnInfo(name = "device_brand")
    val device_brand: String?,
    @ColumnInfo(name = "device_system_model")
    val device_system_model: String?,
    @ColumnInfo(name = "device_model")
    val device_model: String?,
    @ColumnInfo(name = "latitude")
    val latitude: Double?,
    @ColumnInfo(name = "longitude")
    val longitude: Double?,
    @ColumnInfo(name = "country")
    val country: String?,
    @ColumnInfo(name = "province")
    val province: String?,
    @ColumnInfo(name = "city")
    val city: String?,
    @ColumnInfo(name = "session_id")
    val session_id: String?



)
