/*
 * Resolves the same container id on any View through KaceViewUtils.findViewById, so no
 * AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.fragment_register_device_list.view

import android.view.View
import android.widget.FrameLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.fl_device_register_container: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_device_register_container, FrameLayout::class.java)
