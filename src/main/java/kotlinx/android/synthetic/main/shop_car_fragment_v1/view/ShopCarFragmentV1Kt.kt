/*
 * Exposes typed lookups for the views of the shop_car_fragment_v1 layout as extension functions on
 * View. Each one passes its receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById and returns that result. The JvmName annotation makes Java callers
 * reach them as static methods of ShopCarFragmentV1Kt, with the view as the first argument.
 */
@file:JvmName("ShopCarFragmentV1Kt")

package kotlinx.android.synthetic.main.shop_car_fragment_v1.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.BlackCardShoppingCartReminderPriceView
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is where the lookup starts, so call these on the inflated fragment view or an
 * ancestor of the target id. Passing View::class.java asks for no narrower type than View.
 */
public fun View.getTopBar(): View =
        KaceViewUtils.findViewById(this,R.id.topBar,View::class.java)

/**
 * Returns the app's own reminder widget type, so callers get its members without a cast.
 */
public fun View.getBlackCardShoppingCartReminderPriceView():
        BlackCardShoppingCartReminderPriceView =
        KaceViewUtils.findViewById(this,R.id.blackCardShoppingCartReminderPriceView,
                BlackCardShoppingCartReminderPriceView::class.java)

public fun View.getScroll_layout_recycler(): NestedScrollView =
        KaceViewUtils.findViewById(this,R.id.scroll_layout_recycler,NestedScrollView::class.java)

public fun View.getRecycler(): RecyclerView =
        KaceViewUtils.findViewById(this,R.id.recycler,RecyclerView::class.java)

public fun View.getDever_lineblock(): View =
        KaceViewUtils.findViewById(this,R.id.dever_lineblock,View::class.java)

public fun View.getCheckbox_all(): CheckBox =
        KaceViewUtils.findViewById(this,R.id.checkbox_all,CheckBox::class.java)

/**
 * This price getter and the discount price one below return MoneyTextView rather than plain
 * TextView, matching the class token they pass in.
 */
public fun View.getTv_total_price(): MoneyTextView =
        KaceViewUtils.findViewById(this,R.id.tv_total_price,MoneyTextView::class.java)

public fun View.getLl_total_original_price(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_total_original_price,LinearLayout::class.java)

public fun View.getTv_alldiscountprice_price_prefix(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_alldiscountprice_price_prefix,TextView::class.java)

public fun View.getTv_alldiscountprice_price(): MoneyTextView =
        KaceViewUtils.findViewById(this,R.id.tv_alldiscountprice_price,MoneyTextView::class.java)

public fun View.getBtn_go_to_pay(): Button =
        KaceViewUtils.findViewById(this,R.id.btn_go_to_pay,Button::class.java)

public fun View.getLl_shop_car_emptyview_layout(): View =
        KaceViewUtils.findViewById(this,R.id.ll_shop_car_emptyview_layout,View::class.java)
