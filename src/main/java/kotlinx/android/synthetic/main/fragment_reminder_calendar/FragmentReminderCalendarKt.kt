/*
 * Binds fourteen views of a calendar layout to extension properties on Activity and Fragment: a
 * third-party CalendarView, a root ConstraintLayout, three ImageViews, two plain View containers,
 * a RecyclerView, a GlobalToolbar and five TextViews. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with a commonresourcelib R.id constant and
 * the class of its declared type. A file-private AndroidExtensionsBase property repeats the call
 * uncast. Getters hold no backing field, so each read repeats the cast and lookup.
 */
package kotlinx.android.synthetic.main.fragment_reminder_calendar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.haibin.calendarview.CalendarView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.calendarView: CalendarView
  get() = findViewByIdCached(this, R.id.calendarView, CalendarView::class.java)

/**
 * CalendarView here is com.haibin.calendarview.CalendarView, not android.widget.CalendarView; the
 * import decides the type, so switching imports changes the API callers get.
 */
public val Activity.calendarView: CalendarView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.calendarView, CalendarView::class.java)
  }

public val Fragment.calendarView: CalendarView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.calendarView, CalendarView::class.java)
  }

private val AndroidExtensionsBase.cl_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * Shares R.id.cl_root and the ConstraintLayout type with the cl_root accessors of
 * fragment_open_notification_guider, and importing both packages in one file makes cl_root
 * ambiguous on Activity.
 */
public val Activity.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

public val Fragment.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.ivAddReminder: ImageView
  get() = findViewByIdCached(this, R.id.ivAddReminder, ImageView::class.java)

/**
 * ivAddReminder, ivNextMonth and ivPreviousMonth are all ImageView accessors; each passes its own
 * R.id constant and the ImageView class literal.
 */
public val Activity.ivAddReminder: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivAddReminder, ImageView::class.java)
  }

public val Fragment.ivAddReminder: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivAddReminder, ImageView::class.java)
  }

private val AndroidExtensionsBase.ivNextMonth: ImageView
  get() = findViewByIdCached(this, R.id.ivNextMonth, ImageView::class.java)

/**
 * The declared non-null ImageView type means callers can chain calls such as setting click
 * listeners without a safe-call operator.
 */
public val Activity.ivNextMonth: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivNextMonth, ImageView::class.java)
  }

/**
 * If the Fragment does not implement AndroidExtensionsBase, the cast throws ClassCastException and
 * findViewByIdCached is never reached.
 */
public val Fragment.ivNextMonth: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivNextMonth, ImageView::class.java)
  }

private val AndroidExtensionsBase.ivPreviousMonth: ImageView
  get() = findViewByIdCached(this, R.id.ivPreviousMonth, ImageView::class.java)

public val Activity.ivPreviousMonth: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivPreviousMonth, ImageView::class.java)
  }

public val Fragment.ivPreviousMonth: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ivPreviousMonth, ImageView::class.java)
  }

private val AndroidExtensionsBase.layout_calendar_list: View
  get() = findViewByIdCached(this, R.id.layout_calendar_list, View::class.java)

/**
 * layout_calendar_list and llCalendarLayout are both typed plain View, so callers must cast to
 * reach any container-specific members.
 */
public val Activity.layout_calendar_list: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_calendar_list, View::class.java)
  }

public val Fragment.layout_calendar_list: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_calendar_list, View::class.java)
  }

private val AndroidExtensionsBase.llCalendarLayout: View
  get() = findViewByIdCached(this, R.id.llCalendarLayout, View::class.java)

public val Activity.llCalendarLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.llCalendarLayout, View::class.java)
  }

public val Fragment.llCalendarLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.llCalendarLayout, View::class.java)
  }

private val AndroidExtensionsBase.recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

/**
 * R.id.recyclerView here differs from the R.id.recyclerview of the fragment_dorrefen_register_list
 * accessors; resource names are case-sensitive, so the two are separate constants.
 */
public val Activity.recyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerView, RecyclerView::class.java)
  }

public val Fragment.recyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerView, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Same R.id.toolbar and GlobalToolbar type as the toolbar accessors of fragment_how_to_use_v2, so
 * only the package separates them.
 */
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

private val AndroidExtensionsBase.totalTaskDesc: TextView
  get() = findViewByIdCached(this, R.id.totalTaskDesc, TextView::class.java)

/**
 * Inline getter: the cast, id and class literal are copied into each caller at compile time, so
 * edits here reach callers only after they are recompiled.
 */
public val Activity.totalTaskDesc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.totalTaskDesc, TextView::class.java)
  }

/**
 * totalTaskDesc is a TextView, and the Fragment getter repeats the Activity getter's steps with
 * the Fragment as receiver.
 */
public val Fragment.totalTaskDesc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.totalTaskDesc, TextView::class.java)
  }

private val AndroidExtensionsBase.tvCurrentData: TextView
  get() = findViewByIdCached(this, R.id.tvCurrentData, TextView::class.java)

/**
 * tvCurrentData, tvDay, tvMonth and tvWeek are separate TextView lookups; nothing here ties their
 * texts to the CalendarView, which callers must do.
 */
public val Activity.tvCurrentData: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvCurrentData, TextView::class.java)
  }

public val Fragment.tvCurrentData: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvCurrentData, TextView::class.java)
  }

private val AndroidExtensionsBase.tvDay: TextView
  get() = findViewByIdCached(this, R.id.tvDay, TextView::class.java)

public val Activity.tvDay: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvDay, TextView::class.java)
  }

/**
 * As with the other Fragment getters, the receiver itself is passed to findViewByIdCached, not a
 * view obtained from it.
 */
public val Fragment.tvDay: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvDay, TextView::class.java)
  }

private val AndroidExtensionsBase.tvMonth: TextView
  get() = findViewByIdCached(this, R.id.tvMonth, TextView::class.java)

public val Activity.tvMonth: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvMonth, TextView::class.java)
  }

/**
 * tvMonth yields a TextView whose content is not set here, since this accessor only performs the
 * lookup.
 */
public val Fragment.tvMonth: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvMonth, TextView::class.java)
  }

private val AndroidExtensionsBase.tvWeek: TextView
  get() = findViewByIdCached(this, R.id.tvWeek, TextView::class.java)

public val Activity.tvWeek: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvWeek, TextView::class.java)
  }

/**
 * tvWeek follows the same cast-then-findViewByIdCached order, and its TextView type is non-null,
 * so callers perform no null check.
 */
public val Fragment.tvWeek: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvWeek, TextView::class.java)
  }
