/*
 * Holds one product-view entry. Every field is nullable and defaults to null, so it can be built
 * from any named subset, and the var fields can be set later.
 */
package com.dorrefen.common.model.shop

data class ProductDetailHistoryRecord (
    val productId: Long? = null,
    val productType: String? = null,
    var typeId: String? = null,
    val source: String? = null,
    var viewTime: Long? = null,
    var languageCode: String? = null,
    var userId: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var variationId: Long? = null,
    var averageOverallRating: String? = null,
    var totalReviewCount: String? = null
)
