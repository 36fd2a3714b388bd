/*
 * Holds an ExchangeGift list and two Boolean flags, and implements java.io.Serializable.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

data class GetIntegralMemberExchangeInterestsInfoEntityData(
    val exchangeGiftList: List<ExchangeGift>,
    val userHasDrawed: Boolean,
    val userIsBlack: Boolean
):Serializable
