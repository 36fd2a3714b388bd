/*
 * Exposes the widgets of the Issa4 start-cleansing layout as properties on Activity and Fragment
 * receivers. The real lookups are private extensions on AndroidExtensionsBase that call
 * findViewByIdCached with an R id and the widget class. Each public property is a thin inline
 * wrapper that casts its Activity or Fragment to AndroidExtensionsBase and forwards to the private
 * getter. Control therefore always runs wrapper, cast, private getter, lookup, and any host that
 * reads these properties has to implement AndroidExtensionsBase or the cast fails. No field is
 * held in this file.
 */
package kotlinx.android.synthetic.main.issa4_start_cleansing_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4CleansingTsonicDurationValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private so outside code reaches the lookup only through the Activity and Fragment wrappers
 * below; the receiver is handed to findViewByIdCached as its first argument, which ties each
 * lookup to that host.
 */
private inline val AndroidExtensionsBase.tip: TextView get() = findViewByIdCached(this, R.id.tip, TextView::class.java)

private inline val AndroidExtensionsBase.imageCircle: ImageView get() = findViewByIdCached(this, R.id.imageCircle, ImageView::class.java)

private inline val AndroidExtensionsBase.cleaningLayout: ConstraintLayout get() = findViewByIdCached(this, R.id.cleaningLayout, ConstraintLayout::class.java)

private inline val AndroidExtensionsBase.imageRectangle: ImageView get() = findViewByIdCached(this, R.id.imageRectangle, ImageView::class.java)

private inline val AndroidExtensionsBase.toothPhase: ImageView get() = findViewByIdCached(this, R.id.toothPhase, ImageView::class.java)

private inline val AndroidExtensionsBase.leftText: TextView get() = findViewByIdCached(this, R.id.leftText, TextView::class.java)

private inline val AndroidExtensionsBase.rightText: TextView get() = findViewByIdCached(this, R.id.rightText, TextView::class.java)

/**
 * firstPhase to fourthPhase share one view class and differ only by id, so code driving them gets
 * four separate instances of the same widget type.
 */
private inline val AndroidExtensionsBase.firstPhase: Issa4DeepCleansingTsonicDurationValueView get() = findViewByIdCached(this, R.id.firstPhase, Issa4DeepCleansingTsonicDurationValueView::class.java)

private inline val AndroidExtensionsBase.secondPhase: Issa4DeepCleansingTsonicDurationValueView get() = findViewByIdCached(this, R.id.secondPhase, Issa4DeepCleansingTsonicDurationValueView::class.java)

private inline val AndroidExtensionsBase.thirdPhase: Issa4DeepCleansingTsonicDurationValueView get() = findViewByIdCached(this, R.id.thirdPhase, Issa4DeepCleansingTsonicDurationValueView::class.java)

private inline val AndroidExtensionsBase.fourthPhase: Issa4DeepCleansingTsonicDurationValueView get() = findViewByIdCached(this, R.id.fourthPhase, Issa4DeepCleansingTsonicDurationValueView::class.java)

/**
 * Unlike the four numbered phases, phase is declared as Issa4CleansingTsonicDurationValueView, so
 * its getter returns that type rather than the numbered phases' type.
 */
private inline val AndroidExtensionsBase.phase: Issa4CleansingTsonicDurationValueView get() = findViewByIdCached(this, R.id.phase, Issa4CleansingTsonicDurationValueView::class.java)

/**
 * The four view_space_* getters keep the layout's snake_case ids unchanged as property names, so
 * renaming one of those ids means renaming the matching private getter, both wrappers and every
 * caller.
 */
private inline val AndroidExtensionsBase.view_space_top: Space get() = findViewByIdCached(this, R.id.view_space_top, Space::class.java)

private inline val AndroidExtensionsBase.view_space_right: Space get() = findViewByIdCached(this, R.id.view_space_right, Space::class.java)

private inline val AndroidExtensionsBase.view_space_left: Space get() = findViewByIdCached(this, R.id.view_space_left, Space::class.java)

private inline val AndroidExtensionsBase.view_space_bottom: Space get() = findViewByIdCached(this, R.id.view_space_bottom, Space::class.java)

private inline val AndroidExtensionsBase.totalDurationLayout: LinearLayout get() = findViewByIdCached(this, R.id.totalDurationLayout, LinearLayout::class.java)

private inline val AndroidExtensionsBase.totalDurationTitle: TextView get() = findViewByIdCached(this, R.id.totalDurationTitle, TextView::class.java)

private inline val AndroidExtensionsBase.totalDurationValue: TextView get() = findViewByIdCached(this, R.id.totalDurationValue, TextView::class.java)

private inline val AndroidExtensionsBase.countTimeValue: TextView get() = findViewByIdCached(this, R.id.countTimeValue, TextView::class.java)

/**
 * The as cast is checked at runtime: an Activity that does not implement AndroidExtensionsBase
 * makes this getter throw ClassCastException on the first read, and nothing flags it at compile
 * time.
 */
internal inline val Activity.tip: TextView get() = (this as AndroidExtensionsBase).tip

/**
 * Same cast rule as the Activity version; each id gets one Activity and one Fragment wrapper, so a
 * new widget needs a private getter plus both wrappers to be usable from either kind of host.
 */
internal inline val Fragment.tip: TextView get() = (this as AndroidExtensionsBase).tip

internal inline val Activity.imageCircle: ImageView get() = (this as AndroidExtensionsBase).imageCircle

internal inline val Fragment.imageCircle: ImageView get() = (this as AndroidExtensionsBase).imageCircle

/**
 * This cleaningLayout is a ConstraintLayout and sits in a different package from the View
 * extension of the same name typed Issa4StartCleansingLayout, so the caller's import decides which
 * one applies.
 */
internal inline val Activity.cleaningLayout: ConstraintLayout get() = (this as AndroidExtensionsBase).cleaningLayout

internal inline val Fragment.cleaningLayout: ConstraintLayout get() = (this as AndroidExtensionsBase).cleaningLayout

internal inline val Activity.imageRectangle: ImageView get() = (this as AndroidExtensionsBase).imageRectangle

internal inline val Fragment.imageRectangle: ImageView get() = (this as AndroidExtensionsBase).imageRectangle

internal inline val Activity.toothPhase: ImageView get() = (this as AndroidExtensionsBase).toothPhase

internal inline val Fragment.toothPhase: ImageView get() = (this as AndroidExtensionsBase).toothPhase

internal inline val Activity.leftText: TextView get() = (this as AndroidExtensionsBase).leftText

internal inline val Fragment.leftText: TextView get() = (this as AndroidExtensionsBase).leftText

internal inline val Activity.rightText: TextView get() = (this as AndroidExtensionsBase).rightText

internal inline val Fragment.rightText: TextView get() = (this as AndroidExtensionsBase).rightText

internal inline val Activity.firstPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).firstPhase

internal inline val Fragment.firstPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).firstPhase

internal inline val Activity.secondPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).secondPhase

internal inline val Fragment.secondPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).secondPhase

internal inline val Activity.thirdPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).thirdPhase

internal inline val Fragment.thirdPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).thirdPhase

internal inline val Activity.fourthPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).fourthPhase

internal inline val Fragment.fourthPhase: Issa4DeepCleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).fourthPhase

/**
 * Both phase wrappers return the type declared by the private getter, so callers get
 * Issa4CleansingTsonicDurationValueView without a further cast of their own.
 */
internal inline val Activity.phase: Issa4CleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).phase

internal inline val Fragment.phase: Issa4CleansingTsonicDurationValueView get() = (this as AndroidExtensionsBase).phase

internal inline val Activity.view_space_top: Space get() = (this as AndroidExtensionsBase).view_space_top

internal inline val Fragment.view_space_top: Space get() = (this as AndroidExtensionsBase).view_space_top

internal inline val Activity.view_space_right: Space get() = (this as AndroidExtensionsBase).view_space_right

internal inline val Fragment.view_space_right: Space get() = (this as AndroidExtensionsBase).view_space_right

internal inline val Activity.view_space_left: Space get() = (this as AndroidExtensionsBase).view_space_left

internal inline val Fragment.view_space_left: Space get() = (this as AndroidExtensionsBase).view_space_left

internal inline val Activity.view_space_bottom: Space get() = (this as AndroidExtensionsBase).view_space_bottom

internal inline val Fragment.view_space_bottom: Space get() = (this as AndroidExtensionsBase).view_space_bottom

internal inline val Activity.totalDurationLayout: LinearLayout get() = (this as AndroidExtensionsBase).totalDurationLayout

internal inline val Fragment.totalDurationLayout: LinearLayout get() = (this as AndroidExtensionsBase).totalDurationLayout

internal inline val Activity.totalDurationTitle: TextView get() = (this as AndroidExtensionsBase).totalDurationTitle

internal inline val Fragment.totalDurationTitle: TextView get() = (this as AndroidExtensionsBase).totalDurationTitle

internal inline val Activity.totalDurationValue: TextView get() = (this as AndroidExtensionsBase).totalDurationValue

internal inline val Fragment.totalDurationValue: TextView get() = (this as AndroidExtensionsBase).totalDurationValue

/**
 * Like every wrapper here, each read repeats the cast and calls findViewByIdCached again, so
 * holding the returned TextView in a local avoids doing both on each use.
 */
internal inline val Activity.countTimeValue: TextView get() = (this as AndroidExtensionsBase).countTimeValue

internal inline val Fragment.countTimeValue: TextView get() = (this as AndroidExtensionsBase).countTimeValue
