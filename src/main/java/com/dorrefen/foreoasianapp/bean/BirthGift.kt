/*
 * Immutable value holder that pairs a nested BirthSkuDto with string fields, with equality,
 * hashCode and copy generated from all thirteen properties.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

/**
 * Java serialization of this class succeeds only if BirthSkuDto is also Serializable.
 */
data class BirthGift(
    val birthSkuDto: BirthSkuDto,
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
    val sort: String
): Serializable
