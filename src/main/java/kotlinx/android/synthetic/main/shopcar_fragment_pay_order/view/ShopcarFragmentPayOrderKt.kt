/*
 * Gives any View typed, read-only shortcuts to the child views of one layout. Each shortcut is a
 * getter that resolves a resource id under that View at the moment it is read. The getters share
 * no state, so they can be read in any order, and every read repeats the lookup through
 * KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.shopcar_fragment_pay_order.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument fixes the type the lookup returns, so a caller gets a NestedScrollView
 * without casting. The receiver is passed in as the root of the lookup, so it must be a View whose
 * hierarchy holds R.id.scroll_view.
 */
public val View.scroll_view: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scroll_view, NestedScrollView::class.java)

public val View.default_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.default_tv, TextView::class.java)

public val View.tv_ProvinceName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_ProvinceName, TextView::class.java)

public val View.tv_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, TextView::class.java)

public val View.consignee_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.consignee_name, TextView::class.java)

public val View.tv_tel: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tel, TextView::class.java)

public val View.iv_loc: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_loc, ImageView::class.java)

public val View.tv_add_address: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_add_address, TextView::class.java)

public val View.tv_storename: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_storename, TextView::class.java)

public val View.tv_free_shipping: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_free_shipping, TextView::class.java)

/**
 * Nothing in this file keeps a result. Code that reads recyclerview several times, for example
 * once to set an adapter and once to set a layout manager, does two lookups; holding the view in a
 * local avoids the repeat.
 */
public val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)

public val View.ll_choose_invoice: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_choose_invoice, LinearLayout::class.java)

public val View.order_invoice_tx: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_invoice_tx, TextView::class.java)

public val View.ll_choose_coupon: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_choose_coupon, LinearLayout::class.java)

public val View.order_coupon_tx: TextView
    get() = KaceViewUtils.findViewById(this, R.id.order_coupon_tx, TextView::class.java)

public val View.coupon_next_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_next_img, ImageView::class.java)

public val View.tv_post_order: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_post_order, TextView::class.java)
