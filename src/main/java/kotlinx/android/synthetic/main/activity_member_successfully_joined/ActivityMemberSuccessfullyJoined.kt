/*
 * Gives typed access to the views of the successfully-joined member screen from an Activity or
 * Fragment. Each id gets a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the id and expected class. Public Activity and Fragment getters cast the
 * receiver to AndroidExtensionsBase and read that getter. No state is kept here, so whatever reuse
 * the lookups get comes from findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_member_successfully_joined

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * topBar is also declared for Activity and Fragment in the member-rights package. A file that
 * imports topBar from both packages gets an ambiguity error and must use an import alias.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * A Fragment that does not implement AndroidExtensionsBase compiles here but throws
 * ClassCastException when the property is read.
 */
val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * The requested class here is RelativeLayout, so callers can use its layout members without
 * casting.
 */
private inline val AndroidExtensionsBase.cl_join_successfully: RelativeLayout
    get() = findViewByIdCached(this, R.id.cl_join_successfully, RelativeLayout::class.java)

val Activity.cl_join_successfully: RelativeLayout
    get() = (this as AndroidExtensionsBase).cl_join_successfully

val Fragment.cl_join_successfully: RelativeLayout
    get() = (this as AndroidExtensionsBase).cl_join_successfully

/**
 * The background and base images share the ResizableImageView type and differ only in their
 * resource id.
 */
private inline val AndroidExtensionsBase.iv_join_successfully_bg: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_join_successfully_bg, ResizableImageView::class.java)

val Activity.iv_join_successfully_bg: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_join_successfully_bg

val Fragment.iv_join_successfully_bg: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_join_successfully_bg

private inline val AndroidExtensionsBase.iv_join_successfully_base: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_join_successfully_base, ResizableImageView::class.java)

val Activity.iv_join_successfully_base: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_join_successfully_base

val Fragment.iv_join_successfully_base: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_join_successfully_base

private inline val AndroidExtensionsBase.tv_join_successfully_title: TextView
    get() = findViewByIdCached(this, R.id.tv_join_successfully_title, TextView::class.java)

val Activity.tv_join_successfully_title: TextView
    get() = (this as AndroidExtensionsBase).tv_join_successfully_title

val Fragment.tv_join_successfully_title: TextView
    get() = (this as AndroidExtensionsBase).tv_join_successfully_title

private inline val AndroidExtensionsBase.tv_join_successfully_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_join_successfully_desc, TextView::class.java)

val Activity.tv_join_successfully_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_join_successfully_desc

val Fragment.tv_join_successfully_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_join_successfully_desc

/**
 * Typed as LinearLayout, so children can be added or read through its ViewGroup API directly.
 */
private inline val AndroidExtensionsBase.ll_my_rights: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_my_rights, LinearLayout::class.java)

val Activity.ll_my_rights: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_my_rights

val Fragment.ll_my_rights: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_my_rights

/**
 * The two buttons have separate ids and their own properties, and no click handler is attached
 * anywhere in this file.
 */
private inline val AndroidExtensionsBase.btn_shop_goods: Button
    get() = findViewByIdCached(this, R.id.btn_shop_goods, Button::class.java)

val Activity.btn_shop_goods: Button
    get() = (this as AndroidExtensionsBase).btn_shop_goods

val Fragment.btn_shop_goods: Button
    get() = (this as AndroidExtensionsBase).btn_shop_goods

private inline val AndroidExtensionsBase.btn_my_rights: Button
    get() = findViewByIdCached(this, R.id.btn_my_rights, Button::class.java)

val Activity.btn_my_rights: Button
    get() = (this as AndroidExtensionsBase).btn_my_rights

val Fragment.btn_my_rights: Button
    get() = (this as AndroidExtensionsBase).btn_my_rights
