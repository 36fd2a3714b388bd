package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.popupwindow

/**
 * One line of a WPopup list; isSwitch marks the line that is currently chosen.
 */
data class WPopupModel(
    val text: String,
    var isSwitch: Boolean = false
)
