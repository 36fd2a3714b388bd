package com.dorrefen.foreoasianapp.appresourcelib.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One UI text of one language as a row of this library's database; read and written as
 * LanguagesUiStringItem.
 */
@Entity(tableName = "ui_string")
data class LanguageEntity(
    @PrimaryKey
    val id: String,
    val languageCode: String?,
    val languageShortCode: String?,
    val appKey: String,
    val appValue: String,
    val groupVersion: String,
    val keyType: String,
    val createTime: Long,
    val isDefault: Boolean
)
