/*
 * Resolves five child views for an Activity or Fragment: a FrameLayout, a SquareImageView and
 * three TextViews. Each private property on AndroidExtensionsBase passes its id and class to
 * findViewByIdCached. Each public getter casts its Activity or Fragment receiver to
 * AndroidExtensionsBase before reading that property, so every host that calls these getters must
 * implement that interface.
 */
package kotlinx.android.synthetic.main.item_gwp_goods_desc_list

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The property has no backing field, so its getter runs on every read and returns whatever
 * findViewByIdCached gives back at that moment.
 */
private val AndroidExtensionsBase.iv_item: FrameLayout
    get() = findViewByIdCached(this, R.id.iv_item, FrameLayout::class.java)

private val AndroidExtensionsBase.iv_goods_icon: SquareImageView
    get() = findViewByIdCached(this, R.id.iv_goods_icon, SquareImageView::class.java)

private val AndroidExtensionsBase.tv_name: TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

private val AndroidExtensionsBase.tv_price: TextView
    get() = findViewByIdCached(this, R.id.tv_price, TextView::class.java)

private val AndroidExtensionsBase.tv_count: TextView
    get() = findViewByIdCached(this, R.id.tv_count, TextView::class.java)

fun Activity.getIv_item(): FrameLayout = (this as AndroidExtensionsBase).iv_item

/**
 * Fragment hosts go through the same cast, and a fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException here.
 */
fun Fragment.getIv_item(): FrameLayout = (this as AndroidExtensionsBase).iv_item

fun Activity.getIv_goods_icon(): SquareImageView = (this as AndroidExtensionsBase).iv_goods_icon

fun Fragment.getIv_goods_icon(): SquareImageView = (this as AndroidExtensionsBase).iv_goods_icon

fun Activity.getTv_name(): TextView = (this as AndroidExtensionsBase).tv_name

fun Fragment.getTv_name(): TextView = (this as AndroidExtensionsBase).tv_name

fun Activity.getTv_price(): TextView = (this as AndroidExtensionsBase).tv_price

fun Fragment.getTv_price(): TextView = (this as AndroidExtensionsBase).tv_price

fun Activity.getTv_count(): TextView = (this as AndroidExtensionsBase).tv_count

fun Fragment.getTv_count(): TextView = (this as AndroidExtensionsBase).tv_count
