/*
 * Exposes the layout's one FrameLayout container to Activity and Fragment code, looking it up
 * through findViewByIdCached with an id from the common resource library's R rather than the app
 * module's.
 */
package kotlinx.android.synthetic.main.fragment_register_device_list

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.fl_device_register_container: FrameLayout
  get() = this.findViewByIdCached(this, R.id.fl_device_register_container, FrameLayout::class.java)
public val Activity.fl_device_register_container: FrameLayout
  get() {
    // The as-cast makes the Activity an AndroidExtensionsBase precondition; an Activity that is
    // not one throws ClassCastException on first read.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.fl_device_register_container, FrameLayout::class.java)
  }
public val Fragment.fl_device_register_container: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.fl_device_register_container, FrameLayout::class.java)
  }
