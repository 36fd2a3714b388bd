package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.bottomsheet

import java.io.Serializable

/**
 * The colors of an FAQ device that the user has switched on: one byte per color, 1 for on. Only
 * the first ledColorShowSize colors are offered.
 */
data class SelectInfo(
    val selectInfoArray: ByteArray,
    val ledColorShowSize: Int = selectInfoArray.size
) : Serializable
