package com.dorrefen.common.model.subscription

/**
 * 获取会员图片说明数据
 *
 */
data class SubscriptionImageData(
    val alt: String?,
    val url: String?
)
