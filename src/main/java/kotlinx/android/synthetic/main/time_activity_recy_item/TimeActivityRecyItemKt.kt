/*
 * Gives Activity and Fragment receivers typed properties for the four views of the
 * time_activity_recy_item layout. Each public getter casts its receiver to AndroidExtensionsBase
 * and then reads a private inline property. That property calls findViewByIdCached with the
 * matching R.id and view class, so the Activity and Fragment forms share one lookup path per view.
 * The receiver must implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.time_activity_recy_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this property is inline, its lookup is copied into each public getter below.
 */
private inline val AndroidExtensionsBase.card_layout: CardView
    get() = findViewByIdCached(this, R.id.card_layout, CardView::class.java)

public val Activity.card_layout: CardView
    get() = (this as AndroidExtensionsBase).card_layout

public val Fragment.card_layout: CardView
    get() = (this as AndroidExtensionsBase).card_layout

private inline val AndroidExtensionsBase.iv_show_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_show_bg, ImageView::class.java)

public val Activity.iv_show_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_show_bg

public val Fragment.iv_show_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_show_bg

private inline val AndroidExtensionsBase.iv_show_bg_big: ImageView
    get() = findViewByIdCached(this, R.id.iv_show_bg_big, ImageView::class.java)

public val Activity.iv_show_bg_big: ImageView
    get() = (this as AndroidExtensionsBase).iv_show_bg_big

public val Fragment.iv_show_bg_big: ImageView
    get() = (this as AndroidExtensionsBase).iv_show_bg_big

private inline val AndroidExtensionsBase.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_content: TextView
    get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
    get() = (this as AndroidExtensionsBase).tv_content
