/*
 * Extension properties on View that find the child widgets of the refund details item layout by
 * resource id, each typed to its widget class. Each getter calls KaceViewUtils.findViewById on its
 * receiver every time it is read, so nothing is cached between reads. The receiver should be the
 * inflated item view that contains these ids. Code that reads a property many times, such as in a
 * list adapter, can keep the result instead of searching again.
 */
package kotlinx.android.synthetic.main.item_refundr_details.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Reading this on a view from another layout searches a tree that may not hold this id.
 */
val View.rl_goods_img
    get() = KaceViewUtils.findViewById(this, R.id.rl_goods_img, RelativeLayout::class.java)

val View.goods_image
    get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)

val View.ll_goods_info_desc
    get() = KaceViewUtils.findViewById(this, R.id.ll_goods_info_desc, LinearLayout::class.java)

val View.ll_goods_data
    get() = KaceViewUtils.findViewById(this, R.id.ll_goods_data, RelativeLayout::class.java)

val View.goods_name
    get() = KaceViewUtils.findViewById(this, R.id.goods_name, TextView::class.java)

val View.goodSkuSmallText
    get() = KaceViewUtils.findViewById(this, R.id.goodSkuSmallText, TextView::class.java)

val View.goods_price
    get() = KaceViewUtils.findViewById(this, R.id.goods_price, TextView::class.java)

val View.increase_goods_num
    get() = KaceViewUtils.findViewById(this, R.id.increase_goods_num, TextView::class.java)

val View.rl_shop_gwp_content
    get() = KaceViewUtils.findViewById(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)

/**
 * Typed as plain View, so callers must cast it to use any subclass-specific API.
 */
val View.include
    get() = KaceViewUtils.findViewById(this, R.id.include, View::class.java)

val View.rl_blackcard_gwp_content
    get() = KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)

/**
 * Also typed as plain View.
 */
val View.rl_blackcard_gwp_content_child
    get() = KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content_child, View::class.java)
