/*
 * Exposes typed accessors on any View for the five child views of the member-rights join layout.
 * Each one looks up its R.id through KaceViewUtils.findViewById and returns it as the declared
 * widget class. The properties have custom getters and no backing field, so every read repeats the
 * lookup under the receiver View.
 */
package kotlinx.android.synthetic.main.layout_member_rights_join.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView
import com.kanyun.kace.KaceViewUtils

public val View.ll_right_join_chosen_gift: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_right_join_chosen_gift, LinearLayout::class.java)

public val View.right_join_chosen_gift_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.right_join_chosen_gift_title, TextView::class.java)

public val View.ll_right_join: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_right_join, LinearLayout::class.java)

public val View.right_join_recyclerView_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.right_join_recyclerView_title, TextView::class.java)

/**
 * The result is typed as HorizontalRecyclerView, so this id must name that widget class in the
 * layout being searched.
 */
public val View.right_join_recyclerView: HorizontalRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.right_join_recyclerView, HorizontalRecyclerView::class.java)
