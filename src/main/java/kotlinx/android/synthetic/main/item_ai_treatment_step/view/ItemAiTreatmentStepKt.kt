/*
 * Reads the treatment-step item's child views from a given View, such as an inflated row, through
 * KaceViewUtils. Each getter passes the id and the class it expects and keeps no reference, so
 * each read repeats the search.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument, RelativeLayout here, must match the property's declared type for the result
 * to fit.
 */
public val View.const_content: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.const_content, RelativeLayout::class.java)

public val View.iv_step_bg: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_step_bg, ImageView::class.java)

public val View.current_step_icon_layout: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.current_step_icon_layout, FrameLayout::class.java)

public val View.current_step_icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.current_step_icon, ImageView::class.java)

public val View.current_step_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.current_step_title, TextView::class.java)

public val View.current_step_time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.current_step_time, TextView::class.java)
