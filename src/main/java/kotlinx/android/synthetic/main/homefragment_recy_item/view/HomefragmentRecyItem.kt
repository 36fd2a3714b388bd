/*
 * Gives any View typed lookups for the four views of the home list item layout, with each read
 * calling KaceViewUtils.findViewById and using the receiver as the root.
 */
package kotlinx.android.synthetic.main.homefragment_recy_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * card_layout and tv_content also exist as View extensions in the skin-care item view package, so
 * star-importing both packages makes these names ambiguous.
 */
public val View.card_layout: CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, CardView::class.java)

public val View.iv_show_bg: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_show_bg, ImageView::class.java)

public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)
