/*
 * Provides typed, extension-property access to the views of the faq500_smart_control_fragment
 * layout, so a Fragment or Activity can write startButton or toolbar instead of looking views up
 * by id. Each view id gets three properties: a private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached with the R.id value and the expected widget class, and two public
 * getters, one on Fragment and one on Activity, that cast the receiver to AndroidExtensionsBase
 * and delegate to that private getter. The accessors share no state of their own and can be read
 * in any order. Call sites reach them by importing this package.
 */
package kotlinx.android.synthetic.main.faq500_smart_control_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase
import io.fotoapparat.view.CameraView

//
// Cached view accessors for faq500_smart_control_fragment; the receiver is
// expected to implement AndroidExtensionsBase, which holds the view cache.
//
private inline val AndroidExtensionsBase.cameraView: CameraView
  get() = findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

/**
 * The cast is applied to the Fragment object itself, not to its root view, so the fragment class
 * must implement AndroidExtensionsBase. If it does not, the 'as' cast throws ClassCastException on
 * the first read.
 */
@Suppress("RedundantVisibilityModifier")
  public val Fragment.cameraView: CameraView
    get() = (this as AndroidExtensionsBase).cameraView

/**
 * The Activity overload reuses the same private getter, so the id and widget class for a view are
 * written only once. Kotlin picks between the Fragment and Activity versions by the static type of
 * the receiver at the call site.
 */
@Suppress("RedundantVisibilityModifier")
  public val Activity.cameraView: CameraView
    get() = (this as AndroidExtensionsBase).cameraView

/**
 * Because the private getter is inline, its body is copied into both public getters. Being
 * private, it can only be reached through the Fragment and Activity entry points, never from
 * outside this file.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The suppression only silences the IDE inspection that flags the explicit public modifier. It has
 * no effect on compiled behaviour.
 */
@Suppress("RedundantVisibilityModifier")
  public val Fragment.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

@Suppress("RedundantVisibilityModifier")
  public val Activity.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * Group is the ConstraintLayout helper that groups other views by reference. Passing
 * Group::class.java keeps the lookup's requested class in step with the declared property type.
 */
private inline val AndroidExtensionsBase.mainGroup: Group
  get() = findViewByIdCached(this, R.id.mainGroup, Group::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.mainGroup: Group
    get() = (this as AndroidExtensionsBase).mainGroup

@Suppress("RedundantVisibilityModifier")
  public val Activity.mainGroup: Group
    get() = (this as AndroidExtensionsBase).mainGroup

/**
 * The class literal passed to findViewByIdCached must match the declared type. If the layout
 * switches this id to another widget, change both together or the typed lookup and the property
 * will disagree.
 */
private inline val AndroidExtensionsBase.coordinator: CoordinatorLayout
  get() = findViewByIdCached(this, R.id.coordinator, CoordinatorLayout::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.coordinator: CoordinatorLayout
    get() = (this as AndroidExtensionsBase).coordinator

@Suppress("RedundantVisibilityModifier")
  public val Activity.coordinator: CoordinatorLayout
    get() = (this as AndroidExtensionsBase).coordinator

/**
 * bottomSheet and smartControl below are both typed as LinearLayout. Each passes its own id, so
 * the two properties resolve to separate views as long as the layout gives them distinct ids.
 */
private inline val AndroidExtensionsBase.bottomSheet: LinearLayout
  get() = findViewByIdCached(this, R.id.bottomSheet, LinearLayout::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.bottomSheet: LinearLayout
    get() = (this as AndroidExtensionsBase).bottomSheet

@Suppress("RedundantVisibilityModifier")
  public val Activity.bottomSheet: LinearLayout
    get() = (this as AndroidExtensionsBase).bottomSheet

/**
 * touchOutside is typed as plain View, so any widget placed under that id satisfies the requested
 * class and the property type.
 */
private inline val AndroidExtensionsBase.touchOutside: View
  get() = findViewByIdCached(this, R.id.touchOutside, View::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.touchOutside: View
    get() = (this as AndroidExtensionsBase).touchOutside

@Suppress("RedundantVisibilityModifier")
  public val Activity.touchOutside: View
    get() = (this as AndroidExtensionsBase).touchOutside

/**
 * Like every accessor in this file, smartControl resolves its view independently. Reading it does
 * not require touchOutside or bottomSheet to have been read first.
 */
private inline val AndroidExtensionsBase.smartControl: LinearLayout
  get() = findViewByIdCached(this, R.id.smartControl, LinearLayout::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.smartControl: LinearLayout
    get() = (this as AndroidExtensionsBase).smartControl

@Suppress("RedundantVisibilityModifier")
  public val Activity.smartControl: LinearLayout
    get() = (this as AndroidExtensionsBase).smartControl

private inline val AndroidExtensionsBase.centerDivider: ImageView
  get() = findViewByIdCached(this, R.id.centerDivider, ImageView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.centerDivider: ImageView
    get() = (this as AndroidExtensionsBase).centerDivider

@Suppress("RedundantVisibilityModifier")
  public val Activity.centerDivider: ImageView
    get() = (this as AndroidExtensionsBase).centerDivider

/**
 * pullUp is exposed as a TextView, so callers can set text or click listeners on it without
 * casting.
 */
private inline val AndroidExtensionsBase.pullUp: TextView
  get() = findViewByIdCached(this, R.id.pullUp, TextView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.pullUp: TextView
    get() = (this as AndroidExtensionsBase).pullUp

@Suppress("RedundantVisibilityModifier")
  public val Activity.pullUp: TextView
    get() = (this as AndroidExtensionsBase).pullUp

/**
 * NestedScrollView is the AndroidX scrolling container. The LinearLayout under
 * smartControlScrollContent is a separate id with its own accessor, so reaching the content never
 * goes through this property.
 */
private inline val AndroidExtensionsBase.smartControlScrollView: NestedScrollView
  get() = findViewByIdCached(this, R.id.smartControlScrollView, NestedScrollView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.smartControlScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).smartControlScrollView

@Suppress("RedundantVisibilityModifier")
  public val Activity.smartControlScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).smartControlScrollView

private inline val AndroidExtensionsBase.smartControlScrollContent: LinearLayout
  get() = findViewByIdCached(this, R.id.smartControlScrollContent, LinearLayout::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.smartControlScrollContent: LinearLayout
    get() = (this as AndroidExtensionsBase).smartControlScrollContent

@Suppress("RedundantVisibilityModifier")
  public val Activity.smartControlScrollContent: LinearLayout
    get() = (this as AndroidExtensionsBase).smartControlScrollContent

/**
 * The pulsedLight container and its title, intensity, minus-plus and flash-mode accessors below
 * each pass their own R.id. Renaming an id in the layout means editing the matching R.id reference
 * here.
 */
private inline val AndroidExtensionsBase.pulsedLight: LinearLayout
  get() = findViewByIdCached(this, R.id.pulsedLight, LinearLayout::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.pulsedLight: LinearLayout
    get() = (this as AndroidExtensionsBase).pulsedLight

@Suppress("RedundantVisibilityModifier")
  public val Activity.pulsedLight: LinearLayout
    get() = (this as AndroidExtensionsBase).pulsedLight

private inline val AndroidExtensionsBase.pulsedLightTitle: TitleTryView
  get() = findViewByIdCached(this, R.id.pulsedLightTitle, TitleTryView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.pulsedLightTitle: TitleTryView
    get() = (this as AndroidExtensionsBase).pulsedLightTitle

@Suppress("RedundantVisibilityModifier")
  public val Activity.pulsedLightTitle: TitleTryView
    get() = (this as AndroidExtensionsBase).pulsedLightTitle

/**
 * pulsedLightIntensity, pulsedLightFlashMode and redledSegment all use DynamicSegmentGroup. Only
 * the id argument tells them apart, so copying a block without changing the id would make two
 * properties return the same view.
 */
private inline val AndroidExtensionsBase.pulsedLightIntensity: DynamicSegmentGroup
  get() = findViewByIdCached(this, R.id.pulsedLightIntensity, DynamicSegmentGroup::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.pulsedLightIntensity: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).pulsedLightIntensity

@Suppress("RedundantVisibilityModifier")
  public val Activity.pulsedLightIntensity: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).pulsedLightIntensity

/**
 * MinusPlusValueView comes from the global customview package, as do TitleTryView,
 * DynamicSegmentGroup and GlobalToolbar.
 */
private inline val AndroidExtensionsBase.pulsedLightMinusPlus: MinusPlusValueView
  get() = findViewByIdCached(this, R.id.pulsedLightMinusPlus, MinusPlusValueView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.pulsedLightMinusPlus: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).pulsedLightMinusPlus

@Suppress("RedundantVisibilityModifier")
  public val Activity.pulsedLightMinusPlus: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).pulsedLightMinusPlus

/**
 * The divider is typed as plain View, matching the View::class.java passed in. No narrower widget
 * type is assumed.
 */
private inline val AndroidExtensionsBase.pulsedLightIntensityDivider: View
  get() = findViewByIdCached(this, R.id.pulsedLightIntensityDivider, View::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.pulsedLightIntensityDivider: View
    get() = (this as AndroidExtensionsBase).pulsedLightIntensityDivider

@Suppress("RedundantVisibilityModifier")
  public val Activity.pulsedLightIntensityDivider: View
    get() = (this as AndroidExtensionsBase).pulsedLightIntensityDivider

private inline val AndroidExtensionsBase.pulsedLightFlashMode: DynamicSegmentGroup
  get() = findViewByIdCached(this, R.id.pulsedLightFlashMode, DynamicSegmentGroup::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.pulsedLightFlashMode: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).pulsedLightFlashMode

@Suppress("RedundantVisibilityModifier")
  public val Activity.pulsedLightFlashMode: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).pulsedLightFlashMode

/**
 * tvWhatFlashMode sits between the flash-mode segment group and the redled block, but nothing here
 * depends on that order.
 */
private inline val AndroidExtensionsBase.tvWhatFlashMode: TextView
  get() = findViewByIdCached(this, R.id.tvWhatFlashMode, TextView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.tvWhatFlashMode: TextView
    get() = (this as AndroidExtensionsBase).tvWhatFlashMode

@Suppress("RedundantVisibilityModifier")
  public val Activity.tvWhatFlashMode: TextView
    get() = (this as AndroidExtensionsBase).tvWhatFlashMode

/**
 * redled is used as the name stands, both for the property and for R.id.redled. Renaming one
 * without the other breaks compilation, because the R field is resolved by name.
 */
private inline val AndroidExtensionsBase.redled: LinearLayout
  get() = findViewByIdCached(this, R.id.redled, LinearLayout::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.redled: LinearLayout
    get() = (this as AndroidExtensionsBase).redled

@Suppress("RedundantVisibilityModifier")
  public val Activity.redled: LinearLayout
    get() = (this as AndroidExtensionsBase).redled

private inline val AndroidExtensionsBase.redledTitle: TitleTryView
  get() = findViewByIdCached(this, R.id.redledTitle, TitleTryView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.redledTitle: TitleTryView
    get() = (this as AndroidExtensionsBase).redledTitle

@Suppress("RedundantVisibilityModifier")
  public val Activity.redledTitle: TitleTryView
    get() = (this as AndroidExtensionsBase).redledTitle

private inline val AndroidExtensionsBase.redledSegment: DynamicSegmentGroup
  get() = findViewByIdCached(this, R.id.redledSegment, DynamicSegmentGroup::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.redledSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).redledSegment

@Suppress("RedundantVisibilityModifier")
  public val Activity.redledSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).redledSegment

/**
 * nirDivider is a plain View, declared separately from nirIntensity so the two can be shown,
 * hidden or styled independently.
 */
private inline val AndroidExtensionsBase.nirDivider: View
  get() = findViewByIdCached(this, R.id.nirDivider, View::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.nirDivider: View
    get() = (this as AndroidExtensionsBase).nirDivider

@Suppress("RedundantVisibilityModifier")
  public val Activity.nirDivider: View
    get() = (this as AndroidExtensionsBase).nirDivider

/**
 * NirSwitchView is imported from the faq customview package rather than the global one. Moving
 * that class changes only the import line, not this accessor.
 */
private inline val AndroidExtensionsBase.nirIntensity: NirSwitchView
  get() = findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity

@Suppress("RedundantVisibilityModifier")
  public val Activity.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity

/**
 * buttonGroupLayout holds no reference to mirrorButton or startButton. Each of the three resolves
 * its own id directly rather than searching inside this container.
 */
private inline val AndroidExtensionsBase.buttonGroupLayout: LinearLayout
  get() = findViewByIdCached(this, R.id.buttonGroupLayout, LinearLayout::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.buttonGroupLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonGroupLayout

@Suppress("RedundantVisibilityModifier")
  public val Activity.buttonGroupLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonGroupLayout

private inline val AndroidExtensionsBase.mirrorButton: TextView
  get() = findViewByIdCached(this, R.id.mirrorButton, TextView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.mirrorButton: TextView
    get() = (this as AndroidExtensionsBase).mirrorButton

@Suppress("RedundantVisibilityModifier")
  public val Activity.mirrorButton: TextView
    get() = (this as AndroidExtensionsBase).mirrorButton

/**
 * To expose another view from this layout, repeat the same three-property pattern: a private
 * inline getter with the id and class, plus Fragment and Activity getters that cast and delegate.
 */
private inline val AndroidExtensionsBase.startButton: TextView
  get() = findViewByIdCached(this, R.id.startButton, TextView::class.java)

@Suppress("RedundantVisibilityModifier")
  public val Fragment.startButton: TextView
    get() = (this as AndroidExtensionsBase).startButton

@Suppress("RedundantVisibilityModifier")
  public val Activity.startButton: TextView
    get() = (this as AndroidExtensionsBase).startButton
