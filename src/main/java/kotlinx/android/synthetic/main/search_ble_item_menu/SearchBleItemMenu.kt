/*
 * Exposes six views of a list item (card_layout, rl_item_top, rippleView, iv_top_bg, iv_product,
 * tv_title) as typed properties on any Activity or Fragment. Each public getter casts its receiver
 * to AndroidExtensionsBase and reads a private property, which calls findViewByIdCached with the
 * id and the expected class. Unlike the reset-settings lookups, these ids come from the app
 * module's R class.
 */
package kotlinx.android.synthetic.main.search_ble_item_menu

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RippleView
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Each view has one private lookup that holds its id and type, so the Activity and Fragment
 * getters cannot drift apart.
 */
private val AndroidExtensionsBase.card_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.card_layout, RelativeLayout::class.java)

val Activity.card_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).card_layout

/**
 * A Fragment used here must also implement AndroidExtensionsBase, or the cast throws
 * ClassCastException.
 */
val Fragment.card_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).card_layout

private val AndroidExtensionsBase.rl_item_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_item_top, RelativeLayout::class.java)

val Activity.rl_item_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_item_top

val Fragment.rl_item_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_item_top

/**
 * rippleView and iv_top_bg are typed to the app's own RippleView and SquareImageView widgets, not
 * to platform classes. The class argument and the declared type must both agree with the widget
 * that the layout declares for each id.
 */
private val AndroidExtensionsBase.rippleView: RippleView
    get() = findViewByIdCached(this, R.id.rippleView, RippleView::class.java)

val Activity.rippleView: RippleView
    get() = (this as AndroidExtensionsBase).rippleView

val Fragment.rippleView: RippleView
    get() = (this as AndroidExtensionsBase).rippleView

private val AndroidExtensionsBase.iv_top_bg: SquareImageView
    get() = findViewByIdCached(this, R.id.iv_top_bg, SquareImageView::class.java)

val Activity.iv_top_bg: SquareImageView
    get() = (this as AndroidExtensionsBase).iv_top_bg

val Fragment.iv_top_bg: SquareImageView
    get() = (this as AndroidExtensionsBase).iv_top_bg

private val AndroidExtensionsBase.iv_product: ImageView
    get() = findViewByIdCached(this, R.id.iv_product, ImageView::class.java)

val Activity.iv_product: ImageView
    get() = (this as AndroidExtensionsBase).iv_product

val Fragment.iv_product: ImageView
    get() = (this as AndroidExtensionsBase).iv_product

/**
 * The name tv_title exists here as an Activity and Fragment extension and again in the view
 * package, so callers choose a variant by which package they import.
 */
private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title

val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title
