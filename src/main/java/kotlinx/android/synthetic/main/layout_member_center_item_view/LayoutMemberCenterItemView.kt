/*
 * Gives Activity and Fragment receivers the root ConstraintLayout and the left title TextView of
 * this layout. It uses the same pattern as the gift coupons variant: a private lookup on
 * AndroidExtensionsBase plus casting wrappers.
 */
package kotlinx.android.synthetic.main.layout_member_center_item_view

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.cl_item_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_item_root, ConstraintLayout::class.java)

val Activity.cl_item_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_item_root

/**
 * A Fragment that does not implement AndroidExtensionsBase fails here with ClassCastException
 * before any lookup happens.
 */
val Fragment.cl_item_root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).cl_item_root

private val AndroidExtensionsBase.tv_left_title: TextView
    get() = findViewByIdCached(this, R.id.tv_left_title, TextView::class.java)

val Activity.tv_left_title: TextView
    get() = (this as AndroidExtensionsBase).tv_left_title

val Fragment.tv_left_title: TextView
    get() = (this as AndroidExtensionsBase).tv_left_title
