/*
 * Exposes four views on Activity and Fragment receivers: the cb_old_product CheckBox and the
 * tv_product_name, tv_SN and tv_buy_date TextViews. Each view has one private lookup on
 * AndroidExtensionsBase, keyed by its R.id value and expected class, which both public getters
 * reuse.
 */
package kotlinx.android.synthetic.main.item_old_4_new_list

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its findViewByIdCached call is expanded into each
 * public getter below rather than called.
 */
private inline val AndroidExtensionsBase.cb_old_product: CheckBox
    get() = findViewByIdCached(this, R.id.cb_old_product, CheckBox::class.java)

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase; the
 * same holds for every Fragment getter in this file.
 */
val Activity.cb_old_product: CheckBox
    get() = (this as AndroidExtensionsBase).cb_old_product

val Fragment.cb_old_product: CheckBox
    get() = (this as AndroidExtensionsBase).cb_old_product

private inline val AndroidExtensionsBase.tv_product_name: TextView
    get() = findViewByIdCached(this, R.id.tv_product_name, TextView::class.java)

val Activity.tv_product_name: TextView
    get() = (this as AndroidExtensionsBase).tv_product_name

val Fragment.tv_product_name: TextView
    get() = (this as AndroidExtensionsBase).tv_product_name

private inline val AndroidExtensionsBase.tv_SN: TextView
    get() = findViewByIdCached(this, R.id.tv_SN, TextView::class.java)

val Activity.tv_SN: TextView
    get() = (this as AndroidExtensionsBase).tv_SN

val Fragment.tv_SN: TextView
    get() = (this as AndroidExtensionsBase).tv_SN

private inline val AndroidExtensionsBase.tv_buy_date: TextView
    get() = findViewByIdCached(this, R.id.tv_buy_date, TextView::class.java)

val Activity.tv_buy_date: TextView
    get() = (this as AndroidExtensionsBase).tv_buy_date

val Fragment.tv_buy_date: TextView
    get() = (this as AndroidExtensionsBase).tv_buy_date
