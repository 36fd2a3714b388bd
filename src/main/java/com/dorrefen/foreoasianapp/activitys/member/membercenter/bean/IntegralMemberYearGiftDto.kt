/*
 * Read-only entry giving a grade-linked item's name, image, description, link and sort key;
 * Serializable, so screens can pass it.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

data class IntegralMemberYearGiftDto(
    val createDate: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val isDeleted: Int,
    val linkType: String,
    val linkUrl: String,
    val showDesc: String,
    val showImg: String,
    val showName: String,
    val sort: String
): Serializable
