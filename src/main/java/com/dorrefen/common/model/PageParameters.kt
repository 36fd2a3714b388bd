package com.dorrefen.common.model

import java.io.Serializable

/**
 * One page of a gallery how-to-use: its animation (a bundled file or media), texts, color and the
 * command written to the device when it shows.
 */
data class PageParameters(
    val title: String? = null,
    val description: String? = null,
    val color: String? = null,
    val jsonFileName: String? = null,
    val jsonFile: MediaBean? = null,
    val uuid: String? = null,
    val writeData: String? = null
) : Serializable
