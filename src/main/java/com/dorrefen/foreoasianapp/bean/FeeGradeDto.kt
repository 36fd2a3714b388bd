/*
 * Holds one fee-based membership grade as an immutable data class, pairing display text and image
 * strings with several untyped lists.
 */
package com.dorrefen.foreoasianapp.bean

/**
 * Only createDate is a Long; sort and greaterAmount are Strings, so ordering by them compares text
 * ("10" sorts before "9") unless converted. List<Any> elements need casting.
 */
data class FeeGradeDto(
    val createDate: Long,
    val currentImg: String,
    val feeJoinGiftList: List<Any>,
    val feeOpenCardList: List<Any>,
    val feeVipDiscountList: List<Any>,
    val feeYearGiftList: List<Any>,
    val greaterAmount: String,
    val growthName: String,
    val id: String,
    val lastDay: String,
    val lineImg: String,
    val locName: String,
    val lockedImg: String,
    val memberEarnFeeList: List<Any>,
    val memberFeeRightsInterestsList: List<Any>,
    val showImg: String,
    val showName: String,
    val sort: String,
    val unlockImg: String,
    val userFeeRightsList: List<Any>,
    val userImg: String
)
