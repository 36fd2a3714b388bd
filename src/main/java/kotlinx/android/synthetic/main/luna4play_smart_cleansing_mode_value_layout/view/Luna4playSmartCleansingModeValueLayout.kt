/*
 * Gives any View the same named, typed lookups for this layout, resolved by
 * KaceViewUtils.findViewById with the receiver as the starting view. No cast or base interface is
 * involved, so these work on views that are not an Activity or Fragment. The lookup runs again on
 * each read.
 */
package kotlinx.android.synthetic.main.luna4play_smart_cleansing_mode_value_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * this is passed as the starting point of the search, so call the property on the view that
 * contains this layout.
 */
public val View.flag: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.flag, ImageView::class.java)

public val View.phaseLayout: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.phaseLayout, ConstraintLayout::class.java)

public val View.verticalGuideline: Guideline
        get() = KaceViewUtils.findViewById(this, R.id.verticalGuideline, Guideline::class.java)

public val View.tsonicGuideline: Guideline
        get() = KaceViewUtils.findViewById(this, R.id.tsonicGuideline, Guideline::class.java)

public val View.tsonicIcon: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.tsonicIcon, ImageView::class.java)

public val View.tsonicValue: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tsonicValue, TextView::class.java)

/**
 * Keeps the generic View type, matching the Activity and Fragment forms of tsonicDivider.
 */
public val View.tsonicDivider: View
        get() = KaceViewUtils.findViewById(this, R.id.tsonicDivider, View::class.java)

public val View.durationIcon: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.durationIcon, ImageView::class.java)

public val View.durationValue: TextView
        get() = KaceViewUtils.findViewById(this, R.id.durationValue, TextView::class.java)
