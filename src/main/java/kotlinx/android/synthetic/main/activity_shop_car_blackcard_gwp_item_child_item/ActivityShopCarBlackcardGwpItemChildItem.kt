/*
 * Extension properties that let an Activity or Fragment reach this layout's title TextView and its
 * RecyclerView by resource ID. Each public getter casts its receiver to AndroidExtensionsBase,
 * then calls findViewByIdCached with the receiver, the ID and the expected class. The receiver's
 * class must implement that interface, or the cast throws ClassCastException. No property has a
 * backing field, so the lookup runs on every read.
 */
package kotlinx.android.synthetic.main.activity_shop_car_blackcard_gwp_item_child_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

val Activity.blackcard_gwp_title: android.widget.TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.blackcard_gwp_title, TextView::class.java)
    }

val Fragment.blackcard_gwp_title: android.widget.TextView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.blackcard_gwp_title, TextView::class.java)
    }

/**
 * The receiver already has the AndroidExtensionsBase type, so this private variant calls
 * findViewByIdCached directly with no cast.
 */
private val AndroidExtensionsBase.blackcard_gwp_title: android.widget.TextView
    get() {
        return findViewByIdCached(this, R.id.blackcard_gwp_title, TextView::class.java)
    }

val Activity.blackcard_gwp_shop_recycleciew: androidx.recyclerview.widget.RecyclerView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.blackcard_gwp_shop_recycleciew, RecyclerView::class.java)
    }

val Fragment.blackcard_gwp_shop_recycleciew: androidx.recyclerview.widget.RecyclerView
    get() {
        return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.blackcard_gwp_shop_recycleciew, RecyclerView::class.java)
    }

private val AndroidExtensionsBase.blackcard_gwp_shop_recycleciew: androidx.recyclerview.widget.RecyclerView
    get() {
        return findViewByIdCached(this, R.id.blackcard_gwp_shop_recycleciew, RecyclerView::class.java)
    }
