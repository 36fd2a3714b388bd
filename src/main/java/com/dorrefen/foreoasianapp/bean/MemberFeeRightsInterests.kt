/*
 * Holds one member rights-and-interests entry: its display texts, images, jump settings, sort
 * order, savings text, and a gift list and coupon list for each gift kind with a flag for whether
 * it was drawn. It also carries two mutable local fields for a local name and lock state, and
 * implements Serializable, so Java serialization succeeds only if each nested item type is
 * serializable too.
 */
package com.dorrefen.foreoasianapp.bean

import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberOpenCardOrJoinGiftDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MallUserCouponDto
import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable locName and isLocked, so changing either alters equality and the hash of a stored
 * instance.
 */
data class MemberFeeRightsInterests(
    val birthGiftCouponList: List<MallUserCouponDto>,
    val birthGiftList: List<BirthGift>,
    val canUseBirthGift: Boolean,
    val createDate: String,
    val exchangeGiftCouponList: List<MallUserCouponDto>,
    val exchangeGiftList: List<IntegralMemberOpenCardOrJoinGiftDto>,
    val fittingGiftCouponList: List<MallUserCouponDto>,
    val fittingGiftList: List<FittingGift>,
    val gradeId: String,
    val gradeType: String,
    val hasBirthGiftDrawed: Boolean,
    val hasExchangeGiftDrawed: Boolean,
    val hasFilledBirthGift: Boolean,
    val hasFittingGiftDrawed: Boolean,
    val hasJoinGiftDrawed: Boolean,
    val hasOpenCardDrawed: Boolean,
    val id: String,
    val isDeleted: Int,
    val joinGiftCouponList: List<MallUserCouponDto>,
    val joinGiftList: List<JoinGift>,
    val openCardCouponList: List<MallUserCouponDto>,
    val openCardList: List<OpenCard>,
    val rightsInterestsBriefDetail: List<String>,
    val rightsInterestsBriefImg: String,
    val rightsInterestsBriefSubTitle: String,
    val rightsInterestsBriefTitle: String,
    val rightsInterestsCanUseTimes: String,
    val rightsInterestsCode: String,
    val rightsInterestsDesc: String,
    val rightsInterestsDetailUpImg: String?,
    val rightsInterestsNewImg: String?,
    val rightsInterestsImg: String,
    val rightsInterestsJumpType: String,
    val rightsInterestsJumpUrl: String,
    val rightsInterestsName: String,
    val rightsInterestsShortName: String,
    val rightsInterestsUnlockImg: String,
    val rightsSaving: String,
    val rightsSavingShortDesc: String,
    val rightsSort: Int,
    val useRecordImg: String,
    val userRefInfo: UserRefInfo?,
    // 本地名称
    var locName: String?,
    // 本地权益的解锁状态
    var isLocked: Boolean
):Serializable
