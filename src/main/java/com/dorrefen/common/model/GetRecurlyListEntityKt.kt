/*
 * Reports whether a subscription lists the given entrance source, ignoring case; a null bean, a
 * null list or no match gives false.
 */
@file:JvmName("GetRecurlyListEntityKt")

package com.dorrefen.common.model

fun SubscriptionBean?.showPurchaseEntrance(entranceSource: String?): Boolean =
    this?.purchaseEntranceList?.find { it.equals(entranceSource, ignoreCase = true) } != null
