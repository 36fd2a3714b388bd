/*
 * Describes one grade-linked gift configuration as an immutable value that can be passed in
 * serialized form.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

/**
 * Serializable works only while every property type also serializes; here all are Strings or a
 * List<String>.
 */
data class FittingGift(
    val bigImg: String,
    val configType: String,
    val configValue: List<String>,
    val createDate: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val linkType: String,
    val linkUrl: String,
    val showDesc: String,
    val showName: String,
    val smallImg: String
) : Serializable
