/*
 * Gives Activities and Fragments direct access to the card, background image, title and content
 * widgets of this item layout. Each id has one private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached with the id and the expected class. It also has two public getters, one
 * for Activity and one for Fragment, that cast the receiver and reuse that private getter, so the
 * lookup is written once.
 */
package kotlinx.android.synthetic.main.newhomefragment_recy_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.card_layout: CardView
  get() = findViewByIdCached(this, R.id.card_layout, CardView::class.java)

/**
 * The cast is not checked at compile time, so an Activity or Fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException here.
 */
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

private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).tv_title

private inline val AndroidExtensionsBase.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_content: TextView
  get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
  get() = (this as AndroidExtensionsBase).tv_content
