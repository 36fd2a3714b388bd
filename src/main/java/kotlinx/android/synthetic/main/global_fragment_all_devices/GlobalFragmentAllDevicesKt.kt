/*
 * Turns resource ids of one layout into typed view properties on Activity and Fragment, so callers
 * read a property instead of calling a lookup. Each id gets three getters built the same way. One
 * is a private getter on AndroidExtensionsBase. The other two are public inline getters on
 * Activity and Fragment that cast the receiver to AndroidExtensionsBase and call
 * findViewByIdCached with the receiver, the id and the class of the declared type. The host class
 * must therefore also be an AndroidExtensionsBase, or every public getter here throws
 * ClassCastException. No state is kept in this file itself.
 */
package kotlinx.android.synthetic.main.global_fragment_all_devices

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.IndexSearchingDeviceAnimView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for a receiver already typed as AndroidExtensionsBase: it needs no cast and passes
 * itself both as the call target and as the first argument.
 */
private val AndroidExtensionsBase.bottom_space_layout: View
  get() = findViewByIdCached(this, R.id.bottom_space_layout, View::class.java)

/**
 * Public Activity getter. Because it is inline, its cast and lookup are copied into each call
 * site, so a failing cast is raised from the caller's code.
 */
public val Activity.bottom_space_layout: View
  inline get() {
    val v = this
    // Succeeds only when the concrete Activity is also an AndroidExtensionsBase. Kotlin accepts
    // the cast at compile time but checks it at runtime and throws ClassCastException otherwise.
    val receiver = v as AndroidExtensionsBase
    // The receiver is passed twice, as the object the lookup runs on and as its first argument, in
    // the same shape the private getter uses.
    return receiver.findViewByIdCached(receiver, R.id.bottom_space_layout, View::class.java)
  }

/**
 * Fragment twin of the Activity getter, with the same id, the same type and the same cast rule.
 */
public val Fragment.bottom_space_layout: View
  inline get() {
    val v = this
    // The Fragment itself is cast, not its host Activity, so the Fragment class is what has to be
    // an AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.bottom_space_layout, View::class.java)
  }

/**
 * Declared as CoordinatorLayout, and the class argument below names the same type. Change the two
 * together, or the typed result no longer matches the lookup.
 */
private val AndroidExtensionsBase.cl_root_view: CoordinatorLayout
  get() = findViewByIdCached(this, R.id.cl_root_view, CoordinatorLayout::class.java)

public val Activity.cl_root_view: CoordinatorLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root_view, CoordinatorLayout::class.java)
  }

public val Fragment.cl_root_view: CoordinatorLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root_view, CoordinatorLayout::class.java)
  }

/**
 * Declared as plain View, so callers see only View members and must cast if they need anything
 * more specific.
 */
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

/**
 * Returned as RecyclerView, so callers can set its adapter and layout manager directly without a
 * cast.
 */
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

/**
 * Typed with a custom view class from the common resource library, so that class's own methods are
 * reachable straight from the property.
 */
private val AndroidExtensionsBase.index_searching_device: IndexSearchingDeviceAnimView
  get() = findViewByIdCached(this, R.id.index_searching_device, IndexSearchingDeviceAnimView::class.java)

public val Activity.index_searching_device: IndexSearchingDeviceAnimView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.index_searching_device, IndexSearchingDeviceAnimView::class.java)
  }

public val Fragment.index_searching_device: IndexSearchingDeviceAnimView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.index_searching_device, IndexSearchingDeviceAnimView::class.java)
  }

private val AndroidExtensionsBase.iv_arrow_right: ImageView
  get() = findViewByIdCached(this, R.id.iv_arrow_right, ImageView::class.java)

public val Activity.iv_arrow_right: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_arrow_right, ImageView::class.java)
  }

public val Fragment.iv_arrow_right: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_arrow_right, ImageView::class.java)
  }

private val AndroidExtensionsBase.my_device_image: ImageView
  get() = findViewByIdCached(this, R.id.my_device_image, ImageView::class.java)

public val Activity.my_device_image: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.my_device_image, ImageView::class.java)
  }

public val Fragment.my_device_image: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.my_device_image, ImageView::class.java)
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

/**
 * The name toolbar is also declared, with these same receiver types, in the neighbouring
 * kotlinx.android.synthetic.main packages. A caller chooses one by import, and importing two at
 * once makes the name ambiguous. All of them pass R.id.toolbar from the same R class, so they look
 * up the same id as a GlobalToolbar.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * Camel-case id. The property name copies the id exactly, so renaming the id in the layout means
 * renaming this property and its callers.
 */
private val AndroidExtensionsBase.tvFaqCareName: TextView
  get() = findViewByIdCached(this, R.id.tvFaqCareName, TextView::class.java)

public val Activity.tvFaqCareName: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareName, TextView::class.java)
  }

public val Fragment.tvFaqCareName: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvFaqCareName, TextView::class.java)
  }

/**
 * tvRightTitle1 and tvRightTitle2 are both TextView, so swapping their ids in an argument would
 * still compile and quietly bind the other view.
 */
private val AndroidExtensionsBase.tvRightTitle1: TextView
  get() = findViewByIdCached(this, R.id.tvRightTitle1, TextView::class.java)

public val Activity.tvRightTitle1: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvRightTitle1, TextView::class.java)
  }

public val Fragment.tvRightTitle1: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvRightTitle1, TextView::class.java)
  }

private val AndroidExtensionsBase.tvRightTitle2: TextView
  get() = findViewByIdCached(this, R.id.tvRightTitle2, TextView::class.java)

public val Activity.tvRightTitle2: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvRightTitle2, TextView::class.java)
  }

public val Fragment.tvRightTitle2: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvRightTitle2, TextView::class.java)
  }
