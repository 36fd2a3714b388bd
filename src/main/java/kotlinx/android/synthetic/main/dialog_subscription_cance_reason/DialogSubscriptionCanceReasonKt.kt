/*
 * Provides typed accessors for the views of a dialog layout. The ids resolve against a different R
 * class from the one the other Activity and Fragment accessors here use. Each id has a private
 * AndroidExtensionsBase getter and public inline Activity and Fragment getters. The latter cast
 * the host to AndroidExtensionsBase and pass the id and class to findViewByIdCached, and they
 * throw ClassCastException when the host does not implement it.
 */
package kotlinx.android.synthetic.main.dialog_subscription_cance_reason

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed as plain View, so a click listener can be set directly, but image members need a cast.
 */
private val AndroidExtensionsBase.close_image_view: View
  get() = findViewByIdCached(this, R.id.close_image_view, View::class.java)

public val Activity.close_image_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.close_image_view, View::class.java)
  }

public val Fragment.close_image_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.close_image_view, View::class.java)
  }

/**
 * continue_button_view is also plain View, so its click handling is set through View's listener
 * API.
 */
private val AndroidExtensionsBase.continue_button_view: View
  get() = findViewByIdCached(this, R.id.continue_button_view, View::class.java)

public val Activity.continue_button_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.continue_button_view, View::class.java)
  }

public val Fragment.continue_button_view: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.continue_button_view, View::class.java)
  }

/**
 * Typed as CoordinatorLayout, so coordinator-specific members such as behavior-aware layout params
 * are reachable without a cast.
 */
private val AndroidExtensionsBase.coordinator: CoordinatorLayout
  get() = findViewByIdCached(this, R.id.coordinator, CoordinatorLayout::class.java)

public val Activity.coordinator: CoordinatorLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.coordinator, CoordinatorLayout::class.java)
  }

public val Fragment.coordinator: CoordinatorLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.coordinator, CoordinatorLayout::class.java)
  }

/**
 * Typed as FrameLayout; callers get FrameLayout and View members on the result.
 */
private val AndroidExtensionsBase.design_bottom_sheet: FrameLayout
  get() = findViewByIdCached(this, R.id.design_bottom_sheet, FrameLayout::class.java)

public val Activity.design_bottom_sheet: FrameLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.design_bottom_sheet, FrameLayout::class.java)
  }

public val Fragment.design_bottom_sheet: FrameLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.design_bottom_sheet, FrameLayout::class.java)
  }

/**
 * A RecyclerView shows no rows until both an adapter and a layout manager are set, and this getter
 * only finds the view without configuring either.
 */
private val AndroidExtensionsBase.reason_recycler_view: RecyclerView
  get() = findViewByIdCached(this, R.id.reason_recycler_view, RecyclerView::class.java)

public val Activity.reason_recycler_view: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.reason_recycler_view, RecyclerView::class.java)
  }

/**
 * The Fragment form resolves reason_recycler_view through the Fragment cast as
 * AndroidExtensionsBase, using the same id and class as the Activity form.
 */
public val Fragment.reason_recycler_view: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.reason_recycler_view, RecyclerView::class.java)
  }

/**
 * touch_outside is plain View, so only View members such as click listeners and visibility are
 * available without a cast.
 */
private val AndroidExtensionsBase.touch_outside: View
  get() = findViewByIdCached(this, R.id.touch_outside, View::class.java)

public val Activity.touch_outside: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.touch_outside, View::class.java)
  }

public val Fragment.touch_outside: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.touch_outside, View::class.java)
  }
