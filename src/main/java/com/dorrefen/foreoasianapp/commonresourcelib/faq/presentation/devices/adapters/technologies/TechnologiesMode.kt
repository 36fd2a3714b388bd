/*
 * Holds the image resource and texts that one technologies page shows; every field may be null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies

class TechnologiesMode(
    val titleImg: Int?,
    val title: String?,
    val content1: String?,
    val content2Title: String?,
    val content2: String?
)
