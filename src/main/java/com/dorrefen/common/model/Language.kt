package com.dorrefen.common.model

/**
 * A language the app offers; isDefault 1 marks the default one.
 */
data class LanguageBean(
    val languageName: String? = null,
    val languageShortCode: String? = null,
    val isDefault: Int? = null
)

/**
 * Reply of the supported-languages request.
 */
data class SupportLanguageDataResponse(
    val success: Boolean = false,
    val data: List<LanguageBean> = emptyList()
)

/**
 * A language on the language screen.
 */
data class SelectLanguageEntity(
    val languageName: String?,
    val languageCode: String?,
    val isDefault: Boolean,
    var isSelect: Boolean = false
)

/**
 * One UI text of one language.
 */
data class UiStringItem(
    val id: String = "",
    val languageCode: String? = null,
    val languageShortCode: String? = null,
    val appKey: String = "",
    val appValue: String = "",
    val groupVersion: String = "",
    val keyType: String = "",
    val createTime: Long = 0,
    val isDefault: Boolean = false
)

/**
 * Reply of the UI-text request.
 */
data class UiStringResponseData(
    val success: Boolean = false,
    val data: List<UiStringItem>? = null
)

/**
 * A currency: its code, symbol and separators.
 */
data class CurrencySymbol(
    val currencyCode: String? = null,
    val symbol: String? = null,
    val thousands_separator: String? = null,
    val decimal_separator: String? = null
)
