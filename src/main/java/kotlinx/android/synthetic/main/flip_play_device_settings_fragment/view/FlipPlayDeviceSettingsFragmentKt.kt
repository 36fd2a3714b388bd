/*
 * Exposes the views of the device settings screen as extension properties on any View, so a caller
 * can write root.saveButton instead of calling findViewById itself. Each getter passes the
 * receiver, an id from the shared common resource R and the expected view class to
 * KaceViewUtils.findViewById. Nothing is stored in this file, so every read repeats the lookup
 * under the receiver.
 */
package kotlinx.android.synthetic.main.flip_play_device_settings_fragment.view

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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be the inflated layout root or another ancestor of this view, because the
 * lookup searches only under the receiver. Calling these on an unrelated view does not reach this
 * screen's widgets.
 */
public val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Group is a ConstraintLayout helper that refers to other ids. Changing its visibility through
 * this property affects every view the layout lists in it.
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

/**
 * The same ids appear in the LED light dialog accessors, but those resolve through an Activity or
 * Fragment, so which widget comes back depends on the receiver and package used.
 */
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

public val View.paidLedLight: Group
    get() = KaceViewUtils.findViewById(this, R.id.paidLedLight, Group::class.java)

public val View.firstDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.firstDivider, View::class.java)

public val View.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)

public val View.buttonGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroup, ConstraintLayout::class.java)

/**
 * Each read costs a hierarchy search. Keep the returned view in a local variable when it is used
 * several times in a row.
 */
public val View.saveButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.saveButton, TextView::class.java)
