/*
 * Gives Activity and Fragment code typed, by-id access to the views of the reminder edit screen
 * through extension properties named after their resource ids. Each view gets three getters: a
 * private one on AndroidExtensionsBase and public inline ones on Activity and Fragment. All three
 * hand the same id from R and the same class token to findViewByIdCached on the receiver. The
 * Activity and Fragment getters first cast their receiver to AndroidExtensionsBase, so the calling
 * screen must implement that type. Nothing is stored here, and every read goes through
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_reminder_edit

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.IntervalTimePicker
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already an AndroidExtensionsBase, so no cast is needed. `this` is passed both as
 * the call target and as the first argument, which names the owner whose views are searched.
 * Because it is private, this getter is visible only inside this file. The same R.id.cl_root is
 * also looked up in the treatment reminder plan package, so both accessors find whichever view
 * with that id the receiver holds.
 */
private val AndroidExtensionsBase.cl_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * An inline getter's body is copied into each call site, and Kotlin forbids a public inline
 * function from using a private declaration. That is why this getter repeats the
 * findViewByIdCached call instead of delegating to the private extension above.
 */
public val Activity.cl_root: ConstraintLayout
  inline get() {
    val v = this
    // The `as` cast throws ClassCastException when the Activity does not implement
    // AndroidExtensionsBase. There is no fallback, so the precondition rests with whoever reads
    // the property.
    val receiver = v as AndroidExtensionsBase
    // The class token must name the same type the property declares. Changing a view's type means
    // editing the token and the declared type together in all three getters.
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

/**
 * The cast on the following lines applies to the Fragment object itself, not to the view it
 * inflated, so the Fragment class must implement AndroidExtensionsBase just as an Activity must.
 */
public val Fragment.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

/**
 * This is declared as a plain View, so callers get only View members. Using a subclass's API would
 * need either a cast at the call site or a narrower type and token here.
 */
private val AndroidExtensionsBase.cv_apply: View
  get() = findViewByIdCached(this, R.id.cv_apply, View::class.java)

/**
 * There is no backing field: each read of cv_apply runs the inlined body again and makes one more
 * findViewByIdCached call. Reading it three times in a method makes three lookup calls.
 */
public val Activity.cv_apply: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cv_apply, View::class.java)
  }

public val Fragment.cv_apply: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cv_apply, View::class.java)
  }

/**
 * Like cv_apply, this id is typed as View, so any visibility or listener work on it uses only the
 * base View API.
 */
private val AndroidExtensionsBase.group_time_picker: View
  get() = findViewByIdCached(this, R.id.group_time_picker, View::class.java)

public val Activity.group_time_picker: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.group_time_picker, View::class.java)
  }

/**
 * This is the Fragment form of group_time_picker, and its result depends on the same cast and id
 * as the Activity form just above.
 */
public val Fragment.group_time_picker: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.group_time_picker, View::class.java)
  }

/**
 * ImageView typing lets callers set drawables or tints directly. ImageView::class.java is the
 * token findViewByIdCached receives to type the result.
 */
private val AndroidExtensionsBase.iv_circle_selected: ImageView
  get() = findViewByIdCached(this, R.id.iv_circle_selected, ImageView::class.java)

public val Activity.iv_circle_selected: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_circle_selected, ImageView::class.java)
  }

public val Fragment.iv_circle_selected: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_circle_selected, ImageView::class.java)
  }

/**
 * The Activity and Fragment forms share one name, so Kotlin picks between them by the static type
 * of the receiver at the call site.
 */
private val AndroidExtensionsBase.iv_delete_reminder: ImageView
  get() = findViewByIdCached(this, R.id.iv_delete_reminder, ImageView::class.java)

public val Activity.iv_delete_reminder: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_delete_reminder, ImageView::class.java)
  }

public val Fragment.iv_delete_reminder: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_delete_reminder, ImageView::class.java)
  }

/**
 * iv_reminder_alarm and tv_reminder_alarm further down are separate ids with separate getters, so
 * reading one never fetches the other.
 */
private val AndroidExtensionsBase.iv_reminder_alarm: ImageView
  get() = findViewByIdCached(this, R.id.iv_reminder_alarm, ImageView::class.java)

public val Activity.iv_reminder_alarm: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_alarm, ImageView::class.java)
  }

public val Fragment.iv_reminder_alarm: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_alarm, ImageView::class.java)
  }

private val AndroidExtensionsBase.iv_reminder_alert: ImageView
  get() = findViewByIdCached(this, R.id.iv_reminder_alert, ImageView::class.java)

public val Activity.iv_reminder_alert: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_alert, ImageView::class.java)
  }

public val Fragment.iv_reminder_alert: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_reminder_alert, ImageView::class.java)
  }

/**
 * iv_time_arrow is an ImageView like the other iv_ ids. The Fragment getter below resolves it
 * through the Fragment receiver, not through the hosting Activity.
 */
private val AndroidExtensionsBase.iv_time_arrow: ImageView
  get() = findViewByIdCached(this, R.id.iv_time_arrow, ImageView::class.java)

public val Activity.iv_time_arrow: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_time_arrow, ImageView::class.java)
  }

public val Fragment.iv_time_arrow: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_time_arrow, ImageView::class.java)
  }

/**
 * This is typed as View; the declared type, not the id, decides which members callers can use.
 */
private val AndroidExtensionsBase.layout_reminder_time: View
  get() = findViewByIdCached(this, R.id.layout_reminder_time, View::class.java)

public val Activity.layout_reminder_time: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_reminder_time, View::class.java)
  }

public val Fragment.layout_reminder_time: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_reminder_time, View::class.java)
  }

/**
 * RecyclerView typing lets a caller attach an adapter or layout manager without casting. The
 * returned object is whatever findViewByIdCached yields for R.id.rv_device_list.
 */
private val AndroidExtensionsBase.rv_device_list: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_device_list, RecyclerView::class.java)

public val Activity.rv_device_list: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_device_list, RecyclerView::class.java)
  }

public val Fragment.rv_device_list: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_device_list, RecyclerView::class.java)
  }

/**
 * rv_recurring_days is a second RecyclerView with its own id, so the two lists are reached
 * independently through their own getters.
 */
private val AndroidExtensionsBase.rv_recurring_days: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_recurring_days, RecyclerView::class.java)

public val Activity.rv_recurring_days: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_recurring_days, RecyclerView::class.java)
  }

public val Fragment.rv_recurring_days: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_recurring_days, RecyclerView::class.java)
  }

/**
 * This is typed as the project's IntervalTimePicker, so callers reach that view's own members
 * directly. If that class is renamed or moved, the import, the declared type and the token in all
 * three getters must change together.
 */
private val AndroidExtensionsBase.time_picker: IntervalTimePicker
  get() = findViewByIdCached(this, R.id.time_picker, IntervalTimePicker::class.java)

public val Activity.time_picker: IntervalTimePicker
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.time_picker, IntervalTimePicker::class.java)
  }

public val Fragment.time_picker: IntervalTimePicker
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.time_picker, IntervalTimePicker::class.java)
  }

/**
 * tv_apply_repeat_day and tv_apply_repeat_day_tip below are distinct TextView ids, so setting text
 * through one leaves the other unchanged.
 */
private val AndroidExtensionsBase.tv_apply_repeat_day: TextView
  get() = findViewByIdCached(this, R.id.tv_apply_repeat_day, TextView::class.java)

public val Activity.tv_apply_repeat_day: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_apply_repeat_day, TextView::class.java)
  }

public val Fragment.tv_apply_repeat_day: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_apply_repeat_day, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_apply_repeat_day_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_apply_repeat_day_tip, TextView::class.java)

public val Activity.tv_apply_repeat_day_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_apply_repeat_day_tip, TextView::class.java)
  }

public val Fragment.tv_apply_repeat_day_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_apply_repeat_day_tip, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_reminder_alarm: TextView
  get() = findViewByIdCached(this, R.id.tv_reminder_alarm, TextView::class.java)

public val Activity.tv_reminder_alarm: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alarm, TextView::class.java)
  }

public val Fragment.tv_reminder_alarm: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alarm, TextView::class.java)
  }

/**
 * Each _tip TextView here has its own id and getters, so a caller that updates a label and its tip
 * makes two separate lookup calls.
 */
private val AndroidExtensionsBase.tv_reminder_alarm_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_reminder_alarm_tip, TextView::class.java)

public val Activity.tv_reminder_alarm_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alarm_tip, TextView::class.java)
  }

public val Fragment.tv_reminder_alarm_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alarm_tip, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_reminder_alert_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_reminder_alert_desc, TextView::class.java)

public val Activity.tv_reminder_alert_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alert_desc, TextView::class.java)
  }

public val Fragment.tv_reminder_alert_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alert_desc, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_reminder_alert_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_reminder_alert_tip, TextView::class.java)

public val Activity.tv_reminder_alert_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alert_tip, TextView::class.java)
  }

public val Fragment.tv_reminder_alert_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_reminder_alert_tip, TextView::class.java)
  }

/**
 * tv_repeat_day_tip differs from tv_apply_repeat_day_tip above only in its id. Mixing them up
 * still compiles because both are typed TextView.
 */
private val AndroidExtensionsBase.tv_repeat_day_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_repeat_day_tip, TextView::class.java)

public val Activity.tv_repeat_day_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_repeat_day_tip, TextView::class.java)
  }

public val Fragment.tv_repeat_day_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_repeat_day_tip, TextView::class.java)
  }

/**
 * This is declared as MaterialButton from the Material Components library, so callers can use its
 * button-specific setters. That type only holds if the view under this id is a MaterialButton.
 */
private val AndroidExtensionsBase.tv_save_button: MaterialButton
  get() = findViewByIdCached(this, R.id.tv_save_button, MaterialButton::class.java)

public val Activity.tv_save_button: MaterialButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_save_button, MaterialButton::class.java)
  }

public val Fragment.tv_save_button: MaterialButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_save_button, MaterialButton::class.java)
  }

/**
 * tv_treatment_name is a TextView, while view_line_treatment_name below is a separate id typed
 * only as View.
 */
private val AndroidExtensionsBase.tv_treatment_name: TextView
  get() = findViewByIdCached(this, R.id.tv_treatment_name, TextView::class.java)

public val Activity.tv_treatment_name: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_treatment_name, TextView::class.java)
  }

public val Fragment.tv_treatment_name: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_treatment_name, TextView::class.java)
  }

private val AndroidExtensionsBase.view_line_treatment_name: View
  get() = findViewByIdCached(this, R.id.view_line_treatment_name, View::class.java)

public val Activity.view_line_treatment_name: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_line_treatment_name, View::class.java)
  }

public val Fragment.view_line_treatment_name: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_line_treatment_name, View::class.java)
  }

/**
 * view_reminder_alert, view_reminder_apply and view_reminder_time are all plain View accessors
 * that follow the same cast-then-lookup path.
 */
private val AndroidExtensionsBase.view_reminder_alert: View
  get() = findViewByIdCached(this, R.id.view_reminder_alert, View::class.java)

public val Activity.view_reminder_alert: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_reminder_alert, View::class.java)
  }

public val Fragment.view_reminder_alert: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_reminder_alert, View::class.java)
  }

private val AndroidExtensionsBase.view_reminder_apply: View
  get() = findViewByIdCached(this, R.id.view_reminder_apply, View::class.java)

public val Activity.view_reminder_apply: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_reminder_apply, View::class.java)
  }

public val Fragment.view_reminder_apply: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_reminder_apply, View::class.java)
  }

/**
 * This is the last accessor for this screen. Any new view id needs the same trio of getters, each
 * with a matching id, type and class token.
 */
private val AndroidExtensionsBase.view_reminder_time: View
  get() = findViewByIdCached(this, R.id.view_reminder_time, View::class.java)

public val Activity.view_reminder_time: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_reminder_time, View::class.java)
  }

public val Fragment.view_reminder_time: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_reminder_time, View::class.java)
  }
