/*
 * Binds the views of a common treatment fragment layout to typed Activity and Fragment properties:
 * step navigation arrows, a step list, subtitle views, countdown views, a video player and a
 * toolbar. Each public getter casts its Activity or Fragment receiver to AndroidExtensionsBase and
 * asks findViewByIdCached for a commonresourcelib id with the property's Class. The private
 * AndroidExtensionsBase forms make the same call without the cast. Because the getters are inline,
 * every caller carries its own copy of the id and the cast. Six names, such as toolbar and
 * player_view, repeat in the bear treatment package with the same R and so the same ids; importing
 * both by name into one caller is ambiguous.
 */
package kotlinx.android.synthetic.main.global_common_treatment_fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This can be used only where the receiver is statically an AndroidExtensionsBase. The property is
 * private to this file, and its receiver is that type rather than Activity or Fragment.
 */
private val AndroidExtensionsBase.button_stop_treatment: TextView
  get() = findViewByIdCached(this, R.id.button_stop_treatment, TextView::class.java)

public val Activity.button_stop_treatment: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_stop_treatment, TextView::class.java)
  }

public val Fragment.button_stop_treatment: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_stop_treatment, TextView::class.java)
  }

/**
 * R.id.countdownTitleView must exist in commonresourcelib's R for this line to compile, so
 * renaming that id in the layout breaks this reference.
 */
private val AndroidExtensionsBase.countdownTitleView: TextView
  get() = findViewByIdCached(this, R.id.countdownTitleView, TextView::class.java)

public val Activity.countdownTitleView: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.countdownTitleView, TextView::class.java)
  }

public val Fragment.countdownTitleView: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.countdownTitleView, TextView::class.java)
  }

private val AndroidExtensionsBase.ic_step_next_arrow: View
  get() = findViewByIdCached(this, R.id.ic_step_next_arrow, View::class.java)

/**
 * Both step arrows are typed as plain View. Callers can toggle visibility or set click listeners,
 * but need a cast for anything more specific.
 */
public val Activity.ic_step_next_arrow: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ic_step_next_arrow, View::class.java)
  }

public val Fragment.ic_step_next_arrow: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ic_step_next_arrow, View::class.java)
  }

private val AndroidExtensionsBase.ic_step_prev_arrow: View
  get() = findViewByIdCached(this, R.id.ic_step_prev_arrow, View::class.java)

public val Activity.ic_step_prev_arrow: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ic_step_prev_arrow, View::class.java)
  }

public val Fragment.ic_step_prev_arrow: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ic_step_prev_arrow, View::class.java)
  }

private val AndroidExtensionsBase.layout_countdown: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_countdown, ConstraintLayout::class.java)

public val Activity.layout_countdown: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_countdown, ConstraintLayout::class.java)
  }

public val Fragment.layout_countdown: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_countdown, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.layout_treatment: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_treatment, ConstraintLayout::class.java)

public val Activity.layout_treatment: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_treatment, ConstraintLayout::class.java)
  }

public val Fragment.layout_treatment: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_treatment, ConstraintLayout::class.java)
  }

/**
 * ll_subtitle is returned as a ConstraintLayout, and the class argument passed below must name the
 * same type.
 */
private val AndroidExtensionsBase.ll_subtitle: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ll_subtitle, ConstraintLayout::class.java)

public val Activity.ll_subtitle: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_subtitle, ConstraintLayout::class.java)
  }

public val Fragment.ll_subtitle: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ll_subtitle, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.player_view: AutoVideoPlayer
  get() = findViewByIdCached(this, R.id.player_view, AutoVideoPlayer::class.java)

public val Activity.player_view: AutoVideoPlayer
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, AutoVideoPlayer::class.java)
  }

public val Fragment.player_view: AutoVideoPlayer
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, AutoVideoPlayer::class.java)
  }

private val AndroidExtensionsBase.rv_step: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_step, RecyclerView::class.java)

/**
 * rv_step returns the RecyclerView itself; adapters and layout managers are set by callers, not
 * here.
 */
public val Activity.rv_step: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_step, RecyclerView::class.java)
  }

public val Fragment.rv_step: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_step, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.step_view: View
  get() = findViewByIdCached(this, R.id.step_view, View::class.java)

/**
 * step_view, v_1 and v_2 are all typed as View, so any use beyond View members needs a cast at the
 * call site.
 */
public val Activity.step_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.step_view, View::class.java)
  }

public val Fragment.step_view: View
  inline get() {
    // v holds the Fragment itself, not a view; it is only a local alias for the receiver before
    // the cast.
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.step_view, View::class.java)
  }

private val AndroidExtensionsBase.text_countdown_number: TextView
  get() = findViewByIdCached(this, R.id.text_countdown_number, TextView::class.java)

/**
 * The text_countdown_number property in the bear treatment package resolves this same id and type;
 * only the import decides which declaration a caller gets.
 */
public val Activity.text_countdown_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_countdown_number, TextView::class.java)
  }

public val Fragment.text_countdown_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_countdown_number, TextView::class.java)
  }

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

private val AndroidExtensionsBase.tv_subtitle: TextView
  get() = findViewByIdCached(this, R.id.tv_subtitle, TextView::class.java)

/**
 * tv_subtitle and ll_subtitle use separate ids and are looked up independently; one property does
 * not give access to the other.
 */
public val Activity.tv_subtitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_subtitle, TextView::class.java)
  }

public val Fragment.tv_subtitle: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_subtitle, TextView::class.java)
  }

private val AndroidExtensionsBase.v_1: View
  get() = findViewByIdCached(this, R.id.v_1, View::class.java)

public val Activity.v_1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.v_1, View::class.java)
  }

public val Fragment.v_1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.v_1, View::class.java)
  }

private val AndroidExtensionsBase.v_2: View
  get() = findViewByIdCached(this, R.id.v_2, View::class.java)

/**
 * Each read of v_2 from an Activity goes through the cast and findViewByIdCached again, so hold
 * the result in a local val when it is used repeatedly.
 */
public val Activity.v_2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.v_2, View::class.java)
  }

/**
 * Fragment form of v_2: it has the same id, type and cast rule as the Activity getter above, and
 * passes the Fragment itself to findViewByIdCached.
 */
public val Fragment.v_2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.v_2, View::class.java)
  }
