/*
 * Exposes the children of one settings layout as extension properties on View, so code that holds
 * the inflated root (or any ancestor) reads each child by name instead of looking it up by id.
 * Every property has only a getter. Each read therefore calls KaceViewUtils.findViewById again,
 * passing the receiver, an id from the shared commonresourcelib R class and the expected class,
 * and nothing is stored here. The properties are independent of one another, need no call order,
 * and work only on a receiver whose hierarchy contains those ids.
 */
package kotlinx.android.synthetic.main.faq411_settings_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.LedColorButtonGroupLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

/**
 * The type argument and the class passed must both name the view type the layout declares for this
 * id, so a change to one must be made to the other.
 */
val View.toolbar get() = KaceViewUtils.findViewById<GlobalToolbar>(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Group is a ConstraintLayout helper that references other views by id rather than containing
 * them, so visibility set on it applies to the views it references.
 */
val View.mainGroup get() = KaceViewUtils.findViewById<Group>(this, R.id.mainGroup, Group::class.java)

val View.mainScrollView get() = KaceViewUtils.findViewById<NestedScrollView>(this, R.id.mainScrollView, NestedScrollView::class.java)

/**
 * Typed as AppCompatTextView, so callers reach its members without a cast.
 */
val View.description get() = KaceViewUtils.findViewById<AppCompatTextView>(this, R.id.description, AppCompatTextView::class.java)

val View.settingLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.settingLayout, LinearLayout::class.java)

val View.motorLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.motorLayout, LinearLayout::class.java)

val View.motorTitleView get() = KaceViewUtils.findViewById<TitleTryView>(this, R.id.motorTitleView, TitleTryView::class.java)

val View.motorPattern get() = KaceViewUtils.findViewById<PatternSelectListLayout>(this, R.id.motorPattern, PatternSelectListLayout::class.java)

val View.motorMinusPlus get() = KaceViewUtils.findViewById<MinusPlusValueView>(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

val View.microcurrentLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.microcurrentLayout, LinearLayout::class.java)

val View.microcurrentTitleView get() = KaceViewUtils.findViewById<TitleTryView>(this, R.id.microcurrentTitleView, TitleTryView::class.java)

val View.microcurrentEfficacy get() = KaceViewUtils.findViewById<LowHighButtonView>(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

/**
 * Dividers are typed as plain View, so only general View members such as visibility are reachable
 * through them.
 */
val View.microcurrentEfficacyDivider get() = KaceViewUtils.findViewById<View>(this, R.id.microcurrentEfficacyDivider, View::class.java)

val View.microcurrentPattern get() = KaceViewUtils.findViewById<PatternSelectListLayout>(this, R.id.microcurrentPattern, PatternSelectListLayout::class.java)

val View.microcurrentSegmentDivider get() = KaceViewUtils.findViewById<View>(this, R.id.microcurrentSegmentDivider, View::class.java)

/**
 * In this binding microcurrentSegment is a LowHighButtonView, while the smart-control binding
 * declares the same name as a DynamicSegmentGroup; the package imported by the caller decides
 * which one applies.
 */
val View.microcurrentSegment get() = KaceViewUtils.findViewById<LowHighButtonView>(this, R.id.microcurrentSegment, LowHighButtonView::class.java)

val View.durationSeekbar get() = KaceViewUtils.findViewById<NumberSeekbarLayout>(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

val View.ledLayout get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.ledLayout, LinearLayout::class.java)

val View.ledColorButtonGroup get() = KaceViewUtils.findViewById<LedColorButtonGroupLayout>(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

val View.ledSegmentDivider get() = KaceViewUtils.findViewById<View>(this, R.id.ledSegmentDivider, View::class.java)

val View.ledSegment get() = KaceViewUtils.findViewById<DynamicSegmentGroup>(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

/**
 * buttonLayout is a ConstraintLayout here but a LinearLayout in the smart-control binding, so code
 * shared by both screens must not assume either type.
 */
val View.buttonLayout get() = KaceViewUtils.findViewById<ConstraintLayout>(this, R.id.buttonLayout, ConstraintLayout::class.java)

/**
 * saveButton is fetched as TextView, so only TextView members are reachable without a cast.
 */
val View.saveButton get() = KaceViewUtils.findViewById<TextView>(this, R.id.saveButton, TextView::class.java)
