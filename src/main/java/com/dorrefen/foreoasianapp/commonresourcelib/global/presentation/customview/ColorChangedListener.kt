package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

/**
 * Told the colour picked on a ColorPicker, null when none is picked.
 */
interface ColorChangedListener {
    fun onColorChanged(selectedColor: Int?)
}
