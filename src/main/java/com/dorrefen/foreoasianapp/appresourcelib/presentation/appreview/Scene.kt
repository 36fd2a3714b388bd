package com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview

/**
 * Where the app review was asked for, e.g. the treatment that had just ended; sent with the
 * review as JSON.
 */
data class Scene(
    val scenesName: String? = null
)
