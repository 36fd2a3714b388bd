/*
 * Describes one exchangeable gift with its images, display name and text, link, grade, sort and
 * month, each kept as a string.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

/**
 * configValue is the only list field; Serializable lets Java serialization carry whole instances.
 */
data class ExchangeGift(
    val bigImg: String,
    val configType: String,
    val configValue: List<String>,
    val createDate: String,
    val exchangeMonth: String,
    val exchangeSort: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val linkType: String,
    val linkUrl: String,
    val showDesc: String,
    val showName: String,
    val smallImg: String
):Serializable
