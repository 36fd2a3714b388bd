/*
 * Immutable record of a user's card, holding its date fields, grade id and renewal flag; being
 * Serializable, whole instances can pass through Java serialization.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

data class BlackCard(
    val blackEndDate: String,
    val blackStartDate: String,
    val canRenew:Boolean,
    val createDate: String,
    val effectDate: String,
    val expiredDate: String,
    val id: String,
    val lastRefData: String,
    val memberFeeGradeId: String,
    val updateDate: String,
    val userId: String
):Serializable
