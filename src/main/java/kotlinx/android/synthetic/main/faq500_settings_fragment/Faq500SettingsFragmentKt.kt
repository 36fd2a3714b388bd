/*
 * Exposes the views of one settings layout as typed getters, three per view: a private getter on
 * AndroidExtensionsBase and public getters on Activity and Fragment. Each public getter casts its
 * receiver to AndroidExtensionsBase and calls findViewByIdCached with the receiver as owner, a
 * resource id from the common resource library's R, and the class the result is returned as. The
 * getters hold no state of their own; whatever is kept between calls lives behind the receiver. A
 * getter works only on a receiver that implements AndroidExtensionsBase and whose view hierarchy
 * contains the id.
 */
package kotlinx.android.synthetic.main.faq500_settings_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private getter calls findViewByIdCached directly on an AndroidExtensionsBase receiver, so it
 * needs no cast. Because it is private, only code in this file can call it.
 */
private fun AndroidExtensionsBase.getToolbar(): GlobalToolbar {
	return findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
}

public fun Activity.getToolbar(): GlobalToolbar {
	// The unchecked cast throws ClassCastException when the Activity does not implement
	// AndroidExtensionsBase. The extension compiles for every Activity, so this requirement is
	// only checked at run time.
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
}

public fun Fragment.getToolbar(): GlobalToolbar {
	// For a Fragment the Fragment itself is passed as owner. The lookup therefore depends on that
	// Fragment's view, so a call made while the Fragment has no view cannot be counted on to
	// return this toolbar.
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
}

private fun AndroidExtensionsBase.getMainGroup(): Group {
	// Group is the ConstraintLayout helper whose visibility and elevation are applied to every
	// view it references. Changing this object therefore affects all views listed under mainGroup
	// in the layout, not just a single widget.
	return findViewByIdCached(this, R.id.mainGroup, Group::class.java)
}

public fun Activity.getMainGroup(): Group {
	// The Activity and Fragment getters pass the same id and class. Editing one without the others
	// makes the two receiver types return different views for the same name.
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainGroup, Group::class.java)
}

public fun Fragment.getMainGroup(): Group {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.mainGroup, Group::class.java)
}

private fun AndroidExtensionsBase.getDeviceSettingsScrollView(): NestedScrollView {
	return findViewByIdCached(this, R.id.deviceSettingsScrollView, NestedScrollView::class.java)
}

public fun Activity.getDeviceSettingsScrollView(): NestedScrollView {
	// The class argument has to agree with the NestedScrollView return type and with the widget
	// the layout declares under this id. Change all three together.
	return (this as AndroidExtensionsBase).findViewByIdCached(this,
			R.id.deviceSettingsScrollView, NestedScrollView::class.java)
}

public fun Fragment.getDeviceSettingsScrollView(): NestedScrollView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this,
			R.id.deviceSettingsScrollView, NestedScrollView::class.java)
}

private fun AndroidExtensionsBase.getDescription(): AppCompatTextView {
	// AppCompatTextView is requested rather than plain TextView, so callers receive the AppCompat
	// subclass type for this id.
	return findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)
}

public fun Activity.getDescription(): AppCompatTextView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this,
			R.id.description, AppCompatTextView::class.java)
}

public fun Fragment.getDescription(): AppCompatTextView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this,
			R.id.description, AppCompatTextView::class.java)
}

private fun AndroidExtensionsBase.getDeviceSettingsScrollContent(): LinearLayout {
	// This content view is returned as a LinearLayout, so callers can use LinearLayout members
	// such as orientation without a cast.
	return findViewByIdCached(this, R.id.deviceSettingsScrollContent, LinearLayout::class.java)
}

public fun Activity.getDeviceSettingsScrollContent(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this,
			R.id.deviceSettingsScrollContent, LinearLayout::class.java)
}

public fun Fragment.getDeviceSettingsScrollContent(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this,
			R.id.deviceSettingsScrollContent, LinearLayout::class.java)
}

private fun AndroidExtensionsBase.getPulsedLight(): LinearLayout {
	// pulsedLight, redled and llCalibration are all LinearLayout, so their three-getter sets
	// differ only by id. A set copied for a new view must change the id and the class in all three
	// functions.
	return findViewByIdCached(this, R.id.pulsedLight, LinearLayout::class.java)
}

public fun Activity.getPulsedLight(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLight, LinearLayout::class.java)
}

public fun Fragment.getPulsedLight(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLight, LinearLayout::class.java)
}

private fun AndroidExtensionsBase.getPulsedLightTitle(): TitleTryView {
	// pulsedLightTitle, redledTitle and calibrationTitle share the TitleTryView type and are
	// distinguished only by their ids.
	return findViewByIdCached(this, R.id.pulsedLightTitle, TitleTryView::class.java)
}

public fun Activity.getPulsedLightTitle(): TitleTryView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightTitle, TitleTryView::class.java)
}

public fun Fragment.getPulsedLightTitle(): TitleTryView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightTitle, TitleTryView::class.java)
}

private fun AndroidExtensionsBase.getPulsedLightIntensity(): DynamicSegmentGroup {
	// pulsedLightIntensity, pulsedLightFlashMode and redledSegment are all DynamicSegmentGroup.
	// Passing the wrong id gives a valid segment group of the right type, so that mistake is not
	// caught by the type.
	return findViewByIdCached(this, R.id.pulsedLightIntensity, DynamicSegmentGroup::class.java)
}

public fun Activity.getPulsedLightIntensity(): DynamicSegmentGroup {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightIntensity, DynamicSegmentGroup::class.java)
}

public fun Fragment.getPulsedLightIntensity(): DynamicSegmentGroup {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightIntensity, DynamicSegmentGroup::class.java)
}

private fun AndroidExtensionsBase.getPulsedLightIntensityDivider(): View {
	// Dividers are returned as plain View, which exposes only general View members such as
	// visibility. A caller that needs a narrower type must cast.
	return findViewByIdCached(this, R.id.pulsedLightIntensityDivider, View::class.java)
}

public fun Activity.getPulsedLightIntensityDivider(): View {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightIntensityDivider, View::class.java)
}

public fun Fragment.getPulsedLightIntensityDivider(): View {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightIntensityDivider, View::class.java)
}

private fun AndroidExtensionsBase.getPulsedLightFlashMode(): DynamicSegmentGroup {
	return findViewByIdCached(this, R.id.pulsedLightFlashMode, DynamicSegmentGroup::class.java)
}

public fun Activity.getPulsedLightFlashMode(): DynamicSegmentGroup {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightFlashMode, DynamicSegmentGroup::class.java)
}

public fun Fragment.getPulsedLightFlashMode(): DynamicSegmentGroup {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightFlashMode, DynamicSegmentGroup::class.java)
}

private fun AndroidExtensionsBase.getTvWhatFlashMode(): TextView {
	// Unlike description, this text view is requested as TextView, not AppCompatTextView. Callers
	// get only TextView members.
	return findViewByIdCached(this, R.id.tvWhatFlashMode, TextView::class.java)
}

public fun Activity.getTvWhatFlashMode(): TextView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvWhatFlashMode, TextView::class.java)
}

public fun Fragment.getTvWhatFlashMode(): TextView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvWhatFlashMode, TextView::class.java)
}

private fun AndroidExtensionsBase.getRedled(): LinearLayout {
	return findViewByIdCached(this, R.id.redled, LinearLayout::class.java)
}

public fun Activity.getRedled(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redled, LinearLayout::class.java)
}

public fun Fragment.getRedled(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redled, LinearLayout::class.java)
}

private fun AndroidExtensionsBase.getRedledTitle(): TitleTryView {
	return findViewByIdCached(this, R.id.redledTitle, TitleTryView::class.java)
}

public fun Activity.getRedledTitle(): TitleTryView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redledTitle, TitleTryView::class.java)
}

public fun Fragment.getRedledTitle(): TitleTryView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redledTitle, TitleTryView::class.java)
}

private fun AndroidExtensionsBase.getRedledSegment(): DynamicSegmentGroup {
	return findViewByIdCached(this, R.id.redledSegment, DynamicSegmentGroup::class.java)
}

public fun Activity.getRedledSegment(): DynamicSegmentGroup {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redledSegment, DynamicSegmentGroup::class.java)
}

public fun Fragment.getRedledSegment(): DynamicSegmentGroup {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redledSegment, DynamicSegmentGroup::class.java)
}

private fun AndroidExtensionsBase.getNirDivider(): View {
	// nirDivider is the second View-typed getter, alongside pulsedLightIntensityDivider. Both are
	// found by id alone, so their ids must stay distinct in the layout.
	return findViewByIdCached(this, R.id.nirDivider, View::class.java)
}

public fun Activity.getNirDivider(): View {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nirDivider, View::class.java)
}

public fun Fragment.getNirDivider(): View {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nirDivider, View::class.java)
}

private fun AndroidExtensionsBase.getNirIntensity(): NirSwitchView {
	// NirSwitchView is imported from the faq customview package, while the other custom widgets
	// here come from the global customview package. A move of either class changes the imports
	// this file needs.
	return findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)
}

public fun Activity.getNirIntensity(): NirSwitchView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)
}

public fun Fragment.getNirIntensity(): NirSwitchView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)
}

private fun AndroidExtensionsBase.getLlCalibration(): LinearLayout {
	return findViewByIdCached(this, R.id.llCalibration, LinearLayout::class.java)
}

public fun Activity.getLlCalibration(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.llCalibration, LinearLayout::class.java)
}

public fun Fragment.getLlCalibration(): LinearLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.llCalibration, LinearLayout::class.java)
}

private fun AndroidExtensionsBase.getCalibrationTitle(): TitleTryView {
	return findViewByIdCached(this, R.id.calibrationTitle, TitleTryView::class.java)
}

public fun Activity.getCalibrationTitle(): TitleTryView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.calibrationTitle, TitleTryView::class.java)
}

public fun Fragment.getCalibrationTitle(): TitleTryView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.calibrationTitle, TitleTryView::class.java)
}

private fun AndroidExtensionsBase.getCalibrationMinusPlus(): MinusPlusValueView {
	// MinusPlusValueView is the only getter of that type here, so callers rely on it for whatever
	// the minus/plus widget exposes under calibrationMinusPlus.
	return findViewByIdCached(this, R.id.calibrationMinusPlus, MinusPlusValueView::class.java)
}

public fun Activity.getCalibrationMinusPlus(): MinusPlusValueView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.calibrationMinusPlus, MinusPlusValueView::class.java)
}

public fun Fragment.getCalibrationMinusPlus(): MinusPlusValueView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.calibrationMinusPlus, MinusPlusValueView::class.java)
}

private fun AndroidExtensionsBase.getTvCalibrateWithSkin(): TextView {
	// tvCalibrateWithSkin is the third TextView getter, alongside tvWhatFlashMode and saveButton.
	// The three are told apart only by id.
	return findViewByIdCached(this, R.id.tvCalibrateWithSkin, TextView::class.java)
}

public fun Activity.getTvCalibrateWithSkin(): TextView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvCalibrateWithSkin, TextView::class.java)
}

public fun Fragment.getTvCalibrateWithSkin(): TextView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvCalibrateWithSkin, TextView::class.java)
}

private fun AndroidExtensionsBase.getAutoOffTimeSeekbar(): NumberSeekbarLayout {
	// NumberSeekbarLayout is the only getter of that type in this file. Its id must match the
	// layout entry, or the lookup has nothing of that id to return.
	return findViewByIdCached(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
}

public fun Activity.getAutoOffTimeSeekbar(): NumberSeekbarLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
}

public fun Fragment.getAutoOffTimeSeekbar(): NumberSeekbarLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
}

private fun AndroidExtensionsBase.getButtonGroupLayout(): ConstraintLayout {
	// buttonGroupLayout is returned as a ConstraintLayout, the only view here typed as that
	// container.
	return findViewByIdCached(this, R.id.buttonGroupLayout, ConstraintLayout::class.java)
}

public fun Activity.getButtonGroupLayout(): ConstraintLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonGroupLayout, ConstraintLayout::class.java)
}

public fun Fragment.getButtonGroupLayout(): ConstraintLayout {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonGroupLayout, ConstraintLayout::class.java)
}

private fun AndroidExtensionsBase.getSaveButton(): TextView {
	// saveButton is looked up as a TextView rather than a Button. Code using it gets TextView
	// members, and click listeners are set through the View API.
	return findViewByIdCached(this, R.id.saveButton, TextView::class.java)
}

public fun Activity.getSaveButton(): TextView {
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.saveButton, TextView::class.java)
}

public fun Fragment.getSaveButton(): TextView {
	// This getter ends the file's pattern: every view has one private and two public getters, and
	// a new view in the layout needs all three added to be reachable from both Activity and
	// Fragment.
	return (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.saveButton, TextView::class.java)
}
