package com.dorrefen.foreoasianapp.appresourcelib.customview.dialog

import androidx.annotation.ColorRes

/**
 * One button of an AppResourceDialogFragment: shown only when active, with its text and colour
 * resources; a click reports its tag.
 */
data class DialogButton(
    val active: Boolean,
    val text: String,
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int,
    val tag: String
)
