/*
 * Gives Fragment and Activity typed access to the children of the LED hairbrush regular settings
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached on it, passing itself as the first argument, with the id and the expected
 * class. Each id has three properties: one private on AndroidExtensionsBase, plus one Fragment and
 * one Activity extension that do the same call. The Fragment and Activity versions differ only in
 * receiver type. None of them stores a value, so any state kept between reads lives in the
 * AndroidExtensionsBase side.
 */
@file:JvmName("LedHairbrushRegularSettingsFragmentKt")

package kotlinx.android.synthetic.main.led_hairbrush_regular_settings_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.LedLightWidget
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form on AndroidExtensionsBase. Its receiver already has the needed type, so no cast is
 * needed, and it hands the receiver in twice like the public getters.
 */
private val AndroidExtensionsBase.regularContainer: ConstraintLayout
  get() = findViewByIdCached(this, R.id.regularContainer, ConstraintLayout::class.java)

val Fragment.regularContainer: ConstraintLayout
  get() {
    // This is an unchecked cast. A Fragment that does not implement AndroidExtensionsBase throws
    // ClassCastException here, before any lookup happens.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.regularContainer, ConstraintLayout::class.java)
  }

val Activity.regularContainer: ConstraintLayout
  get() {
    // Same precondition for activities: the Activity must implement AndroidExtensionsBase, or the
    // cast throws.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.regularContainer, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.description: AppCompatTextView
  get() = findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

val Fragment.description: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.description, AppCompatTextView::class.java)
  }

val Activity.description: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.description, AppCompatTextView::class.java)
  }

private val AndroidExtensionsBase.settings: LinearLayout
  get() = findViewByIdCached(this, R.id.settings, LinearLayout::class.java)

val Fragment.settings: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.settings, LinearLayout::class.java)
  }

val Activity.settings: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.settings, LinearLayout::class.java)
  }

/**
 * Here ledLight is a LedLightWidget. The pro layout types the same id as LinearLayout, so which
 * file's extension is imported decides the class requested.
 */
private val AndroidExtensionsBase.ledLight: LedLightWidget
  get() = findViewByIdCached(this, R.id.ledLight, LedLightWidget::class.java)

val Fragment.ledLight: LedLightWidget
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ledLight, LedLightWidget::class.java)
  }

val Activity.ledLight: LedLightWidget
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ledLight, LedLightWidget::class.java)
  }

private val AndroidExtensionsBase.firstDivider: View
  get() = findViewByIdCached(this, R.id.firstDivider, View::class.java)

val Fragment.firstDivider: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.firstDivider, View::class.java)
  }

val Activity.firstDivider: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.firstDivider, View::class.java)
  }

private val AndroidExtensionsBase.autoOffTimeSeekbar: NumberSeekbarLayout
  get() = findViewByIdCached(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)

val Fragment.autoOffTimeSeekbar: NumberSeekbarLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
  }

/**
 * Last Activity getter. Like the others, it re-runs findViewByIdCached on every access, because an
 * extension property cannot hold a field.
 */
val Activity.autoOffTimeSeekbar: NumberSeekbarLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
  }
