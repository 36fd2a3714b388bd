/*
 * Exposes the widgets of the device list item layout as properties, each found by id through
 * findViewByIdCached. The ids come from the commonresourcelib R class, not the app module's R.
 * Every id has three properties of one name. A private one on AndroidExtensionsBase skips the
 * cast. Public Activity and Fragment ones cast their receiver and carry a JvmName, so Java sees
 * one static getter per receiver type. The properties share no state and need no call order, and
 * since they are inline, each read runs the lookup again.
 */
package kotlinx.android.synthetic.main.layout_common_device_list_rv_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form: the receiver is already typed AndroidExtensionsBase, so no cast is needed, and
 * only this file can see it.
 */
private inline val AndroidExtensionsBase.iv_step_icon: ImageView
get() = findViewByIdCached(this, R.id.iv_step_icon, ImageView::class.java)

/**
 * The cast is the precondition for every public Activity form in this file. An Activity that is
 * not also an AndroidExtensionsBase throws ClassCastException on the first read of this or any
 * sibling property.
 */
public inline val Activity.iv_step_icon: ImageView
@JvmName(name = "getIv_step_icon")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_step_icon, ImageView::class.java)

/**
 * The same rule holds for Fragments. The Fragment object itself, not its root view, is cast and
 * passed to the lookup as the first argument.
 */
public inline val Fragment.iv_step_icon: ImageView
@JvmName(name = "getIv_step_icon")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_step_icon, ImageView::class.java)

private inline val AndroidExtensionsBase.tv_step_title: TextView
get() = findViewByIdCached(this, R.id.tv_step_title, TextView::class.java)

public inline val Activity.tv_step_title: TextView
@JvmName(name = "getTv_step_title")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_step_title, TextView::class.java)

public inline val Fragment.tv_step_title: TextView
@JvmName(name = "getTv_step_title")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_step_title, TextView::class.java)

/**
 * Typed as plain View, with View::class.java as the class argument. Callers get only View members
 * unless both the type and the argument are narrowed together.
 */
private inline val AndroidExtensionsBase.view_split: View
get() = findViewByIdCached(this, R.id.view_split, View::class.java)

public inline val Activity.view_split: View
@JvmName(name = "getView_split")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_split, View::class.java)

public inline val Fragment.view_split: View
@JvmName(name = "getView_split")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_split, View::class.java)

private inline val AndroidExtensionsBase.tv_title: TextView
get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public inline val Activity.tv_title: TextView
@JvmName(name = "getTv_title")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public inline val Fragment.tv_title: TextView
@JvmName(name = "getTv_title")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private inline val AndroidExtensionsBase.iv_enter_arrow: ImageView
get() = findViewByIdCached(this, R.id.iv_enter_arrow, ImageView::class.java)

public inline val Activity.iv_enter_arrow: ImageView
@JvmName(name = "getIv_enter_arrow")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_enter_arrow, ImageView::class.java)

public inline val Fragment.iv_enter_arrow: ImageView
@JvmName(name = "getIv_enter_arrow")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_enter_arrow, ImageView::class.java)

/**
 * Group is the ConstraintLayout helper that applies its visibility to the widgets it references.
 * Changing visibility on the value returned here therefore affects all of those widgets, not just
 * one view.
 */
private inline val AndroidExtensionsBase.groupEnter: Group
get() = findViewByIdCached(this, R.id.groupEnter, Group::class.java)

public inline val Activity.groupEnter: Group
@JvmName(name = "getGroupEnter")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.groupEnter, Group::class.java)

public inline val Fragment.groupEnter: Group
@JvmName(name = "getGroupEnter")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.groupEnter, Group::class.java)

private inline val AndroidExtensionsBase.view_line: View
get() = findViewByIdCached(this, R.id.view_line, View::class.java)

public inline val Activity.view_line: View
@JvmName(name = "getView_line")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_line, View::class.java)

public inline val Fragment.view_line: View
@JvmName(name = "getView_line")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_line, View::class.java)

/**
 * The property type and the class argument are both the androidx RecyclerView. The widget with
 * this id must be of that class, and the two must change together.
 */
private inline val AndroidExtensionsBase.rv_my_device_list: RecyclerView
get() = findViewByIdCached(this, R.id.rv_my_device_list, RecyclerView::class.java)

public inline val Activity.rv_my_device_list: RecyclerView
@JvmName(name = "getRv_my_device_list")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_my_device_list, RecyclerView::class.java)

public inline val Fragment.rv_my_device_list: RecyclerView
@JvmName(name = "getRv_my_device_list")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_my_device_list, RecyclerView::class.java)

/**
 * This CardView and the ConstraintLayout below are found separately, each by its own id. Reading
 * one property never returns the other.
 */
private inline val AndroidExtensionsBase.cv_add_device: CardView
get() = findViewByIdCached(this, R.id.cv_add_device, CardView::class.java)

public inline val Activity.cv_add_device: CardView
@JvmName(name = "getCv_add_device")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_add_device, CardView::class.java)

public inline val Fragment.cv_add_device: CardView
@JvmName(name = "getCv_add_device")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_add_device, CardView::class.java)

private inline val AndroidExtensionsBase.cl_add_device_root: ConstraintLayout
get() = findViewByIdCached(this, R.id.cl_add_device_root, ConstraintLayout::class.java)

public inline val Activity.cl_add_device_root: ConstraintLayout
@JvmName(name = "getCl_add_device_root")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_add_device_root, ConstraintLayout::class.java)

public inline val Fragment.cl_add_device_root: ConstraintLayout
@JvmName(name = "getCl_add_device_root")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_add_device_root, ConstraintLayout::class.java)

private inline val AndroidExtensionsBase.iv_add_device: ImageView
get() = findViewByIdCached(this, R.id.iv_add_device, ImageView::class.java)

public inline val Activity.iv_add_device: ImageView
@JvmName(name = "getIv_add_device")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_add_device, ImageView::class.java)

public inline val Fragment.iv_add_device: ImageView
@JvmName(name = "getIv_add_device")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_add_device, ImageView::class.java)

/**
 * The last id follows the same three-form pattern. Adding a widget means adding a private form
 * plus Activity and Fragment forms, each with its own JvmName.
 */
private inline val AndroidExtensionsBase.iv_shop: ImageView
get() = findViewByIdCached(this, R.id.iv_shop, ImageView::class.java)

public inline val Activity.iv_shop: ImageView
@JvmName(name = "getIv_shop")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_shop, ImageView::class.java)

public inline val Fragment.iv_shop: ImageView
@JvmName(name = "getIv_shop")
get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_shop, ImageView::class.java)
