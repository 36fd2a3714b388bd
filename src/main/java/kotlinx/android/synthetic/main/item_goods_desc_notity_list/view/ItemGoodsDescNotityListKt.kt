/*
 * Does the same two lookups on any View through KaceViewUtils.findViewById, and iv_item is typed
 * CardView here but FrameLayout in the coupon list.
 */
package kotlinx.android.synthetic.main.item_goods_desc_notity_list.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.iv_item: CardView
    get() = KaceViewUtils.findViewById(this, R.id.iv_item, CardView::class.java)

val View.tv_notify_text: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_notify_text, TextView::class.java)
