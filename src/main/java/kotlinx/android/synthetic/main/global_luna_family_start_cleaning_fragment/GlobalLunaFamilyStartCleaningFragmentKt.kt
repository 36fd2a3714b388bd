/*
 * Exposes eight views of another layout as Activity and Fragment extension properties, each found
 * by an id from the commonresourcelib R class. Each public getter is inline; it casts its receiver
 * to AndroidExtensionsBase and calls findViewByIdCached with the receiver, the id and the expected
 * class. The private variants repeat that lookup for receivers that are already
 * AndroidExtensionsBase. The view types come from the platform, appcompat, the fotoapparat camera
 * library and commonresourcelib custom views, and callers get each of these types directly.
 */
package kotlinx.android.synthetic.main.global_luna_family_start_cleaning_fragment

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView
import com.kanyun.kace.AndroidExtensionsBase
import io.fotoapparat.view.CameraView

/**
 * Private twin of the public cameraView accessors, kept separate because public inline getters may
 * not call private members.
 */
private val AndroidExtensionsBase.cameraView: CameraView
  get() = findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

/**
 * Typed as the fotoapparat CameraView, so callers reach that library's view API straight from the
 * Activity.
 */
public val Activity.cameraView: CameraView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cameraView, CameraView::class.java)
  }

public val Fragment.cameraView: CameraView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cameraView, CameraView::class.java)
  }

/**
 * CircularCleansingView is a custom view from the commonresourcelib cleansing package, and the
 * class argument makes the returned type match it.
 */
private val AndroidExtensionsBase.circular_cleansing_view: CircularCleansingView
  get() = findViewByIdCached(this, R.id.circular_cleansing_view, CircularCleansingView::class.java)

public val Activity.circular_cleansing_view: CircularCleansingView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.circular_cleansing_view, CircularCleansingView::class.java)
  }

public val Fragment.circular_cleansing_view: CircularCleansingView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.circular_cleansing_view, CircularCleansingView::class.java)
  }

private val AndroidExtensionsBase.cleansing_button: AppCompatButton
  get() = findViewByIdCached(this, R.id.cleansing_button, AppCompatButton::class.java)

/**
 * Requested as AppCompatButton rather than Button, so callers get the appcompat type without a
 * cast of their own.
 */
public val Activity.cleansing_button: AppCompatButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_button, AppCompatButton::class.java)
  }

public val Fragment.cleansing_button: AppCompatButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_button, AppCompatButton::class.java)
  }

private val AndroidExtensionsBase.cleansing_phase: TextView
  get() = findViewByIdCached(this, R.id.cleansing_phase, TextView::class.java)

/**
 * cleansing_phase comes back as a platform TextView.
 */
public val Activity.cleansing_phase: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_phase, TextView::class.java)
  }

public val Fragment.cleansing_phase: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cleansing_phase, TextView::class.java)
  }

private val AndroidExtensionsBase.common_temperature_view: CommonTemperatureView
  get() = findViewByIdCached(this, R.id.common_temperature_view, CommonTemperatureView::class.java)

/**
 * Inline getter: the cast and lookup are copied into each caller, so edits here take effect only
 * after callers are rebuilt.
 */
public val Activity.common_temperature_view: CommonTemperatureView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.common_temperature_view, CommonTemperatureView::class.java)
  }

public val Fragment.common_temperature_view: CommonTemperatureView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.common_temperature_view, CommonTemperatureView::class.java)
  }

private val AndroidExtensionsBase.mainScroll: ScrollView
  get() = findViewByIdCached(this, R.id.mainScroll, ScrollView::class.java)

/**
 * Requested as the platform ScrollView class.
 */
public val Activity.mainScroll: ScrollView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mainScroll, ScrollView::class.java)
  }

public val Fragment.mainScroll: ScrollView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mainScroll, ScrollView::class.java)
  }

private val AndroidExtensionsBase.mirror_button: TextView
  get() = findViewByIdCached(this, R.id.mirror_button, TextView::class.java)

public val Activity.mirror_button: TextView
  inline get() {
    val v = this
    // The as cast throws ClassCastException for an Activity that is not an AndroidExtensionsBase;
    // it never returns null.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mirror_button, TextView::class.java)
  }

public val Fragment.mirror_button: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.mirror_button, TextView::class.java)
  }

private val AndroidExtensionsBase.view_shadow_line: View
  get() = findViewByIdCached(this, R.id.view_shadow_line, View::class.java)

/**
 * view_shadow_line is requested only as View, so callers get no subclass API for it.
 */
public val Activity.view_shadow_line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_shadow_line, View::class.java)
  }

/**
 * Fragment form of view_shadow_line; it casts the Fragment itself, not its Activity, to
 * AndroidExtensionsBase.
 */
public val Fragment.view_shadow_line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_shadow_line, View::class.java)
  }
