/*
 * Exposes the views of the message info list item layout as properties of an Activity or a
 * Fragment, from the card container and date text to the type title row, the images and the
 * content text. Every public getter casts the receiver to AndroidExtensionsBase and calls
 * findViewByIdCached on it with the view id and the class it expects, passing the receiver twice.
 * Reading any of them from an Activity or Fragment that does not implement AndroidExtensionsBase
 * throws a ClassCastException at the cast, before any lookup is made.
 */
@file:JvmName("ItemMessageInfoListKt")

package kotlinx.android.synthetic.main.item_message_info_list

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private variant for a receiver already typed as AndroidExtensionsBase, so it needs no cast and
 * is visible only within this file; each later view follows the same private, Activity and
 * Fragment pattern.
 */
private val AndroidExtensionsBase.card_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.card_layout, RelativeLayout::class.java)

/**
 * The class argument is what the lookup is asked to return, so it must agree with the declared
 * RelativeLayout type.
 */
public val Activity.card_layout: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_layout, RelativeLayout::class.java)
    }

/**
 * The same cast applies here, so the Fragment class, not its host Activity, must implement
 * AndroidExtensionsBase.
 */
public val Fragment.card_layout: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_layout, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.date_tv: TextView
    get() = findViewByIdCached(this, R.id.date_tv, TextView::class.java)

public val Activity.date_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.date_tv, TextView::class.java)
    }

public val Fragment.date_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.date_tv, TextView::class.java)
    }

private val AndroidExtensionsBase.type_title_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.type_title_rl, RelativeLayout::class.java)

public val Activity.type_title_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.type_title_rl, RelativeLayout::class.java)
    }

public val Fragment.type_title_rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.type_title_rl, RelativeLayout::class.java)
    }

private val AndroidExtensionsBase.message_type_title: TextView
    get() = findViewByIdCached(this, R.id.message_type_title, TextView::class.java)

public val Activity.message_type_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_type_title, TextView::class.java)
    }

public val Fragment.message_type_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_type_title, TextView::class.java)
    }

private val AndroidExtensionsBase.next_img: ImageView
    get() = findViewByIdCached(this, R.id.next_img, ImageView::class.java)

public val Activity.next_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.next_img, ImageView::class.java)
    }

public val Fragment.next_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.next_img, ImageView::class.java)
    }

private val AndroidExtensionsBase.guoqi_img: ImageView
    get() = findViewByIdCached(this, R.id.guoqi_img, ImageView::class.java)

/**
 * Asks for the plain ImageView class, while message_sku_icon below asks for ResizableImageView.
 */
public val Activity.guoqi_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.guoqi_img, ImageView::class.java)
    }

public val Fragment.guoqi_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.guoqi_img, ImageView::class.java)
    }

private val AndroidExtensionsBase.message_sku_icon: ResizableImageView
    get() = findViewByIdCached(this, R.id.message_sku_icon, ResizableImageView::class.java)

/**
 * Asks for the app's own ResizableImageView class, so the declared type lets callers use its
 * members without a cast.
 */
public val Activity.message_sku_icon: ResizableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_sku_icon, ResizableImageView::class.java)
    }

public val Fragment.message_sku_icon: ResizableImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_sku_icon, ResizableImageView::class.java)
    }

private val AndroidExtensionsBase.message_content: TextView
    get() = findViewByIdCached(this, R.id.message_content, TextView::class.java)

public val Activity.message_content: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_content, TextView::class.java)
    }

/**
 * Last of the Fragment forms; like the others it holds no field in this file, so any reuse of an
 * earlier result depends on findViewByIdCached.
 */
public val Fragment.message_content: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message_content, TextView::class.java)
    }
