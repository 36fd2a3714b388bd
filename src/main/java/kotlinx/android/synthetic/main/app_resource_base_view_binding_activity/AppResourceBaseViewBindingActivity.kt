/*
 * Lets an Activity or Fragment reach the activityContent frame. Both public getters cast their
 * receiver and share one private findViewByIdCached lookup.
 */
package kotlinx.android.synthetic.main.app_resource_base_view_binding_activity

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.activityContent: FrameLayout
  get() = findViewByIdCached(this, R.id.activityContent, FrameLayout::class.java)

/**
 * If the Activity does not implement AndroidExtensionsBase, this cast throws ClassCastException.
 */
public val Activity.activityContent: FrameLayout
  get() = (this as AndroidExtensionsBase).activityContent

public val Fragment.activityContent: FrameLayout
  get() = (this as AndroidExtensionsBase).activityContent
