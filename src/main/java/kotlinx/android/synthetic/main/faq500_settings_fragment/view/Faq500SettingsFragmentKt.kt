/*
 * Gives any View typed shortcuts to the child views of a settings screen layout, with one
 * extension property per view id. Each getter passes three things to KaceViewUtils.findViewById:
 * the receiver, an id from the shared commonresourcelib R class, and the expected view class. It
 * returns the result as that class. The properties keep no state, and a getter with no backing
 * field runs the lookup again on every read, so code that touches a view many times may want to
 * keep it in a local. The receiver should be the inflated root of the matching layout, because the
 * ids alone do not say which layout they belong to.
 */
@file:JvmName("Faq500SettingsFragmentKt")

package kotlinx.android.synthetic.main.faq500_settings_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

/**
 * The smart control view package declares a property with this same name and id, so a file that
 * imports both packages must alias or qualify the name to avoid an ambiguous reference.
 */
public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Group is a ConstraintLayout helper that controls the visibility of the views it references, so
 * changing it affects those views, not a container of children.
 */
public val View.mainGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.mainGroup, Group::class.java)

public val View.deviceSettingsScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.deviceSettingsScrollView, NestedScrollView::class.java)

public val View.description: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.description, AppCompatTextView::class.java)

public val View.deviceSettingsScrollContent: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.deviceSettingsScrollContent, LinearLayout::class.java)

public val View.pulsedLight: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLight, LinearLayout::class.java)

public val View.pulsedLightTitle: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLightTitle, TitleTryView::class.java)

public val View.pulsedLightIntensity: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLightIntensity, DynamicSegmentGroup::class.java)

/**
 * Asks for the base View class, so callers get only View API such as visibility from this divider.
 */
public val View.pulsedLightIntensityDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLightIntensityDivider, View::class.java)

public val View.pulsedLightFlashMode: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLightFlashMode, DynamicSegmentGroup::class.java)

public val View.tvWhatFlashMode: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tvWhatFlashMode, TextView::class.java)

public val View.redled: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.redled, LinearLayout::class.java)

public val View.redledTitle: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.redledTitle, TitleTryView::class.java)

public val View.redledSegment: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.redledSegment, DynamicSegmentGroup::class.java)

public val View.nirDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.nirDivider, View::class.java)

public val View.nirIntensity: NirSwitchView
    get() = KaceViewUtils.findViewById(this, R.id.nirIntensity, NirSwitchView::class.java)

public val View.llCalibration: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.llCalibration, LinearLayout::class.java)

public val View.calibrationTitle: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.calibrationTitle, TitleTryView::class.java)

public val View.calibrationMinusPlus: MinusPlusValueView
    get() = KaceViewUtils.findViewById(this, R.id.calibrationMinusPlus, MinusPlusValueView::class.java)

public val View.tvCalibrateWithSkin: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tvCalibrateWithSkin, TextView::class.java)

public val View.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)

/**
 * This asks for ConstraintLayout, while the smart control file asks for LinearLayout under the
 * same R.id.buttonGroupLayout. The class passed has to match the widget in whichever layout the
 * receiver was inflated from.
 */
public val View.buttonGroupLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroupLayout, ConstraintLayout::class.java)

/**
 * Typed as TextView rather than Button, so only TextView API is exposed through this property.
 */
public val View.saveButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.saveButton, TextView::class.java)
