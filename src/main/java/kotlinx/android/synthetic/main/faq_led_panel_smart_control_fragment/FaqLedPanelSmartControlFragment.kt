/*
 * Exposes the views of one layout as extension properties on Activity and Fragment, so callers can
 * write a view's name instead of looking it up by id. Every view follows the same chain. A public
 * Activity or Fragment property casts its receiver to AndroidExtensionsBase and reads a private
 * inline property. That property passes the receiver, an id from the commonresourcelib R class and
 * the expected class object to findViewByIdCached. No state is kept in this file, and each read
 * runs the getter again.
 */
package kotlinx.android.synthetic.main.faq_led_panel_smart_control_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

import io.fotoapparat.view.CameraView

/**
 * Private and inline, so this getter is copied into the two public accessors below and can't be
 * called from outside the file. When changing a view's type, update the declared property type and
 * the class literal together, since both describe the same view.
 */
private inline val AndroidExtensionsBase.cameraView: CameraView
  get() = findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

/**
 * The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only activities that do can use this property; it never falls back to
 * null.
 */
public val Activity.cameraView: CameraView
  get() = (this as AndroidExtensionsBase).cameraView

/**
 * The cast is applied to the Fragment receiver itself, so the Fragment, not its host Activity,
 * must implement AndroidExtensionsBase.
 */
public val Fragment.cameraView: CameraView
  get() = (this as AndroidExtensionsBase).cameraView

/**
 * Like every public accessor here, this is a top-level extension named after its id. Importing
 * another package that declares a `toolbar` extension on the same receiver makes unqualified uses
 * ambiguous.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).toolbar

/**
 * A ConstraintLayout Group is a helper, not a container. Setting visibility on it is applied to
 * the views it references, not to children of its own.
 */
private inline val AndroidExtensionsBase.mainGroup: Group
  get() = findViewByIdCached(this, R.id.mainGroup, Group::class.java)

public val Activity.mainGroup: Group
  get() = (this as AndroidExtensionsBase).mainGroup

public val Fragment.mainGroup: Group
  get() = (this as AndroidExtensionsBase).mainGroup

private inline val AndroidExtensionsBase.coordinator: CoordinatorLayout
  get() = findViewByIdCached(this, R.id.coordinator, CoordinatorLayout::class.java)

public val Activity.coordinator: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).coordinator

public val Fragment.coordinator: CoordinatorLayout
  get() = (this as AndroidExtensionsBase).coordinator

private inline val AndroidExtensionsBase.bottomSheet: LinearLayout
  get() = findViewByIdCached(this, R.id.bottomSheet, LinearLayout::class.java)

public val Activity.bottomSheet: LinearLayout
  get() = (this as AndroidExtensionsBase).bottomSheet

public val Fragment.bottomSheet: LinearLayout
  get() = (this as AndroidExtensionsBase).bottomSheet

/**
 * Typed as the base View, so callers get only View methods; any subtype needs an explicit cast at
 * the call site.
 */
private inline val AndroidExtensionsBase.touchOutside: View
  get() = findViewByIdCached(this, R.id.touchOutside, View::class.java)

public val Activity.touchOutside: View
  get() = (this as AndroidExtensionsBase).touchOutside

public val Fragment.touchOutside: View
  get() = (this as AndroidExtensionsBase).touchOutside

private inline val AndroidExtensionsBase.smartControl: LinearLayout
  get() = findViewByIdCached(this, R.id.smartControl, LinearLayout::class.java)

public val Activity.smartControl: LinearLayout
  get() = (this as AndroidExtensionsBase).smartControl

public val Fragment.smartControl: LinearLayout
  get() = (this as AndroidExtensionsBase).smartControl

/**
 * centerDivider is an ImageView while intensityDivider further down is a plain View, so the two
 * dividers don't share an API.
 */
private inline val AndroidExtensionsBase.centerDivider: ImageView
  get() = findViewByIdCached(this, R.id.centerDivider, ImageView::class.java)

public val Activity.centerDivider: ImageView
  get() = (this as AndroidExtensionsBase).centerDivider

public val Fragment.centerDivider: ImageView
  get() = (this as AndroidExtensionsBase).centerDivider

private inline val AndroidExtensionsBase.pullUp: TextView
  get() = findViewByIdCached(this, R.id.pullUp, TextView::class.java)

public val Activity.pullUp: TextView
  get() = (this as AndroidExtensionsBase).pullUp

public val Fragment.pullUp: TextView
  get() = (this as AndroidExtensionsBase).pullUp

/**
 * Returns the NestedScrollView itself, so scrolling calls such as scrollTo or smoothScrollTo act
 * directly on it.
 */
private inline val AndroidExtensionsBase.mainScrollView: NestedScrollView
  get() = findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

public val Activity.mainScrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).mainScrollView

public val Fragment.mainScrollView: NestedScrollView
  get() = (this as AndroidExtensionsBase).mainScrollView

private inline val AndroidExtensionsBase.ledLight: LinearLayout
  get() = findViewByIdCached(this, R.id.ledLight, LinearLayout::class.java)

public val Activity.ledLight: LinearLayout
  get() = (this as AndroidExtensionsBase).ledLight

public val Fragment.ledLight: LinearLayout
  get() = (this as AndroidExtensionsBase).ledLight

private inline val AndroidExtensionsBase.ledLightTitle: TitleNumberView
  get() = findViewByIdCached(this, R.id.ledLightTitle, TitleNumberView::class.java)

public val Activity.ledLightTitle: TitleNumberView
  get() = (this as AndroidExtensionsBase).ledLightTitle

public val Fragment.ledLightTitle: TitleNumberView
  get() = (this as AndroidExtensionsBase).ledLightTitle

private inline val AndroidExtensionsBase.ledLightColorName: TextView
  get() = findViewByIdCached(this, R.id.ledLightColorName, TextView::class.java)

public val Activity.ledLightColorName: TextView
  get() = (this as AndroidExtensionsBase).ledLightColorName

public val Fragment.ledLightColorName: TextView
  get() = (this as AndroidExtensionsBase).ledLightColorName

/**
 * Despite the similar name, ledLightColorGroup is a plain ConstraintLayout; only freeColorGroup
 * and paidColorGroup below are DynamicColorGroup.
 */
private inline val AndroidExtensionsBase.ledLightColorGroup: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

public val Activity.ledLightColorGroup: ConstraintLayout
  get() = (this as AndroidExtensionsBase).ledLightColorGroup

public val Fragment.ledLightColorGroup: ConstraintLayout
  get() = (this as AndroidExtensionsBase).ledLightColorGroup

/**
 * freeColorGroup and paidColorGroup share the DynamicColorGroup type but use different ids, so
 * each accessor reaches its own instance.
 */
private inline val AndroidExtensionsBase.freeColorGroup: DynamicColorGroup
  get() = findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

public val Activity.freeColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).freeColorGroup

public val Fragment.freeColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).freeColorGroup

private inline val AndroidExtensionsBase.paidColorGroup: DynamicColorGroup
  get() = findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

public val Activity.paidColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).paidColorGroup

public val Fragment.paidColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).paidColorGroup

/**
 * Typed ImageView like planIcon and centerDivider. It goes through the same cast and lookup as
 * every other accessor, with no required order between accessors.
 */
private inline val AndroidExtensionsBase.paidColorGroupBackground: ImageView
  get() = findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)

public val Activity.paidColorGroupBackground: ImageView
  get() = (this as AndroidExtensionsBase).paidColorGroupBackground

public val Fragment.paidColorGroupBackground: ImageView
  get() = (this as AndroidExtensionsBase).paidColorGroupBackground

private inline val AndroidExtensionsBase.planIcon: ImageView
  get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView
  get() = (this as AndroidExtensionsBase).planIcon

public val Fragment.planIcon: ImageView
  get() = (this as AndroidExtensionsBase).planIcon

/**
 * BubbleView comes from the appresourcelib shapeofview package, while most other custom views here
 * come from commonresourcelib.
 */
private inline val AndroidExtensionsBase.ledLightColorDescShapeView: BubbleView
  get() = findViewByIdCached(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)

public val Activity.ledLightColorDescShapeView: BubbleView
  get() = (this as AndroidExtensionsBase).ledLightColorDescShapeView

public val Fragment.ledLightColorDescShapeView: BubbleView
  get() = (this as AndroidExtensionsBase).ledLightColorDescShapeView

private inline val AndroidExtensionsBase.ledLightColorDescGroup: LinearLayout
  get() = findViewByIdCached(this, R.id.ledLightColorDescGroup, LinearLayout::class.java)

public val Activity.ledLightColorDescGroup: LinearLayout
  get() = (this as AndroidExtensionsBase).ledLightColorDescGroup

public val Fragment.ledLightColorDescGroup: LinearLayout
  get() = (this as AndroidExtensionsBase).ledLightColorDescGroup

/**
 * RichTextView also comes from appresourcelib. Its class literal must match the declared property
 * type, just as for the platform widgets.
 */
private inline val AndroidExtensionsBase.ledLightColorDesc: RichTextView
  get() = findViewByIdCached(this, R.id.ledLightColorDesc, RichTextView::class.java)

public val Activity.ledLightColorDesc: RichTextView
  get() = (this as AndroidExtensionsBase).ledLightColorDesc

public val Fragment.ledLightColorDesc: RichTextView
  get() = (this as AndroidExtensionsBase).ledLightColorDesc

/**
 * NirSwitchView is the only type imported from the faq customview package; the rest of the
 * commonresourcelib views come from its global package.
 */
private inline val AndroidExtensionsBase.nirIntensity: NirSwitchView
  get() = findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)

public val Activity.nirIntensity: NirSwitchView
  get() = (this as AndroidExtensionsBase).nirIntensity

public val Fragment.nirIntensity: NirSwitchView
  get() = (this as AndroidExtensionsBase).nirIntensity

/**
 * Like touchOutside, this is typed as plain View, so it exposes no divider-specific API.
 */
private inline val AndroidExtensionsBase.intensityDivider: View
  get() = findViewByIdCached(this, R.id.intensityDivider, View::class.java)

public val Activity.intensityDivider: View
  get() = (this as AndroidExtensionsBase).intensityDivider

public val Fragment.intensityDivider: View
  get() = (this as AndroidExtensionsBase).intensityDivider

/**
 * DynamicSegmentGroup is imported from the segmentgroup subpackage of commonresourcelib's global
 * customview package.
 */
private inline val AndroidExtensionsBase.ledLightSegment: DynamicSegmentGroup
  get() = findViewByIdCached(this, R.id.ledLightSegment, DynamicSegmentGroup::class.java)

public val Activity.ledLightSegment: DynamicSegmentGroup
  get() = (this as AndroidExtensionsBase).ledLightSegment

public val Fragment.ledLightSegment: DynamicSegmentGroup
  get() = (this as AndroidExtensionsBase).ledLightSegment

private inline val AndroidExtensionsBase.buttonGroup: LinearLayout
  get() = findViewByIdCached(this, R.id.buttonGroup, LinearLayout::class.java)

public val Activity.buttonGroup: LinearLayout
  get() = (this as AndroidExtensionsBase).buttonGroup

public val Fragment.buttonGroup: LinearLayout
  get() = (this as AndroidExtensionsBase).buttonGroup

/**
 * mirrorButton and startButton are typed TextView, so click handling is attached through ordinary
 * View APIs on the returned instance.
 */
private inline val AndroidExtensionsBase.mirrorButton: TextView
  get() = findViewByIdCached(this, R.id.mirrorButton, TextView::class.java)

public val Activity.mirrorButton: TextView
  get() = (this as AndroidExtensionsBase).mirrorButton

public val Fragment.mirrorButton: TextView
  get() = (this as AndroidExtensionsBase).mirrorButton

private inline val AndroidExtensionsBase.startButton: TextView
  get() = findViewByIdCached(this, R.id.startButton, TextView::class.java)

public val Activity.startButton: TextView
  get() = (this as AndroidExtensionsBase).startButton

/**
 * Adding a view means repeating the same trio: a private inline AndroidExtensionsBase getter
 * calling findViewByIdCached, plus public Activity and Fragment wrappers that cast and delegate to
 * it.
 */
public val Fragment.startButton: TextView
  get() = (this as AndroidExtensionsBase).startButton
