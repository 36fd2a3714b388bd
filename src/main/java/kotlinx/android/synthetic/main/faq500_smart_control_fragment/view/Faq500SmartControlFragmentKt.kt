/*
 * Gives any View typed shortcuts to the child views of a smart control screen layout. That layout
 * holds a fotoapparat CameraView, a CoordinatorLayout, scrolling light controls and a row of
 * action buttons. Each getter passes the receiver, an id from the shared commonresourcelib R class
 * and the expected view class to KaceViewUtils.findViewById, and returns the result as that class.
 * Nothing is cached in these properties, and the lookup runs again on every read. Many names and
 * ids repeat those in the settings view package, so code that uses both must alias or qualify the
 * imports.
 */
@file:JvmName("Faq500SmartControlFragmentKt")

package kotlinx.android.synthetic.main.faq500_smart_control_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

import io.fotoapparat.view.CameraView

/**
 * The getter only locates the fotoapparat CameraView and does nothing to any camera session.
 */
public val View.cameraView: CameraView
    get() = KaceViewUtils.findViewById(this, R.id.cameraView, CameraView::class.java)

public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

public val View.mainGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.mainGroup, Group::class.java)

public val View.coordinator: CoordinatorLayout
    get() = KaceViewUtils.findViewById(this, R.id.coordinator, CoordinatorLayout::class.java)

public val View.bottomSheet: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.bottomSheet, LinearLayout::class.java)

/**
 * Typed as the base View, so only View API such as click listeners and visibility is available
 * through it.
 */
public val View.touchOutside: View
    get() = KaceViewUtils.findViewById(this, R.id.touchOutside, View::class.java)

public val View.smartControl: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.smartControl, LinearLayout::class.java)

public val View.centerDivider: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.centerDivider, ImageView::class.java)

public val View.pullUp: TextView
    get() = KaceViewUtils.findViewById(this, R.id.pullUp, TextView::class.java)

public val View.smartControlScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.smartControlScrollView, NestedScrollView::class.java)

public val View.smartControlScrollContent: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.smartControlScrollContent, LinearLayout::class.java)

public val View.pulsedLight: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLight, LinearLayout::class.java)

public val View.pulsedLightTitle: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLightTitle, TitleTryView::class.java)

public val View.pulsedLightIntensity: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLightIntensity, DynamicSegmentGroup::class.java)

/**
 * Only this layout's package declares pulsedLightMinusPlus. The settings view package has no such
 * property, so code shared by both screens cannot read it from there.
 */
public val View.pulsedLightMinusPlus: MinusPlusValueView
    get() = KaceViewUtils.findViewById(this, R.id.pulsedLightMinusPlus, MinusPlusValueView::class.java)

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

/**
 * This asks for LinearLayout, while the settings file asks for ConstraintLayout under the same id.
 * Reading this property on a settings layout root would ask for the wrong class for that view.
 */
public val View.buttonGroupLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroupLayout, LinearLayout::class.java)

public val View.mirrorButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mirrorButton, TextView::class.java)

/**
 * Typed as TextView like mirrorButton, so callers use TextView and View API, such as
 * setOnClickListener, to act on it.
 */
public val View.startButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.startButton, TextView::class.java)
