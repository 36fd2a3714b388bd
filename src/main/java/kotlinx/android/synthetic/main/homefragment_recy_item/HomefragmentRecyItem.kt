/*
 * Gives Activities and Fragments typed access to four views of the home list item layout: a card,
 * a background image and two text views. Each public getter casts its receiver to
 * AndroidExtensionsBase and delegates to findViewByIdCached with the layout id and the widget
 * class. How results are kept between reads is therefore up to that base.
 */
package kotlinx.android.synthetic.main.homefragment_recy_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.card_layout: CardView
    /**
     * The JvmName fixes the getter name seen from Java. Sharing it across the three receivers is
     * legal because each receiver type becomes a different first parameter.
     */
    @JvmName("getCard_layout")
    get() = findViewByIdCached(this, R.id.card_layout, CardView::class.java)

/**
 * Throws ClassCastException if the Activity does not also implement AndroidExtensionsBase.
 */
public inline val Activity.card_layout: CardView
    @JvmName("getCard_layout") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.card_layout, CardView::class.java)

/**
 * The same contract applies to Fragments: the Fragment must implement AndroidExtensionsBase, or
 * the cast fails.
 */
public inline val Fragment.card_layout: CardView
    @JvmName("getCard_layout") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.card_layout, CardView::class.java)

private inline val AndroidExtensionsBase.iv_show_bg: ImageView
    @JvmName("getIv_show_bg")
    get() = findViewByIdCached(this, R.id.iv_show_bg, ImageView::class.java)

/**
 * The second argument passes the host itself, so the host is the owner of the lookup.
 */
public inline val Activity.iv_show_bg: ImageView
    @JvmName("getIv_show_bg") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_show_bg, ImageView::class.java)

public inline val Fragment.iv_show_bg: ImageView
    @JvmName("getIv_show_bg") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_show_bg, ImageView::class.java)

private inline val AndroidExtensionsBase.tv_title: TextView
    @JvmName("getTv_title")
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public inline val Activity.tv_title: TextView
    @JvmName("getTv_title") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public inline val Fragment.tv_title: TextView
    @JvmName("getTv_title") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private inline val AndroidExtensionsBase.tv_content: TextView
    @JvmName("getTv_content")
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * The id and the class must match the widget declared in the layout, because the result is typed
 * as TextView.
 */
public inline val Activity.tv_content: TextView
    @JvmName("getTv_content") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public inline val Fragment.tv_content: TextView
    @JvmName("getTv_content") get() =
            (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, TextView::class.java)
