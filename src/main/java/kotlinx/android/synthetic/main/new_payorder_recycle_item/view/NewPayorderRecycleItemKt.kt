/*
 * Exposes widgets of a pay-order list item layout as extension properties on any View, so code
 * holding an inflated item view can reach its image, text and content blocks by id. Each getter
 * passes three things to KaceViewUtils.findViewById: the receiver, an id from the app's R class,
 * and the widget class it expects. Nothing is stored here, so every read performs a new lookup,
 * and a View that lacks these ids cannot supply them.
 */
package kotlinx.android.synthetic.main.new_payorder_recycle_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.rl_image: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_image, RelativeLayout::class.java)

public val View.goods_image: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)

public val View.ll_shop_goods: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_shop_goods, RelativeLayout::class.java)

public val View.goods_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.goods_name, TextView::class.java)

public val View.goodSkuSmallText: TextView
  get() = KaceViewUtils.findViewById(this, R.id.goodSkuSmallText, TextView::class.java)

public val View.goods_price: TextView
  get() = KaceViewUtils.findViewById(this, R.id.goods_price, TextView::class.java)

public val View.goodsOriginPrice: TextView
  get() = KaceViewUtils.findViewById(this, R.id.goodsOriginPrice, TextView::class.java)

public val View.tv_buynum: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_buynum, TextView::class.java)

public val View.rl_shop_gwp_content: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)

/**
 * Typed as plain View, so callers get only View members for this one, unlike rl_shop_gwp_content,
 * which is declared as a RelativeLayout.
 */
public val View.rl_shop_gwp_content_child: View
  get() = KaceViewUtils.findViewById(this, R.id.rl_shop_gwp_content_child, View::class.java)

public val View.rl_blackcard_gwp_content: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)

public val View.rl_blackcard_gwp_content_child: View
  get() = KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content_child, View::class.java)
