/*
 * Maps ten views to Kotlin properties using the same three-getter pattern: a private
 * AndroidExtensionsBase getter and public inline Activity and Fragment getters. Each public getter
 * casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with a
 * commonresourcelib R.id constant and the expected view Class. Hosts that do not implement
 * AndroidExtensionsBase fail with ClassCastException at the call site, and nothing is stored here
 * between reads.
 */
package kotlinx.android.synthetic.main.global_ufo_treatments_fragment

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * layoutStyleV1 and layoutStyleV2 resolve two different ids and both return plain View, so
 * switching between them is up to the caller.
 */
private val AndroidExtensionsBase.layoutStyleV1: View
  get() = findViewByIdCached(this, R.id.layoutStyleV1, View::class.java)

public val Activity.layoutStyleV1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layoutStyleV1, View::class.java)
  }

public val Fragment.layoutStyleV1: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layoutStyleV1, View::class.java)
  }

private val AndroidExtensionsBase.layoutStyleV2: View
  get() = findViewByIdCached(this, R.id.layoutStyleV2, View::class.java)

public val Activity.layoutStyleV2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layoutStyleV2, View::class.java)
  }

public val Fragment.layoutStyleV2: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layoutStyleV2, View::class.java)
  }

/**
 * This toolbar has the same name, type and R.id as the one in the global_ufo_mask_set_fragment
 * package. Importing both packages with * makes the property ambiguous for the caller.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The inline body is copied into callers, so a change to the id or type here only reaches them
 * after they are compiled again.
 */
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
 * ufoRootView is returned as View, so callers only get View-level access to it without a cast.
 */
private val AndroidExtensionsBase.ufoRootView: View
  get() = findViewByIdCached(this, R.id.ufoRootView, View::class.java)

public val Activity.ufoRootView: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ufoRootView, View::class.java)
  }

public val Fragment.ufoRootView: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ufoRootView, View::class.java)
  }

private val AndroidExtensionsBase.view_action_start: View
  get() = findViewByIdCached(this, R.id.view_action_start, View::class.java)

public val Activity.view_action_start: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_start, View::class.java)
  }

public val Fragment.view_action_start: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_start, View::class.java)
  }

/**
 * view_image_bg_treatment is an AppCompatImageView, so image calls work on the result directly.
 */
private val AndroidExtensionsBase.view_image_bg_treatment: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_image_bg_treatment, AppCompatImageView::class.java)

public val Activity.view_image_bg_treatment: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_image_bg_treatment, AppCompatImageView::class.java)
  }

public val Fragment.view_image_bg_treatment: AppCompatImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_image_bg_treatment, AppCompatImageView::class.java)
  }

/**
 * view_pager and view_pager_treatments use separate ids and return two separate ViewPager2
 * instances; adapters and page callbacks set on one do not affect the other.
 */
private val AndroidExtensionsBase.view_pager: ViewPager2
  get() = findViewByIdCached(this, R.id.view_pager, ViewPager2::class.java)

public val Activity.view_pager: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager, ViewPager2::class.java)
  }

public val Fragment.view_pager: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager, ViewPager2::class.java)
  }

private val AndroidExtensionsBase.view_pager_treatments: ViewPager2
  get() = findViewByIdCached(this, R.id.view_pager_treatments, ViewPager2::class.java)

public val Activity.view_pager_treatments: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager_treatments, ViewPager2::class.java)
  }

public val Fragment.view_pager_treatments: ViewPager2
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_pager_treatments, ViewPager2::class.java)
  }

/**
 * view_recycler_list returns the RecyclerView without configuring it, so adapter setup stays with
 * the caller.
 */
private val AndroidExtensionsBase.view_recycler_list: RecyclerView
  get() = findViewByIdCached(this, R.id.view_recycler_list, RecyclerView::class.java)

public val Activity.view_recycler_list: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_recycler_list, RecyclerView::class.java)
  }

public val Fragment.view_recycler_list: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_recycler_list, RecyclerView::class.java)
  }

/**
 * view_select_frame is plain View and follows the same cast-then-lookup steps as the other getters
 * in this file.
 */
private val AndroidExtensionsBase.view_select_frame: View
  get() = findViewByIdCached(this, R.id.view_select_frame, View::class.java)

public val Activity.view_select_frame: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_select_frame, View::class.java)
  }

public val Fragment.view_select_frame: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_select_frame, View::class.java)
  }
