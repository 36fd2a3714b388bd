/*
 * Per-View lookups for the ending page item layout that search under the receiver with
 * KaceViewUtils.findViewById, usable on any inflated item view without the AndroidExtensionsBase
 * cast.
 */
package kotlinx.android.synthetic.main.item_endingpage_layout.view

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.KaceViewUtils

val View.`card_layout`: CardView
  get() = KaceViewUtils.findViewById(this, R.id.card_layout, CardView::class.java)

val View.`iv_show_bg`: SquareImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_show_bg, SquareImageView::class.java)

val View.`tv_title`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
