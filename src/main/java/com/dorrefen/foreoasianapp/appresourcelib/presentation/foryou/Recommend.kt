package com.dorrefen.foreoasianapp.appresourcelib.presentation.foryou

import kotlin.Pair

/**
 * Product recommendation data model
 */
data class Recommend(
    val isPlaceholder: Boolean = false,
    val id: String? = null,
    val image: String? = null,
    val subtitle: String? = null,
    val isHtmlSubtitle: Boolean = false,
    val discountedPrice: String? = null,
    val originalPrice: String? = null,
    val averageOverallRating: Float? = null,
    val totalReviewCount: Int? = null,
    val specialTag: Pair<String, Boolean>? = null,
    val fetchRatingComplete: Boolean = false
)
