/*
 * Provides typed extension properties on View that look up the child views of the smart setting
 * mode screen by resource id through KaceViewUtils.findViewById, passing the expected class so
 * each property returns its declared type. None of these properties holds state. Extension
 * properties cannot have backing fields, so each read calls the lookup again with the receiver as
 * the search root. The receiver must therefore be a view whose hierarchy contains these ids.
 */
package kotlinx.android.synthetic.main.luna4play_smart_setting_mode_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget.Luna4playSmartSettingModeValueLayout
import com.kanyun.kace.KaceViewUtils

val View.phaseLayout: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.phaseLayout, ConstraintLayout::class.java)

val View.imageRectangle: ImageView get() = KaceViewUtils.findViewById(this, R.id.imageRectangle, ImageView::class.java)

/**
 * The four phase accessors (top, right, left and back) return the
 * Luna4playSmartSettingModeValueLayout widget type rather than a plain layout, so callers can
 * reach that widget's own members without a cast.
 */
val View.topPhaseLayout: Luna4playSmartSettingModeValueLayout get() = KaceViewUtils.findViewById(this, R.id.topPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

val View.imageArea: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.imageArea, ConstraintLayout::class.java)

val View.face: ImageView get() = KaceViewUtils.findViewById(this, R.id.face, ImageView::class.java)

val View.facePhase: ImageView get() = KaceViewUtils.findViewById(this, R.id.facePhase, ImageView::class.java)

val View.rightPhaseLayout: Luna4playSmartSettingModeValueLayout get() = KaceViewUtils.findViewById(this, R.id.rightPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

val View.leftPhaseLayout: Luna4playSmartSettingModeValueLayout get() = KaceViewUtils.findViewById(this, R.id.leftPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

val View.backPhaseLayout: Luna4playSmartSettingModeValueLayout get() = KaceViewUtils.findViewById(this, R.id.backPhaseLayout, Luna4playSmartSettingModeValueLayout::class.java)

val View.totalDurationLayout: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.totalDurationLayout, LinearLayout::class.java)

/**
 * The name and value are looked up from the receiver rather than through totalDurationLayout, so
 * reading them does not require reading the row container first.
 */
val View.totalDurationName: TextView get() = KaceViewUtils.findViewById(this, R.id.totalDurationName, TextView::class.java)

val View.totalDurationValue: TextView get() = KaceViewUtils.findViewById(this, R.id.totalDurationValue, TextView::class.java)
