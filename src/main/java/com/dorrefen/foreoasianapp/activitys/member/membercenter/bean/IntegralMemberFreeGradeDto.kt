/*
 * Mirrors the paid grade holder for the free grade, with the same seven list roles on top of the
 * inherited grade fields.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * Unlike the paid holder, the rights list here is read-only and the earn entries use
 * IntegralMemberEarnFeeDto.
 */
data class IntegralMemberFreeGradeDto(
    // 入会赠品礼/入会折扣礼
    val freeJoinGiftList: List<IntegralMemberOpenCardOrJoinGiftDto>,
    // 开卡\试用美容仪商品列表
    val freeOpenCardList: List<IntegralMemberOpenCardOrJoinGiftDto>,
    // 会员等级vip折扣
    val freeVipDiscountList: List<IntegralMemberVipDiscountHomePageDto>,
    // 年度返现礼\年度赠品礼
    val freeYearGiftList: List<IntegralMemberYearGiftDto>,
    // 积分商城会员赚积分
    val memberEarnFeeList: List<IntegralMemberEarnFeeDto>,
    // 积分商城会员权益
    val memberFreeRightsInterestsList: List<IntegralMemberRightsInterestsDto>,
    // 用户权益图标列表
    val userFreeRightsList: List<IntegralUserRightsInterestsDto>,
): IntegralMemberGradeDto(), Serializable
