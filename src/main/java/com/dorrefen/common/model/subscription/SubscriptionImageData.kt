package com.dorrefen.common.model.subscription

import java.io.Serializable

/**
 * 获取会员图片说明数据
 *
 */
data class SubscriptionImageData(
    val alt: String?,
    val url: String?
) : Serializable
