/*
 * Mirrors the relax-mode accessors for any View, so code holding an inflated view reaches the
 * relax group, selectors, intensity segment and duration seekbar without casting a host. Each
 * getter calls KaceViewUtils.findViewById with the receiver, the id and the widget class, and
 * keeps no state between reads.
 */
package kotlinx.android.synthetic.main.ufo_relax_layout.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoSelectValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout
import com.kanyun.kace.KaceViewUtils

public val View.relaxGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.relaxGroup, ConstraintLayout::class.java)

public val View.rhythmPattern: UfoSelectValueView
    get() = KaceViewUtils.findViewById(this, R.id.rhythmPattern, UfoSelectValueView::class.java)

/**
 * rhythmPattern and lightColor share the UfoSelectValueView type, so only their ids tell them
 * apart.
 */
public val View.lightColor: UfoSelectValueView
    get() = KaceViewUtils.findViewById(this, R.id.lightColor, UfoSelectValueView::class.java)

public val View.lightIntensity: TryNowSegmentLayout
    get() = KaceViewUtils.findViewById(this, R.id.lightIntensity, TryNowSegmentLayout::class.java)

public val View.durationSeekbar: NumberSeekbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
