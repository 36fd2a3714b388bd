/*
 * Lets an Activity or Fragment read views by R.id id as typed properties. Each public property
 * casts its receiver to AndroidExtensionsBase, which throws ClassCastException if the receiver's
 * class does not implement it. It then asks findViewByIdCached for the view with that id as the
 * given class. The private variants make the same call on a receiver already typed as
 * AndroidExtensionsBase. cl_root, iv_center_line and tv_title repeat properties of the same names
 * and ids in the register dialog package, so a file that imports both packages' versions meets an
 * ambiguity error where it reads them.
 */
package kotlinx.android.synthetic.main.fragment_global_device_register_step_tip_dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightNestedScrollView
import com.dorrefen.foreoasianapp.commonresourcelib.ui.widget.StepTipRvIndicator
import com.kanyun.kace.AndroidExtensionsBase

/**
 *
 * ****************************************************************
 *
 * Des : 设备注册弹窗
 *
 *
 * *****************************************************************
 *
 */

private inline val AndroidExtensionsBase.cl_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * Inline, so the cast and the findViewByIdCached call are copied into every caller, and editing
 * the id or class here reaches only callers that are recompiled.
 */
inline val android.app.Activity.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

/**
 * This makes the same lookup as the Activity version, so a Fragment that does not implement
 * AndroidExtensionsBase fails the cast on its first read.
 */
inline val androidx.fragment.app.Fragment.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)
/**
 * This one is not inline, so its getter stays a normal private function of this file, reachable
 * only from here.
 */
private val AndroidExtensionsBase.iv_center_line: ImageView
  get() = findViewByIdCached(this, R.id.iv_center_line, ImageView::class.java)

inline val android.app.Activity.iv_center_line: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_center_line, ImageView::class.java)

inline val androidx.fragment.app.Fragment.iv_center_line: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_center_line, ImageView::class.java)
private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

inline val android.app.Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

inline val androidx.fragment.app.Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)
/**
 * PercentHeightNestedScrollView::class.java is passed so that the result comes back typed as that
 * class, with no cast at the call site.
 */
private inline val AndroidExtensionsBase.nsv_content: PercentHeightNestedScrollView
  get() = findViewByIdCached(this, R.id.nsv_content, PercentHeightNestedScrollView::class.java)

inline val android.app.Activity.nsv_content: PercentHeightNestedScrollView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nsv_content, PercentHeightNestedScrollView::class.java)

inline val androidx.fragment.app.Fragment.nsv_content: PercentHeightNestedScrollView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nsv_content, PercentHeightNestedScrollView::class.java)
/**
 * rv_bg and rv_step_tip are both RecyclerView and differ only by id, so choosing the wrong name
 * still compiles and returns the other list.
 */
private inline val AndroidExtensionsBase.rv_bg: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_bg, RecyclerView::class.java)

inline val android.app.Activity.rv_bg: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_bg, RecyclerView::class.java)

inline val androidx.fragment.app.Fragment.rv_bg: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_bg, RecyclerView::class.java)
/**
 * The result is typed as StepTipRvIndicator from the commonresourcelib ui.widget package and is
 * found by the same findViewByIdCached call as the others.
 */
private inline val AndroidExtensionsBase.stri: StepTipRvIndicator
  get() = findViewByIdCached(this, R.id.stri, StepTipRvIndicator::class.java)

inline val android.app.Activity.stri: StepTipRvIndicator
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.stri, StepTipRvIndicator::class.java)

inline val androidx.fragment.app.Fragment.stri: StepTipRvIndicator
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.stri, StepTipRvIndicator::class.java)
/**
 * This is the second RecyclerView lookup, keyed by R.id.rv_step_tip rather than R.id.rv_bg.
 */
private inline val AndroidExtensionsBase.rv_step_tip: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_step_tip, RecyclerView::class.java)

inline val android.app.Activity.rv_step_tip: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_step_tip, RecyclerView::class.java)

inline val androidx.fragment.app.Fragment.rv_step_tip: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_step_tip, RecyclerView::class.java)
/**
 * Like iv_center_line, this private getter is not inline and stays a plain function inside this
 * file.
 */
private val AndroidExtensionsBase.tv_shop_now: TextView
  get() = findViewByIdCached(this, R.id.tv_shop_now, TextView::class.java)

inline val android.app.Activity.tv_shop_now: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_shop_now, TextView::class.java)

inline val androidx.fragment.app.Fragment.tv_shop_now: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_shop_now, TextView::class.java)
/**
 * tv_got_it closes the set. Its private, Activity and Fragment forms pass the same receiver, id
 * and class, so all three make an identical call.
 */
private inline val AndroidExtensionsBase.tv_got_it: TextView
  get() = findViewByIdCached(this, R.id.tv_got_it, TextView::class.java)

inline val android.app.Activity.tv_got_it: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_got_it, TextView::class.java)

/**
 * The Fragment form still casts the Fragment to AndroidExtensionsBase first, so it has the same
 * ClassCastException rule as every public property above.
 */
inline val androidx.fragment.app.Fragment.tv_got_it: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_got_it, TextView::class.java)
