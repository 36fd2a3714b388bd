/*
 * Exposes the charm item's four widgets as properties on an Activity or Fragment, each found by id
 * through findViewByIdCached on an AndroidExtensionsBase receiver. The public forms cast their
 * receiver to AndroidExtensionsBase first, so they work only on hosts that also have that type.
 * Each id also has a private form typed on AndroidExtensionsBase itself.
 */
package kotlinx.android.synthetic.main.layout_charm_recy_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already has the AndroidExtensionsBase type, so no cast is needed, and being private
 * only code in this file can read it.
 */
private inline val AndroidExtensionsBase.ll_container: LinearLayout
get() = findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

/**
 * The cast is a precondition: an Activity that is not also an AndroidExtensionsBase makes the `as`
 * throw ClassCastException when the property is read.
 */
public inline val Activity.ll_container: LinearLayout
@JvmName(name = "getLl_container")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

/**
 * This form shares its JvmName with the Activity form without clashing on the JVM. The receiver
 * becomes the first parameter, and the two overloads differ in its type.
 */
public inline val Fragment.ll_container: LinearLayout
@JvmName(name = "getLl_container")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

private inline val AndroidExtensionsBase.iv_menu_img: ImageView
get() = findViewByIdCached(this, R.id.iv_menu_img, ImageView::class.java)

public inline val Activity.iv_menu_img: ImageView
@JvmName(name = "getIv_menu_img")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_menu_img, ImageView::class.java)

public inline val Fragment.iv_menu_img: ImageView
@JvmName(name = "getIv_menu_img")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_menu_img, ImageView::class.java)

private inline val AndroidExtensionsBase.tv_menu_name: TextView
get() = findViewByIdCached(this, R.id.tv_menu_name, TextView::class.java)

public inline val Activity.tv_menu_name: TextView
@JvmName(name = "getTv_menu_name")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_menu_name, TextView::class.java)

public inline val Fragment.tv_menu_name: TextView
@JvmName(name = "getTv_menu_name")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_menu_name, TextView::class.java)

private inline val AndroidExtensionsBase.tv_need_charm_value: TextView
get() = findViewByIdCached(this, R.id.tv_need_charm_value, TextView::class.java)

public inline val Activity.tv_need_charm_value: TextView
@JvmName(name = "getTv_need_charm_value")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_need_charm_value, TextView::class.java)

public inline val Fragment.tv_need_charm_value: TextView
@JvmName(name = "getTv_need_charm_value")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_need_charm_value, TextView::class.java)
