/*
 * Gives any View getters for the CardView and ImageView ids. Each getter calls
 * KaceViewUtils.findViewById again on every read, passing the id and the expected class.
 */
package kotlinx.android.synthetic.main.time_activity_home_brandtopic_recy_item.view

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.card_layout: CardView get() = KaceViewUtils.findViewById(this, R.id.card_layout, CardView::class.java)
val View.iv_show_bg: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_show_bg, ImageView::class.java)
