package com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When a user of a language last used a product. autoId is null until Room assigns it.
 */
@Entity(tableName = "product_used")
data class ProductUsedInfo(
    val osProductId: String,
    val usedTime: Long,
    val languageCode: String,
    val userId: String,
    @PrimaryKey(autoGenerate = true)
    val autoId: Int? = null
)
