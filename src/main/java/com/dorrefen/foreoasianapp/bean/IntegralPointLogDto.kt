/*
 * Immutable record of one log entry whose eleven fields are all strings, including the before,
 * change and current values.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralPointLogDto(
    val beforeVal: String,
    val changeVal: String,
    val createDate: String,
    val currentVal: String,
    val id: String,
    val logDesc: String,
    val logTitle: String,
    val refType: String,
    val refVal: String,
    val userId: String,
    val userMobile: String
)
