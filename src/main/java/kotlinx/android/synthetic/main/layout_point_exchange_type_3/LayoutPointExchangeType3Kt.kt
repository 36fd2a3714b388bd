/*
 * Exposes five views of the type 3 layout as Activity and Fragment properties: a CardView, two
 * plain View lines, a title TextView and the rv_type_3 list. As in the other host files, a private
 * AndroidExtensionsBase getter makes the findViewByIdCached call with the id and class. The public
 * getters cast the host to reach it.
 */
package kotlinx.android.synthetic.main.layout_point_exchange_type_3

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kace generated from old Android Layout XML file.
 */
private val AndroidExtensionsBase.cv_item: CardView
  get() = findViewByIdCached(this, R.id.cv_item, CardView::class.java)

val Activity.cv_item: CardView
  get() = (this as AndroidExtensionsBase).cv_item

val Fragment.cv_item: CardView
  get() = (this as AndroidExtensionsBase).cv_item

/**
 * view_left_line and view_right_line are requested as the base View class, so callers get only the
 * plain View API from these properties.
 */
private val AndroidExtensionsBase.view_left_line: View
  get() = findViewByIdCached(this, R.id.view_left_line, View::class.java)

val Activity.view_left_line: View
  get() = (this as AndroidExtensionsBase).view_left_line

val Fragment.view_left_line: View
  get() = (this as AndroidExtensionsBase).view_left_line

private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private val AndroidExtensionsBase.view_right_line: View
  get() = findViewByIdCached(this, R.id.view_right_line, View::class.java)

val Activity.view_right_line: View
  get() = (this as AndroidExtensionsBase).view_right_line

val Fragment.view_right_line: View
  get() = (this as AndroidExtensionsBase).view_right_line

private val AndroidExtensionsBase.rv_type_3: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_type_3, RecyclerView::class.java)

/**
 * rv_type_3 is the only list here; this getter only finds the RecyclerView and sets no adapter or
 * layout manager on it.
 */
val Activity.rv_type_3: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_type_3

val Fragment.rv_type_3: RecyclerView
  get() = (this as AndroidExtensionsBase).rv_type_3
