/*
 * Supplies typed handles to a seekbar, two minus/plus value controls and a description TextView of
 * one layout, as extension properties on Activity and Fragment. Each public getter casts the
 * receiver to AndroidExtensionsBase and calls findViewByIdCached with a commonresourcelib R.id and
 * the class of the declared type. A file-private AndroidExtensionsBase version of each property
 * performs the identical call on a receiver that needs no cast.
 */
package kotlinx.android.synthetic.main.fragment_luna4hair_regular_mode

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.FaqMinusPlusValueLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CommonMinusPlusValueLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CommonNumberSeekbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.auto_off_time_seekbar: CommonNumberSeekbar
  get() = findViewByIdCached(this, R.id.auto_off_time_seekbar, CommonNumberSeekbar::class.java)

/**
 * The property is typed as the custom CommonNumberSeekbar, so callers use its API directly without
 * a further cast.
 */
public val Activity.auto_off_time_seekbar: CommonNumberSeekbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.auto_off_time_seekbar, CommonNumberSeekbar::class.java)
  }

public val Fragment.auto_off_time_seekbar: CommonNumberSeekbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.auto_off_time_seekbar, CommonNumberSeekbar::class.java)
  }

private val AndroidExtensionsBase.led_intensity_minusplus: FaqMinusPlusValueLayout
  get() = findViewByIdCached(this, R.id.led_intensity_minusplus, FaqMinusPlusValueLayout::class.java)

/**
 * led_intensity_minusplus is typed FaqMinusPlusValueLayout from the faq customview package, while
 * tsonic_intensity_minusplus uses CommonMinusPlusValueLayout, so the two minus/plus controls have
 * different declared classes.
 */
public val Activity.led_intensity_minusplus: FaqMinusPlusValueLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_intensity_minusplus, FaqMinusPlusValueLayout::class.java)
  }

public val Fragment.led_intensity_minusplus: FaqMinusPlusValueLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.led_intensity_minusplus, FaqMinusPlusValueLayout::class.java)
  }

private val AndroidExtensionsBase.text_description_view: TextView
  get() = findViewByIdCached(this, R.id.text_description_view, TextView::class.java)

public val Activity.text_description_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_description_view, TextView::class.java)
  }

/**
 * On a Fragment the cast applies to the Fragment object itself, so a Fragment subclass that does
 * not implement AndroidExtensionsBase fails here with ClassCastException.
 */
public val Fragment.text_description_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_description_view, TextView::class.java)
  }

private val AndroidExtensionsBase.tsonic_intensity_minusplus: CommonMinusPlusValueLayout
  get() = findViewByIdCached(this, R.id.tsonic_intensity_minusplus, CommonMinusPlusValueLayout::class.java)

public val Activity.tsonic_intensity_minusplus: CommonMinusPlusValueLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tsonic_intensity_minusplus, CommonMinusPlusValueLayout::class.java)
  }

/**
 * Inline accessor: its body is copied into calling code, so the R.id and class literal it contains
 * are fixed at each caller's compile time.
 */
public val Fragment.tsonic_intensity_minusplus: CommonMinusPlusValueLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tsonic_intensity_minusplus, CommonMinusPlusValueLayout::class.java)
  }
