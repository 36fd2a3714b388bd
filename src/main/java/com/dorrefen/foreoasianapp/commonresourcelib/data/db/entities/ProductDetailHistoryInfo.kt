package com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One view of a shop product's detail page by a user of a language. autoId is null until Room
 * assigns it.
 */
@Entity(tableName = "product_detail_history")
data class ProductDetailHistoryInfo(
    val productId: Long,
    val productType: String,
    val typeId: String?,
    val source: String,
    val viewTime: Long,
    val languageCode: String,
    val userId: String,
    val title: String?,
    val desc: String?,
    val imageUrl: String?,
    val variationId: Long?,
    val averageOverallRating: String?,
    val totalReviewCount: String?,
    @PrimaryKey(autoGenerate = true)
    val autoId: Int? = null
)
