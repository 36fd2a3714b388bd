/*
 * Extension properties on View give typed access to the widgets of the discount shop item layout.
 * Every read calls KaceViewUtils.findViewById with the receiver as the search root, so they are
 * meant to be called on the inflated item view itself.
 */
package kotlinx.android.synthetic.main.item_discount_shop_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.cardv_ulike_item: CardView
  get() = KaceViewUtils.findViewById(this, R.id.cardv_ulike_item, CardView::class.java)

val View.iv_goods: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_goods, ImageView::class.java)

val View.tv_goods_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_goods_name, TextView::class.java)

val View.tv_goods_desc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_goods_desc, TextView::class.java)

val View.tv_price: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_price, TextView::class.java)

/**
 * These getters have no backing field, so each access repeats the lookup; keep the result in a
 * local when one binding touches the same widget several times.
 */
val View.tv_origin_price: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_origin_price, TextView::class.java)

val View.iv_add_shop_car: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_add_shop_car, ImageView::class.java)
