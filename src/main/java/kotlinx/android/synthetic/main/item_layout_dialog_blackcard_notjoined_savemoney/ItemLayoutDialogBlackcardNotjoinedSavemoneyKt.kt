/*
 * Gives an Activity or Fragment typed access to a TextView, a MoneyTextView and a
 * HorizontalPartLineView. Private AndroidExtensionsBase properties look up each view through
 * findViewByIdCached, and the public getters cast their receiver to AndroidExtensionsBase to reach
 * those properties.
 */
package kotlinx.android.synthetic.main.item_layout_dialog_blackcard_notjoined_savemoney

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.HorizontalPartLineView
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * R.id.tv_price is read as a MoneyTextView here, while the item_gwp_goods_desc_list getters read
 * the same id as a TextView.
 */
private val AndroidExtensionsBase.tv_price: MoneyTextView
    get() = findViewByIdCached(this, R.id.tv_price, MoneyTextView::class.java)

private val AndroidExtensionsBase.horizontal_partline_view: HorizontalPartLineView
    get() = findViewByIdCached(this, R.id.horizontal_partline_view, HorizontalPartLineView::class.java)

fun Activity.getTv_title(): TextView = (this as AndroidExtensionsBase).tv_title

fun Fragment.getTv_title(): TextView = (this as AndroidExtensionsBase).tv_title

fun Activity.getTv_price(): MoneyTextView = (this as AndroidExtensionsBase).tv_price

fun Fragment.getTv_price(): MoneyTextView = (this as AndroidExtensionsBase).tv_price

/**
 * Like every getter here, it throws ClassCastException if the receiver does not implement
 * AndroidExtensionsBase.
 */
fun Activity.getHorizontal_partline_view(): HorizontalPartLineView = (this as AndroidExtensionsBase).horizontal_partline_view

fun Fragment.getHorizontal_partline_view(): HorizontalPartLineView = (this as AndroidExtensionsBase).horizontal_partline_view
