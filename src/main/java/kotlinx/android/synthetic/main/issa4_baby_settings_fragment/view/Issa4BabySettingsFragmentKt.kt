/*
 * Exposes views from the baby settings fragment layout as extension properties on any View. Each
 * getter looks up its id under the receiver by calling KaceViewUtils.findViewById with the
 * expected class, so every read performs a lookup. Call these on the fragment's root view or
 * another ancestor of the target. A receiver that lacks the id, or an id bound to a different view
 * type, fails when the property is read, not when the file is loaded.
 */
package kotlinx.android.synthetic.main.issa4_baby_settings_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout
import com.kanyun.kace.KaceViewUtils

/**
 * pagerGroup is typed as a ConstraintLayout Group, so it toggles the visibility of its referenced
 * views rather than holding children.
 */
public val View.pagerGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.pagerGroup, Group::class.java)

public val View.scrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

public val View.content: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.content, ConstraintLayout::class.java)

/**
 * resetCard and reset are separate ids: the card is the container and reset is the
 * ResetFactorySettingsLayout widget, so styling and behaviour are reached through different
 * properties.
 */
public val View.resetCard: CardView
    get() = KaceViewUtils.findViewById(this, R.id.resetCard, CardView::class.java)

public val View.reset: ResetFactorySettingsLayout
    get() = KaceViewUtils.findViewById(this, R.id.reset, ResetFactorySettingsLayout::class.java)

public val View.description: TextView
    get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

/**
 * This settingLayout is a LinearLayout, while the circular setting layout file defines a
 * ConstraintLayout property of the same name; the import decides which one a call site gets.
 */
public val View.settingLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.settingLayout, LinearLayout::class.java)

public val View.tsonicLayout: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.tsonicLayout, LinearLayout::class.java)

public val View.tsonicTitleView: TitleTryView
    get() = KaceViewUtils.findViewById(this, R.id.tsonicTitleView, TitleTryView::class.java)

/**
 * tsonicMode and tsonicSegment are both DynamicSegmentGroup and differ only by id, so swapping
 * them compiles and binds the wrong control.
 */
public val View.tsonicMode: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.tsonicMode, DynamicSegmentGroup::class.java)

public val View.tsonicSegment: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.tsonicSegment, DynamicSegmentGroup::class.java)

public val View.tsonicMinusPlus: MinusPlusValueView
    get() = KaceViewUtils.findViewById(this, R.id.tsonicMinusPlus, MinusPlusValueView::class.java)

/**
 * divider1 is returned as a plain View because the layout only needs it for positioning or
 * visibility.
 */
public val View.divider1: View
    get() = KaceViewUtils.findViewById(this, R.id.divider1, View::class.java)

public val View.durationSeekbar: NumberSeekbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

/**
 * toolbar is read from the same receiver as the content views, so a lookup from a child of
 * scrollView will not reach it.
 */
public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

public val View.buttonLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val View.saveButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.saveButton, TextView::class.java)
