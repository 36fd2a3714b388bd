/*
 * Exposes the views of this layout as properties on Activity and Fragment receivers. For each id,
 * a private property on AndroidExtensionsBase does the lookup through findViewByIdCached. The
 * public Activity and Fragment properties only cast the receiver and delegate to it, so each id's
 * lookup lives in one place.
 */
package kotlinx.android.synthetic.main.layout_member_center_gift_coupons_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_left_image: ImageView
    get() = findViewByIdCached(this, R.id.iv_left_image, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 * Only such activities can read these properties.
 */
val Activity.iv_left_image: ImageView
    get() = (this as AndroidExtensionsBase).iv_left_image

val Fragment.iv_left_image: ImageView
    get() = (this as AndroidExtensionsBase).iv_left_image

private val AndroidExtensionsBase.tv_top_title: TextView
    get() = findViewByIdCached(this, R.id.tv_top_title, TextView::class.java)

val Activity.tv_top_title: TextView
    get() = (this as AndroidExtensionsBase).tv_top_title

val Fragment.tv_top_title: TextView
    get() = (this as AndroidExtensionsBase).tv_top_title

private val AndroidExtensionsBase.tv_bottom_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_bottom_desc, TextView::class.java)

val Activity.tv_bottom_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_bottom_desc

val Fragment.tv_bottom_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_bottom_desc

private val AndroidExtensionsBase.tv_right_btn: TextView
    get() = findViewByIdCached(this, R.id.tv_right_btn, TextView::class.java)

val Activity.tv_right_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_right_btn

val Fragment.tv_right_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_right_btn
