/*
 * Same child lookups as the Fragment and Activity file above, but on a View receiver through
 * KaceViewUtils.findViewById, with no cast. The JVM name repeats the other file's, which works
 * because the two packages differ. Kotlin callers pick a file by its import.
 */
@file:JvmName("LedHairbrushRegularSettingsFragmentKt")

package kotlinx.android.synthetic.main.led_hairbrush_regular_settings_fragment.view

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.LedLightWidget
import com.kanyun.kace.KaceViewUtils

val View.regularContainer: ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.regularContainer, ConstraintLayout::class.java)
  }

val View.description: AppCompatTextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.description, AppCompatTextView::class.java)
  }

val View.settings: LinearLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.settings, LinearLayout::class.java)
  }

/**
 * As in the Fragment form, this asks for LedLightWidget rather than the LinearLayout that the pro
 * file uses for this id.
 */
val View.ledLight: LedLightWidget
  get() {
    return KaceViewUtils.findViewById(this, R.id.ledLight, LedLightWidget::class.java)
  }

val View.firstDivider: View
  get() {
    return KaceViewUtils.findViewById(this, R.id.firstDivider, View::class.java)
  }

val View.autoOffTimeSeekbar: NumberSeekbarLayout
  get() {
    // The lookup is repeated on every read, since this getter stores nothing.
    return KaceViewUtils.findViewById(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
  }
