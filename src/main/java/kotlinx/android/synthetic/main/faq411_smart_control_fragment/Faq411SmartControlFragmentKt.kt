/*
 * Exposes each view of the faq411 smart-control layout as a typed extension property on both
 * Activity and Fragment. Every view follows one pattern. A private inline getter on
 * AndroidExtensionsBase passes the view's R.id and its Class to findViewByIdCached. Two public
 * getters then cast their Activity or Fragment receiver to AndroidExtensionsBase and reuse that
 * private getter. No state is held here, so any reuse of found views depends on
 * findViewByIdCached. Callers must use these only on an Activity or Fragment that also implements
 * AndroidExtensionsBase, because the cast fails otherwise.
 */
package kotlinx.android.synthetic.main.faq411_smart_control_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.LedColorButtonGroupLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase
import io.fotoapparat.view.CameraView

/**
 * The Class argument sets the return type, so callers get a CameraView from the fotoapparat
 * library with no cast of their own. Both public cameraView getters go through this one getter,
 * which keeps the id and the type in a single place.
 */
private inline val AndroidExtensionsBase.cameraView: CameraView
    get() = findViewByIdCached(this, R.id.cameraView, CameraView::class.java)

/**
 * The as cast is not checked at compile time. If the Activity does not implement
 * AndroidExtensionsBase, this getter throws ClassCastException rather than returning null, since
 * the property type is non-null.
 */
public val Activity.cameraView: CameraView
    get() = (this as AndroidExtensionsBase).cameraView

/**
 * The same cast rule applies as in the Activity version. A Fragment receiver goes through the same
 * private getter, so Activity and Fragment callers always look up the same R.id.cameraView.
 */
public val Fragment.cameraView: CameraView
    get() = (this as AndroidExtensionsBase).cameraView

/**
 * mainLayout is a generic name. If this package is imported together with another synthetic
 * package that also declares Activity.mainLayout, the reference becomes ambiguous, so the import
 * decides which layout's id is used.
 */
private inline val AndroidExtensionsBase.mainLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.mainLayout, LinearLayout::class.java)

public val Activity.mainLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).mainLayout

public val Fragment.mainLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).mainLayout

private inline val AndroidExtensionsBase.centerDivider: ImageView
    get() = findViewByIdCached(this, R.id.centerDivider, ImageView::class.java)

public val Activity.centerDivider: ImageView
    get() = (this as AndroidExtensionsBase).centerDivider

public val Fragment.centerDivider: ImageView
    get() = (this as AndroidExtensionsBase).centerDivider

/**
 * pullUp is typed as TextView. If the layout puts a different widget class under this id, the
 * Class argument and the property type here have to be changed together so they still agree.
 */
private inline val AndroidExtensionsBase.pullUp: TextView
    get() = findViewByIdCached(this, R.id.pullUp, TextView::class.java)

public val Activity.pullUp: TextView
    get() = (this as AndroidExtensionsBase).pullUp

public val Fragment.pullUp: TextView
    get() = (this as AndroidExtensionsBase).pullUp

/**
 * mainScrollView is returned as a NestedScrollView, so scroll calls can be made on it directly
 * without the caller casting.
 */
private inline val AndroidExtensionsBase.mainScrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

public val Activity.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

public val Fragment.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

private inline val AndroidExtensionsBase.settingLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

public val Activity.settingLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).settingLayout

public val Fragment.settingLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).settingLayout

private inline val AndroidExtensionsBase.motorLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.motorLayout, LinearLayout::class.java)

public val Activity.motorLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).motorLayout

public val Fragment.motorLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).motorLayout

/**
 * TitleTryView, PatternSelectListLayout and MinusPlusValueView come from the project's customview
 * packages. Passing these exact classes lets the motor controls be returned already typed.
 */
private inline val AndroidExtensionsBase.motorTitleView: TitleTryView
    get() = findViewByIdCached(this, R.id.motorTitleView, TitleTryView::class.java)

public val Activity.motorTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).motorTitleView

public val Fragment.motorTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).motorTitleView

private inline val AndroidExtensionsBase.motorPattern: PatternSelectListLayout
    get() = findViewByIdCached(this, R.id.motorPattern, PatternSelectListLayout::class.java)

public val Activity.motorPattern: PatternSelectListLayout
    get() = (this as AndroidExtensionsBase).motorPattern

public val Fragment.motorPattern: PatternSelectListLayout
    get() = (this as AndroidExtensionsBase).motorPattern

private inline val AndroidExtensionsBase.motorMinusPlus: MinusPlusValueView
    get() = findViewByIdCached(this, R.id.motorMinusPlus, MinusPlusValueView::class.java)

public val Activity.motorMinusPlus: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).motorMinusPlus

public val Fragment.motorMinusPlus: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).motorMinusPlus

/**
 * The microcurrent group mirrors the motor group, with a container LinearLayout followed by its
 * own title, pattern and value controls. Each control has a separate id, so changes to one group
 * do not affect the other.
 */
private inline val AndroidExtensionsBase.microcurrentLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.microcurrentLayout, LinearLayout::class.java)

public val Activity.microcurrentLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).microcurrentLayout

public val Fragment.microcurrentLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).microcurrentLayout

private inline val AndroidExtensionsBase.microcurrentTitleView: TitleTryView
    get() = findViewByIdCached(this, R.id.microcurrentTitleView, TitleTryView::class.java)

public val Activity.microcurrentTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).microcurrentTitleView

public val Fragment.microcurrentTitleView: TitleTryView
    get() = (this as AndroidExtensionsBase).microcurrentTitleView

private inline val AndroidExtensionsBase.microcurrentEfficacy: LowHighButtonView
    get() = findViewByIdCached(this, R.id.microcurrentEfficacy, LowHighButtonView::class.java)

public val Activity.microcurrentEfficacy: LowHighButtonView
    get() = (this as AndroidExtensionsBase).microcurrentEfficacy

public val Fragment.microcurrentEfficacy: LowHighButtonView
    get() = (this as AndroidExtensionsBase).microcurrentEfficacy

/**
 * This divider is typed as a plain View, so callers see only generic View members such as
 * visibility. Using any subclass API would need an explicit cast at the call site.
 */
private inline val AndroidExtensionsBase.microcurrentEfficacyDivider: View
    get() = findViewByIdCached(this, R.id.microcurrentEfficacyDivider, View::class.java)

public val Activity.microcurrentEfficacyDivider: View
    get() = (this as AndroidExtensionsBase).microcurrentEfficacyDivider

public val Fragment.microcurrentEfficacyDivider: View
    get() = (this as AndroidExtensionsBase).microcurrentEfficacyDivider

private inline val AndroidExtensionsBase.microcurrentPattern: PatternSelectListLayout
    get() = findViewByIdCached(this, R.id.microcurrentPattern, PatternSelectListLayout::class.java)

public val Activity.microcurrentPattern: PatternSelectListLayout
    get() = (this as AndroidExtensionsBase).microcurrentPattern

public val Fragment.microcurrentPattern: PatternSelectListLayout
    get() = (this as AndroidExtensionsBase).microcurrentPattern

/**
 * The intensity label is a TextView and the intensity control below is a LowHighButtonView, under
 * two separate ids. Text and button state are therefore reached through different properties.
 */
private inline val AndroidExtensionsBase.microcurrentIntensityName: TextView
    get() = findViewByIdCached(this, R.id.microcurrentIntensityName, TextView::class.java)

public val Activity.microcurrentIntensityName: TextView
    get() = (this as AndroidExtensionsBase).microcurrentIntensityName

public val Fragment.microcurrentIntensityName: TextView
    get() = (this as AndroidExtensionsBase).microcurrentIntensityName

private inline val AndroidExtensionsBase.microcurrentIntensity: LowHighButtonView
    get() = findViewByIdCached(this, R.id.microcurrentIntensity, LowHighButtonView::class.java)

public val Activity.microcurrentIntensity: LowHighButtonView
    get() = (this as AndroidExtensionsBase).microcurrentIntensity

public val Fragment.microcurrentIntensity: LowHighButtonView
    get() = (this as AndroidExtensionsBase).microcurrentIntensity

private inline val AndroidExtensionsBase.microcurrentStepper: MinusPlusValueView
    get() = findViewByIdCached(this, R.id.microcurrentStepper, MinusPlusValueView::class.java)

public val Activity.microcurrentStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).microcurrentStepper

public val Fragment.microcurrentStepper: MinusPlusValueView
    get() = (this as AndroidExtensionsBase).microcurrentStepper

/**
 * microcurrentSegment and ledSegment share the DynamicSegmentGroup type but use different ids, so
 * each one resolves to its own view in the layout.
 */
private inline val AndroidExtensionsBase.microcurrentSegment: DynamicSegmentGroup
    get() = findViewByIdCached(this, R.id.microcurrentSegment, DynamicSegmentGroup::class.java)

public val Activity.microcurrentSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).microcurrentSegment

public val Fragment.microcurrentSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).microcurrentSegment

private inline val AndroidExtensionsBase.ledLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.ledLayout, LinearLayout::class.java)

public val Activity.ledLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).ledLayout

public val Fragment.ledLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).ledLayout

/**
 * LedColorButtonGroupLayout comes from the faq customview package, not the global one. The import
 * above decides which class this Class argument refers to.
 */
private inline val AndroidExtensionsBase.ledColorButtonGroup: LedColorButtonGroupLayout
    get() = findViewByIdCached(this, R.id.ledColorButtonGroup, LedColorButtonGroupLayout::class.java)

public val Activity.ledColorButtonGroup: LedColorButtonGroupLayout
    get() = (this as AndroidExtensionsBase).ledColorButtonGroup

public val Fragment.ledColorButtonGroup: LedColorButtonGroupLayout
    get() = (this as AndroidExtensionsBase).ledColorButtonGroup

/**
 * Like microcurrentEfficacyDivider, this divider is exposed only as a View. Code that toggles LED
 * sections can change its visibility without knowing its concrete class.
 */
private inline val AndroidExtensionsBase.ledSegmentDivider: View
    get() = findViewByIdCached(this, R.id.ledSegmentDivider, View::class.java)

public val Activity.ledSegmentDivider: View
    get() = (this as AndroidExtensionsBase).ledSegmentDivider

public val Fragment.ledSegmentDivider: View
    get() = (this as AndroidExtensionsBase).ledSegmentDivider

private inline val AndroidExtensionsBase.ledSegment: DynamicSegmentGroup
    get() = findViewByIdCached(this, R.id.ledSegment, DynamicSegmentGroup::class.java)

public val Activity.ledSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).ledSegment

public val Fragment.ledSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).ledSegment

private inline val AndroidExtensionsBase.buttonLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.buttonLayout, LinearLayout::class.java)

public val Activity.buttonLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonLayout

public val Fragment.buttonLayout: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonLayout

/**
 * mirrorButton and startButton are both typed as TextView, not Button. Callers use TextView
 * members such as setText and setOnClickListener on them.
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

public val Fragment.startButton: TextView
    get() = (this as AndroidExtensionsBase).startButton

/**
 * toolbar is the most generic name in this file. Importing another synthetic package that declares
 * the same extension causes the same ambiguity described for mainLayout.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
    get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * Like every Fragment getter here, this one adds no check of its own. How the lookup behaves for a
 * Fragment depends entirely on findViewByIdCached and on the receiver implementing
 * AndroidExtensionsBase.
 */
public val Fragment.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar
