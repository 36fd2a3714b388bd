/*
 * Offers the same six item-layout views as View extensions, each a direct
 * KaceViewUtils.findViewById call on the receiver with the view's R.id and class, for use on an
 * inflated item root.
 */
package kotlinx.android.synthetic.main.layout_point_exchange_type_2_rv_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Kace generated from old Android Layout XML file.
 */
val View.cl_item: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_item, ConstraintLayout::class.java)

val View.iv_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)

/**
 * These View versions share names with the Activity and Fragment ones in the parent package; the
 * receiver type decides which one the compiler picks.
 */
val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

val View.tv_origin_point: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_origin_point, TextView::class.java)

val View.cv_exchange: CardView
  get() = KaceViewUtils.findViewById(this, R.id.cv_exchange, CardView::class.java)

val View.tv_exchange_point: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_exchange_point, TextView::class.java)
