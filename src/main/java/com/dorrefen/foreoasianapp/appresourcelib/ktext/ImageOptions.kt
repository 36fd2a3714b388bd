/*
 * Image-loading settings that requestOptions turns into Glide options; every Int defaults to 0.
 */
package com.dorrefen.foreoasianapp.appresourcelib.ktext

data class ImageOptions(
    val placeholder: Int = 0,
    val error: Int = 0,
    val fallback: Int = 0,
    val cornersRadius: Int = 0,
    val circleCrop: Boolean = false,
)
