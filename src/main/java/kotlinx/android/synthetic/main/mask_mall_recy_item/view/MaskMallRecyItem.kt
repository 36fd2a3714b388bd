/*
 * Gives the same mask mall item views as extension properties on any View, so a view that holds
 * this layout can reach its children by name. Each getter passes the receiver, the id and the
 * expected class to KaceViewUtils.findViewById and never casts the receiver.
 */
package kotlinx.android.synthetic.main.mask_mall_recy_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.AmountView
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

val View.ll_container: CardView
    get() = KaceViewUtils.findViewById(this, R.id.ll_container, CardView::class.java)

val View.iv_flag: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_flag, ImageView::class.java)

val View.mask_mall_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mask_mall_title, TextView::class.java)

val View.mask_mall_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mask_mall_name, TextView::class.java)

val View.iv_cicle: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.iv_cicle, RoundLinearLayout::class.java)

val View.iv_mask_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_mask_img, ImageView::class.java)

val View.label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.label, TextView::class.java)

/**
 * Despite the tv_ prefix, this returns an AmountView and not a TextView.
 */
val View.tv_mask_num: AmountView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mask_num, AmountView::class.java)
