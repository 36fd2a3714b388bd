/*
 * Holds one entry's display name, description, image and link, tied to a grade and series, as an
 * immutable Serializable data class.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * The sort key is a String, so comparing it directly orders by text: "10" sorts before "9".
 */
data class IntegralMemberEarnFeeDto(
    val createDate: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val isDeleted: Int,
    val linkType: String,
    val linkUrl: String,
    val seriesId: String,
    val showDesc: String,
    val showImg: String,
    val showName: String,
    val sort: String
):Serializable
