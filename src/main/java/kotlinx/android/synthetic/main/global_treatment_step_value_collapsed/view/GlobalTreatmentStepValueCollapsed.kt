/*
 * Gives any View typed lookups of the child views in a collapsed treatment-step layout. Each
 * getter passes its receiver, an id from the common R class and the expected widget class to
 * KaceViewUtils.findViewById, then returns the result. The getters are inline and keep no backing
 * field, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.global_treatment_step_value_collapsed.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public inline val View.tv_tsonic_title: DrawableTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tsonic_title, DrawableTextView::class.java)

public inline val View.tv_intensity: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_intensity, TextView::class.java)

public inline val View.tv_intensity_value: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_intensity_value, AppCompatTextView::class.java)

public inline val View.tv_pattern: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pattern, TextView::class.java)

public inline val View.iv_pattern_value: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_pattern_value, ImageView::class.java)

/**
 * Group is a ConstraintLayout helper, so setting its visibility affects every view it references
 * rather than a single child.
 */
public inline val View.pattern_view_group: Group
    get() = KaceViewUtils.findViewById(this, R.id.pattern_view_group, Group::class.java)

public inline val View.intensity_view_group: Group
    get() = KaceViewUtils.findViewById(this, R.id.intensity_view_group, Group::class.java)
