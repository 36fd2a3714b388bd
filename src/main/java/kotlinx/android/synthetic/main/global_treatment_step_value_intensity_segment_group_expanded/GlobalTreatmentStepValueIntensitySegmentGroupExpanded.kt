/*
 * Gives Activity and Fragment receivers typed access to the title, subtitle and segment group of
 * an expanded intensity-step layout. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with the view's id and class. The private
 * AndroidExtensionsBase getters make the same call but are visible only inside this file. If a
 * receiver does not implement AndroidExtensionsBase, every public getter throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.global_treatment_step_value_intensity_segment_group_expanded

import android.app.Activity

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tvTitle: DrawableTextView
    get() = findViewByIdCached(this, R.id.tvTitle, DrawableTextView::class.java)

/**
 * A public inline getter may not refer to private declarations, so this repeats the
 * findViewByIdCached call instead of reading the private tvTitle above.
 */
public inline val Activity.tvTitle: DrawableTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvTitle, DrawableTextView::class.java)
    }

public inline val Fragment.tvTitle: DrawableTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvTitle, DrawableTextView::class.java)
    }

private val AndroidExtensionsBase.tvSubtitle: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tvSubtitle, AppCompatTextView::class.java)

public inline val Activity.tvSubtitle: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSubtitle, AppCompatTextView::class.java)
    }

public inline val Fragment.tvSubtitle: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvSubtitle, AppCompatTextView::class.java)
    }

private val AndroidExtensionsBase.segmentGroup: DynamicSegmentGroup
    get() = findViewByIdCached(this, R.id.segmentGroup, DynamicSegmentGroup::class.java)

public inline val Activity.segmentGroup: DynamicSegmentGroup
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.segmentGroup, DynamicSegmentGroup::class.java)
    }

public inline val Fragment.segmentGroup: DynamicSegmentGroup
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.segmentGroup, DynamicSegmentGroup::class.java)
    }
