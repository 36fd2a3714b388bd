/*
 * Provides View-receiver counterparts of the Activity and Fragment getters for the same three ids,
 * each delegating to KaceViewUtils.findViewById on the receiver. The names tvTitle, tvSubtitle and
 * segmentGroup also exist in sibling packages, so importing more than one set makes unqualified
 * uses ambiguous.
 */
package kotlinx.android.synthetic.main.global_treatment_step_value_intensity_segment_group_expanded.view

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

public inline val View.tvTitle: DrawableTextView
    get() = KaceViewUtils.findViewById(this, R.id.tvTitle, DrawableTextView::class.java)

public inline val View.tvSubtitle: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tvSubtitle, AppCompatTextView::class.java)

public inline val View.segmentGroup: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.segmentGroup, DynamicSegmentGroup::class.java)
