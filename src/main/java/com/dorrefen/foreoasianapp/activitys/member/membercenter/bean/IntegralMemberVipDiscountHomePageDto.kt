/*
 * Immutable holder for one entry's display text, image, link, grade and price or discount values;
 * being Serializable, it can be put into an Intent or Bundle.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * Every price, discount and sort value is a String, so ordering or arithmetic needs parsing first.
 */
data class IntegralMemberVipDiscountHomePageDto(
    val configType: String,
    val configValue: String,
    val createDate: String,
    val discountPrice: String,
    val discountType: String,
    val discountValue: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val isDeleted: Int,
    val linkType: String,
    val linkUrl: String,
    val showDesc: String,
    val showImg: String,
    val showName: String,
    val sort: String,
    val viewPrice: String
): Serializable
