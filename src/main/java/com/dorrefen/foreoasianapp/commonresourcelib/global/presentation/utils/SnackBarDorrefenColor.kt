package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import androidx.annotation.ColorRes
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * Background colours of the app's snackbars.
 */
enum class SnackBarDorrefenColor(@ColorRes val colorRes: Int) {
    ERROR(R.color.app_color_red)
}
