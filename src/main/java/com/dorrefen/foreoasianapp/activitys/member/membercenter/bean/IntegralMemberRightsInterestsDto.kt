/*
 * Holds one membership rights record: gift and coupon lists, draw and fill flags, display texts
 * and a link target, plus a user reference. It can copy itself by serializing the whole object
 * graph into an in-memory byte array and reading it back. Nested lists and objects in the copy are
 * therefore new instances, not shared with the original.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * isDeleted is the only mutable property; the generated equals, hashCode and copy use every
 * constructor property.
 */
data class IntegralMemberRightsInterestsDto(

    val birthGiftCouponList: List<MallUserCouponDto>,
    val birthGiftList: List<IntegralMemberBirthGiftDto>,

val canUseBirthGift:Boolean,

    val createDate: String,

val gradeId:String,

    val gradeType:String,
    val hasBirthGiftDrawed: Boolean,
    val hasFilledBirthGift: Boolean,
    val hasJoinGiftDrawed: Boolean,
    val hasOpenCardDrawed: Boolean,
    val id: String,
    var isDeleted: Int,
    val joinGiftCouponList: List<MallUserCouponDto>,
    val joinGiftList: List<IntegralMemberOpenCardOrJoinGiftDto>,
    val openCardCouponList: List<MallUserCouponDto>,
    val openCardList: List<IntegralMemberOpenCardOrJoinGiftDto>,
    val rightsInterestsBriefDetail: List<String>,
    val rightsInterestsBriefImg: String,
    val rightsInterestsBriefSubTitle: String,
    val rightsInterestsBriefTitle: String,
    val rightsInterestsCanUseTimes: String,
    val rightsInterestsCode: String,
    val rightsInterestsDesc: String,
    val rightsInterestsImg: String,
    val rightsInterestsUnlockImg: String,
    val rightsInterestsJumpType: String,
    val rightsInterestsJumpUrl: String,

    val rightsInterestsName: String,
    val rightsInterestsShortName: String,
    val rightsSavingShortDesc: String?,
    val rightsSaving: String?,

    val rightsSort: Int,

val userRefInfo:IntegralUserRefInfoDto,
): Serializable{
    // Deep copy through Java serialization; null if reading the copy back fails
    fun deepClone(): IntegralMemberRightsInterestsDto? {
        val bo: ByteArrayOutputStream = ByteArrayOutputStream()
        // The write step is outside the try block, so an exception while writing, such as a nested
        // value that cannot be serialized, propagates to the caller.
        val oo = ObjectOutputStream(bo)
        oo.writeObject(this)

        val bi = ByteArrayInputStream(bo.toByteArray())
        val oi = ObjectInputStream(bi)
        var cloneObj: IntegralMemberRightsInterestsDto? = null
        try {
            // readObject creates new instances of this object and everything it references, so
            // setting isDeleted on the clone leaves the original unchanged; a failed read or cast
            // leaves cloneObj null.
            cloneObj = oi.readObject() as IntegralMemberRightsInterestsDto?
        } catch (e: Exception) {
        }
        return cloneObj
    }

}
