/*
 * The same two lookups for any View: the receiver View, the ID and the class go to
 * KaceViewUtils.findViewById, with no AndroidExtensionsBase cast, so the receiver need not be an
 * Activity or Fragment.
 */
package kotlinx.android.synthetic.main.activity_shop_car_blackcard_gwp_item_child_item.view

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val android.view.View.blackcard_gwp_title: android.widget.TextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.blackcard_gwp_title, TextView::class.java)
    }

val android.view.View.blackcard_gwp_shop_recycleciew: androidx.recyclerview.widget.RecyclerView
    get() {
        return KaceViewUtils.findViewById(this, R.id.blackcard_gwp_shop_recycleciew, RecyclerView::class.java)
    }
