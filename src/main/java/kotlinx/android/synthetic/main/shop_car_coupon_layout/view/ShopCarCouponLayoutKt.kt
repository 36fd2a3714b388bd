/*
 * Exposes views of a layout as extension properties on View, each resolving its id under the
 * receiver through KaceViewUtils.findViewById with the expected widget class. The properties have
 * no backing field, so each read repeats the lookup, and each declared type must match the widget
 * that the layout puts under that id.
 */
package kotlinx.android.synthetic.main.shop_car_coupon_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.ll_coupon: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_coupon, LinearLayout::class.java)

public val View.iv_coupon: TextView
  get() = KaceViewUtils.findViewById(this, R.id.iv_coupon, TextView::class.java)

public val View.tv_coupon: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_coupon, TextView::class.java)

public val View.v_line: View
  get() = KaceViewUtils.findViewById(this, R.id.v_line, View::class.java)

public val View.btv_coupon: TextView
  get() = KaceViewUtils.findViewById(this, R.id.btv_coupon, TextView::class.java)

public val View.iv_ok: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_ok, ImageView::class.java)
