/*
 * Exposes seven views of the advanced treatment layout as properties on an Activity or Fragment: a
 * background image, the toolbar, a ViewPager2 with its TabLayout, a start button, and a lock
 * overlay with its text. The ids come from the common resource library's R, not the app's own R.
 * For each view, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with
 * the id and the expected class. The public Activity and Fragment getters cast their receiver to
 * that interface and then reuse the private getter.
 */
package kotlinx.android.synthetic.main.global_ai_common_advanced_fragment

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.view_image_bg_treatment: AppCompatImageView
  get() = findViewByIdCached(this, R.id.view_image_bg_treatment, AppCompatImageView::class.java)

public val Activity.view_image_bg_treatment: AppCompatImageView
  get() = (this as AndroidExtensionsBase).view_image_bg_treatment

public val Fragment.view_image_bg_treatment: AppCompatImageView
  get() = (this as AndroidExtensionsBase).view_image_bg_treatment

/**
 * The class argument must match the widget declared under this id, here the library's own
 * GlobalToolbar rather than a platform toolbar.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The cast uses as, not as?, so a host that does not implement AndroidExtensionsBase fails here
 * with ClassCastException instead of yielding null.
 */
public val Activity.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.view_pager_treatments: ViewPager2
  get() = findViewByIdCached(this, R.id.view_pager_treatments, ViewPager2::class.java)

public val Activity.view_pager_treatments: ViewPager2
  get() = (this as AndroidExtensionsBase).view_pager_treatments

public val Fragment.view_pager_treatments: ViewPager2
  get() = (this as AndroidExtensionsBase).view_pager_treatments

private inline val AndroidExtensionsBase.tab_layout: TabLayout
  get() = findViewByIdCached(this, R.id.tab_layout, TabLayout::class.java)

public val Activity.tab_layout: TabLayout
  get() = (this as AndroidExtensionsBase).tab_layout

public val Fragment.tab_layout: TabLayout
  get() = (this as AndroidExtensionsBase).tab_layout

/**
 * ProgressButton comes from the same customview package as GlobalToolbar, so both types follow
 * that library's classes.
 */
private inline val AndroidExtensionsBase.button_start_treatment: ProgressButton
  get() = findViewByIdCached(this, R.id.button_start_treatment, ProgressButton::class.java)

public val Activity.button_start_treatment: ProgressButton
  get() = (this as AndroidExtensionsBase).button_start_treatment

public val Fragment.button_start_treatment: ProgressButton
  get() = (this as AndroidExtensionsBase).button_start_treatment

/**
 * Property names must match the ids exactly, camelCase included, because each getter reads the
 * R.id of the same name.
 */
private inline val AndroidExtensionsBase.rlLockTreatment: RelativeLayout
  get() = findViewByIdCached(this, R.id.rlLockTreatment, RelativeLayout::class.java)

public val Activity.rlLockTreatment: RelativeLayout
  get() = (this as AndroidExtensionsBase).rlLockTreatment

public val Fragment.rlLockTreatment: RelativeLayout
  get() = (this as AndroidExtensionsBase).rlLockTreatment

private inline val AndroidExtensionsBase.lockTextView: TextView
  get() = findViewByIdCached(this, R.id.lockTextView, TextView::class.java)

public val Activity.lockTextView: TextView
  get() = (this as AndroidExtensionsBase).lockTextView

public val Fragment.lockTextView: TextView
  get() = (this as AndroidExtensionsBase).lockTextView
