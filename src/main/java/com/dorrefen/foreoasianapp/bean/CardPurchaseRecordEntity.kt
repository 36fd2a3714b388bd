/*
 * Immutable row for one card purchase; status is a Boolean, while amount and validity period stay
 * as unparsed strings.
 */
package com.dorrefen.foreoasianapp.bean

data class CardPurchaseRecordEntity(
    val title: String,
    val cardStatus: Boolean,
    val validPeriod: String,
    val amount: String
)
