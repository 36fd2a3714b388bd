/*
 * Resolves a CardView and an ImageView by id for an Activity or Fragment. Both receiver types go
 * through one private AndroidExtensionsBase getter per view, which calls findViewByIdCached with
 * the id and the expected class.
 */
package kotlinx.android.synthetic.main.time_activity_home_brandtopic_recy_item

import android.app.Activity
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.card_layout: CardView get() = findViewByIdCached(this, R.id.card_layout, CardView::class.java)
/**
 * Reading this from an Activity that is not an AndroidExtensionsBase fails with ClassCastException
 * at the cast.
 */
val Activity.card_layout: CardView get() = (this as AndroidExtensionsBase).card_layout
val Fragment.card_layout: CardView get() = (this as AndroidExtensionsBase).card_layout

private val AndroidExtensionsBase.iv_show_bg: ImageView get() = findViewByIdCached(this, R.id.iv_show_bg, ImageView::class.java)
val Activity.iv_show_bg: ImageView get() = (this as AndroidExtensionsBase).iv_show_bg
val Fragment.iv_show_bg: ImageView get() = (this as AndroidExtensionsBase).iv_show_bg
