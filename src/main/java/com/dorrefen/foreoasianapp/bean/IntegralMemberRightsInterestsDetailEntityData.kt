/*
 * Rights detail payload: a non-null lock flag, while the black card and both rights lists may be
 * null.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

data class IntegralMemberRightsInterestsDetailEntityData(
    val blackCard: BlackCard?,
    val blackRightsInterestsList: List<MemberFeeRightsInterests>?,
    val isLocked: Boolean,
    val memberFeeRightsInterestsList: List<MemberFeeRightsInterests>?
): Serializable
