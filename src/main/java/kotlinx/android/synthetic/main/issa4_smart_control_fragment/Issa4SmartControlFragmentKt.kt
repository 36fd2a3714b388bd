/*
 * Gives Activities and Fragments typed access to the views of a smart-control screen through
 * extension properties named after the view ids. Each id has a private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver, the id and the expected
 * class. Each id also has public Activity and Fragment getters that cast the receiver to
 * AndroidExtensionsBase and reuse that private getter. The file keeps no state of its own, so any
 * reuse of a found view happens inside findViewByIdCached. Because of the cast, these properties
 * work only on an Activity or Fragment that also implements AndroidExtensionsBase.
 */
@file:JvmName("Issa4SmartControlFragmentKt")

package kotlinx.android.synthetic.main.issa4_smart_control_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

import io.fotoapparat.view.CameraView

/**
 * Being private and inline, this getter's body is inlined into the two public getters below. Each
 * public access therefore makes the findViewByIdCached call directly.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The as cast is checked only at run time. An Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on access instead of yielding null.
 */
public val Activity.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * The cast is applied to the Fragment itself, so the Fragment, not its host Activity, must
 * implement AndroidExtensionsBase.
 */
public val Fragment.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * Follows the same three-part pattern as toolbar: one private lookup and two public casting
 * getters. Adding another view means repeating all three with a matching id and class.
 */
private inline val AndroidExtensionsBase.cameraView: CameraView
  get() = findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

public val Activity.cameraView: CameraView
  get() = (this as AndroidExtensionsBase).cameraView

public val Fragment.cameraView: CameraView
  get() = (this as AndroidExtensionsBase).cameraView

private inline val AndroidExtensionsBase.scrollView: NestedScrollView
  get() = findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

public val Activity.scrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).scrollView

public val Fragment.scrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).scrollView

private inline val AndroidExtensionsBase.deviceImage: AppCompatImageView
  get() = findViewByIdCached(this, R.id.deviceImage, AppCompatImageView::class.java)

public val Activity.deviceImage: AppCompatImageView
  get() = (this as AndroidExtensionsBase).deviceImage

public val Fragment.deviceImage: AppCompatImageView
  get() = (this as AndroidExtensionsBase).deviceImage

private inline val AndroidExtensionsBase.description: TextView
  get() = findViewByIdCached(this, R.id.description, TextView::class.java)

public val Activity.description: TextView
  get() = (this as AndroidExtensionsBase).description

public val Fragment.description: TextView
  get() = (this as AndroidExtensionsBase).description

private inline val AndroidExtensionsBase.normalSettingLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.normalSettingLayout, LinearLayout::class.java)

public val Activity.normalSettingLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).normalSettingLayout

public val Fragment.normalSettingLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).normalSettingLayout

private inline val AndroidExtensionsBase.modeLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.modeLayout, LinearLayout::class.java)

public val Activity.modeLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).modeLayout

public val Fragment.modeLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).modeLayout

/**
 * modeTitle and tsonicTitle share the TitleTryView type but use separate ids, so each resolves to
 * its own instance in the layout.
 */
private inline val AndroidExtensionsBase.modeTitle: TitleTryView
  get() = findViewByIdCached(this, R.id.modeTitle, TitleTryView::class.java)

public val Activity.modeTitle: TitleTryView
  get() = (this as AndroidExtensionsBase).modeTitle

public val Fragment.modeTitle: TitleTryView
  get() = (this as AndroidExtensionsBase).modeTitle

private inline val AndroidExtensionsBase.modePattern: PatternSelectListLayout
  get() = findViewByIdCached(this, R.id.modePattern, PatternSelectListLayout::class.java)

public val Activity.modePattern: PatternSelectListLayout
  get() = (this as AndroidExtensionsBase).modePattern

public val Fragment.modePattern: PatternSelectListLayout
  get() = (this as AndroidExtensionsBase).modePattern

/**
 * Declared as a plain View, so callers get only View members such as visibility or layout params.
 * Any View subclass placed under this id satisfies the lookup type.
 */
private inline val AndroidExtensionsBase.divider1: View
  get() = findViewByIdCached(this, R.id.divider1, View::class.java)

public val Activity.divider1: View
  get() = (this as AndroidExtensionsBase).divider1

public val Fragment.divider1: View
  get() = (this as AndroidExtensionsBase).divider1

private inline val AndroidExtensionsBase.tsonicLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.tsonicLayout, LinearLayout::class.java)

public val Activity.tsonicLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).tsonicLayout

public val Fragment.tsonicLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).tsonicLayout

private inline val AndroidExtensionsBase.tsonicTitle: TitleTryView
  get() = findViewByIdCached(this, R.id.tsonicTitle, TitleTryView::class.java)

public val Activity.tsonicTitle: TitleTryView
  get() = (this as AndroidExtensionsBase).tsonicTitle

public val Fragment.tsonicTitle: TitleTryView
  get() = (this as AndroidExtensionsBase).tsonicTitle

/**
 * The expected class is DynamicSegmentGroup, so the layout entry for tsonicSegment must be that
 * class or a subclass for the typed return to hold.
 */
private inline val AndroidExtensionsBase.tsonicSegment: DynamicSegmentGroup
  get() = findViewByIdCached(this, R.id.tsonicSegment, DynamicSegmentGroup::class.java)

public val Activity.tsonicSegment: DynamicSegmentGroup
  get() = (this as AndroidExtensionsBase).tsonicSegment

public val Fragment.tsonicSegment: DynamicSegmentGroup
  get() = (this as AndroidExtensionsBase).tsonicSegment

private inline val AndroidExtensionsBase.mirrorSettingLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.mirrorSettingLayout, LinearLayout::class.java)

public val Activity.mirrorSettingLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).mirrorSettingLayout

public val Fragment.mirrorSettingLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).mirrorSettingLayout

/**
 * Here buttonLayout is a LinearLayout, while the settings file's View extension of the same name
 * returns a ConstraintLayout. Code that imports both packages must choose one explicitly.
 */
private inline val AndroidExtensionsBase.buttonLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.buttonLayout, LinearLayout::class.java)

public val Activity.buttonLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).buttonLayout

public val Fragment.buttonLayout: LinearLayout
  get() = (this as AndroidExtensionsBase).buttonLayout

private inline val AndroidExtensionsBase.mirrorButton: TextView
  get() = findViewByIdCached(this, R.id.mirrorButton, TextView::class.java)

public val Activity.mirrorButton: TextView
  get() = (this as AndroidExtensionsBase).mirrorButton

public val Fragment.mirrorButton: TextView
  get() = (this as AndroidExtensionsBase).mirrorButton

/**
 * startButton and mirrorButton are both TextView lookups. Only their ids, R.id.startButton and
 * R.id.mirrorButton, tell them apart, so swapping ids in the layout swaps which view each property
 * returns.
 */
private inline val AndroidExtensionsBase.startButton: TextView
  get() = findViewByIdCached(this, R.id.startButton, TextView::class.java)

public val Activity.startButton: TextView
  get() = (this as AndroidExtensionsBase).startButton

/**
 * Like every Fragment getter here, this one casts before the lookup. A Fragment lacking
 * AndroidExtensionsBase fails at the cast, before any view search is attempted.
 */
public val Fragment.startButton: TextView
  get() = (this as AndroidExtensionsBase).startButton
