/*
 * Binds the ids of one measuring layout to typed properties on Activity and Fragment, including a
 * custom progress view class from the common resource library. Each id has three getters. One is a
 * private getter on AndroidExtensionsBase. The other two are public inline getters on Activity and
 * Fragment that cast the receiver to AndroidExtensionsBase and call findViewByIdCached with the id
 * and the class of the declared type. Several ids are declared as plain View while similar ones
 * are TextView, so those plain ones need a cast for anything beyond View members. toolbar repeats
 * a name declared in neighbouring packages with the same id and type.
 */
package kotlinx.android.synthetic.main.global_luna4_play_smart_measure_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.widget.LunaFofoMeasureProgressView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed TextView, so text is set without a cast.
 */
private val AndroidExtensionsBase.advice_text_text: TextView
  get() = findViewByIdCached(this, R.id.advice_text_text, TextView::class.java)

public val Activity.advice_text_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // Inlined into the caller: the cast fails there with ClassCastException if the Activity is not
    // an AndroidExtensionsBase.
    return receiver.findViewByIdCached(receiver, R.id.advice_text_text, TextView::class.java)
  }

public val Fragment.advice_text_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.advice_text_text, TextView::class.java)
  }

/**
 * Declared as plain View, so only View members are reachable without a cast.
 */
private val AndroidExtensionsBase.clTopMeasureLayout: View
  get() = findViewByIdCached(this, R.id.clTopMeasureLayout, View::class.java)

public val Activity.clTopMeasureLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.clTopMeasureLayout, View::class.java)
  }

public val Fragment.clTopMeasureLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.clTopMeasureLayout, View::class.java)
  }

/**
 * counter_text_view and counter_view are distinct ids. The first is a TextView and the second a
 * plain View, so text calls belong on counter_text_view.
 */
private val AndroidExtensionsBase.counter_text_view: TextView
  get() = findViewByIdCached(this, R.id.counter_text_view, TextView::class.java)

public val Activity.counter_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.counter_text_view, TextView::class.java)
  }

public val Fragment.counter_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.counter_text_view, TextView::class.java)
  }

private val AndroidExtensionsBase.counter_view: View
  get() = findViewByIdCached(this, R.id.counter_view, View::class.java)

public val Activity.counter_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.counter_view, View::class.java)
  }

public val Fragment.counter_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.counter_view, View::class.java)
  }

/**
 * Typed ImageView, so the image can be set directly.
 */
private val AndroidExtensionsBase.device_image: ImageView
  get() = findViewByIdCached(this, R.id.device_image, ImageView::class.java)

public val Activity.device_image: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_image, ImageView::class.java)
  }

public val Fragment.device_image: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_image, ImageView::class.java)
  }

/**
 * Typed TextView, so its text is set directly.
 */
private val AndroidExtensionsBase.info_text_view: TextView
  get() = findViewByIdCached(this, R.id.info_text_view, TextView::class.java)

public val Activity.info_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.info_text_view, TextView::class.java)
  }

public val Fragment.info_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.info_text_view, TextView::class.java)
  }

/**
 * Typed with a custom progress view class, so that class's own methods are reachable from the
 * property without a cast. The class argument names the same type and must change with it.
 */
private val AndroidExtensionsBase.measure_progress_view: LunaFofoMeasureProgressView
  get() = findViewByIdCached(this, R.id.measure_progress_view, LunaFofoMeasureProgressView::class.java)

public val Activity.measure_progress_view: LunaFofoMeasureProgressView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measure_progress_view, LunaFofoMeasureProgressView::class.java)
  }

public val Fragment.measure_progress_view: LunaFofoMeasureProgressView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measure_progress_view, LunaFofoMeasureProgressView::class.java)
  }

/**
 * Typed TextView, so the result text is set directly.
 */
private val AndroidExtensionsBase.measure_result_text_view: TextView
  get() = findViewByIdCached(this, R.id.measure_result_text_view, TextView::class.java)

public val Activity.measure_result_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measure_result_text_view, TextView::class.java)
  }

public val Fragment.measure_result_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measure_result_text_view, TextView::class.java)
  }

/**
 * measuring_view and measuring_completed_view are separate plain Views. Nothing in these getters
 * switches between them, so callers control which one shows.
 */
private val AndroidExtensionsBase.measuring_completed_view: View
  get() = findViewByIdCached(this, R.id.measuring_completed_view, View::class.java)

public val Activity.measuring_completed_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measuring_completed_view, View::class.java)
  }

public val Fragment.measuring_completed_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measuring_completed_view, View::class.java)
  }

private val AndroidExtensionsBase.measuring_view: View
  get() = findViewByIdCached(this, R.id.measuring_view, View::class.java)

public val Activity.measuring_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measuring_view, View::class.java)
  }

public val Fragment.measuring_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.measuring_view, View::class.java)
  }

/**
 * perfect_text_view and very_low_text_view are both TextView, so swapping their ids still compiles
 * and binds the other view.
 */
private val AndroidExtensionsBase.perfect_text_view: TextView
  get() = findViewByIdCached(this, R.id.perfect_text_view, TextView::class.java)

public val Activity.perfect_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.perfect_text_view, TextView::class.java)
  }

public val Fragment.perfect_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.perfect_text_view, TextView::class.java)
  }

/**
 * Declared as plain View, so any call beyond View members needs a cast, and that cast only
 * succeeds if the layout's view really is of that type. The same holds for skin_text_view below.
 */
private val AndroidExtensionsBase.personalized_routine_text: View
  get() = findViewByIdCached(this, R.id.personalized_routine_text, View::class.java)

public val Activity.personalized_routine_text: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.personalized_routine_text, View::class.java)
  }

public val Fragment.personalized_routine_text: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.personalized_routine_text, View::class.java)
  }

/**
 * Also plain View, like personalized_routine_text.
 */
private val AndroidExtensionsBase.skin_text_view: View
  get() = findViewByIdCached(this, R.id.skin_text_view, View::class.java)

public val Activity.skin_text_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.skin_text_view, View::class.java)
  }

public val Fragment.skin_text_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.skin_text_view, View::class.java)
  }

/**
 * Uses the same R.id.toolbar constant and GlobalToolbar type as the toolbar getters in the
 * neighbouring packages; callers choose one by import.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * Fragment form: the Fragment itself, not its Activity, must be an AndroidExtensionsBase.
 */
public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * Camel-case id. The property name matches it exactly, so renaming the id means renaming the
 * property and its callers.
 */
private val AndroidExtensionsBase.tvMeasureHintText: TextView
  get() = findViewByIdCached(this, R.id.tvMeasureHintText, TextView::class.java)

public val Activity.tvMeasureHintText: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvMeasureHintText, TextView::class.java)
  }

public val Fragment.tvMeasureHintText: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvMeasureHintText, TextView::class.java)
  }

/**
 * Typed TextView like the other labels here, so text calls need no cast.
 */
private val AndroidExtensionsBase.very_low_text_view: TextView
  get() = findViewByIdCached(this, R.id.very_low_text_view, TextView::class.java)

public val Activity.very_low_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.very_low_text_view, TextView::class.java)
  }

public val Fragment.very_low_text_view: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.very_low_text_view, TextView::class.java)
  }
