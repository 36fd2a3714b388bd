/*
 * Gives any View the same four properties as the Activity and Fragment versions, each found under
 * that view through KaceViewUtils.findViewById. They need no AndroidExtensionsBase receiver or
 * cast.
 */
package kotlinx.android.synthetic.main.faq400_regular_microcurrent_layout.view

import android.view.View

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.kanyun.kace.KaceViewUtils

val View.titleView: TitleTryView get() = KaceViewUtils.findViewById(this, R.id.titleView, TitleTryView::class.java)
val View.pattern: PatternSelectListLayout get() = KaceViewUtils.findViewById(this, R.id.pattern, PatternSelectListLayout::class.java)
/**
 * Returns a plain View, matching the Activity and Fragment intensityDivider getters.
 */
val View.intensityDivider: View get() = KaceViewUtils.findViewById(this, R.id.intensityDivider, View::class.java)
/**
 * Each read calls KaceViewUtils.findViewById again.
 */
val View.intensity: LowHighButtonView get() = KaceViewUtils.findViewById(this, R.id.intensity, LowHighButtonView::class.java)
