/*
 * Exposes nine child views of the layout_shop_gwp_desc_dialog layout as read-only extension
 * properties on View, so code holding the inflated dialog root can reach each child by its id
 * name. Every getter calls KaceViewUtils.findViewById with the receiver, one R.id constant and the
 * expected class. Nothing is stored here, so the helper runs again on each read.
 */
package kotlinx.android.synthetic.main.layout_shop_gwp_desc_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Declared as plain View, so only View members are reachable without a cast.
 */
public val View.view_cancle: View
    get() = KaceViewUtils.findViewById(this, R.id.view_cancle, View::class.java)

public val View.ll_content: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_content, RoundLinearLayout::class.java)

public val View.iv_cancle: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)

public val View.ll_gwp: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_gwp, LinearLayout::class.java)

public val View.tv_gwp_activity_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_gwp_activity_title, TextView::class.java)

public val View.tv_countdown_tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_countdown_tv_title, TextView::class.java)

/**
 * Typed as CountdownView so callers can use that widget's own API without casting.
 */
public val View.countdown_tv: CountdownView
    get() = KaceViewUtils.findViewById(this, R.id.countdown_tv, CountdownView::class.java)

public val View.tv_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)

public val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view, RecyclerView::class.java)
