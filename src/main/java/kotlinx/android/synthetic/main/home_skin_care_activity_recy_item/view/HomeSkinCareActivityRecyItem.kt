/*
 * Gives any View typed access to eight child views of the skin-care list item layout, each found
 * by its R.id and the expected widget class. Every read calls KaceViewUtils.findViewById again
 * with the receiver as the search root, and nothing is stored in this file between reads.
 */
package kotlinx.android.synthetic.main.home_skin_care_activity_recy_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Because the receiver is the search root, call these on the inflated item view so the lookup
 * stays inside that one item.
 */
public val View.card_layout: CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, CardView::class.java)

public val View.iv_show_bg_big: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_show_bg_big, ImageView::class.java)

public val View.ll_join_content: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_join_content, LinearLayout::class.java)

public val View.tv_charm_value_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_charm_value_desc, TextView::class.java)

public val View.tv_charm_value_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_charm_value_count, TextView::class.java)

public val View.tv_charm_value_desc_tian: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_charm_value_desc_tian, TextView::class.java)

public val View.tv_sginin_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_sginin_desc, TextView::class.java)

/**
 * tv_content and card_layout are also declared on View in the homefragment_recy_item view package,
 * so star-importing both packages makes these names ambiguous.
 */
public val View.tv_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)
