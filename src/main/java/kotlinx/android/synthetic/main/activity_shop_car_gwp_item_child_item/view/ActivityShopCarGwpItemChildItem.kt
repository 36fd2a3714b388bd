/*
 * View-based forms of the same three lookups: the receiver View, the ID and the class to return go
 * to KaceViewUtils.findViewById, so no AndroidExtensionsBase cast is involved and any View can be
 * the receiver.
 */
package kotlinx.android.synthetic.main.activity_shop_car_gwp_item_child_item.view

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val android.view.View.item: ConstraintLayout
    get() {
        return KaceViewUtils.findViewById(this, R.id.item, ConstraintLayout::class.java)
    }

val android.view.View.shop_gwp_title: TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.shop_gwp_title, TextView::class.java)
    }

val android.view.View.gwp_shop_recycleciew: RecyclerView
    get() {
        return KaceViewUtils.findViewById(this, R.id.gwp_shop_recycleciew, RecyclerView::class.java)
    }
