/*
 * Binds five views of the coupon screen to Activity and Fragment properties. Every view follows
 * one pattern: a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the
 * id and the expected class. Two public getters then cast their receiver to AndroidExtensionsBase
 * and forward to it. As a result, an Activity or Fragment that does not implement that type throws
 * ClassCastException when any of these properties is read.
 */
package kotlinx.android.synthetic.main.fragment_coupon

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The store list is typed as MyRecyclerView here, whereas the charm-to-coupon view package types
 * this same id as a plain RecyclerView.
 */
private inline val AndroidExtensionsBase.seller_order_store_recycler: MyRecyclerView
    get() = findViewByIdCached(this, R.id.seller_order_store_recycler, MyRecyclerView::class.java)

val Activity.seller_order_store_recycler: MyRecyclerView
    get() = (this as AndroidExtensionsBase).seller_order_store_recycler

val Fragment.seller_order_store_recycler: MyRecyclerView
    get() = (this as AndroidExtensionsBase).seller_order_store_recycler

private inline val AndroidExtensionsBase.seller_order_recycler_empty: LinearLayout
    get() = findViewByIdCached(this, R.id.seller_order_recycler_empty, LinearLayout::class.java)

val Activity.seller_order_recycler_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).seller_order_recycler_empty

val Fragment.seller_order_recycler_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).seller_order_recycler_empty

/**
 * layout_empty and layout_error are requested as plain View, so callers get only View members
 * unless they cast further.
 */
private inline val AndroidExtensionsBase.layout_empty: View
    get() = findViewByIdCached(this, R.id.layout_empty, View::class.java)

val Activity.layout_empty: View
    get() = (this as AndroidExtensionsBase).layout_empty

val Fragment.layout_empty: View
    get() = (this as AndroidExtensionsBase).layout_empty

private inline val AndroidExtensionsBase.layout_error: View
    get() = findViewByIdCached(this, R.id.layout_error, View::class.java)

val Activity.layout_error: View
    get() = (this as AndroidExtensionsBase).layout_error

val Fragment.layout_error: View
    get() = (this as AndroidExtensionsBase).layout_error

private inline val AndroidExtensionsBase.btn_no_device: Button
    get() = findViewByIdCached(this, R.id.btn_no_device, Button::class.java)

val Activity.btn_no_device: Button
    get() = (this as AndroidExtensionsBase).btn_no_device

val Fragment.btn_no_device: Button
    get() = (this as AndroidExtensionsBase).btn_no_device
