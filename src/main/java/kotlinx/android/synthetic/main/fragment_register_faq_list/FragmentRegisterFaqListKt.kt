/*
 * Exposes the FAQ list layout's container to Activity and Fragment code under the same id and name
 * used by the device list layout. Code that imports both packages by this name gets an import
 * clash and must alias one of them.
 */
package kotlinx.android.synthetic.main.fragment_register_faq_list

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.fl_device_register_container: FrameLayout
  get() = this.findViewByIdCached(this, R.id.fl_device_register_container, FrameLayout::class.java)
public val Activity.fl_device_register_container: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    // Both the cast target and the first argument are the same base object, so a host that is not
    // an AndroidExtensionsBase fails here with ClassCastException.
    return base.findViewByIdCached(base, R.id.fl_device_register_container, FrameLayout::class.java)
  }
public val Fragment.fl_device_register_container: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.fl_device_register_container, FrameLayout::class.java)
  }
