/*
 * Gives any View typed, read-only access to the child views of the order details item layout,
 * looked up by resource id. Each property is an inline extension getter. It passes the receiver,
 * an R.id constant and the expected widget class to KaceViewUtils.findViewById, and returns that
 * result unchanged. Nothing is stored between reads, so every access makes a fresh call. A caller
 * that uses a view several times may read the property once into a local.
 */
package kotlinx.android.synthetic.main.item_order_details_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.rl_goods_img: RelativeLayout
    /**
     * Because this getter is inline, its body is copied into each caller, so a change to the id or
     * class here takes effect only after those callers are rebuilt.
     */
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.rl_goods_img, RelativeLayout::class.java)
    }


public val View.goods_image: ImageView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)
    }


public val View.ll_goods_info_desc: LinearLayout
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.ll_goods_info_desc, LinearLayout::class.java)
    }


public val View.goods_name: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.goods_name, TextView::class.java)
    }


public val View.increase_goods_num: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.increase_goods_num, TextView::class.java)
    }


public val View.goodSkuSmallText: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.goodSkuSmallText, TextView::class.java)
    }


public val View.goods_price2: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.goods_price2, TextView::class.java)
    }


public val View.goods_price_ll: LinearLayout
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.goods_price_ll, LinearLayout::class.java)
    }


public val View.priceText: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.priceText, TextView::class.java)
    }


public val View.goods_price: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.goods_price, TextView::class.java)
    }


public val View.goodsOriginPrice: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.goodsOriginPrice, TextView::class.java)
    }


public val View.rl_shop_gwp_content: RelativeLayout
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)
    }


/**
 * This property is typed as plain View, so callers get no widget-specific methods and have to cast
 * the result themselves if they need one.
 */
public val View.include: View
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.include, View::class.java)
    }


public val View.rl_blackcard_gwp_content: RelativeLayout
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)
    }


/**
 * This property is also typed as plain View, and the class argument below must stay in step with
 * that declared type.
 */
public val View.rl_blackcard_gwp_content_child: View
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_content_child, View::class.java)
    }


public val View.tv_refund: TextView
    public inline get() {
        return KaceViewUtils.findViewById(this, R.id.tv_refund, TextView::class.java)
    }
