/*
 * Gives Activities and Fragments typed access to the views of a shop list screen: a refresh
 * layout, a RecyclerView and a bottom payment bar. Each view has a private inline getter on
 * AndroidExtensionsBase, which calls findViewByIdCached with the view's id and class. Each view
 * also has public Activity and Fragment getters that cast their receiver to AndroidExtensionsBase
 * and reuse that private getter. Because of the cast, these properties compile for any Activity or
 * Fragment but throw ClassCastException at runtime if the receiver does not implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.fragment_warranty_new_shoplist

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Private and inline, so its body is copied into the two public getters below, and code outside
 * this file cannot call the AndroidExtensionsBase form directly.
 */
private inline val AndroidExtensionsBase.ll_container: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

/**
 * The as cast is only checked at runtime, so an Activity that does not implement
 * AndroidExtensionsBase passes type checking and fails only when this property is read.
 */
public val Activity.ll_container: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_container

/**
 * The Fragment itself must implement AndroidExtensionsBase for this cast to succeed; its host
 * Activity doesn't count.
 */
public val Fragment.ll_container: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_container

/**
 * Typed as plain View, so callers get no subtype members from this property without casting.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public val Activity.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.re_view: RecyclerView
    get() = findViewByIdCached(this, R.id.re_view, RecyclerView::class.java)

public val Activity.re_view: RecyclerView
    get() = (this as AndroidExtensionsBase).re_view

public val Fragment.re_view: RecyclerView
    get() = (this as AndroidExtensionsBase).re_view

private inline val AndroidExtensionsBase.add_fg: FrameLayout
    get() = findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

public val Activity.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg

public val Fragment.add_fg: FrameLayout
    get() = (this as AndroidExtensionsBase).add_fg

private inline val AndroidExtensionsBase.ll_bottom: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

public val Activity.ll_bottom: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

private inline val AndroidExtensionsBase.iv_back_top: ImageView
    get() = findViewByIdCached(this, R.id.iv_back_top, ImageView::class.java)

public val Activity.iv_back_top: ImageView
    get() = (this as AndroidExtensionsBase).iv_back_top

public val Fragment.iv_back_top: ImageView
    get() = (this as AndroidExtensionsBase).iv_back_top

private inline val AndroidExtensionsBase.ll_pay: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_pay, LinearLayout::class.java)

public val Activity.ll_pay: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_pay

public val Fragment.ll_pay: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_pay

private inline val AndroidExtensionsBase.all_check_box: CheckBox
    get() = findViewByIdCached(this, R.id.all_check_box, CheckBox::class.java)

public val Activity.all_check_box: CheckBox
    get() = (this as AndroidExtensionsBase).all_check_box

public val Fragment.all_check_box: CheckBox
    get() = (this as AndroidExtensionsBase).all_check_box

/**
 * The property name copies the layout id's spelling, so renaming the id in the layout means
 * renaming all three getters, or the reference to R.id.tv_shold_pay_price stops compiling.
 */
private inline val AndroidExtensionsBase.tv_shold_pay_price: TextView
    get() = findViewByIdCached(this, R.id.tv_shold_pay_price, TextView::class.java)

public val Activity.tv_shold_pay_price: TextView
    get() = (this as AndroidExtensionsBase).tv_shold_pay_price

public val Fragment.tv_shold_pay_price: TextView
    get() = (this as AndroidExtensionsBase).tv_shold_pay_price

private inline val AndroidExtensionsBase.original_price: TextView
    get() = findViewByIdCached(this, R.id.original_price, TextView::class.java)

public val Activity.original_price: TextView
    get() = (this as AndroidExtensionsBase).original_price

public val Fragment.original_price: TextView
    get() = (this as AndroidExtensionsBase).original_price

/**
 * Typed as a TextView rather than a Button, so callers attach click handling through the plain
 * View click listener on this text view.
 */
private inline val AndroidExtensionsBase.go_pay: TextView
    get() = findViewByIdCached(this, R.id.go_pay, TextView::class.java)

public val Activity.go_pay: TextView
    get() = (this as AndroidExtensionsBase).go_pay

/**
 * Each new view added to the layout needs the same set of three properties (the private one, the
 * Activity one and the Fragment one) to be reachable from both kinds of host.
 */
public val Fragment.go_pay: TextView
    get() = (this as AndroidExtensionsBase).go_pay
