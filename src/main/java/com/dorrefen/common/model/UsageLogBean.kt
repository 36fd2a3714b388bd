package com.dorrefen.common.model

/**
 * Body of the usage-log upload.
 */
data class UsageLogBean(
    val logBeanList: List<LogList>
)
