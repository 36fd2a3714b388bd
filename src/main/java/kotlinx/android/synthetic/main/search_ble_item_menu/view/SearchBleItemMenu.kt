/*
 * Gives the same six lookups on a View receiver. Each getter searches from that View through
 * KaceViewUtils.findViewById, with ids from the app's R class, so no AndroidExtensionsBase cast is
 * needed.
 */
package kotlinx.android.synthetic.main.search_ble_item_menu.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RippleView
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.KaceViewUtils

val View.card_layout: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, RelativeLayout::class.java)

val View.rl_item_top: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_item_top, RelativeLayout::class.java)

/**
 * The declared type is the app's RippleView widget, so the view registered under this id must be
 * that widget.
 */
val View.rippleView: RippleView
    get() = KaceViewUtils.findViewById(this, R.id.rippleView, RippleView::class.java)

val View.iv_top_bg: SquareImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_top_bg, SquareImageView::class.java)

val View.iv_product: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_product, ImageView::class.java)

/**
 * Like each getter here, this one runs a lookup on every read, so callers that need the view
 * repeatedly can keep the result in a local.
 */
val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
