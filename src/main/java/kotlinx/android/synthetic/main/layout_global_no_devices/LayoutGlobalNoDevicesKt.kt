/*
 * Gives an Activity or Fragment typed access to four views: no_devices_layout, ivBackGround,
 * tvNo_Device_list_tip and fragment_container. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached on it, passing the same object as the owner
 * argument. If the Activity or Fragment does not implement that interface, the read throws
 * ClassCastException. The ids come from the commonresourcelib R class, not from the app module's
 * R.
 */
package kotlinx.android.synthetic.main.layout_global_no_devices

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form whose receiver is already an AndroidExtensionsBase, so it needs no cast.
 */
private inline val AndroidExtensionsBase.no_devices_layout: NestedScrollView
  get() = findViewByIdCached(this, R.id.no_devices_layout, NestedScrollView::class.java)

inline val Activity.no_devices_layout: NestedScrollView
  get() {
    // The cast is checked only at runtime, and it runs on every read because the inline getter
    // stores nothing.
    val v = this as AndroidExtensionsBase
    // v serves as both the receiver and the owner argument, the same pairing the private form
    // uses.
    return v.findViewByIdCached(v, R.id.no_devices_layout, NestedScrollView::class.java)
  }

inline val Fragment.no_devices_layout: NestedScrollView
  get() {
    // The Fragment object itself, not its root view, has to implement AndroidExtensionsBase for
    // this cast to succeed.
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.no_devices_layout, NestedScrollView::class.java)
  }

private inline val AndroidExtensionsBase.ivBackGround: ImageView
  get() = findViewByIdCached(this, R.id.ivBackGround, ImageView::class.java)

inline val Activity.ivBackGround: ImageView
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.ivBackGround, ImageView::class.java)
  }

inline val Fragment.ivBackGround: ImageView
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.ivBackGround, ImageView::class.java)
  }

private inline val AndroidExtensionsBase.tvNo_Device_list_tip: TextView
  get() = findViewByIdCached(this, R.id.tvNo_Device_list_tip, TextView::class.java)

inline val Activity.tvNo_Device_list_tip: TextView
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.tvNo_Device_list_tip, TextView::class.java)
  }

inline val Fragment.tvNo_Device_list_tip: TextView
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.tvNo_Device_list_tip, TextView::class.java)
  }

private inline val AndroidExtensionsBase.fragment_container: FrameLayout
  get() = findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)

/**
 * Same cast-then-lookup pattern; the FrameLayout class passed here types the returned container.
 */
inline val Activity.fragment_container: FrameLayout
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.fragment_container, FrameLayout::class.java)
  }

inline val Fragment.fragment_container: FrameLayout
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.fragment_container, FrameLayout::class.java)
  }
