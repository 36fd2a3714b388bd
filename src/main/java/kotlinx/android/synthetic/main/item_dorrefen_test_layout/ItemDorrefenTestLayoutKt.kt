/*
 * Exposes the widgets of the test item layout as properties on Activity and Fragment. For each
 * widget, a private inline lookup on AndroidExtensionsBase passes the receiver, the R.id and the
 * expected class to findViewByIdCached. The public Activity and Fragment properties only cast
 * their receiver and delegate to that lookup, so the per-widget logic lives in one place.
 */
package kotlinx.android.synthetic.main.item_dorrefen_test_layout

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is private and inline, this lookup is copied into the two public getters below and
 * cannot be reached from outside this file.
 */
private inline val AndroidExtensionsBase.`ll_rootView`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_rootView, LinearLayout::class.java)

/**
 * The compiler does not check this cast, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
val Activity.`ll_rootView`: LinearLayout
  get() = (this as AndroidExtensionsBase).`ll_rootView`

val Fragment.`ll_rootView`: LinearLayout
  get() = (this as AndroidExtensionsBase).`ll_rootView`

private inline val AndroidExtensionsBase.`et_input_one`: EditText
  get() = findViewByIdCached(this, R.id.et_input_one, EditText::class.java)

val Activity.`et_input_one`: EditText
  get() = (this as AndroidExtensionsBase).`et_input_one`

/**
 * The cast applies to the Fragment itself, which must implement AndroidExtensionsBase on its own;
 * its host Activity implementing it is not enough.
 */
val Fragment.`et_input_one`: EditText
  get() = (this as AndroidExtensionsBase).`et_input_one`

private inline val AndroidExtensionsBase.`et_input_two`: EditText
  get() = findViewByIdCached(this, R.id.et_input_two, EditText::class.java)

val Activity.`et_input_two`: EditText
  get() = (this as AndroidExtensionsBase).`et_input_two`

val Fragment.`et_input_two`: EditText
  get() = (this as AndroidExtensionsBase).`et_input_two`

private inline val AndroidExtensionsBase.`iv_icon`: ImageView
  get() = findViewByIdCached(this, R.id.iv_icon, ImageView::class.java)

val Activity.`iv_icon`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_icon`

val Fragment.`iv_icon`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_icon`

private inline val AndroidExtensionsBase.`tv_title`: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.`tv_title`: TextView
  get() = (this as AndroidExtensionsBase).`tv_title`

val Fragment.`tv_title`: TextView
  get() = (this as AndroidExtensionsBase).`tv_title`
