/*
 * Exposes the widgets of the special price layout as typed properties on activities and fragments,
 * keyed by resource ids from the app's R class. For each widget, a private getter on
 * AndroidExtensionsBase passes the receiver, the id and the expected widget class to
 * findViewByIdCached. Two internal inline getters, one on Activity and one on Fragment, cast their
 * receiver to AndroidExtensionsBase and reuse that private getter. The cast holds only when the
 * activity or fragment also implements AndroidExtensionsBase; otherwise reading any of these
 * properties throws ClassCastException.
 */
@file:JvmName("SpecialPriceViewKt")

package kotlinx.android.synthetic.main.special_price_view

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the only lookup path for rl_root, because the Activity and Fragment variants below both
 * resolve to it, so a change to the id or the widget type belongs here.
 */
private inline val AndroidExtensionsBase.rl_root: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_root, LinearLayout::class.java)

/**
 * This is an unchecked cast: an Activity that does not implement AndroidExtensionsBase compiles
 * fine and fails only when the property is read.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.rl_root: LinearLayout get() = (this as AndroidExtensionsBase).rl_root

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.rl_root: LinearLayout get() = (this as AndroidExtensionsBase).rl_root

private inline val AndroidExtensionsBase.rl_left_bg: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_left_bg, RelativeLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.rl_left_bg: RelativeLayout get() = (this as AndroidExtensionsBase).rl_left_bg

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.rl_left_bg: RelativeLayout get() = (this as AndroidExtensionsBase).rl_left_bg

/**
 * The declared type and the class argument both say TextView; if the widget in the layout changes
 * type, both must change together.
 */
private inline val AndroidExtensionsBase.tv_left_text: TextView
    get() = findViewByIdCached(this, R.id.tv_left_text, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.tv_left_text: TextView get() = (this as AndroidExtensionsBase).tv_left_text

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.tv_left_text: TextView get() = (this as AndroidExtensionsBase).tv_left_text

private inline val AndroidExtensionsBase.rl_right_bg: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_right_bg, RelativeLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.rl_right_bg: RelativeLayout get() = (this as AndroidExtensionsBase).rl_right_bg

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.rl_right_bg: RelativeLayout get() = (this as AndroidExtensionsBase).rl_right_bg

private inline val AndroidExtensionsBase.tv_unit: TextView
    get() = findViewByIdCached(this, R.id.tv_unit, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.tv_unit: TextView get() = (this as AndroidExtensionsBase).tv_unit

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.tv_unit: TextView get() = (this as AndroidExtensionsBase).tv_unit

/**
 * The same three-part form repeats for every widget, so adding one means a private lookup plus the
 * Activity and Fragment delegates.
 */
private inline val AndroidExtensionsBase.tv_price: TextView
    get() = findViewByIdCached(this, R.id.tv_price, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.tv_price: TextView get() = (this as AndroidExtensionsBase).tv_price

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.tv_price: TextView get() = (this as AndroidExtensionsBase).tv_price
