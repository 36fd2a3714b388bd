/*
 * Lookups of three views of this layout by resource ID, offered on Activity and Fragment. Each
 * public getter casts the receiver to AndroidExtensionsBase, which throws ClassCastException if
 * the class does not implement it, and passes the receiver, the ID and the expected class to
 * findViewByIdCached. The private variants skip the cast. Every read repeats the call, since no
 * value is stored in a field.
 */
package kotlinx.android.synthetic.main.activity_shop_car_gwp_item_child_item

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The name item also appears in another layout package with a different view type, so the getter a
 * caller gets, and the class it asks for, depends on the package it imports.
 */
val Activity.item: ConstraintLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.item, ConstraintLayout::class.java)
    }

val Fragment.item: ConstraintLayout
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.item, ConstraintLayout::class.java)
    }

private val AndroidExtensionsBase.item: ConstraintLayout
    get() {
        return findViewByIdCached(this, R.id.item, ConstraintLayout::class.java)
    }

val Activity.shop_gwp_title: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.shop_gwp_title, TextView::class.java)
    }

val Fragment.shop_gwp_title: TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.shop_gwp_title, TextView::class.java)
    }

private val AndroidExtensionsBase.shop_gwp_title: TextView
    get() {
        return findViewByIdCached(this, R.id.shop_gwp_title, TextView::class.java)
    }

val Activity.gwp_shop_recycleciew: RecyclerView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gwp_shop_recycleciew, RecyclerView::class.java)
    }

val Fragment.gwp_shop_recycleciew: RecyclerView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.gwp_shop_recycleciew, RecyclerView::class.java)
    }

private val AndroidExtensionsBase.gwp_shop_recycleciew: RecyclerView
    get() {
        return findViewByIdCached(this, R.id.gwp_shop_recycleciew, RecyclerView::class.java)
    }
