/*
 * Extension properties on View that look up the children of a dialog layout by resource id, each
 * typed to the widget class it is expected to be. Every getter calls KaceViewUtils.findViewById
 * with the receiver, the id and the class. None of them has a backing field, so each read searches
 * the view tree again.
 */
package kotlinx.android.synthetic.main.layout_dialog_blackcard_notjoined_savemoney.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.KaceViewUtils

public val View.prl_container: PercentRelativeLayout
    @JvmName("getPrl_container")
    get() = KaceViewUtils.findViewById(this, R.id.prl_container, PercentRelativeLayout::class.java)

public val View.ll_top_view: LinearLayout
    @JvmName("getLl_top_view")
    get() = KaceViewUtils.findViewById(this, R.id.ll_top_view, LinearLayout::class.java)

public val View.iv_top_bg: ImageView
    @JvmName("getIv_top_bg")
    get() = KaceViewUtils.findViewById(this, R.id.iv_top_bg, ImageView::class.java)

/**
 * Typed to the app's own MoneyTextView, so callers get its members without a cast.
 */
public val View.tv_currencytextview: MoneyTextView
    @JvmName("getTv_currencytextview")
    get() = KaceViewUtils.findViewById(this, R.id.tv_currencytextview, MoneyTextView::class.java)

public val View.recyclerview: RecyclerView
    @JvmName("getRecyclerview")
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)

public val View.iv_colse: ImageView
    @JvmName("getIv_colse")
    get() = KaceViewUtils.findViewById(this, R.id.iv_colse, ImageView::class.java)
