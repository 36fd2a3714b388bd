package com.dorrefen.foreoapp.faqcare.domain.model

import java.io.Serializable

/**
 * The push message a plan screen was opened from; its title and message are shown above the plans.
 */
data class PushPlan(
    val title: String? = null,
    val message: String? = null,
) : Serializable
