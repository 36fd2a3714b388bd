package com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrefen.common.model.UiStringItem

/**
 * One UI text of one language, as stored in the shared library's database.
 */
@Entity(tableName = "ui_string")
data class LanguagesUiStringItem(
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
) {
    companion object {
        /**
         * A missing language short code is stored as "zh", the code it is looked up by.
         */
        fun fromDomainContent(uiString: UiStringItem): LanguagesUiStringItem =
            LanguagesUiStringItem(
                id = uiString.id,
                languageCode = uiString.languageCode,
                languageShortCode = uiString.languageShortCode ?: "zh",
                appKey = uiString.appKey,
                appValue = uiString.appValue,
                groupVersion = uiString.groupVersion,
                keyType = uiString.keyType,
                createTime = uiString.createTime,
                isDefault = uiString.isDefault
            )
    }
}
