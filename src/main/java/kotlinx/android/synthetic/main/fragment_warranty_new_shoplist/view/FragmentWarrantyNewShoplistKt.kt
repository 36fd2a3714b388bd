/*
 * Gives any View typed access, by resource id, to the widgets of the
 * fragment_warranty_new_shoplist layout, from the container, top bar and refresh layout down to
 * the pay bar with its select-all box, price texts and pay button. No property has a backing
 * field, so every read calls KaceViewUtils.findViewById on the receiver again with the id and the
 * expected class. Code that reads the same widget many times can keep it in a local.
 */
package kotlinx.android.synthetic.main.fragment_warranty_new_shoplist.view

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public val View.ll_container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_container, LinearLayout::class.java)

/**
 * Declared as plain View, so only View members are reachable through topBar unless the call site
 * casts it.
 */
public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.refreshLayout: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public val View.re_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.re_view, RecyclerView::class.java)

public val View.add_fg: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.add_fg, FrameLayout::class.java)

public val View.ll_bottom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

public val View.iv_back_top: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_back_top, ImageView::class.java)

public val View.ll_pay: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pay, LinearLayout::class.java)

public val View.all_check_box: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.all_check_box, CheckBox::class.java)

public val View.tv_shold_pay_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_shold_pay_price, TextView::class.java)

public val View.original_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.original_price, TextView::class.java)

/**
 * Like every property here, the declared type is non-null, so callers do no null check.
 */
public val View.go_pay: TextView
    get() = KaceViewUtils.findViewById(this, R.id.go_pay, TextView::class.java)
