package com.dorrefen.common.model

/**
 * The texts the payment page shows: the card, the description, the plan, its period, price and
 * the device.
 */
data class GetPayData(
    val cardLast4: String,
    val cardType: String,
    val desc: String,
    val planName: String?,
    val period: String,
    val price: String?,
    val deviceName: String?
)
