/*
 * Exposes the views of the LED panel settings layout as extension properties on View, so a caller
 * holding the inflated root can write root.saveButton instead of looking each id up by hand. Each
 * getter passes its receiver, an id from the common resource R class and the expected view class
 * to KaceViewUtils.findViewById. None of the properties has a backing field, so every read repeats
 * the lookup and nothing is stored here. Callers that touch a view often can keep the result in a
 * local.
 */
package kotlinx.android.synthetic.main.faq_led_panel_settings_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * A ConstraintLayout Group is not a container: it references sibling views by id, and changing its
 * visibility changes theirs. This lets a whole block be shown or hidden in one call.
 */
public val View.mainGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.mainGroup, Group::class.java)

public val View.mainScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.mainScrollView, NestedScrollView::class.java)

public val View.description: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.description, AppCompatTextView::class.java)

public val View.settings: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.settings, LinearLayout::class.java)

public val View.ledLight: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLight, LinearLayout::class.java)

public val View.ledLightTitle: TitleNumberView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightTitle, TitleNumberView::class.java)

public val View.ledLightColorName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorName, TextView::class.java)

public val View.ledLightColorGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

/**
 * This has the same type as paidColorGroup below, and the two differ only in the id they pass.
 * Swapping the R.id values would therefore compile but quietly swap which group callers drive.
 */
public val View.freeColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

public val View.paidColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

public val View.paidColorGroupBackground: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroupBackground, ImageView::class.java)

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public val View.nirIntensity: NirSwitchView
    get() = KaceViewUtils.findViewById(this, R.id.nirIntensity, NirSwitchView::class.java)

public val View.nirDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.nirDivider, View::class.java)

public val View.ledLightSegment: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.ledLightSegment, DynamicSegmentGroup::class.java)

public val View.ledlightDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.ledlightDivider, View::class.java)

public val View.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)

/**
 * Here buttonGroup is typed ConstraintLayout, while the smart control accessors declare a
 * buttonGroup of type LinearLayout under the same name. The package that is imported decides which
 * one a caller gets.
 */
public val View.buttonGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroup, ConstraintLayout::class.java)

public val View.saveButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.saveButton, TextView::class.java)
