/*
 * Exposes the children of a smart-control layout, including a camera preview, as extension
 * properties on View, so a holder of the root reads each child by name. Each getter calls
 * KaceViewUtils.findViewById on every read, passing the receiver, an id from commonresourcelib's R
 * and the expected class, and keeps no reference. Many names match the settings binding but live
 * in another package. The import in the calling file therefore chooses which set of properties,
 * and which declared types, apply.
 */
package kotlinx.android.synthetic.main.faq411_smart_control_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.LedColorButtonGroupLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

import io.fotoapparat.view.CameraView

/**
 * CameraView comes from the Fotoapparat library, and this property only finds it, so starting or
 * stopping the preview is left to the caller.
 */
val View.cameraView get() = KaceViewUtils.findViewById<CameraView>(this, R.id.cameraView, CameraView::class.java)

val View.mainLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.mainLayout, LinearLayout::class.java)

/**
 * centerDivider is an ImageView, unlike the plain View dividers below, so image members are
 * available on it without a cast.
 */
val View.centerDivider get() = KaceViewUtils.findViewById<ImageView>(this, R.id.centerDivider, ImageView::class.java)

val View.pullUp get() = KaceViewUtils.findViewById<TextView>(this, R.id.pullUp, TextView::class.java)

val View.mainScrollView get() = KaceViewUtils.findViewById<NestedScrollView>(this, R.id.mainScrollView, NestedScrollView::class.java)

val View.settingLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.settingLayout, LinearLayout::class.java)

val View.motorLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.motorLayout, LinearLayout::class.java)

val View.motorTitleView get() = KaceViewUtils.findViewById<TitleTryView>(this, R.id.motorTitleView, TitleTryView::class.java)

val View.motorPattern get() = KaceViewUtils.findViewById<PatternSelectListLayout>(this, R.id.motorPattern, PatternSelectListLayout::class.java)

val View.motorMinusPlus get() = KaceViewUtils.findViewById<MinusPlusValueView>(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

val View.microcurrentLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.microcurrentLayout, LinearLayout::class.java)

val View.microcurrentTitleView get() = KaceViewUtils.findViewById<TitleTryView>(this, R.id.microcurrentTitleView, TitleTryView::class.java)

val View.microcurrentEfficacy get() = KaceViewUtils.findViewById<LowHighButtonView>(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

val View.microcurrentEfficacyDivider get() = KaceViewUtils.findViewById<View>(this, R.id.microcurrentEfficacyDivider, View::class.java)

val View.microcurrentPattern get() = KaceViewUtils.findViewById<PatternSelectListLayout>(this, R.id.microcurrentPattern, PatternSelectListLayout::class.java)

/**
 * The intensity label is a TextView separate from the microcurrentIntensity control below, so its
 * text and the control's state are updated through different views.
 */
val View.microcurrentIntensityName get() = KaceViewUtils.findViewById<TextView>(this, R.id.microcurrentIntensityName, TextView::class.java)

val View.microcurrentIntensity get() = KaceViewUtils.findViewById<LowHighButtonView>(this, R.id.microcurrentIntensity, LowHighButtonView::class.java)

/**
 * Typed like motorMinusPlus, so the motor and microcurrent sections share the MinusPlusValueView
 * API.
 */
val View.microcurrentStepper get() = KaceViewUtils.findViewById<MinusPlusValueView>(this, R.id.microcurrentStepper, MinusPlusValueView::class.java)

/**
 * microcurrentSegment is a DynamicSegmentGroup here, matching ledSegment, whereas the settings
 * binding declares this name as a LowHighButtonView.
 */
val View.microcurrentSegment get() = KaceViewUtils.findViewById<DynamicSegmentGroup>(this, R.id.microcurrentSegment, DynamicSegmentGroup::class.java)

val View.ledLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.ledLayout, LinearLayout::class.java)

val View.ledColorButtonGroup get() = KaceViewUtils.findViewById<LedColorButtonGroupLayout>(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

val View.ledSegmentDivider get() = KaceViewUtils.findViewById<View>(this, R.id.ledSegmentDivider, View::class.java)

val View.ledSegment get() = KaceViewUtils.findViewById<DynamicSegmentGroup>(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

/**
 * buttonLayout is a LinearLayout here but a ConstraintLayout in the settings binding, so code
 * shared by both screens must not assume either type.
 */
val View.buttonLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.buttonLayout, LinearLayout::class.java)

/**
 * mirrorButton and startButton are fetched as TextView, so only TextView members are reachable on
 * them without a cast.
 */
val View.mirrorButton get() = KaceViewUtils.findViewById<TextView>(this, R.id.mirrorButton, TextView::class.java)

val View.startButton get() = KaceViewUtils.findViewById<TextView>(this, R.id.startButton, TextView::class.java)

/**
 * Declared last, but like every property here it needs no ordering, because the lookup runs only
 * when the property is read.
 */
val View.toolbar get() = KaceViewUtils.findViewById<GlobalToolbar>(this, R.id.toolbar, GlobalToolbar::class.java)
