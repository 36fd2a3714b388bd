/*
 * Gives Fragment and Activity code typed, property-style access to eight views of the
 * fragment_address_manager_item layout, each found by its R.id through findViewByIdCached. Every
 * view name comes in three forms. The Fragment getter and the Activity getter both cast the
 * receiver to AndroidExtensionsBase and pass it as the owner. The private getter on
 * AndroidExtensionsBase needs no cast. Each read of a property runs the lookup call again, and
 * nothing is stored in this file. The JvmName sets the facade class Java callers see, and because
 * the view-level file uses the same name in another package, the two classes do not clash.
 */
@file:JvmName("FragmentAddressManagerItemKt")

package kotlinx.android.synthetic.main.fragment_address_manager_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast succeeds only when the Fragment also implements AndroidExtensionsBase. Otherwise,
 * reading this property throws ClassCastException. The receiver is passed twice: once as the
 * extension target and once as the owner argument.
 */
val Fragment.ll_address_item: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.ll_address_item, LinearLayout::class.java)

/**
 * The same rule holds for the Activity form: an Activity that does not implement
 * AndroidExtensionsBase makes this getter throw ClassCastException, whichever view is asked for.
 */
val Activity.ll_address_item: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.ll_address_item, LinearLayout::class.java)

/**
 * This getter is private, so it can be called only inside this file. The receiver already has the
 * base type, so the owner argument is just this.
 */
private val AndroidExtensionsBase.ll_address_item: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_address_item, LinearLayout::class.java)

val Fragment.default_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.default_tv, TextView::class.java)

val Activity.default_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.default_tv, TextView::class.java)

private val AndroidExtensionsBase.default_tv: TextView
    get() = findViewByIdCached(this, R.id.default_tv, TextView::class.java)

val Fragment.rl_default_address: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.rl_default_address, RelativeLayout::class.java)

val Activity.rl_default_address: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.rl_default_address, RelativeLayout::class.java)

private val AndroidExtensionsBase.rl_default_address: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_default_address, RelativeLayout::class.java)

/**
 * The property name check_selcet_img must match the id in R exactly, because the getter passes
 * R.id.check_selcet_img, and renaming one without the other breaks compilation.
 */
val Fragment.check_selcet_img: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.check_selcet_img, ImageView::class.java)

val Activity.check_selcet_img: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.check_selcet_img, ImageView::class.java)

private val AndroidExtensionsBase.check_selcet_img: ImageView
    get() = findViewByIdCached(this, R.id.check_selcet_img, ImageView::class.java)

val Fragment.change_address_manager: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.change_address_manager, RelativeLayout::class.java)

val Activity.change_address_manager: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.change_address_manager, RelativeLayout::class.java)

private val AndroidExtensionsBase.change_address_manager: RelativeLayout
    get() = findViewByIdCached(this, R.id.change_address_manager, RelativeLayout::class.java)

val Fragment.iv_edit: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_edit, ImageView::class.java)

val Activity.iv_edit: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_edit, ImageView::class.java)

private val AndroidExtensionsBase.iv_edit: ImageView
    get() = findViewByIdCached(this, R.id.iv_edit, ImageView::class.java)

val Fragment.rl_del: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_del, RelativeLayout::class.java)

val Activity.rl_del: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_del, RelativeLayout::class.java)

private val AndroidExtensionsBase.rl_del: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_del, RelativeLayout::class.java)

val Fragment.iv_del: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_del, ImageView::class.java)

val Activity.iv_del: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_del, ImageView::class.java)

private val AndroidExtensionsBase.iv_del: ImageView
    get() = findViewByIdCached(this, R.id.iv_del, ImageView::class.java)
