/*
 * Wraps the rights detail data in a V2ResultData response that is also Serializable.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

data class IntegralMemberRightsInterestsDetailEntity(
    val `data`: IntegralMemberRightsInterestsDetailEntityData,
): V2ResultData(), Serializable
