/*
 * Resolves the join gift detail item's goods image as a ResizableImageView from any View,
 * repeating the KaceViewUtils.findViewById lookup on every read.
 */
package kotlinx.android.synthetic.main.layout_black_card_join_gift_detail_rv_item.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

/**
 * View Extensions
 */

val View.iv_goods: ResizableImageView
    @Suppress("NOTHING_TO_INLINE") inline get() = KaceViewUtils.findViewById(this, R.id.iv_goods, ResizableImageView::class.java)
