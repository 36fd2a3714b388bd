/*
 * Typed lookups for the views of the expanded segment group and intensity shift step layout, each
 * a read-only extension property on any View. Every access runs its getter again. The getter
 * passes the receiver, the R.id and the expected class to KaceViewUtils.findViewById, so a caller
 * that needs the same view several times can keep the result in a local variable.
 */
package kotlinx.android.synthetic.main.global_treatment_step_value_segment_group_and_intensity_shift_expanded.view

import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView

import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

public val View.tvTitle: DrawableTextView
    get() = KaceViewUtils.findViewById(this, R.id.tvTitle, DrawableTextView::class.java)

public val View.tvSubtitle: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tvSubtitle, AppCompatTextView::class.java)

public val View.segmentGroup: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.segmentGroup, DynamicSegmentGroup::class.java)

/**
 * tv_intensity_value is also declared for the collapsed vertical layout with the same R.id, so
 * which declaration a caller gets depends only on which package it imports.
 */
public val View.tv_intensity_value: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_intensity_value, AppCompatTextView::class.java)

public val View.duration_minus: ImageButton
    get() = KaceViewUtils.findViewById(this, R.id.duration_minus, ImageButton::class.java)

public val View.duration_plus: ImageButton
    get() = KaceViewUtils.findViewById(this, R.id.duration_plus, ImageButton::class.java)
