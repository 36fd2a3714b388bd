/*
 * Exposes thirteen views of one layout as extension properties on Activity and Fragment. Among
 * them are TextViews, an AppCompatButton, ConstraintLayout and RelativeLayout containers, a
 * RecyclerView, a SliderBottomNumberValue and a GlobalToolbar. Each public getter casts its
 * receiver to AndroidExtensionsBase and then calls findViewByIdCached with a commonresourcelib
 * R.id constant and the class literal of the declared type. A file-private AndroidExtensionsBase
 * property precedes each pair and repeats that call without a cast, and no state is kept between
 * reads.
 */
package kotlinx.android.synthetic.main.fragment_other_device_settings

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.sliders.SliderBottomNumberValue
import com.kanyun.kace.AndroidExtensionsBase

/**
 * btn_save_settings is typed TextView, not a Button subclass, so callers get only TextView and
 * View members from it.
 */
private val AndroidExtensionsBase.btn_save_settings: TextView
  get() = findViewByIdCached(this, R.id.btn_save_settings, TextView::class.java)

public val Activity.btn_save_settings: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_save_settings, TextView::class.java)
  }

public val Fragment.btn_save_settings: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_save_settings, TextView::class.java)
  }

private val AndroidExtensionsBase.btn_try: AppCompatButton
  get() = findViewByIdCached(this, R.id.btn_try, AppCompatButton::class.java)

/**
 * btn_try, by contrast, is an AppCompatButton from androidx.appcompat, matching the class literal
 * passed to findViewByIdCached.
 */
public val Activity.btn_try: AppCompatButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_try, AppCompatButton::class.java)
  }

public val Fragment.btn_try: AppCompatButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_try, AppCompatButton::class.java)
  }

private val AndroidExtensionsBase.constraint_intensity: ConstraintLayout
  get() = findViewByIdCached(this, R.id.constraint_intensity, ConstraintLayout::class.java)

/**
 * The compiler accepts the cast to AndroidExtensionsBase for any Activity, but an Activity lacking
 * that supertype throws ClassCastException here on every access.
 */
public val Activity.constraint_intensity: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.constraint_intensity, ConstraintLayout::class.java)
  }

public val Fragment.constraint_intensity: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.constraint_intensity, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.ll_resetlayout: View
  get() = findViewByIdCached(this, R.id.ll_resetlayout, View::class.java)

/**
 * ll_resetlayout is declared as plain View, so whatever container the layout uses for this id is
 * reached only through View members.
 */
public val Activity.ll_resetlayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_resetlayout, View::class.java)
  }

public val Fragment.ll_resetlayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_resetlayout, View::class.java)
  }

private val AndroidExtensionsBase.rl_auto_power_off: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_auto_power_off, RelativeLayout::class.java)

/**
 * rl_auto_power_off is declared RelativeLayout, so RelativeLayout-specific members are available
 * to callers without a cast.
 */
public val Activity.rl_auto_power_off: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_auto_power_off, RelativeLayout::class.java)
  }

public val Fragment.rl_auto_power_off: RelativeLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_auto_power_off, RelativeLayout::class.java)
  }

private val AndroidExtensionsBase.rv_mode: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_mode, RecyclerView::class.java)

/**
 * rv_mode yields a RecyclerView; attaching an adapter or layout manager is left to the caller,
 * since the getter only locates the view.
 */
public val Activity.rv_mode: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_mode, RecyclerView::class.java)
  }

public val Fragment.rv_mode: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_mode, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.slider: SliderBottomNumberValue
  get() = findViewByIdCached(this, R.id.slider, SliderBottomNumberValue::class.java)

/**
 * SliderBottomNumberValue comes from commonresourcelib's lelo sliders customview package, and the
 * property hands back that exact custom type.
 */
public val Activity.slider: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slider, SliderBottomNumberValue::class.java)
  }

public val Fragment.slider: SliderBottomNumberValue
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.slider, SliderBottomNumberValue::class.java)
  }

private val AndroidExtensionsBase.toolbar_settings: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar_settings, GlobalToolbar::class.java)

/**
 * toolbar_settings uses its own R.id.toolbar_settings, distinct from the R.id.toolbar used by the
 * toolbar accessors in the how-to-use and reminder calendar packages, though all are typed
 * GlobalToolbar.
 */
public val Activity.toolbar_settings: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar_settings, GlobalToolbar::class.java)
  }

public val Fragment.toolbar_settings: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar_settings, GlobalToolbar::class.java)
  }

private val AndroidExtensionsBase.tv_auto_power_off: TextView
  get() = findViewByIdCached(this, R.id.tv_auto_power_off, TextView::class.java)

public val Activity.tv_auto_power_off: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_auto_power_off, TextView::class.java)
  }

/**
 * Inline accessor: changing the id or class here affects compiled callers only after they are
 * rebuilt, since each holds a copy of this body.
 */
public val Fragment.tv_auto_power_off: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_auto_power_off, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_mode: TextView
  get() = findViewByIdCached(this, R.id.tv_mode, TextView::class.java)

public val Activity.tv_mode: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_mode, TextView::class.java)
  }

/**
 * tv_mode is a TextView id separate from rv_mode; the two differ by one letter and resolve to
 * different R.id constants and types.
 */
public val Fragment.tv_mode: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_mode, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_selected_mode_number: TextView
  get() = findViewByIdCached(this, R.id.tv_selected_mode_number, TextView::class.java)

/**
 * tv_selected_mode_number and tv_total_number are both plain TextViews; nothing in this file
 * relates their contents, so any numbers they show are set by callers.
 */
public val Activity.tv_selected_mode_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_selected_mode_number, TextView::class.java)
  }

public val Fragment.tv_selected_mode_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_selected_mode_number, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_set_offline: TextView
  get() = findViewByIdCached(this, R.id.tv_set_offline, TextView::class.java)

/**
 * The receiver appears both as the call target and as findViewByIdCached's first argument.
 */
public val Activity.tv_set_offline: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_set_offline, TextView::class.java)
  }

/**
 * tv_set_offline is a TextView, and the Fragment getter performs the same cast-and-lookup sequence
 * as the Activity one.
 */
public val Fragment.tv_set_offline: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_set_offline, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_total_number: TextView
  get() = findViewByIdCached(this, R.id.tv_total_number, TextView::class.java)

public val Activity.tv_total_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_total_number, TextView::class.java)
  }

/**
 * Like every Fragment accessor here, the cast is applied to the Fragment object itself rather than
 * to a view it holds.
 */
public val Fragment.tv_total_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_total_number, TextView::class.java)
  }
