/*
 * Gives any View typed getters for five descendants of the charm-to-coupon layout. Each read calls
 * KaceViewUtils.findViewById again with the id and the expected class.
 */
package kotlinx.android.synthetic.main.fragment_charmtocoupon.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
import com.kanyun.kace.KaceViewUtils

val View.waveline: MyWaveView
    get() = KaceViewUtils.findViewById(this, R.id.waveline, MyWaveView::class.java)

val View.charm_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.charm_tv, TextView::class.java)

val View.charm_num_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.charm_num_tv, TextView::class.java)

/**
 * This id is typed as a plain RecyclerView here, while the fragment_coupon package types it as
 * MyRecyclerView; the caller's import decides which one it gets.
 */
val View.seller_order_store_recycler: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.seller_order_store_recycler, RecyclerView::class.java)

val View.seller_order_recycler_empty: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.seller_order_recycler_empty, LinearLayout::class.java)
