/*
 * Gives an Activity or Fragment the btv_shopping view. Both public getters cast the receiver to
 * AndroidExtensionsBase, which throws ClassCastException if the receiver does not implement it,
 * and then call findViewByIdCached.
 */
package kotlinx.android.synthetic.main.shop_car_emptyview_layout

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.btv_shopping: TextView
  get() = findViewByIdCached(this, R.id.btv_shopping, TextView::class.java)

public val Activity.btv_shopping: TextView
  get() = (this as AndroidExtensionsBase).btv_shopping

public val Fragment.btv_shopping: TextView
  get() = (this as AndroidExtensionsBase).btv_shopping
