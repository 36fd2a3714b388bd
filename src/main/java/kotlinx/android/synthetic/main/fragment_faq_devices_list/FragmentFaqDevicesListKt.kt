/*
 * Gives an Activity or Fragment typed access to a RecyclerView, a plain View and a LinearLayout of
 * a layout. Ids come from the commonresourcelib module's R class rather than the app's, so they
 * must be declared in that module. Each public getter casts the receiver to AndroidExtensionsBase,
 * throwing ClassCastException if it does not implement it. It then calls findViewByIdCached with
 * the base as both receiver and first argument.
 */
package kotlinx.android.synthetic.main.fragment_faq_devices_list

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recycler_view_device: RecyclerView
  get() = this.findViewByIdCached(this, R.id.recycler_view_device, RecyclerView::class.java)

public val Activity.recycler_view_device: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recycler_view_device, RecyclerView::class.java)
  }

/**
 * The Fragment itself is cast, not its host Activity, so it is the Fragment that must implement
 * AndroidExtensionsBase.
 */
public val Fragment.recycler_view_device: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recycler_view_device, RecyclerView::class.java)
  }

/**
 * Returned as a plain View, so callers that need a subclass must cast it themselves.
 */
private val AndroidExtensionsBase.layout_no_device: View
  get() = this.findViewByIdCached(this, R.id.layout_no_device, View::class.java)

public val Activity.layout_no_device: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_no_device, View::class.java)
  }

public val Fragment.layout_no_device: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_no_device, View::class.java)
  }

private val AndroidExtensionsBase.bottom_add_device_button: LinearLayout
  get() = this.findViewByIdCached(this, R.id.bottom_add_device_button, LinearLayout::class.java)

public val Activity.bottom_add_device_button: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.bottom_add_device_button, LinearLayout::class.java)
  }

public val Fragment.bottom_add_device_button: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.bottom_add_device_button, LinearLayout::class.java)
  }
