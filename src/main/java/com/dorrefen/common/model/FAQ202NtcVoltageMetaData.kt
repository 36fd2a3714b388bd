package com.dorrefen.common.model

/**
 * FAQ202相关数据模型
 */
data class FAQ202NtcVoltageMetaData(
    val ntcVoltage: String?,
)
