/*
 * Exposes the seven views of the item_skin_card_signin layout (a LinearLayout, a RelativeLayout,
 * two ImageViews, two SquareImageViews and a TextView) as typed properties on Activity and
 * androidx Fragment, with private twins on AndroidExtensionsBase. Every public getter casts its
 * receiver to AndroidExtensionsBase. It then hands that object, an R.id constant and the widget
 * class to findViewByIdCached, so the host must implement that interface. Properties share no
 * state in this file, and each read is a separate call.
 */
@file:JvmName("ItemSkinCardSigninKt")

package kotlinx.android.synthetic.main.item_skin_card_signin

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.AndroidExtensionsBase

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The receiver and the first argument are the same AndroidExtensionsBase object, and file-private
 * scope keeps this form out of callers' reach.
 */
private inline val AndroidExtensionsBase.card_layout: LinearLayout
    inline get() = findViewByIdCached(this, R.id.card_layout, LinearLayout::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The property is typed LinearLayout, and the declared type and the Class literal name the same
 * class, so keep both in step if the widget type in the layout changes.
 */
public inline val Activity.card_layout: LinearLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_layout, LinearLayout::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The cast runs on every read, so a Fragment lacking AndroidExtensionsBase fails at the first
 * access rather than when it is created.
 */
public inline val Fragment.card_layout: LinearLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_layout, LinearLayout::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
private inline val AndroidExtensionsBase.iv_line_left: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_line_left, ImageView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * iv_line_left and iv_line_right are separate ids and separate lookups; nothing here links the two
 * views.
 */
public inline val Activity.iv_line_left: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_line_left, ImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.iv_line_left: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_line_left, ImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
private inline val AndroidExtensionsBase.rl_c_bg: RelativeLayout
    inline get() = findViewByIdCached(this, R.id.rl_c_bg, RelativeLayout::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Switching this view to another container type means changing the RelativeLayout type, its Class
 * literal and its import together.
 */
public inline val Activity.rl_c_bg: RelativeLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_c_bg, RelativeLayout::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.rl_c_bg: RelativeLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rl_c_bg, RelativeLayout::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * SquareImageView comes from the app's widget package through the import above, and its behaviour
 * is defined there, not here.
 */
private inline val AndroidExtensionsBase.iv_status_view: SquareImageView
    inline get() = findViewByIdCached(this, R.id.iv_status_view, SquareImageView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Callers get the SquareImageView type directly, so its own members are usable without a further
 * cast.
 */
public inline val Activity.iv_status_view: SquareImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_status_view, SquareImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.iv_status_view: SquareImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_status_view, SquareImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * This uses the same class as iv_status_view but a different id, and the two are looked up
 * independently.
 */
private inline val AndroidExtensionsBase.iv_gif_view: SquareImageView
    inline get() = findViewByIdCached(this, R.id.iv_gif_view, SquareImageView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Activity.iv_gif_view: SquareImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_gif_view, SquareImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Because the getter is inline, the cast, the id and the Class literal are copied into each
 * calling Fragment method at compile time.
 */
public inline val Fragment.iv_gif_view: SquareImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_gif_view, SquareImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
private inline val AndroidExtensionsBase.iv_line_right: ImageView
    inline get() = findViewByIdCached(this, R.id.iv_line_right, ImageView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * This mirrors iv_line_left with R.id.iv_line_right, so an edited accessor must change the id in
 * the private, Activity and Fragment forms alike.
 */
public inline val Activity.iv_line_right: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_line_right, ImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
public inline val Fragment.iv_line_right: ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_line_right, ImageView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
private inline val AndroidExtensionsBase.tv_time: TextView
    inline get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * The getter returns the TextView only, and its text is set by callers, none of which appear in
 * this file.
 */
public inline val Activity.tv_time: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_time, TextView::class.java)
    }

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "NOTHING_TO_INLINE"
)
/**
 * Like every public getter here, this repeats the lookup on each read, so code that touches
 * tv_time many times calls findViewByIdCached each time.
 */
public inline val Fragment.tv_time: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_time, TextView::class.java)
    }
