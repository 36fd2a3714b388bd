package com.dorrefen.foreoasianapp

import com.dorrefen.foreoasianapp.bean.MemberRightsType

/**
 * Fixed data for screens that are shown before the server has answered.
 */
object TestDataFactory {

    /**
     * Every kind of member right, none of them held yet, each with its code.
     */
    @JvmStatic
    fun getMemberRightsKindList(): List<Triple<MemberRightsType, Boolean, String>> {
        return listOf(
            MemberRightsType.Birthday,
            MemberRightsType.CardOpening,
            MemberRightsType.Join,
            MemberRightsType.Renewed,
            MemberRightsType.Accessories,
            MemberRightsType.BlackcardPrice,
            MemberRightsType.Integral,
            MemberRightsType.MemberDayPrivilege,
            MemberRightsType.CustomerService,
            MemberRightsType.MaskProtect
        ).map { Triple(it, false, it.value) }
    }
}
