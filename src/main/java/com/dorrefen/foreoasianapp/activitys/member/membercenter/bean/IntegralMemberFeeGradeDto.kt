/*
 * Carries the paid grade's benefit lists alongside the common grade fields it inherits, and can be
 * serialized together with them.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * Generated equals, hashCode, copy and toString cover only these seven lists; inherited fields
 * such as id are ignored by them.
 */
data class IntegralMemberFeeGradeDto(
    // 入会赠品礼/入会折扣礼
    val feeJoinGiftList: List<IntegralMemberOpenCardOrJoinGiftDto>,
    // 开卡\试用美容仪商品列表
    val feeOpenCardList: List<IntegralMemberOpenCardOrJoinGiftDto>,
    // 会员等级vip折扣
    val feeVipDiscountList: List<IntegralMemberVipDiscountHomePageDto>,
    // 年度返现礼\年度赠品礼
    val feeYearGiftList: List<IntegralMemberYearGiftDto>,
    // 积分商城会员赚积分
    val memberEarnFeeList: List<IntegralMemberEarnFeeHomePageDto>,
    // 积分商城会员权益
    val memberFeeRightsInterestsList: MutableList<IntegralMemberRightsInterestsDto>,
    // 用户权益图标列表
    val userFeeRightsList: List<IntegralUserRightsInterestsDto>,
) : IntegralMemberGradeDto(), Serializable
