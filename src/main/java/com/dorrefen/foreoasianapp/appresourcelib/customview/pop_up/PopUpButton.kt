package com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up

import androidx.annotation.ColorRes
import java.io.Serializable

/**
 * One button of a PopUpFragment: shown only when active, with its text and colour resources; a click
 * reports its tag.
 */
data class PopUpButton(
    val active: Boolean,
    val text: String,
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int,
    val tag: String
) : Serializable
