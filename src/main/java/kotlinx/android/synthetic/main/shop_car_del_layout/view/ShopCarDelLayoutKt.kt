/*
 * Resolves two views from a View receiver by id, calling KaceViewUtils.findViewById with the
 * expected class on every property read.
 */
package kotlinx.android.synthetic.main.shop_car_del_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.ll_del: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_del, LinearLayout::class.java)

public val View.btv_del: TextView
  get() = KaceViewUtils.findViewById(this, R.id.btv_del, TextView::class.java)
