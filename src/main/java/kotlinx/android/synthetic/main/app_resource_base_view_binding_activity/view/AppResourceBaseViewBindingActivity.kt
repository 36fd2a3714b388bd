/*
 * Gives any View a typed activityContent getter, which searches from that view with
 * KaceViewUtils.findViewById on every read.
 */
package kotlinx.android.synthetic.main.app_resource_base_view_binding_activity.view

import android.view.View
import android.widget.FrameLayout

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.activityContent: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.activityContent, FrameLayout::class.java)
