/*
 * Describes one birthday-gift configuration with its SKU, name, image and text; Serializable lets
 * it travel inside a Bundle or Intent.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

data class IntegralMemberBirthGiftDto (
    val birthSkuDto: MemberSkuDto,
    val configType: String,
val configValue: String,
val createDate: String,
val gradeId: String,
val gradeType: String,
val id: String,
val isDeleted: Int,
val showDesc: String,
val showImg: String,
val showName: String,
val skuId: String,
val sort: String):Serializable
