package com.dorrefen.common.model

/**
 * How the usage records of a product are read, per firmware.
 */
data class UsageLogConfigItem(
    val productId: String? = null,
    val productUserRecordList: List<ProductUserRecord> = emptyList()
)
