package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children

import java.io.Serializable

/**
 * What a premium preview page shows: the plan's name, icon and type, the preview picture, its
 * title and its text.
 */
data class PremiumPreviewBean(
    val titleKey: String? = null,
    val imageUrl: String? = null,
    val planType: String? = null,
    val previewImageUrl: String? = null,
    val tips: String? = null,
    val content: String? = null,
) : Serializable
