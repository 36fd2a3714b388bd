package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.iossheet

import java.io.Serializable

/**
 * The title of an action sheet and the texts of its option buttons, top to bottom.
 */
data class IosBottomSheetInfo(
    val title: String?,
    val options: ArrayList<String>
) : Serializable
