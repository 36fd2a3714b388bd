/*
 * Carries the same entry fields as IntegralMemberEarnFeeDto, plus first-SKU get and sell prices
 * and a series image, as an immutable Serializable data class.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * showDesc is the only nullable property; the prices are Strings, so arithmetic needs parsing
 * first.
 */
data class IntegralMemberEarnFeeHomePageDto(
    val createDate: String,
    val firstSkuGetPrice: String,
    val firstSkuSellPrice: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val isDeleted: Int,
    val linkType: String,
    val linkUrl: String,
    val seriesId: String,
    val seriesMainFirstImg: String,
    val showDesc: String?,
    val showImg: String,
    val showName: String,
    val sort: String
):Serializable
