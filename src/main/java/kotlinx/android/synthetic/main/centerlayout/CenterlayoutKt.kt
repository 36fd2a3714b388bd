/*
 * Gives Activity and Fragment properties for the two views of the centerlayout layout, a
 * RelativeLayout and an ImageView. A private inline getter on AndroidExtensionsBase makes the
 * findViewByIdCached call, and the public getters cast their receiver to that type and reuse it.
 */
package kotlinx.android.synthetic.main.centerlayout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.id_circle_menu_item_center
    get() = findViewByIdCached<android.widget.RelativeLayout>(this,R.id.id_circle_menu_item_center, RelativeLayout::class.java)

/**
 * The cast throws ClassCastException if this Activity is not an AndroidExtensionsBase.
 */
val Activity.id_circle_menu_item_center
    get() = (this as AndroidExtensionsBase).id_circle_menu_item_center

/**
 * Fragments must also be AndroidExtensionsBase instances, or this read fails at the cast.
 */
val Fragment.id_circle_menu_item_center
    get() = (this as AndroidExtensionsBase).id_circle_menu_item_center

private inline val AndroidExtensionsBase.iv_center_circle
    get() = findViewByIdCached<android.widget.ImageView>(this,R.id.iv_center_circle, ImageView::class.java)

val Activity.iv_center_circle
    get() = (this as AndroidExtensionsBase).iv_center_circle

val Fragment.iv_center_circle
    get() = (this as AndroidExtensionsBase).iv_center_circle
