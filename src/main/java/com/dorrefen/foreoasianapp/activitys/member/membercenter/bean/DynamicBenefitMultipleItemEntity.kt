/*
 * Wraps one benefit section for a multi-type list adapter, holding up to three optional lists that
 * each default to null.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class DynamicBenefitMultipleItemEntity(
    //item type enum
    val itemTypes: BlackCardBenefitsType,
    val integralMemberVipDiscountHomePageDtoList: List<IntegralMemberVipDiscountHomePageDto>? = null,//特权专享
    val integralMemberYearGiftDtoList: List<IntegralMemberYearGiftDto>? = null,//年度好礼
    val integralMemberRightsInterestsList: List<IntegralMemberRightsInterestsDto>? = null,//权益

) : MultiItemEntity {
    /**
     * Taken from itemTypes.value, so EXTENDED_WARRANTY gives 2 for the adapter's view-type choice.
     */
    override val itemType: Int
        get() = itemTypes.value


}
