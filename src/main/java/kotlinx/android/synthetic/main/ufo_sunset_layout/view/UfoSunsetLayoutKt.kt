/*
 * Gives any View typed access to three children of the sunset layout; each getter passes an id
 * from the common resource library's R, plus the class matching its declared type, to
 * KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.ufo_sunset_layout.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout
import com.kanyun.kace.KaceViewUtils

public inline val View.sunsetGroup: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.sunsetGroup, ConstraintLayout::class.java)

/**
 * R.id.lightIntensity is also the id read by the wake-up layout's activity and fragment accessors,
 * so one id name serves both layouts.
 */
public inline val View.lightIntensity: TryNowSegmentLayout get() = KaceViewUtils.findViewById(this, R.id.lightIntensity, TryNowSegmentLayout::class.java)

public inline val View.durationSeekbar: NumberSeekbarLayout get() = KaceViewUtils.findViewById(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
