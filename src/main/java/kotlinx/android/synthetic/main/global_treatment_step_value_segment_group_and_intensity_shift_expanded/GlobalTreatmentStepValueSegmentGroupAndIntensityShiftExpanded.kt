/*
 * Gives Activity and Fragment receivers typed access to the views of an expanded step that pairs a
 * segment group with an intensity shift. These are the title, subtitle, segment group, intensity
 * value text and the minus and plus buttons. Every public getter is inline, casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with an id from the common R class and the
 * widget class. Nothing is stored in this file, so each read makes the call again. The private
 * AndroidExtensionsBase getters make the same calls but are visible only inside this file.
 */
package kotlinx.android.synthetic.main.global_treatment_step_value_segment_group_and_intensity_shift_expanded

import android.app.Activity
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tvTitle: DrawableTextView
    get() = findViewByIdCached(this, R.id.tvTitle, DrawableTextView::class.java)

public inline val Activity.tvTitle: DrawableTextView
    get() {
        // The unchecked cast throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, and the check runs on each read, not once.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tvTitle, DrawableTextView::class.java)
    }

public inline val Fragment.tvTitle: DrawableTextView
    get() {
        // The Fragment instance itself, not its host Activity, must implement
        // AndroidExtensionsBase, because the cast is applied to this.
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

/**
 * Uses the same R.id.tv_intensity_value as the collapsed layout's View getter. Which view comes
 * back depends on the receiver's hierarchy, not on which getter is called.
 */
private val AndroidExtensionsBase.tv_intensity_value: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_intensity_value, AppCompatTextView::class.java)

public inline val Activity.tv_intensity_value: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_intensity_value, AppCompatTextView::class.java)
    }

public inline val Fragment.tv_intensity_value: AppCompatTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_intensity_value, AppCompatTextView::class.java)
    }

private val AndroidExtensionsBase.duration_minus: ImageButton
    get() = findViewByIdCached(this, R.id.duration_minus, ImageButton::class.java)

/**
 * Inline code in public API may use only public declarations, so this getter cannot read the
 * private duration_minus above and repeats the lookup call.
 */
public inline val Activity.duration_minus: ImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.duration_minus, ImageButton::class.java)
    }

public inline val Fragment.duration_minus: ImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.duration_minus, ImageButton::class.java)
    }

private val AndroidExtensionsBase.duration_plus: ImageButton
    get() = findViewByIdCached(this, R.id.duration_plus, ImageButton::class.java)

public inline val Activity.duration_plus: ImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.duration_plus, ImageButton::class.java)
    }

public inline val Fragment.duration_plus: ImageButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.duration_plus, ImageButton::class.java)
    }
