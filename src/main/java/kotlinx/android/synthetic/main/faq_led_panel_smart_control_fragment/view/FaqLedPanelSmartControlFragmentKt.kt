/*
 * Provides extension properties on View for the LED panel smart control layout: a camera preview,
 * a bottomSheet layout inside a CoordinatorLayout, the LED color and nirIntensity controls, and
 * the mirror and start buttons. Each getter hands its receiver, an R.id from the common resource
 * library and the matching class to KaceViewUtils.findViewById. No getter has a backing field, so
 * every read looks the view up again. Many names repeat those of the settings layout's accessors
 * in a separate package, so the import decides which set resolves, and declared types can differ,
 * as they do for buttonGroup.
 */
package kotlinx.android.synthetic.main.faq_led_panel_smart_control_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

import io.fotoapparat.view.CameraView

/**
 * This is the only accessor here whose view class comes from an outside library rather than from
 * the platform, AndroidX or the app's own packages. It is looked up the same way as the rest.
 */
public val View.cameraView: CameraView
    get() = KaceViewUtils.findViewById(this, R.id.cameraView, CameraView::class.java)

public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * This is also a ConstraintLayout Group, so its visibility applies to the views it references. It
 * cannot serve as a parent that views are added to.
 */
public val View.mainGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.mainGroup, Group::class.java)

public val View.coordinator: CoordinatorLayout
    get() = KaceViewUtils.findViewById(this, R.id.coordinator, CoordinatorLayout::class.java)

public val View.bottomSheet: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.bottomSheet, LinearLayout::class.java)

public val View.touchOutside: View
    get() = KaceViewUtils.findViewById(this, R.id.touchOutside, View::class.java)

public val View.smartControl: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.smartControl, LinearLayout::class.java)

public val View.centerDivider: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.centerDivider, ImageView::class.java)

public val View.pullUp: TextView
    get() = KaceViewUtils.findViewById(this, R.id.pullUp, TextView::class.java)

public val View.mainScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.mainScrollView, NestedScrollView::class.java)

public val View.ledLight: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLight, LinearLayout::class.java)

public val View.ledLightTitle: TitleNumberView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightTitle, TitleNumberView::class.java)

public val View.ledLightColorName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorName, TextView::class.java)

public val View.ledLightColorGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

public val View.freeColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

public val View.paidColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

public val View.paidColorGroupBackground: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroupBackground, ImageView::class.java)

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

/**
 * This view, ledLightColorDescGroup and ledLightColorDesc below have no counterpart among the
 * settings layout's accessors. Code shared between the two screens cannot reach them.
 */
public val View.ledLightColorDescShapeView: BubbleView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)

public val View.ledLightColorDescGroup: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDescGroup, LinearLayout::class.java)

public val View.ledLightColorDesc: RichTextView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDesc, RichTextView::class.java)

public val View.nirIntensity: NirSwitchView
    get() = KaceViewUtils.findViewById(this, R.id.nirIntensity, NirSwitchView::class.java)

/**
 * The equivalent divider is named intensityDivider here but nirDivider in the settings accessors.
 * Shared code must use the name from whichever package it imports.
 */
public val View.intensityDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.intensityDivider, View::class.java)

public val View.ledLightSegment: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.ledLightSegment, DynamicSegmentGroup::class.java)

/**
 * This buttonGroup is declared as LinearLayout, unlike the ConstraintLayout buttonGroup of the
 * settings layout. As in every getter here, the class argument and the declared type are kept the
 * same.
 */
public val View.buttonGroup: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroup, LinearLayout::class.java)

public val View.mirrorButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.mirrorButton, TextView::class.java)

public val View.startButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.startButton, TextView::class.java)
