/*
 * Maps rights-code strings to a closed set of singleton objects. fromValue turns a code into its
 * object and falls back to Empty for any unknown code. getRightInterestByType scans a list of
 * rights DTOs for the first one whose rightsInterestsCode equals a type's value.
 */
package com.dorrefen.foreoasianapp.bean

import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberRightsInterestsDto

sealed class MemberRightsType(val value: String) {
    /**
     * Each constructor argument is the code string that both companion methods compare against.
     */
    object Birthday : MemberRightsType("birthdayGift")
    object CardOpening : MemberRightsType("openCardGift")
    object Join :MemberRightsType("joinIntegralMemberGift")
    object Renewed :MemberRightsType("exchangeGift")
    object Accessories :MemberRightsType("fittingGift")
    object BlackcardPrice :MemberRightsType("specificPrice")
    object Integral :MemberRightsType("extraPoint")
    object MemberDayPrivilege :MemberRightsType("memberDayPrivileges")
    object CustomerService :MemberRightsType("vipCustomerService")
    object MaskProtect :MemberRightsType("maskProtect")
    object Empty :MemberRightsType("")
    companion object{
        /**
         * Matching is exact and case-sensitive, so "birthdayGift" gives Birthday while
         * "BirthdayGift" falls through to Empty.
         */
        fun fromValue(value: String):MemberRightsType{
            return when (value) {
                Birthday.value -> Birthday
                CardOpening.value -> CardOpening
                Join.value -> Join
                Renewed.value -> Renewed
                Accessories.value -> Accessories
                BlackcardPrice.value -> BlackcardPrice
                Integral.value -> Integral
                MemberDayPrivilege.value -> MemberDayPrivilege
                CustomerService.value -> CustomerService
                MaskProtect.value -> MaskProtect
                else -> Empty
            }
        }

        fun getRightInterestByType(
            data: List<IntegralMemberRightsInterestsDto>,
            memberRightsType: MemberRightsType
        ): IntegralMemberRightsInterestsDto? {
            // Returns on the first match, so when two items share a code the earlier one wins; an
            // empty list or no match yields null.
            data.forEach {  item ->
                if(item.rightsInterestsCode==memberRightsType.value){
                    return item
                }
            }
            return null
        }
    }
}
