/*
 * Lets an Activity or Fragment reach four views of the device-list item layout directly by name.
 * Each public property casts its receiver to AndroidExtensionsBase and reads a private inline
 * property. That property calls findViewByIdCached with the receiver, an R.id constant and the
 * expected class. Because the private getter is inline, its body is copied into each public
 * getter.
 */
package kotlinx.android.synthetic.main.item_device_list_recycle_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups; Activity and Fragment receivers are cast to AndroidExtensionsBase.
private inline val AndroidExtensionsBase.card_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.card_layout, RelativeLayout::class.java)

/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
public val Activity.card_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).card_layout

/**
 * Fragments take the same path as Activities through the shared private getter. The cast must
 * succeed for the fragment instance itself, not for its host activity.
 */
public val Fragment.card_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).card_layout

private inline val AndroidExtensionsBase.icon_productbg: ImageView
    get() = findViewByIdCached(this, R.id.icon_productbg, ImageView::class.java)

public val Activity.icon_productbg: ImageView
    get() = (this as AndroidExtensionsBase).icon_productbg

public val Fragment.icon_productbg: ImageView
    get() = (this as AndroidExtensionsBase).icon_productbg

private inline val AndroidExtensionsBase.iv_device_img: SquareImageView
    get() = findViewByIdCached(this, R.id.iv_device_img, SquareImageView::class.java)

public val Activity.iv_device_img: SquareImageView
    get() = (this as AndroidExtensionsBase).iv_device_img

public val Fragment.iv_device_img: SquareImageView
    get() = (this as AndroidExtensionsBase).iv_device_img

private inline val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).tv_title
