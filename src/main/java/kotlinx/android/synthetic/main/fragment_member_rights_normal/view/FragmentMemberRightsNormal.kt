/*
 * Exposes views of the normal member-rights layout as read-only extension properties on View. Each
 * property looks up its id beneath the receiver through KaceViewUtils.findViewById on every read.
 * The getters keep no state and need no call order, so any view whose hierarchy holds these ids
 * can use them.
 */
package kotlinx.android.synthetic.main.fragment_member_rights_normal.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.kanyun.kace.KaceViewUtils

/**
 * The same R.id.ll_container is used by the to-be-open layout's accessors. Which property applies
 * depends on the package imported, while the lookup itself goes only by the id and the CardView
 * class token.
 */
val View.ll_container: CardView
    get() = KaceViewUtils.findViewById<CardView>(this, com.dorrefen.foreoasianapp.R.id.ll_container,
            CardView::class.java)

val View.ll_black_card_next_right_tip: LinearLayout
    get() = KaceViewUtils.findViewById<LinearLayout>(this,
            com.dorrefen.foreoasianapp.R.id.ll_black_card_next_right_tip, LinearLayout::class.java)

val View.tv_join_right_end_date: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, com.dorrefen.foreoasianapp.R.id.tv_join_right_end_date,
            TextView::class.java)

val View.iv_equity_rules_img: ImageView
    get() = KaceViewUtils.findViewById<ImageView>(this, com.dorrefen.foreoasianapp.R.id.iv_equity_rules_img,
            ImageView::class.java)

val View.rl_tips_black_card_date: RelativeLayout
    get() = KaceViewUtils.findViewById<RelativeLayout>(this, com.dorrefen.foreoasianapp.R.id.rl_tips_black_card_date,
            RelativeLayout::class.java)

val View.tv_join_right_end_date_renewal: TextView
    get() = KaceViewUtils.findViewById<TextView>(this,
            com.dorrefen.foreoasianapp.R.id.tv_join_right_end_date_renewal, TextView::class.java)

val View.tv_bottom_btn: TextView
    get() = KaceViewUtils.findViewById<TextView>(this, com.dorrefen.foreoasianapp.R.id.tv_bottom_btn,
            TextView::class.java)
