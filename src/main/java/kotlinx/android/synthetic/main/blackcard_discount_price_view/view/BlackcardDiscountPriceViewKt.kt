/*
 * Exposes the black card discount price views, including the MoneyTextView amount, on any View
 * that contains that layout. Each read delegates to KaceViewUtils.findViewById with the resource
 * id and class.
 */
package kotlinx.android.synthetic.main.blackcard_discount_price_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.KaceViewUtils

val View.tv_black_price_left_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_black_price_left_title, TextView::class.java)

val View.tv_currencytextview: MoneyTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_currencytextview, MoneyTextView::class.java)

val View.iv_nextstep: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_nextstep, ImageView::class.java)
