/*
 * Exposes the same five views as extension properties on any View instead of on an Activity or
 * Fragment. Each property calls KaceViewUtils.findViewById with the receiver, the id and the
 * expected class, and it repeats the lookup on every read.
 */
package kotlinx.android.synthetic.main.item_gwp_goods_desc_list.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.KaceViewUtils

val View.iv_item: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.iv_item, FrameLayout::class.java)

val View.iv_goods_icon: SquareImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_goods_icon, SquareImageView::class.java)

val View.tv_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

val View.tv_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_price, TextView::class.java)

val View.tv_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_count, TextView::class.java)
