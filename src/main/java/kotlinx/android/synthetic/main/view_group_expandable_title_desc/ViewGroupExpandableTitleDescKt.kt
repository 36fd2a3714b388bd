package kotlinx.android.synthetic.main.view_group_expandable_title_desc

import android.app.Activity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Auto create viewHolder for id: clTopLayout and type: androidx.constraintlayout.widget.ConstraintLayout
 */

private inline val AndroidExtensionsBase.clTopLayout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.clTopLayout, ConstraintLayout::class.java)

/**
 * Auto create binding for id: clTopLayout and type: androidx.constraintlayout.widget.ConstraintLayout
 */

public inline val Activity.clTopLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.clTopLayout, ConstraintLayout::class.java)

/**
 * Auto create binding for id: clTopLayout and type: androidx.constraintlayout.widget.ConstraintLayout
 */

public inline val Fragment.clTopLayout: ConstraintLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.clTopLayout, ConstraintLayout::class.java)

/**
 * Auto create viewHolder for id: tvTitle and type: androidx.appcompat.widget.AppCompatTextView
 */

private inline val AndroidExtensionsBase.tvTitle: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tvTitle, AppCompatTextView::class.java)

/**
 * Auto create binding for id: tvTitle and type: androidx.appcompat.widget.AppCompatTextView
 */

public inline val Activity.tvTitle: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTitle, AppCompatTextView::class.java)

/**
 * Auto create binding for id: tvTitle and type: androidx.appcompat.widget.AppCompatTextView
 */

public inline val Fragment.tvTitle: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTitle, AppCompatTextView::class.java)

/**
 * Auto create viewHolder for id: ivArrow and type: androidx.appcompat.widget.AppCompatImageView
 */

private inline val AndroidExtensionsBase.ivArrow: AppCompatImageView
  get() = findViewByIdCached(this, R.id.ivArrow, AppCompatImageView::class.java)

/**
 * Auto create binding for id: ivArrow and type: androidx.appcompat.widget.AppCompatImageView
 */

public inline val Activity.ivArrow: AppCompatImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ivArrow, AppCompatImageView::class.java)

/**
 * Auto create binding for id: ivArrow and type: androidx.appcompat.widget.AppCompatImageView
 */

public inline val Fragment.ivArrow: AppCompatImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ivArrow, AppCompatImageView::class.java)

/**
 * Auto create viewHolder for id: contentContainer and type: android.widget.LinearLayout
 */

private inline val AndroidExtensionsBase.contentContainer: LinearLayout
  get() = findViewByIdCached(this, R.id.contentContainer, LinearLayout::class.java)

/**
 * Auto create binding for id: contentContainer and type: android.widget.LinearLayout
 */

public inline val Activity.contentContainer: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.contentContainer, LinearLayout::class.java)

/**
 * Auto create binding for id: contentContainer and type: android.widget.LinearLayout
 */

public inline val Fragment.contentContainer: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.contentContainer, LinearLayout::class.java)

/**
 * Auto create viewHolder for id: tvDesc and type: androidx.appcompat.widget.AppCompatTextView
 */

private inline val AndroidExtensionsBase.tvDesc: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tvDesc, AppCompatTextView::class.java)

/**
 * Auto create binding for id: tvDesc and type: androidx.appcompat.widget.AppCompatTextView
 */

public inline val Activity.tvDesc: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvDesc, AppCompatTextView::class.java)

/**
 * Auto create binding for id: tvDesc and type: androidx.appcompat.widget.AppCompatTextView
 */

public inline val Fragment.tvDesc: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvDesc, AppCompatTextView::class.java)
