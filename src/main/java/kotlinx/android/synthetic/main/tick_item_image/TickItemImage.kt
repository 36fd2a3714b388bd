/*
 * Exposes four views by id on an Activity or Fragment receiver. For each view, one private
 * AndroidExtensionsBase getter does the lookup through findViewByIdCached. The public Activity and
 * Fragment getters only cast their receiver and delegate to it, so both receivers share that one
 * lookup path.
 */
package kotlinx.android.synthetic.main.tick_item_image

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Calls findViewByIdCached with this receiver, the id and the expected class on each read, and
 * stores nothing in the property itself.
 */
private val AndroidExtensionsBase.iv_img: ImageView get() = findViewByIdCached(this, R.id.iv_img, ImageView::class.java)
/**
 * The cast requires the Activity to implement AndroidExtensionsBase; if it does not, reading this
 * throws ClassCastException.
 */
val Activity.iv_img: ImageView get() = (this as AndroidExtensionsBase).iv_img
val Fragment.iv_img: ImageView get() = (this as AndroidExtensionsBase).iv_img

private val AndroidExtensionsBase.rl_img: LinearLayout get() = findViewByIdCached(this, R.id.rl_img, LinearLayout::class.java)
val Activity.rl_img: LinearLayout get() = (this as AndroidExtensionsBase).rl_img
val Fragment.rl_img: LinearLayout get() = (this as AndroidExtensionsBase).rl_img

private val AndroidExtensionsBase.iv_img_add: ImageView get() = findViewByIdCached(this, R.id.iv_img_add, ImageView::class.java)
val Activity.iv_img_add: ImageView get() = (this as AndroidExtensionsBase).iv_img_add
val Fragment.iv_img_add: ImageView get() = (this as AndroidExtensionsBase).iv_img_add

private val AndroidExtensionsBase.delete_pic_img: ImageView get() = findViewByIdCached(this, R.id.delete_pic_img, ImageView::class.java)
val Activity.delete_pic_img: ImageView get() = (this as AndroidExtensionsBase).delete_pic_img
val Fragment.delete_pic_img: ImageView get() = (this as AndroidExtensionsBase).delete_pic_img
