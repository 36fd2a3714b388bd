/*
 * Describes one home page content block that Gson fills from JSON; several properties accept
 * either of two keys, such as image or heroImage, so both payload spellings land in the same
 * field.
 */
package com.dorrefen.common.resources

import com.google.gson.annotations.SerializedName

/**
 * Only kvOrder is non-nullable and mutable, and it starts at 0 when the class is built from
 * Kotlin.
 */
data class HomePageEntity(
    val children: List<HomePageChildren>?,
    val ctaButton: HomePageCtaButton?,
    val depth: String?,
    val heading: String?,
    @SerializedName(value = "image", alternate = ["heroImage"])
    val image: String?,
    @SerializedName(value = "imageFallback", alternate = ["ImageFallback"])
    val imageFallback: String?,
    val strapText: String?,
    val newLabel: NewLabel?,
    val linking: HomePageLinking?,
    val name: String?,
    @SerializedName(value="subheading", alternate = ["heroSubheading"])
    val subheading: String?,
    @SerializedName(value="text", alternate = ["heroText"])
    val text: String?,
    @SerializedName("heroSubText")
    val subTitle: List<String>?,
    val type: String?,
    val videoEmbed: String?,
    val class_style: ClassStyle?,
    var kvOrder: Int = 0
)
