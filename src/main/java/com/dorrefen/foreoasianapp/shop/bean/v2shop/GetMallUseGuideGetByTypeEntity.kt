/*
 * Wraps a use-guide query reply: the success flag, the error entries and the payload.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean

import java.io.Serializable

data class GetMallUseGuideGetByTypeEntity(
    val data: GetMallUseGuideGetByTypeEntityData,
    val errors: List<ErrorsBean>,
    val success: Boolean
): Serializable
