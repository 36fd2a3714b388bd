/*
 * Gives Activity and Fragment receivers typed access to cl_root, toolbar, iv_customer_service and
 * tb_list_view. Each public getter casts its receiver to AndroidExtensionsBase and delegates to a
 * private inline getter. That getter calls findViewByIdCached with the receiver, an id and the
 * expected type. The ids come from the commonresourcelib R class, not the app R class that the
 * refund-order file imports.
 */
package kotlinx.android.synthetic.main.activity_register_device_list

import android.app.Activity
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.cl_root: ConstraintLayout
  inline get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
val Activity.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_root

/**
 * Same cast rule for Fragment: a fragment that is not an AndroidExtensionsBase fails at runtime.
 */
val Fragment.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_root

/**
 * The class argument GlobalToolbar sets the type the lookup is asked to return.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  inline get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

val Activity.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

val Fragment.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

private val AndroidExtensionsBase.iv_customer_service: ImageView
  inline get() = findViewByIdCached(this, R.id.iv_customer_service, ImageView::class.java)

val Activity.iv_customer_service: ImageView
  get() = (this as AndroidExtensionsBase).iv_customer_service

val Fragment.iv_customer_service: ImageView
  get() = (this as AndroidExtensionsBase).iv_customer_service

/**
 * tb_list_view resolves to the TabListView type from commonresourcelib.
 */
private val AndroidExtensionsBase.tb_list_view: TabListView
  inline get() = findViewByIdCached(this, R.id.tb_list_view, TabListView::class.java)

val Activity.tb_list_view: TabListView
  get() = (this as AndroidExtensionsBase).tb_list_view

val Fragment.tb_list_view: TabListView
  get() = (this as AndroidExtensionsBase).tb_list_view
