/*
 * Adds read-only extension properties on View, each returning one child of the LED hairbrush pro
 * layout as a fixed widget type. Every getter passes three things to KaceViewUtils.findViewById:
 * the receiver view, an id from the shared commonresourcelib R class, and the expected class.
 * These properties have no backing field, so nothing is stored and each read runs the lookup
 * again. Callers should read a value once into a local when they need it repeatedly.
 */
@file:JvmName("LedHairbrushProFragmentKt")

package kotlinx.android.synthetic.main.led_hairbrush_pro_fragment.view

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.widget.LedColorGroupWidget
import com.kanyun.kace.KaceViewUtils

val View.proContainer: ConstraintLayout
  get() {
    // The receiver is the view the lookup starts from, so call this on the view that holds the
    // inflated pro layout.
    return KaceViewUtils.findViewById(this, R.id.proContainer, ConstraintLayout::class.java)
  }

val View.mainScrollView: NestedScrollView
  get() {
    return KaceViewUtils.findViewById(this, R.id.mainScrollView, NestedScrollView::class.java)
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
 * This is typed as LinearLayout, while the regular settings file reads the same R.id.ledLight as
 * LedLightWidget. Only the class argument differs, because both files use one R class.
 */
val View.ledLight: LinearLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.ledLight, LinearLayout::class.java)
  }

val View.ledLightTitle: TitleNumberView
  get() {
    return KaceViewUtils.findViewById(this, R.id.ledLightTitle, TitleNumberView::class.java)
  }

val View.colorWidget: LedColorGroupWidget
  get() {
    return KaceViewUtils.findViewById(this, R.id.colorWidget, LedColorGroupWidget::class.java)
  }

/**
 * NirSwitchView comes from the faq customview package, unlike the other custom widgets here, which
 * come from the global package.
 */
val View.nirIntensity: NirSwitchView
  get() {
    return KaceViewUtils.findViewById(this, R.id.nirIntensity, NirSwitchView::class.java)
  }

val View.firstDivider: View
  get() {
    return KaceViewUtils.findViewById(this, R.id.firstDivider, View::class.java)
  }

val View.autoOffTimeSeekbar: NumberSeekbarLayout
  get() {
    // This is the last child read here. It uses the same id as the regular settings layout's
    // auto-off seekbar and has the same type.
    return KaceViewUtils.findViewById(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
  }
