/*
 * Exposes each view of the mask mall item layout as a typed extension property on Activity and
 * Fragment, so calling code reads a name instead of calling findViewById by hand. Every public
 * getter casts its receiver to AndroidExtensionsBase and asks that base for the view by its R.id
 * constant and an expected class. The class argument fixes the returned type. The getters keep no
 * state of their own, so each read goes back to the base.
 */
package kotlinx.android.synthetic.main.mask_mall_recy_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.AmountView
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private variant works on the base type directly and passes its own receiver as the owner
 * argument, which is the same call the public getters make after their cast.
 */
private val AndroidExtensionsBase.ll_container: CardView
    get() = findViewByIdCached(this, R.id.ll_container, CardView::class.java)

/**
 * Here ll_container is expected to be a CardView, while the menu item package declares the same
 * name as a LinearLayout, so the package a caller imports decides the type it gets back.
 */
val Activity.ll_container: CardView
    get() {
        // The cast is a precondition: if the Activity does not implement AndroidExtensionsBase,
        // this `as` throws ClassCastException before any lookup happens.
        val base = this as AndroidExtensionsBase
        // base is passed twice, as receiver and as owner argument, so the lookup runs against this
        // Activity's own views.
        return base.findViewByIdCached(base, R.id.ll_container, CardView::class.java)
    }

val Fragment.ll_container: CardView
    get() {
        // The same rule holds as for the Activity getter: the Fragment must implement
        // AndroidExtensionsBase or the cast throws.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_container, CardView::class.java)
    }

private val AndroidExtensionsBase.iv_flag: ImageView
    get() = findViewByIdCached(this, R.id.iv_flag, ImageView::class.java)

val Activity.iv_flag: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_flag, ImageView::class.java)
    }

val Fragment.iv_flag: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_flag, ImageView::class.java)
    }

private val AndroidExtensionsBase.mask_mall_title: TextView
    get() = findViewByIdCached(this, R.id.mask_mall_title, TextView::class.java)

val Activity.mask_mall_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.mask_mall_title, TextView::class.java)
    }

val Fragment.mask_mall_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.mask_mall_title, TextView::class.java)
    }

private val AndroidExtensionsBase.mask_mall_name: TextView
    get() = findViewByIdCached(this, R.id.mask_mall_name, TextView::class.java)

val Activity.mask_mall_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.mask_mall_name, TextView::class.java)
    }

val Fragment.mask_mall_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.mask_mall_name, TextView::class.java)
    }

/**
 * iv_cicle is typed as the project's RoundLinearLayout, not an ImageView, so callers get a
 * layout's API from it.
 */
private val AndroidExtensionsBase.iv_cicle: RoundLinearLayout
    get() = findViewByIdCached(this, R.id.iv_cicle, RoundLinearLayout::class.java)

val Activity.iv_cicle: RoundLinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_cicle, RoundLinearLayout::class.java)
    }

val Fragment.iv_cicle: RoundLinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_cicle, RoundLinearLayout::class.java)
    }

private val AndroidExtensionsBase.iv_mask_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_mask_img, ImageView::class.java)

val Activity.iv_mask_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_mask_img, ImageView::class.java)
    }

val Fragment.iv_mask_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_mask_img, ImageView::class.java)
    }

private val AndroidExtensionsBase.label: TextView
    get() = findViewByIdCached(this, R.id.label, TextView::class.java)

val Activity.label: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.label, TextView::class.java)
    }

val Fragment.label: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.label, TextView::class.java)
    }

/**
 * tv_mask_num resolves to the custom AmountView rather than a TextView, so callers work with
 * AmountView's members.
 */
private val AndroidExtensionsBase.tv_mask_num: AmountView
    get() = findViewByIdCached(this, R.id.tv_mask_num, AmountView::class.java)

val Activity.tv_mask_num: AmountView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_mask_num, AmountView::class.java)
    }

val Fragment.tv_mask_num: AmountView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_mask_num, AmountView::class.java)
    }
