/*
 * Lets an Activity or Fragment reach two views of a layout by id. Each public property casts its
 * receiver to AndroidExtensionsBase and reads a private inline property that calls
 * findViewByIdCached. A receiver that does not implement AndroidExtensionsBase makes the cast
 * throw ClassCastException.
 */
package kotlinx.android.synthetic.main.shop_car_del_layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ll_del: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_del, LinearLayout::class.java)

public val Activity.ll_del: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_del

public val Fragment.ll_del: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_del

private inline val AndroidExtensionsBase.btv_del: TextView
  get() = findViewByIdCached(this, R.id.btv_del, TextView::class.java)

public val Activity.btv_del: TextView
  get() = (this as AndroidExtensionsBase).btv_del

public val Fragment.btv_del: TextView
  get() = (this as AndroidExtensionsBase).btv_del
