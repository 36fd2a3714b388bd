/*
 * Maps the views of a layout to properties on Activity and Fragment, including custom types such
 * as MoneyTextView and BlackCardShoppingCartReminderPriceView alongside plain widgets. For each
 * id, a private inline extension on AndroidExtensionsBase calls findViewByIdCached with the id and
 * class. Two public getters then cast their Activity or Fragment receiver to AndroidExtensionsBase
 * and delegate to it. The cast is the only precondition: a host that does not implement
 * AndroidExtensionsBase throws ClassCastException on access. Because the private properties are
 * inline, their body is copied into each public getter rather than called.
 */
package kotlinx.android.synthetic.main.shop_car_fragment_v1

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.BlackCardShoppingCartReminderPriceView
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so it exists only to be expanded into the Activity and Fragment getters that
 * follow.
 */
private inline val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

/**
 * Fragment receivers follow the same path, and the cast applies to the Fragment object itself, not
 * to its hosting Activity.
 */
public val Fragment.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

/**
 * The class literal names the custom view type, so the lookup is typed to
 * BlackCardShoppingCartReminderPriceView rather than to a framework widget.
 */
private inline val AndroidExtensionsBase.blackCardShoppingCartReminderPriceView: BlackCardShoppingCartReminderPriceView
  get() = findViewByIdCached(this, R.id.blackCardShoppingCartReminderPriceView,
    BlackCardShoppingCartReminderPriceView::class.java)

public val Activity.blackCardShoppingCartReminderPriceView: BlackCardShoppingCartReminderPriceView
  get() = (this as AndroidExtensionsBase).blackCardShoppingCartReminderPriceView

public val Fragment.blackCardShoppingCartReminderPriceView: BlackCardShoppingCartReminderPriceView
  get() = (this as AndroidExtensionsBase).blackCardShoppingCartReminderPriceView

/**
 * The scroll container and the list are looked up separately by their own ids, so reading one does
 * not resolve the other.
 */
private inline val AndroidExtensionsBase.scroll_layout_recycler: NestedScrollView
  get() = findViewByIdCached(this, R.id.scroll_layout_recycler, NestedScrollView::class.java)

public val Activity.scroll_layout_recycler: NestedScrollView
  get() = (this as AndroidExtensionsBase).scroll_layout_recycler

public val Fragment.scroll_layout_recycler: NestedScrollView
  get() = (this as AndroidExtensionsBase).scroll_layout_recycler

private inline val AndroidExtensionsBase.recycler: RecyclerView
  get() = findViewByIdCached(this, R.id.recycler, RecyclerView::class.java)

public val Activity.recycler: RecyclerView
  get() = (this as AndroidExtensionsBase).recycler

public val Fragment.recycler: RecyclerView
  get() = (this as AndroidExtensionsBase).recycler

private inline val AndroidExtensionsBase.dever_lineblock: View
  get() = findViewByIdCached(this, R.id.dever_lineblock, View::class.java)

public val Activity.dever_lineblock: View
  get() = (this as AndroidExtensionsBase).dever_lineblock

public val Fragment.dever_lineblock: View
  get() = (this as AndroidExtensionsBase).dever_lineblock

/**
 * Typed as CheckBox, so callers get CheckBox members directly without casting the result.
 */
private inline val AndroidExtensionsBase.checkbox_all: CheckBox
  get() = findViewByIdCached(this, R.id.checkbox_all, CheckBox::class.java)

public val Activity.checkbox_all: CheckBox
  get() = (this as AndroidExtensionsBase).checkbox_all

public val Fragment.checkbox_all: CheckBox
  get() = (this as AndroidExtensionsBase).checkbox_all

/**
 * MoneyTextView is requested both here and for tv_alldiscountprice_price, while the prefix beside
 * the latter is a plain TextView.
 */
private inline val AndroidExtensionsBase.tv_total_price: MoneyTextView
  get() = findViewByIdCached(this, R.id.tv_total_price, MoneyTextView::class.java)

public val Activity.tv_total_price: MoneyTextView
  get() = (this as AndroidExtensionsBase).tv_total_price

public val Fragment.tv_total_price: MoneyTextView
  get() = (this as AndroidExtensionsBase).tv_total_price

private inline val AndroidExtensionsBase.ll_total_original_price: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_total_original_price, LinearLayout::class.java)

public val Activity.ll_total_original_price: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_total_original_price

public val Fragment.ll_total_original_price: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_total_original_price

private inline val AndroidExtensionsBase.tv_alldiscountprice_price_prefix: TextView
  get() = findViewByIdCached(this, R.id.tv_alldiscountprice_price_prefix, TextView::class.java)

public val Activity.tv_alldiscountprice_price_prefix: TextView
  get() = (this as AndroidExtensionsBase).tv_alldiscountprice_price_prefix

public val Fragment.tv_alldiscountprice_price_prefix: TextView
  get() = (this as AndroidExtensionsBase).tv_alldiscountprice_price_prefix

private inline val AndroidExtensionsBase.tv_alldiscountprice_price: MoneyTextView
  get() = findViewByIdCached(this, R.id.tv_alldiscountprice_price, MoneyTextView::class.java)

public val Activity.tv_alldiscountprice_price: MoneyTextView
  get() = (this as AndroidExtensionsBase).tv_alldiscountprice_price

public val Fragment.tv_alldiscountprice_price: MoneyTextView
  get() = (this as AndroidExtensionsBase).tv_alldiscountprice_price

/**
 * Because this is typed as Button, a layout change to another widget class under btn_go_to_pay
 * must be mirrored in this declaration and in its two getters.
 */
private inline val AndroidExtensionsBase.btn_go_to_pay: Button
  get() = findViewByIdCached(this, R.id.btn_go_to_pay, Button::class.java)

public val Activity.btn_go_to_pay: Button
  get() = (this as AndroidExtensionsBase).btn_go_to_pay

public val Fragment.btn_go_to_pay: Button
  get() = (this as AndroidExtensionsBase).btn_go_to_pay

/**
 * Declared as View, like topBar and dever_lineblock, so callers can use only View members, such as
 * visibility, without a cast.
 */
private inline val AndroidExtensionsBase.ll_shop_car_emptyview_layout: View
  get() = findViewByIdCached(this, R.id.ll_shop_car_emptyview_layout, View::class.java)

public val Activity.ll_shop_car_emptyview_layout: View
  get() = (this as AndroidExtensionsBase).ll_shop_car_emptyview_layout

/**
 * This is the last pair, and every id in this file follows the same three-declaration pattern: a
 * private inline lookup plus Activity and Fragment getters.
 */
public val Fragment.ll_shop_car_emptyview_layout: View
  get() = (this as AndroidExtensionsBase).ll_shop_car_emptyview_layout
