/*
 * Offers the same four store exchange views as the Activity and Fragment accessors, but on a View
 * receiver, for code that holds an inflated layout directly. Each read calls
 * KaceViewUtils.findViewById against that receiver.
 */
package kotlinx.android.synthetic.main.layout_store_exchange.view

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.bingoogolapple.bgabanner.BGABanner

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.label, TextView::class.java)

val View.label2: TextView
    get() = KaceViewUtils.findViewById(this, R.id.label2, TextView::class.java)

val View.gridViewPager: BGABanner
    get() = KaceViewUtils.findViewById(this, R.id.gridViewPager, BGABanner::class.java)

val View.card_search_near_store: CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_search_near_store, CardView::class.java)
