package kotlinx.android.synthetic.main.fragment_skincareplan_join

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * Activity and Fragment variants pass the host itself as both receiver and owner to
 * findViewByIdCached, so the result is tied to that host rather than to a view.
 */
public val Activity.topBar: View
  get() {
    // The unchecked cast throws ClassCastException if this Activity does not implement
    // AndroidExtensionsBase, so every accessor in this file needs such a host.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

public val Fragment.topBar: View
  get() {
    // This has the same cast rule as the Activity variant. The Fragment class must implement
    // AndroidExtensionsBase or this read throws ClassCastException.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

private val AndroidExtensionsBase.tv_beautySkinName: TextView
  get() = findViewByIdCached(this, R.id.tv_beautySkinName, TextView::class.java)

public val Activity.tv_beautySkinName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_beautySkinName, TextView::class.java)
  }

public val Fragment.tv_beautySkinName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_beautySkinName, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_charm_value_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_charm_value_desc, TextView::class.java)

public val Activity.tv_charm_value_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc, TextView::class.java)
  }

public val Fragment.tv_charm_value_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_people_join_count_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_people_join_count_desc, TextView::class.java)

public val Activity.tv_people_join_count_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_people_join_count_desc, TextView::class.java)
  }

public val Fragment.tv_people_join_count_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_people_join_count_desc, TextView::class.java)
  }

private val AndroidExtensionsBase.next_step_now: Button
  get() = findViewByIdCached(this, R.id.next_step_now, Button::class.java)

/**
 * next_step_now is declared as Button. A layout holding some other widget under this id would not
 * match the class passed to the lookup.
 */
public val Activity.next_step_now: Button
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.next_step_now, Button::class.java)
  }

public val Fragment.next_step_now: Button
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.next_step_now, Button::class.java)
  }
