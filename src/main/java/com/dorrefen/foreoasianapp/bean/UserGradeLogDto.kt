/*
 * Describes one grade change record: before, change and current values as strings, Long dates, a
 * reference type and value.
 */
package com.dorrefen.foreoasianapp.bean

data class UserGradeLogDto(
    val beforeValue: String,
    val changeValue: String,
    val createDate: Long,
    val currentValue: String,
    val effectDate: Long,
    val expiredDate: Long,
    val id: String,
    val isDeleted: Int,
    val reason: String,
    val refType: String,
    val refValue: String,
    val userId: String
)
