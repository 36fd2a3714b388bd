/*
 * Exposes twelve views, looked up by their R.id values, to Activity and Fragment code as typed
 * properties. For each id there are three getters of the same shape. Activity and Fragment
 * versions cast the receiver to AndroidExtensionsBase and call findViewByIdCached with that object
 * as owner. A private version makes the call on an AndroidExtensionsBase directly. No state is
 * kept in this file, so each read of a property repeats the lookup call. In every getter the id,
 * the class token and the declared return type travel together, so changing a view's type means
 * editing all three getters for that id.
 */
package kotlinx.android.synthetic.main.new_payorder_recycle_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.rl_image: RelativeLayout
    get() {
        // As in every Activity getter here, the cast throws ClassCastException unless the Activity
        // implements AndroidExtensionsBase, and the same object is then passed as both receiver
        // and owner.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_image, RelativeLayout::class.java)
    }

public val Fragment.rl_image: RelativeLayout
    get() {
        // The Fragment must implement AndroidExtensionsBase itself; the cast does not fall back to
        // the Fragment's Activity.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_image, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.rl_image: RelativeLayout
    get() {
        // Same lookup without a cast, for callers that already hold an AndroidExtensionsBase.
        return findViewByIdCached(this, R.id.rl_image, RelativeLayout::class.java)
    }

public val Activity.goods_image: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_image, ImageView::class.java)
    }

public val Fragment.goods_image: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_image, ImageView::class.java)
    }

private val AndroidExtensionsBase.goods_image: ImageView
    get() {
        return findViewByIdCached(this, R.id.goods_image, ImageView::class.java)
    }

/**
 * ll_shop_goods is returned as a RelativeLayout, the same type passed as its class token; keep the
 * two in step with the widget used for this id when editing.
 */
public val Activity.ll_shop_goods: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_shop_goods, RelativeLayout::class.java)
    }

public val Fragment.ll_shop_goods: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_shop_goods, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.ll_shop_goods: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.ll_shop_goods, RelativeLayout::class.java)
    }

public val Activity.goods_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_name, TextView::class.java)
    }

public val Fragment.goods_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_name, TextView::class.java)
    }

private val AndroidExtensionsBase.goods_name: TextView
    get() {
        return findViewByIdCached(this, R.id.goods_name, TextView::class.java)
    }

public val Activity.goodSkuSmallText: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goodSkuSmallText, TextView::class.java)
    }

public val Fragment.goodSkuSmallText: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goodSkuSmallText, TextView::class.java)
    }

private val AndroidExtensionsBase.goodSkuSmallText: TextView
    get() {
        return findViewByIdCached(this, R.id.goodSkuSmallText, TextView::class.java)
    }

/**
 * goods_price and goodsOriginPrice are separate lookups under separate ids; reading both makes two
 * findViewByIdCached calls, one per id.
 */
public val Activity.goods_price: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_price, TextView::class.java)
    }

public val Fragment.goods_price: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_price, TextView::class.java)
    }

private val AndroidExtensionsBase.goods_price: TextView
    get() {
        return findViewByIdCached(this, R.id.goods_price, TextView::class.java)
    }

public val Activity.goodsOriginPrice: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goodsOriginPrice, TextView::class.java)
    }

public val Fragment.goodsOriginPrice: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goodsOriginPrice, TextView::class.java)
    }

private val AndroidExtensionsBase.goodsOriginPrice: TextView
    get() {
        return findViewByIdCached(this, R.id.goodsOriginPrice, TextView::class.java)
    }

public val Activity.tv_buynum: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_buynum, TextView::class.java)
    }

public val Fragment.tv_buynum: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_buynum, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_buynum: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_buynum, TextView::class.java)
    }

/**
 * rl_shop_gwp_content is returned as RelativeLayout, while its child below is returned only as
 * View, so callers of the child get just View members and must cast for anything more.
 */
public val Activity.rl_shop_gwp_content: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_shop_gwp_content, RelativeLayout::class.java)
    }

public val Fragment.rl_shop_gwp_content: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_shop_gwp_content, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.rl_shop_gwp_content: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)
    }

/**
 * Declared as plain View with View::class.java as the class token, unlike the RelativeLayout
 * parent above.
 */
public val Activity.rl_shop_gwp_content_child: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_shop_gwp_content_child, View::class.java)
    }

public val Fragment.rl_shop_gwp_content_child: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_shop_gwp_content_child, View::class.java)
    }

private val AndroidExtensionsBase.rl_shop_gwp_content_child: View
    get() {
        return findViewByIdCached(this, R.id.rl_shop_gwp_content_child, View::class.java)
    }

/**
 * rl_blackcard_gwp_content and its child repeat the rl_shop_gwp_content pair, with a
 * RelativeLayout parent and a plain View child, under their own ids.
 */
public val Activity.rl_blackcard_gwp_content: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)
    }

public val Fragment.rl_blackcard_gwp_content: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.rl_blackcard_gwp_content: RelativeLayout
    get() {
        return findViewByIdCached(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)
    }

/**
 * As with the shop child, this getter returns only View; its three getters differ only in
 * receiver.
 */
public val Activity.rl_blackcard_gwp_content_child: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_blackcard_gwp_content_child, View::class.java)
    }

public val Fragment.rl_blackcard_gwp_content_child: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_blackcard_gwp_content_child, View::class.java)
    }

/**
 * Like the other private variants, this returns the lookup result directly, so whatever
 * findViewByIdCached gives for this id reaches the caller unchanged.
 */
private val AndroidExtensionsBase.rl_blackcard_gwp_content_child: View
    get() {
        return findViewByIdCached(this, R.id.rl_blackcard_gwp_content_child, View::class.java)
    }
