package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils

/**
 * Shows the pattern icon and its title (a text key) in the T-Sonic controller, or in the
 * microcurrent one when isTsonic is false.
 */
internal fun motorPatternTask(
    isTsonic: Boolean,
    fragment: GlobalBear2FamilySmartControlFragment,
    patternIcon: String?,
    patternIconKey: String?
) {
    val layout = fragment.requireView().findViewById<View>(if (isTsonic) R.id.layout_tsonic else R.id.layout_ems)
    val patternView = layout.findViewById<ImageView>(R.id.iv_pattern)
    patternView.background = fragment.resources.getDrawable(R.drawable.shape_massage_pattern_bg)
    Glide.with(patternView).load(patternIcon).into(patternView)
    layout.findViewById<TextView>(R.id.tv_pattern_name).text =
        CommonEventDisposeUtils.languageInterface?.getText(patternIconKey)
}

/**
 * Shows the microcurrent pattern icon and title.
 */
internal fun emsPatternTask(
    fragment: GlobalBear2FamilySmartControlFragment,
    patternIcon: String?,
    patternIconKey: String?
) = motorPatternTask(false, fragment, patternIcon, patternIconKey)
