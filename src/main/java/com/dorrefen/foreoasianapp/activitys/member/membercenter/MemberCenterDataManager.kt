/*
 * Holds the member-center data in one shared instance and derives from it the rights lists, the
 * summed saving amount and the image URL for a selected grade. Companion functions map the
 * logged-in user's grade names, read from UserManager, to MemberShipGrade values. Callers get the
 * instance through getInstance and must assign memberCenterBean before the list, saving and image
 * lookups return anything but null or zero. Matching against the user's own grade names ignores
 * case, but getMemberShipGrade and the image lookup compare names exactly.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFeeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFreeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberRightsInterestsDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberCenterBean
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.bean.UserManager

/**
 * The private constructor forces use of the lazily created companion instance, and
 * memberCenterBean is its only state, writable by any caller.
 */
class MemberCenterDataManager private constructor() {
    /**
     * Read by the rights-list, saving and image functions; while it is null they return null, a
     * zero total, or null respectively.
     */
    var memberCenterBean: MemberCenterBean? = null

    /**
     * 获取黑卡会员权益列表
     */
    fun getBlackCardMemberRightsInterestsList(): List<IntegralMemberRightsInterestsDto>? {
        var list: List<IntegralMemberRightsInterestsDto>? = null
        // Only the first paid grade is consulted; a missing bean, a missing list or an empty list
        // leaves the result null.
        if (memberCenterBean?.memberFeeGradeList?.isNotEmpty() == true) {
            list = memberCenterBean?.memberFeeGradeList?.get(0)?.memberFeeRightsInterestsList
        }
        return list
    }

    /**
     * 获取对应会员的免费会员权益列表
     */
    fun getMemberFreeRightsInterestsListByCurrentMember(integralMemberGradeDto: IntegralMemberGradeDto): List<IntegralMemberRightsInterestsDto>? {
        var list: MutableList<IntegralMemberRightsInterestsDto>? = null
        // With no bean loaded the argument is ignored and null is returned.
        if (memberCenterBean != null) {
            if (integralMemberGradeDto is IntegralMemberFeeGradeDto) {
                // A paid grade is returned with its own rights list as it stands.
                list = integralMemberGradeDto.memberFeeRightsInterestsList
            } else {
                // Any grade that is not a paid grade is cast to the free type, so another subtype
                // would throw ClassCastException here.
                val memberFreeRightsInterestsList = (integralMemberGradeDto as IntegralMemberFreeGradeDto).memberFreeRightsInterestsList
                val blackCardMemberRightsInterestsList = getBlackCardMemberRightsInterestsList()

                // Keeps only free rights whose isDeleted is 1, in a new mutable list that the
                // merge below appends to.
                list = memberFreeRightsInterestsList.filter {
                    it.isDeleted == 1
                }.toMutableList()

                if (blackCardMemberRightsInterestsList?.isNotEmpty() == true) {
                    blackCardMemberRightsInterestsList.forEach {
                        // The search runs over the growing list, so a code repeated in the black
                        // card list is appended only once.
                        val firstOrNull = list.firstOrNull { dto ->
                            dto.rightsInterestsCode == it.rightsInterestsCode
                        }
                        if (firstOrNull == null) {
                            // Missing black card rights are appended as clones with isDeleted set
                            // to 0, and a null clone is skipped. Example: free [A isDeleted=1, B
                            // isDeleted=0] and black [A, C] give [A, clone of C with isDeleted=0].
                            val deepClone = it.deepClone()
                            deepClone?.apply {
                                isDeleted = 0
                                list.add(deepClone)
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * 获取预计可节约多少钱
     */
    val predictSaveMoney: String get() {
        var totalSavingMoney = 0.0f
        // Sums rightsSaving over the first paid grade's rights, skipping null, empty and
        // non-positive values; a non-numeric string makes toFloat throw NumberFormatException.
        if (memberCenterBean?.memberFeeGradeList?.isNotEmpty() == true) {
            memberCenterBean?.memberFeeGradeList?.get(0)?.memberFeeRightsInterestsList?.forEach {
                if (!it.rightsSaving.isNullOrEmpty() && it.rightsSaving!!.toFloat() > 0) {
                    totalSavingMoney += it.rightsSaving!!.toFloat()
                }
            }
        }
        // Formatted to two decimals with the default locale. For example, savings "12.5", "3" and
        // "0" give "15.50", and with nothing to sum the result is zero.
        return String.format("%.2f", totalSavingMoney)
    }

    companion object {
        /**
         * Renames the JVM getter so it does not clash with the getInstance function below.
         */
        @get:JvmName("instanceValue")
        private val instance: MemberCenterDataManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // Created on first access under synchronization, so concurrent first calls share one
            // instance.
            MemberCenterDataManager()
        }

        fun getInstance() = instance

        fun isBlackCard(): Boolean {
            // False when the user info, its paid grade or its locName is null; the name match
            // ignores case.
            return UserManager.getInstance().userMemberInfo?.memberFeeGradeDto?.locName.equals(MemberShipGrade.BLACK_CARD.code, true)
        }

        /**
         * 获取当前会员等级枚举
         */
        fun getCurrentMemberShipGrade(): MemberShipGrade {
            val userMemberInfo = UserManager.getInstance().userMemberInfo
            return when {
                userMemberInfo != null -> {
                    // The paid grade is checked only for black card, and the free grade only for
                    // pink, gold and diamond, in that order, so a black card paid grade wins over
                    // any free grade.
                    when {
                        MemberShipGrade.BLACK_CARD.code.equals(userMemberInfo.memberFeeGradeDto?.locName, true) -> {
                            MemberShipGrade.BLACK_CARD
                        }
                        MemberShipGrade.PINK_CARD.code.equals(userMemberInfo.memberFreeGradeDto?.locName, true) -> {
                            MemberShipGrade.PINK_CARD
                        }
                        MemberShipGrade.GOLD_CARD.code.equals(userMemberInfo.memberFreeGradeDto?.locName, true) -> {
                            MemberShipGrade.GOLD_CARD
                        }
                        MemberShipGrade.DIAMOND_CARD.code.equals(userMemberInfo.memberFreeGradeDto?.locName, true) -> {
                            MemberShipGrade.DIAMOND_CARD
                        }
                        else -> {
                            // An unrecognised name falls back to PINK_CARD, the same as missing
                            // user info below.
                            MemberShipGrade.PINK_CARD
                        }
                    }
                }
                else -> {
                    MemberShipGrade.PINK_CARD
                }
            }
        }

        /**
         * 获取当前会员等级名称
         */
        fun getCurrentGradeLocName(): String {
            val userMemberInfo = UserManager.getInstance().userMemberInfo
            return when {
                userMemberInfo != null -> {
                    when {
                        // Mirrors getCurrentMemberShipGrade but returns the enum's code rather
                        // than the user's own spelling, defaulting to the pink card code.
                        MemberShipGrade.BLACK_CARD.code.equals(userMemberInfo.memberFeeGradeDto?.locName, true) -> {
                            MemberShipGrade.BLACK_CARD.code
                        }
                        MemberShipGrade.PINK_CARD.code.equals(userMemberInfo.memberFreeGradeDto?.locName, true) -> {
                            MemberShipGrade.PINK_CARD.code
                        }
                        MemberShipGrade.GOLD_CARD.code.equals(userMemberInfo.memberFreeGradeDto?.locName, true) -> {
                            MemberShipGrade.GOLD_CARD.code
                        }
                        MemberShipGrade.DIAMOND_CARD.code.equals(userMemberInfo.memberFreeGradeDto?.locName, true) -> {
                            MemberShipGrade.DIAMOND_CARD.code
                        }
                        else -> {
                            MemberShipGrade.PINK_CARD.code
                        }
                    }
                }
                else -> {
                    MemberShipGrade.PINK_CARD.code
                }
            }
        }

        /**
         * 获取原图标url
         */
        fun getMemberDetailsGradeImgUrl(isLocked: Boolean, currentSelectLocName: String?, memberFeeShipGrade: MemberShipGrade?, memberFreeShipGrade: MemberShipGrade?): String? {
            // The selected name must match an enum code exactly and some user grade must be given,
            // with the paid grade preferred; otherwise the result is null. The user grade only
            // gates the lookup.
            val memberShipGradeByMemberGradeDto = getMemberShipGrade(currentSelectLocName)
            val userGrade = memberFeeShipGrade ?: memberFreeShipGrade
            var imgUrl: String? = null
            val memberCenterBean = instance.memberCenterBean
            if (userGrade != null && memberShipGradeByMemberGradeDto != null) {
                if (isLocked) {
                    // When isLocked is true the unlockImg field is taken, otherwise lockedImg; the
                    // free grade list is searched first by exact locName, then the paid list.
                    imgUrl = memberCenterBean?.memberFreeGradeList?.firstOrNull { it.locName == currentSelectLocName }?.unlockImg ?: memberCenterBean?.memberFeeGradeList?.firstOrNull { it.locName == currentSelectLocName }?.unlockImg
                } else {
                    imgUrl = memberCenterBean?.memberFreeGradeList?.firstOrNull { it.locName == currentSelectLocName }?.lockedImg ?: memberCenterBean?.memberFeeGradeList?.firstOrNull { it.locName == currentSelectLocName }?.lockedImg
                }
            }
            return imgUrl
        }

        /**
         * 根据会员等级获取枚举
         */
        fun getMemberShipGradeByMemberGradeDto(integralMemberGradeDto: IntegralMemberGradeDto?) = integralMemberGradeDto?.let { getMemberShipGrade(it.locName) }

        /**
         * 根据名称获取枚举
         */
        fun getMemberShipGrade(locName: String?) = when {
            // Exact, case-sensitive comparison in pink, gold, diamond, black order; null or any
            // other name gives null.
            locName == MemberShipGrade.PINK_CARD.code -> {
                MemberShipGrade.PINK_CARD
            }
            locName == MemberShipGrade.GOLD_CARD.code -> {
                MemberShipGrade.GOLD_CARD
            }
            locName == MemberShipGrade.DIAMOND_CARD.code -> {
                MemberShipGrade.DIAMOND_CARD
            }
            locName == MemberShipGrade.BLACK_CARD.code -> {
                MemberShipGrade.BLACK_CARD
            }
            else -> {
                null
            }
        }
    }
}
