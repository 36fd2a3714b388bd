/*
 * Exposes the views of an all-devices fragment layout as typed properties on Activity and
 * Fragment, with ids from commonresourcelib's R. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached on it. It passes the same object again as the
 * first argument, along with the id and the expected Class. The private variants on
 * AndroidExtensionsBase make the same call without a cast. Any Activity or Fragment that reads
 * these properties must therefore implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.global_all_devices_fragment

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver here is already an AndroidExtensionsBase. This is the one form whose receiver type
 * the compiler checks, rather than a run-time cast.
 */
private val AndroidExtensionsBase.bottom_sheet_recycler_view: RecyclerView
  get() = findViewByIdCached(this, R.id.bottom_sheet_recycler_view, RecyclerView::class.java)

public val Activity.bottom_sheet_recycler_view: RecyclerView
  inline get() {
    val v = this
    // This cast is checked only at run time: an Activity that does not implement
    // AndroidExtensionsBase throws ClassCastException the first time it reads this property.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.bottom_sheet_recycler_view, RecyclerView::class.java)
  }

public val Fragment.bottom_sheet_recycler_view: RecyclerView
  inline get() {
    val v = this
    // The same rule holds for fragments: a Fragment subclass that is not an AndroidExtensionsBase
    // fails here with ClassCastException.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.bottom_sheet_recycler_view, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.cv_faq_layout: View
  get() = findViewByIdCached(this, R.id.cv_faq_layout, View::class.java)

public val Activity.cv_faq_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cv_faq_layout, View::class.java)
  }

public val Fragment.cv_faq_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cv_faq_layout, View::class.java)
  }

private val AndroidExtensionsBase.device_buttons_recycler_view: RecyclerView
  get() = findViewByIdCached(this, R.id.device_buttons_recycler_view, RecyclerView::class.java)

public val Activity.device_buttons_recycler_view: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_buttons_recycler_view, RecyclerView::class.java)
  }

public val Fragment.device_buttons_recycler_view: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_buttons_recycler_view, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.device_name_text: AppCompatTextView
  get() = findViewByIdCached(this, R.id.device_name_text, AppCompatTextView::class.java)

/**
 * The class argument below names AppCompatTextView, matching the declared type. If the view in the
 * layout changes kind, both must change together.
 */
public val Activity.device_name_text: AppCompatTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_name_text, AppCompatTextView::class.java)
  }

public val Fragment.device_name_text: AppCompatTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.device_name_text, AppCompatTextView::class.java)
  }

private val AndroidExtensionsBase.recommend_title_layout: View
  get() = findViewByIdCached(this, R.id.recommend_title_layout, View::class.java)

public val Activity.recommend_title_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recommend_title_layout, View::class.java)
  }

public val Fragment.recommend_title_layout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recommend_title_layout, View::class.java)
  }

private val AndroidExtensionsBase.rl_device_layout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.rl_device_layout, ConstraintLayout::class.java)

/**
 * A public inline getter may not refer to the private property above. The full lookup is therefore
 * written out again here instead of delegating to it.
 */
public val Activity.rl_device_layout: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_device_layout, ConstraintLayout::class.java)
  }

public val Fragment.rl_device_layout: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rl_device_layout, ConstraintLayout::class.java)
  }
