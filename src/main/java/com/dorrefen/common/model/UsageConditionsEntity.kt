package com.dorrefen.common.model

/**
 * One line of the usage conditions (terms) of a coupon.
 */
data class UsageConditionsEntity(
    val content: String?
)
