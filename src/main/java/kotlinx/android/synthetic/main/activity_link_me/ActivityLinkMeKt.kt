/*
 * Activity and Fragment extension properties that give typed access to seven views of the
 * activity_link_me layout: two LinearLayout containers, the topBar view and four TextViews. Every
 * public getter takes the same two steps. It casts the receiver to AndroidExtensionsBase, then
 * calls findViewByIdCached with that base as both receiver and first argument, along with the R.id
 * and the expected class. Because `as` is checked only at runtime, using these properties from a
 * host that does not implement AndroidExtensionsBase fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_link_me

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.ll_root: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)

val Activity.ll_root: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_root, LinearLayout::class.java)
  }

/**
 * The Fragment variant passes the fragment itself, not its view, to findViewByIdCached, so
 * resolving against the fragment's layout is left to AndroidExtensionsBase.
 */
val Fragment.ll_root: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_root, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * topBar is typed as plain View, so callers get only View methods without a further cast.
 */
val Activity.topBar: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

val Fragment.topBar: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

private val AndroidExtensionsBase.tv_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

val Activity.tv_tip: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_tip, TextView::class.java)
  }

val Fragment.tv_tip: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_tip, TextView::class.java)
  }

private val AndroidExtensionsBase.ll_content: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)

/**
 * ll_content and ll_root share the LinearLayout type and only the id tells them apart, so mixing
 * up the R.id values would quietly return the other container.
 */
val Activity.ll_content: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_content, LinearLayout::class.java)
  }

val Fragment.ll_content: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_content, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.tv_online_consulting: TextView
  get() = findViewByIdCached(this, R.id.tv_online_consulting, TextView::class.java)

val Activity.tv_online_consulting: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_online_consulting, TextView::class.java)
  }

val Fragment.tv_online_consulting: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_online_consulting, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_phone: TextView
  get() = findViewByIdCached(this, R.id.tv_phone, TextView::class.java)

/**
 * tv_phone and tv_email follow the same pattern, so adding a view means writing an Activity getter
 * and a Fragment getter with the new id and class.
 */
val Activity.tv_phone: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_phone, TextView::class.java)
  }

val Fragment.tv_phone: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_phone, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_email: TextView
  get() = findViewByIdCached(this, R.id.tv_email, TextView::class.java)

val Activity.tv_email: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_email, TextView::class.java)
  }

val Fragment.tv_email: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_email, TextView::class.java)
  }
