package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings.baby

import android.view.View
import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Motor

/**
 * A settings section's view with the config it shows and its sort value; sections without a
 * config are left out and the rest are shown highest sort first.
 */
data class SortView(
    val view: View,
    val motor: Motor? = null,
    val duration: Duration? = null,
    val sort: Int? = null
)
