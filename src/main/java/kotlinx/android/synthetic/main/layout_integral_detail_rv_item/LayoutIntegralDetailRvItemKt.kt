/*
 * Gives Activities and Fragments direct, typed access to the views of an integral-detail list item
 * layout. For each view, a private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the view's id and class. A public Activity getter and a public Fragment getter reuse it by
 * casting their receiver. The cast requires the Activity or Fragment to implement
 * AndroidExtensionsBase; otherwise any read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_integral_detail_rv_item

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is inline and private, this body is copied into the two public getters below rather
 * than called, and it cannot be used outside this file.
 */
private inline val AndroidExtensionsBase.tv_name: TextView
  get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

public val Activity.tv_name: TextView
  get() = (this as AndroidExtensionsBase).tv_name

public val Fragment.tv_name: TextView
  get() = (this as AndroidExtensionsBase).tv_name

private inline val AndroidExtensionsBase.tv_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView
  get() = (this as AndroidExtensionsBase).tv_desc

public val Fragment.tv_desc: TextView
  get() = (this as AndroidExtensionsBase).tv_desc

private inline val AndroidExtensionsBase.tv_point: TextView
  get() = findViewByIdCached(this, R.id.tv_point, TextView::class.java)

public val Activity.tv_point: TextView
  get() = (this as AndroidExtensionsBase).tv_point

public val Fragment.tv_point: TextView
  get() = (this as AndroidExtensionsBase).tv_point

private inline val AndroidExtensionsBase.tv_date: TextView
  get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public val Activity.tv_date: TextView
  get() = (this as AndroidExtensionsBase).tv_date

public val Fragment.tv_date: TextView
  get() = (this as AndroidExtensionsBase).tv_date

private inline val AndroidExtensionsBase.view_split: View
  get() = findViewByIdCached(this, R.id.view_split, View::class.java)

public val Activity.view_split: View
  get() = (this as AndroidExtensionsBase).view_split

public val Fragment.view_split: View
  get() = (this as AndroidExtensionsBase).view_split
