/*
 * Provides CardView and ImageView lookups for an Activity or Fragment. Each public getter casts
 * its receiver to AndroidExtensionsBase and reads a private getter, which asks findViewByIdCached
 * for the view with that id and class.
 */
package kotlinx.android.synthetic.main.time_activity_home_courtesy_recy_item

import android.app.Activity
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.card_layout: CardView get() = findViewByIdCached(this, R.id.card_layout, CardView::class.java)
val Activity.card_layout: CardView get() = (this as AndroidExtensionsBase).card_layout
/**
 * The same cast applies to a Fragment: it must implement AndroidExtensionsBase, or the read throws
 * ClassCastException.
 */
val Fragment.card_layout: CardView get() = (this as AndroidExtensionsBase).card_layout

private val AndroidExtensionsBase.iv_img: ImageView get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)
val Activity.iv_img: ImageView get() = (this as AndroidExtensionsBase).iv_img
val Fragment.iv_img: ImageView get() = (this as AndroidExtensionsBase).iv_img
