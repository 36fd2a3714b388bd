/*
 * Gives Activity and Fragment typed properties for the views of the bottom_warranty_item_image
 * layout. For each id, one private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the receiver, the R.id constant and the widget class. The public Activity and Fragment
 * getters cast their receiver to AndroidExtensionsBase and delegate to it, so both share one
 * lookup body.
 */
package kotlinx.android.synthetic.main.bottom_warranty_item_image

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, it cannot be called from outside this file; its body
 * is copied into the Activity and Fragment wrappers below.
 */
private inline val AndroidExtensionsBase.rl_img
    get() = findViewByIdCached<android.widget.RelativeLayout>(this,R.id.rl_img, RelativeLayout::class.java)

/**
 * The unchecked cast throws ClassCastException when the Activity is not an AndroidExtensionsBase,
 * so these properties work only in activities of that type.
 */
val Activity.rl_img
    get() = (this as AndroidExtensionsBase).rl_img

/**
 * The same cast rule applies to fragments: one that is not an AndroidExtensionsBase fails on its
 * first read of any property here.
 */
val Fragment.rl_img
    get() = (this as AndroidExtensionsBase).rl_img

private inline val AndroidExtensionsBase.iv_img
    get() = findViewByIdCached<android.widget.ImageView>(this,R.id.iv_img, ImageView::class.java)

val Activity.iv_img
    get() = (this as AndroidExtensionsBase).iv_img

val Fragment.iv_img
    get() = (this as AndroidExtensionsBase).iv_img

private inline val AndroidExtensionsBase.ll_add_img2
    get() = findViewByIdCached<android.widget.LinearLayout>(this,R.id.ll_add_img2, LinearLayout::class.java)

val Activity.ll_add_img2
    get() = (this as AndroidExtensionsBase).ll_add_img2

val Fragment.ll_add_img2
    get() = (this as AndroidExtensionsBase).ll_add_img2

private inline val AndroidExtensionsBase.add_pic_img
    get() = findViewByIdCached<android.widget.ImageView>(this,R.id.add_pic_img, ImageView::class.java)

val Activity.add_pic_img
    get() = (this as AndroidExtensionsBase).add_pic_img

val Fragment.add_pic_img
    get() = (this as AndroidExtensionsBase).add_pic_img

private inline val AndroidExtensionsBase.delete_pic_img
    get() = findViewByIdCached<android.widget.ImageView>(this,R.id.delete_pic_img, ImageView::class.java)

val Activity.delete_pic_img
    get() = (this as AndroidExtensionsBase).delete_pic_img

val Fragment.delete_pic_img
    get() = (this as AndroidExtensionsBase).delete_pic_img
