/*
 * Exposes the nine views of this remote-control screen as typed properties on Activity and
 * Fragment, each read casting the receiver to AndroidExtensionsBase and calling findViewByIdCached
 * with one R id and the expected class. Eight of the nine ids (all but tsv) also appear in the
 * custom-mode file with the same id and the same declared type, so the two packages give identical
 * lookups for them. Nothing is cached in this file, so each read repeats the call. The public
 * accessors are inline, so their bodies end up in the calling code.
 */
package kotlinx.android.synthetic.main.global_ufo2_remote_control_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.TemperatureSelectView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The declared type is LinearLayout, and the same id and type appear in the custom-mode file.
 */
private val AndroidExtensionsBase.fl_color_bar: LinearLayout
  get() = findViewByIdCached(this, R.id.fl_color_bar, LinearLayout::class.java)

public val Activity.fl_color_bar: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.fl_color_bar, LinearLayout::class.java)
  }

public val Fragment.fl_color_bar: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.fl_color_bar, LinearLayout::class.java)
  }

/**
 * The property is declared as plain View, so callers get only View members from it.
 */
private val AndroidExtensionsBase.iv_triangle: View
  get() = findViewByIdCached(this, R.id.iv_triangle, View::class.java)

public val Activity.iv_triangle: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_triangle, View::class.java)
  }

public val Fragment.iv_triangle: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_triangle, View::class.java)
  }

/**
 * This toolbar accessor has the same id and class as the toolbar accessors in the other three
 * files.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * TemperatureSelectView is imported from the ui.customview package, not from
 * global.presentation.customview like GlobalToolbar and BigMinusValuePlusView.
 */
private val AndroidExtensionsBase.tsv: TemperatureSelectView
  get() = findViewByIdCached(this, R.id.tsv, TemperatureSelectView::class.java)

/**
 * The property name is just tsv, and this accessor only pairs it with R.id.tsv and
 * TemperatureSelectView.
 */
public val Activity.tsv: TemperatureSelectView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tsv, TemperatureSelectView::class.java)
  }

public val Fragment.tsv: TemperatureSelectView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tsv, TemperatureSelectView::class.java)
  }

/**
 * This TextView lookup uses R.id.tvTemperature, the same id the custom-mode file uses.
 */
private val AndroidExtensionsBase.tvTemperature: TextView
  get() = findViewByIdCached(this, R.id.tvTemperature, TextView::class.java)

public val Activity.tvTemperature: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTemperature, TextView::class.java)
  }

public val Fragment.tvTemperature: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvTemperature, TextView::class.java)
  }

/**
 * tv_color_hint and tv_color_pick have separate ids, so each read looks up only its own view.
 */
private val AndroidExtensionsBase.tv_color_hint: TextView
  get() = findViewByIdCached(this, R.id.tv_color_hint, TextView::class.java)

public val Activity.tv_color_hint: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_hint, TextView::class.java)
  }

public val Fragment.tv_color_hint: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_hint, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_color_pick: TextView
  get() = findViewByIdCached(this, R.id.tv_color_pick, TextView::class.java)

public val Activity.tv_color_pick: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_pick, TextView::class.java)
  }

public val Fragment.tv_color_pick: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_color_pick, TextView::class.java)
  }

/**
 * Like iv_triangle, this accessor is typed plain View even though other views in this file are
 * TextViews.
 */
private val AndroidExtensionsBase.tv_hint_select_color: View
  get() = findViewByIdCached(this, R.id.tv_hint_select_color, View::class.java)

public val Activity.tv_hint_select_color: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_hint_select_color, View::class.java)
  }

public val Fragment.tv_hint_select_color: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_hint_select_color, View::class.java)
  }

/**
 * The accessor returns BigMinusValuePlusView, with the same id and type as in the custom-mode
 * file.
 */
private val AndroidExtensionsBase.view_action_t_sonic_controller: BigMinusValuePlusView
  get() = findViewByIdCached(this, R.id.view_action_t_sonic_controller, BigMinusValuePlusView::class.java)

public val Activity.view_action_t_sonic_controller: BigMinusValuePlusView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_t_sonic_controller, BigMinusValuePlusView::class.java)
  }

/**
 * This is the last Fragment accessor here. It makes the same call as the Activity version above,
 * just after casting a Fragment instead.
 */
public val Fragment.view_action_t_sonic_controller: BigMinusValuePlusView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_t_sonic_controller, BigMinusValuePlusView::class.java)
  }
