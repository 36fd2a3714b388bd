package com.dorrefen.common.model.faqcare

/**
 * One option of the cancel-reason list; its title is a text key.
 */
data class SubscriptionCanceledOption(
    val id: String? = null,
    val optionTitle: String? = null
)
