/*
 * Reads the same four ids as the Activity and Fragment properties for this layout, but from any
 * View. Each getter calls KaceViewUtils.findViewById with the receiver and the expected class, and
 * runs again on every access instead of going through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.global_treatment_step_value_vertical_layout_collapsed.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.fl_tsonic_title: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.fl_tsonic_title, FrameLayout::class.java)

public val View.tv_tsonic_title: DrawableTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tsonic_title, DrawableTextView::class.java)

public val View.tv_intensity: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_intensity, TextView::class.java)

public val View.tv_intensity_value: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_intensity_value, AppCompatTextView::class.java)
