/*
 * Gives any Activity or Fragment that implements AndroidExtensionsBase typed access to seven views
 * of the repeat-day confirm dialog layout, with ids from commonresourcelib R. For each id a
 * private AndroidExtensionsBase getter and public inline Activity and Fragment getters perform the
 * same findViewByIdCached call. The public ones cast their receiver first, and the class argument
 * matches each declared type.
 */
package kotlinx.android.synthetic.main.fragment_device_reminder_repeat_day_confirm_dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * cl_parent is typed plain View, so layout-specific methods need a cast by the caller.
 */
private val AndroidExtensionsBase.cl_parent: View
  get() = findViewByIdCached(this, R.id.cl_parent, View::class.java)

public val Activity.cl_parent: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_parent, View::class.java)
  }

public val Fragment.cl_parent: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_parent, View::class.java)
  }

/**
 * line is a short, common name, so inside an Activity or Fragment subclass that has its own member
 * called line, that member is used instead of this extension.
 */
private val AndroidExtensionsBase.line: View
  get() = findViewByIdCached(this, R.id.line, View::class.java)

public val Activity.line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // Example: for an Activity act, line is act.findViewByIdCached(act, R.id.line,
    // View::class.java).
    return receiver.findViewByIdCached(receiver, R.id.line, View::class.java)
  }

public val Fragment.line: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.line, View::class.java)
  }

/**
 * The recurring-days list is returned as RecyclerView, so adapter and layout manager setters are
 * available without a cast.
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
    // Inline: each calling Fragment holds a copy of this call, so changing the id requires
    // recompiling them.
    return receiver.findViewByIdCached(receiver, R.id.rv_recurring_days, RecyclerView::class.java)
  }

/**
 * tv_apply and tv_cancel are separate TextView ids, so swapping them here would swap which view
 * each caller gets, with no compile error.
 */
private val AndroidExtensionsBase.tv_apply: TextView
  get() = findViewByIdCached(this, R.id.tv_apply, TextView::class.java)

public val Activity.tv_apply: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_apply, TextView::class.java)
  }

public val Fragment.tv_apply: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_apply, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_cancel: TextView
  get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Activity.tv_cancel: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // A cast failure on the line above, for an Activity without AndroidExtensionsBase, stops
    // before this lookup runs.
    return receiver.findViewByIdCached(receiver, R.id.tv_cancel, TextView::class.java)
  }

public val Fragment.tv_cancel: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_cancel, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_desc, TextView::class.java)
  }

public val Fragment.tv_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_desc, TextView::class.java)
  }

/**
 * Each read of tv_title repeats the cast and the lookup, and nothing is kept in this file between
 * reads.
 */
private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title, TextView::class.java)
  }

public val Fragment.tv_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title, TextView::class.java)
  }
