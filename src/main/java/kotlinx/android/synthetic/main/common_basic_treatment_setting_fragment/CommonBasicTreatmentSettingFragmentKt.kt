/*
 * Gives typed access to the views of one layout, keyed by ids from the commonresourcelib R class,
 * so callers read a property such as startButton instead of calling a lookup by hand. Each id gets
 * three getters of the same shape: a private one on AndroidExtensionsBase and public ones on
 * Activity and Fragment. All three forward the owner, the id and a class literal to
 * findViewByIdCached. Extension properties have no backing field, so every read runs that call
 * again, and any reuse of an earlier result is left to findViewByIdCached. The Activity and
 * Fragment getters also require the receiver to implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.common_basic_treatment_setting_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The AndroidExtensionsBase form needs no cast, because its receiver already declares
 * findViewByIdCached. As a private top-level property, it can be read only from code in this file.
 */
private val AndroidExtensionsBase.scrollView: NestedScrollView
    get() = this.findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

/**
 * The as cast is checked only at run time. An Activity that does not implement
 * AndroidExtensionsBase makes this read throw ClassCastException before findViewByIdCached is
 * reached. The same Activity object is both the receiver of the call and its first argument.
 */
public val Activity.scrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

/**
 * This follows the same pattern as the Activity getter, with the Fragment as the cast receiver and
 * the first argument. A Fragment subclass that does not implement AndroidExtensionsBase fails the
 * cast in the same way.
 */
public val Fragment.scrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

/**
 * The declared property type and the class literal must name the same class. If the view class
 * behind an id changes, both must be edited in all three getters for that id. For example,
 * description uses AppCompatTextView, while stopButton and startButton use plain TextView.
 */
private val AndroidExtensionsBase.description: AppCompatTextView
    get() = this.findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

public val Activity.description: AppCompatTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

public val Fragment.description: AppCompatTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)

/**
 * settingLayout is a separate id from the per-section layouts below it. Reading it looks up only
 * that LinearLayout, not any view the layout holds.
 */
private val AndroidExtensionsBase.settingLayout: LinearLayout
    get() = this.findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

public val Activity.settingLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

public val Fragment.settingLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

/**
 * The motor, microcurrent, pulsed light and red LED ids each come as a LinearLayout, a
 * TitleTryView and a value control, in that order. Motor, microcurrent and pulsed light use
 * MinusPlusValueView for the control, and red LED uses DynamicSegmentGroup.
 */
private val AndroidExtensionsBase.motorLayout: LinearLayout
    get() = this.findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

public val Activity.motorLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

public val Fragment.motorLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

/**
 * motorTitleView has the same TitleTryView type as the other three title ids. Code that handles
 * titles generically can treat the four getters alike and differ only in which id they pass.
 */
private val AndroidExtensionsBase.motorTitleView: TitleTryView
    get() = this.findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

public val Activity.motorTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

public val Fragment.motorTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

/**
 * motorStepper and the other MinusPlusValueView getters differ only in their id. A caller can tell
 * the motor stepper from the microcurrent or pulsed light stepper only by which property it reads.
 */
private val AndroidExtensionsBase.motorStepper: MinusPlusValueView
    get() = this.findViewByIdCached(this, R.id.motorStepper, MinusPlusValueView::class.java)

public val Activity.motorStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorStepper, MinusPlusValueView::class.java)

public val Fragment.motorStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.motorStepper, MinusPlusValueView::class.java)

/**
 * Besides the layout, title and stepper, the microcurrent section also has the only
 * LowHighButtonView and the only divider id in this file. It therefore has five getter triples,
 * against three for each other section.
 */
private val AndroidExtensionsBase.microcurrentLayout: LinearLayout
    get() = this.findViewByIdCached(this, R.id.microcurrentLayout, LinearLayout::class.java)

public val Activity.microcurrentLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentLayout, LinearLayout::class.java)

public val Fragment.microcurrentLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentLayout, LinearLayout::class.java)

private val AndroidExtensionsBase.microcurrentTitleView: TitleTryView
    get() = this.findViewByIdCached(this, R.id.microcurrentTitleView, TitleTryView::class.java)

public val Activity.microcurrentTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentTitleView, TitleTryView::class.java)

public val Fragment.microcurrentTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentTitleView, TitleTryView::class.java)

/**
 * microcurrentEfficacy is the single getter typed LowHighButtonView. Changing that view class
 * means editing this triple alone.
 */
private val AndroidExtensionsBase.microcurrentEfficacy: LowHighButtonView
    get() = this.findViewByIdCached(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

public val Activity.microcurrentEfficacy: LowHighButtonView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

public val Fragment.microcurrentEfficacy: LowHighButtonView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

/**
 * The divider is typed as plain View, so callers get only View members without a cast.
 * View::class.java keeps the class literal consistent with that declared type.
 */
private val AndroidExtensionsBase.microcurrentEfficacyDivider: View
    get() = this.findViewByIdCached(this, R.id.microcurrentEfficacyDivider, View::class.java)

public val Activity.microcurrentEfficacyDivider: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacyDivider, View::class.java)

public val Fragment.microcurrentEfficacyDivider: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentEfficacyDivider, View::class.java)

/**
 * microcurrentStepper uses the same MinusPlusValueView class literal as motorStepper and
 * pulsedLightStepper. Only R.id.microcurrentStepper tells them apart.
 */
private val AndroidExtensionsBase.microcurrentStepper: MinusPlusValueView
    get() = this.findViewByIdCached(this, R.id.microcurrentStepper, MinusPlusValueView::class.java)

public val Activity.microcurrentStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentStepper, MinusPlusValueView::class.java)

public val Fragment.microcurrentStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.microcurrentStepper, MinusPlusValueView::class.java)

/**
 * pulsedLightLayout starts the pulsed light triple. Like the motor triple, it has a layout, a
 * title and a stepper, and no extra views.
 */
private val AndroidExtensionsBase.pulsedLightLayout: LinearLayout
    get() = this.findViewByIdCached(this, R.id.pulsedLightLayout, LinearLayout::class.java)

public val Activity.pulsedLightLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightLayout, LinearLayout::class.java)

public val Fragment.pulsedLightLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightLayout, LinearLayout::class.java)

private val AndroidExtensionsBase.pulsedLightTitleView: TitleTryView
    get() = this.findViewByIdCached(this, R.id.pulsedLightTitleView, TitleTryView::class.java)

public val Activity.pulsedLightTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightTitleView, TitleTryView::class.java)

public val Fragment.pulsedLightTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightTitleView, TitleTryView::class.java)

private val AndroidExtensionsBase.pulsedLightStepper: MinusPlusValueView
    get() = this.findViewByIdCached(this, R.id.pulsedLightStepper, MinusPlusValueView::class.java)

public val Activity.pulsedLightStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightStepper, MinusPlusValueView::class.java)

public val Fragment.pulsedLightStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.pulsedLightStepper, MinusPlusValueView::class.java)

/**
 * redLEDLayout starts the only section whose value control is not a MinusPlusValueView.
 */
private val AndroidExtensionsBase.redLEDLayout: LinearLayout
    get() = this.findViewByIdCached(this, R.id.redLEDLayout, LinearLayout::class.java)

public val Activity.redLEDLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redLEDLayout, LinearLayout::class.java)

public val Fragment.redLEDLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redLEDLayout, LinearLayout::class.java)

private val AndroidExtensionsBase.redLEDTitleView: TitleTryView
    get() = this.findViewByIdCached(this, R.id.redLEDTitleView, TitleTryView::class.java)

public val Activity.redLEDTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redLEDTitleView, TitleTryView::class.java)

public val Fragment.redLEDTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redLEDTitleView, TitleTryView::class.java)

/**
 * redLEDSegmentGroup is the single getter typed DynamicSegmentGroup. Changing that view class
 * means editing this triple alone.
 */
private val AndroidExtensionsBase.redLEDSegmentGroup: DynamicSegmentGroup
    get() = this.findViewByIdCached(this, R.id.redLEDSegmentGroup, DynamicSegmentGroup::class.java)

public val Activity.redLEDSegmentGroup: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redLEDSegmentGroup, DynamicSegmentGroup::class.java)

public val Fragment.redLEDSegmentGroup: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.redLEDSegmentGroup, DynamicSegmentGroup::class.java)

/**
 * The ConstraintLayout and the AppCompatCheckBox in the "do not show again" row have separate ids
 * and are looked up independently. Reading clDoNotShowAgainLayout does not resolve
 * checkboxDoNotShowAgain.
 */
private val AndroidExtensionsBase.clDoNotShowAgainLayout: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.clDoNotShowAgainLayout, ConstraintLayout::class.java)

public val Activity.clDoNotShowAgainLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.clDoNotShowAgainLayout, ConstraintLayout::class.java)

public val Fragment.clDoNotShowAgainLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.clDoNotShowAgainLayout, ConstraintLayout::class.java)

/**
 * checkboxDoNotShowAgain is typed AppCompatCheckBox, so callers get its checked state without a
 * cast. The class literal must stay AppCompatCheckBox::class.java to match.
 */
private val AndroidExtensionsBase.checkboxDoNotShowAgain: AppCompatCheckBox
    get() = this.findViewByIdCached(this, R.id.checkboxDoNotShowAgain, AppCompatCheckBox::class.java)

public val Activity.checkboxDoNotShowAgain: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.checkboxDoNotShowAgain, AppCompatCheckBox::class.java)

public val Fragment.checkboxDoNotShowAgain: AppCompatCheckBox
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.checkboxDoNotShowAgain, AppCompatCheckBox::class.java)

/**
 * buttonLayout and clDoNotShowAgainLayout are the two ConstraintLayout getters. They differ only
 * in the id passed.
 */
private val AndroidExtensionsBase.buttonLayout: ConstraintLayout
    get() = this.findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val Activity.buttonLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val Fragment.buttonLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

/**
 * stopButton is declared as TextView, not as a button class. Callers get TextView members
 * directly, and the class literal must stay TextView::class.java to match.
 */
private val AndroidExtensionsBase.stopButton: TextView
    get() = this.findViewByIdCached(this, R.id.stopButton, TextView::class.java)

public val Activity.stopButton: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.stopButton, TextView::class.java)

public val Fragment.stopButton: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.stopButton, TextView::class.java)

/**
 * startButton has the same TextView type as stopButton. The two are told apart only by
 * R.id.startButton and R.id.stopButton.
 */
private val AndroidExtensionsBase.startButton: TextView
    get() = this.findViewByIdCached(this, R.id.startButton, TextView::class.java)

public val Activity.startButton: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.startButton, TextView::class.java)

/**
 * Example trace: reading fragment.startButton first casts the fragment to AndroidExtensionsBase.
 * It then calls findViewByIdCached(fragment, R.id.startButton, TextView::class.java) and returns
 * the result as TextView. A second read repeats both steps.
 */
public val Fragment.startButton: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.startButton, TextView::class.java)
