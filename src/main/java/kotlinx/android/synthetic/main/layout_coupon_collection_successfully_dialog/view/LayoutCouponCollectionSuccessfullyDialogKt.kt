/*
 * Gives any View typed read-only properties for the coupon-collection dialog's views, so code
 * holding the inflated dialog can write view.tv_title instead of an id lookup. Each getter hands
 * the receiver, an R.id value and the expected class to KaceViewUtils.findViewById on every read.
 * This file keeps no state.
 */
package kotlinx.android.synthetic.main.layout_coupon_collection_successfully_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

internal val View.rootView: CardView
        get() = KaceViewUtils.findViewById(this, R.id.rootView, CardView::class.java)

internal val View.tv_title: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

internal val View.tv_coupon_count: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_count, TextView::class.java)

internal val View.iv_delete: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)

internal val View.recyclerView: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)

internal val View.tv_to_view: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_to_view, TextView::class.java)
