/*
 * Lets any View look up the centerlayout RelativeLayout and ImageView from that view via
 * KaceViewUtils.findViewById, with a new call on each property read.
 */
package kotlinx.android.synthetic.main.centerlayout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.id_circle_menu_item_center
    get() = KaceViewUtils.findViewById<android.widget.RelativeLayout>(this,R.id.id_circle_menu_item_center, RelativeLayout::class.java)

val View.iv_center_circle
    get() = KaceViewUtils.findViewById<android.widget.ImageView>(this,R.id.iv_center_circle, ImageView::class.java)
