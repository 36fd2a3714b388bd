/*
 * Exposes the seven views of the item_select_refund layout (a checkbox, an image, four text views
 * and a button) as typed properties on Activity and androidx Fragment, with private twins on
 * AndroidExtensionsBase. Each public getter casts its receiver to AndroidExtensionsBase. It then
 * calls findViewByIdCached with that same object, an R.id constant and the expected widget class.
 * Any Activity or Fragment that reads these properties must implement AndroidExtensionsBase. The
 * JvmName sets the name of the Java facade class that holds these top-level members.
 */
@file:JvmName("ItemSelectRefundKt")

package kotlinx.android.synthetic.main.item_select_refund

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The suppressions only silence compiler warnings, such as the one Kotlin gives for inline members
 * that take no lambda parameter, and change nothing at run time.
 */
@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * This property is private, so only this file can read it; the receiver is passed both as the call
 * target and as the first argument.
 */
private inline val AndroidExtensionsBase.cb_choose: CheckBox
    inline get() = findViewByIdCached(this, R.id.cb_choose, CheckBox::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The as cast is checked at run time, so an Activity that does not implement AndroidExtensionsBase
 * makes this getter throw ClassCastException.
 */
public inline val Activity.cb_choose: CheckBox
    inline get() {
        // A public inline getter may not reach the private property above, so it repeats the
        // findViewByIdCached call itself.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_choose, CheckBox::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * This extends androidx Fragment only, so a platform android.app.Fragment gets no cb_choose from
 * this file.
 */
public inline val Fragment.cb_choose: CheckBox
    inline get() {
        // The Fragment and Activity getters share one call shape; only the receiver type being
        // cast differs.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cb_choose, CheckBox::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * R.id.goods_image is generated from the app resources, so renaming or removing that id in the
 * layout stops this file from compiling.
 */
private inline val AndroidExtensionsBase.goods_image: ImageView
    inline get() = findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The Class literal and the declared type name the same widget class in every accessor of this
 * file; change both together.
 */
public inline val Activity.goods_image: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_image, ImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Because the getter is inline, its body is copied into each call site and nothing is stored, so
 * every read repeats the cast and the lookup.
 */
public inline val Fragment.goods_image: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_image, ImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
private inline val AndroidExtensionsBase.goods_name: TextView
    inline get() = findViewByIdCached(this, R.id.goods_name, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Outside this file only the Activity and Fragment forms are visible, and Kotlin picks one by the
 * static type of the receiver.
 */
public inline val Activity.goods_name: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_name, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.goods_name: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_name, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The getter reads R.id.goodSkuSmallText, so its spelling follows the layout id exactly, which is
 * camelCase here unlike the ids around it.
 */
private inline val AndroidExtensionsBase.goodSkuSmallText: TextView
    inline get() = findViewByIdCached(this, R.id.goodSkuSmallText, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Activity.goodSkuSmallText: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goodSkuSmallText, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.goodSkuSmallText: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goodSkuSmallText, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
private inline val AndroidExtensionsBase.goods_price: TextView
    inline get() = findViewByIdCached(this, R.id.goods_price, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The getter only looks the view up; setting or formatting its text is left to the caller.
 */
public inline val Activity.goods_price: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_price, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.goods_price: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.goods_price, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
private inline val AndroidExtensionsBase.tv_buynum: TextView
    inline get() = findViewByIdCached(this, R.id.tv_buynum, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Another getter on the same Activity makes its own independent call; no result is shared between
 * properties here.
 */
public inline val Activity.tv_buynum: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_buynum, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.tv_buynum: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_buynum, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * del_btn is declared as Button while cb_choose is a CheckBox; both follow the same lookup path
 * and differ only in id and class.
 */
private inline val AndroidExtensionsBase.del_btn: Button
    inline get() = findViewByIdCached(this, R.id.del_btn, Button::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Activity.del_btn: Button
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.del_btn, Button::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Like the other Fragment accessors, this needs the Fragment to implement AndroidExtensionsBase
 * before the first read.
 */
public inline val Fragment.del_btn: Button
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.del_btn, Button::class.java)
    }
