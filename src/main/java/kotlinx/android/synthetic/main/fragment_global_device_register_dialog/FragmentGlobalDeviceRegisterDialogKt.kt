/*
 * Lets an Activity or Fragment reach views as plain properties by their R.id ids. Each public
 * property casts its receiver to AndroidExtensionsBase, then calls findViewByIdCached with the
 * receiver, the id and the expected widget class. The private variants make the same call on a
 * receiver already typed as AndroidExtensionsBase. If the receiver's class does not implement
 * AndroidExtensionsBase, the cast throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.fragment_global_device_register_dialog

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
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
 * Inline, so the cast and the lookup are copied into every caller, and a caller built against an
 * old id keeps using it until it is rebuilt.
 */
inline val android.app.Activity.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

inline val androidx.fragment.app.Fragment.cl_root: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)
/**
 * This one is not inline, unlike its neighbours, so its getter stays an ordinary function call,
 * and being private it is visible only in this file.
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
 * The view package declares fragment_container with the same id, but that version looks it up on a
 * View through KaceViewUtils instead.
 */
private inline val AndroidExtensionsBase.fragment_container: FrameLayout
  get() = findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)

inline val android.app.Activity.fragment_container: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)

inline val androidx.fragment.app.Fragment.fragment_container: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fragment_container, FrameLayout::class.java)
