package com.dorrefen.common.model

/**
 * A splash (opening) page: its picture, GIF or video, how long it shows, where a tap leads and
 * when it is valid.
 */
data class OpeningPageDto(
    val assetsUrl: String = "",
    val createTime: Long = 0,
    val displayType: String? = null,
    val endTime: Long = 0,
    val fontColor: String? = null,
    val groupVersionId: String? = null,
    val groupVersionName: String? = null,
    val id: String = "",
    val metaData: String? = null,
    val redirectParameter: String? = null,
    val redirectType: String? = null,
    val startTime: Long = 0,
    val countDown: Int? = null,
    val showName: String? = null
)

/**
 * The HTML style of a splash page with its links (metaData of [OpeningPageDto]).
 */
data class OpeningPageDtoMetaData(
    var style: String = "",
    val value: List<Value>? = null
) {
    data class Value(
        val uiStringKey: String? = null,
        val clickRedirectType: String? = null,
        val clickRedirectParameter: String? = null
    )
}
