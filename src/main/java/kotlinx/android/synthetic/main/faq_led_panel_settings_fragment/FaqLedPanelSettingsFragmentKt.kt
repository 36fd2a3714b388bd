/*
 * Exposes each view of the LED panel settings screen as a typed property on both Activity and
 * Fragment, so callers can write toolbar or saveButton instead of looking views up by id. Each
 * view uses three declarations: public Activity and Fragment properties that cast the receiver to
 * AndroidExtensionsBase, and a private property on that type that does the lookup. The lookup
 * passes the receiver, an id from the imported commonresourcelib R, and the expected view class to
 * findViewByIdCached. Nothing is stored in this file; every read calls the lookup again.
 */
package kotlinx.android.synthetic.main.faq_led_panel_settings_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The as cast is unchecked at compile time, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException before any view lookup happens.
 */
public val Activity.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * The Fragment itself is cast, not its host activity, so the lookup runs against whatever the
 * Fragment's AndroidExtensionsBase implementation resolves views from.
 */
public val Fragment.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

/**
 * Because the receiver's static type here is AndroidExtensionsBase, the public getters above
 * resolve to this private property instead of calling themselves, which avoids infinite recursion.
 * The same pattern repeats for every view below.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
    get() {
        // The id and the class travel together, so changing a view's type in the layout means
        // updating both the class literal and the declared property type.
        return findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
    }

public val Activity.mainGroup: Group
    get() = (this as AndroidExtensionsBase).mainGroup

public val Fragment.mainGroup: Group
    get() = (this as AndroidExtensionsBase).mainGroup

private val AndroidExtensionsBase.mainGroup: Group
    get() {
        // Group is the ConstraintLayout helper that applies visibility and similar changes to the
        // views it references, so toggling mainGroup can show or hide several views at once.
        return findViewByIdCached(this, R.id.mainGroup, Group::class.java)
    }

public val Activity.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

public val Fragment.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

private val AndroidExtensionsBase.mainScrollView: NestedScrollView
    get() {
        // Declared as NestedScrollView, so the layout element with this id must be that class or a
        // subclass for the typed return to hold.
        return findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)
    }

public val Activity.description: AppCompatTextView
    get() = (this as AndroidExtensionsBase).description

public val Fragment.description: AppCompatTextView
    get() = (this as AndroidExtensionsBase).description

private val AndroidExtensionsBase.description: AppCompatTextView
    get() {
        // Typed as AppCompatTextView rather than TextView, unlike ledLightColorName and
        // saveButton, so callers get the AppCompat API but the layout must supply that subclass.
        return findViewByIdCached(this, R.id.description, AppCompatTextView::class.java)
    }

public val Activity.settings: LinearLayout
    get() = (this as AndroidExtensionsBase).settings

public val Fragment.settings: LinearLayout
    get() = (this as AndroidExtensionsBase).settings

private val AndroidExtensionsBase.settings: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.settings, LinearLayout::class.java)
    }

public val Activity.ledLight: LinearLayout
    get() = (this as AndroidExtensionsBase).ledLight

public val Fragment.ledLight: LinearLayout
    get() = (this as AndroidExtensionsBase).ledLight

private val AndroidExtensionsBase.ledLight: LinearLayout
    get() {
        // ledLight and settings are both LinearLayout. Only the id tells them apart, so swapping
        // the ids would still type-check.
        return findViewByIdCached(this, R.id.ledLight, LinearLayout::class.java)
    }

public val Activity.ledLightTitle: TitleNumberView
    get() = (this as AndroidExtensionsBase).ledLightTitle

public val Fragment.ledLightTitle: TitleNumberView
    get() = (this as AndroidExtensionsBase).ledLightTitle

private val AndroidExtensionsBase.ledLightTitle: TitleNumberView
    get() {
        return findViewByIdCached(this, R.id.ledLightTitle, TitleNumberView::class.java)
    }

public val Activity.ledLightColorName: TextView
    get() = (this as AndroidExtensionsBase).ledLightColorName

public val Fragment.ledLightColorName: TextView
    get() = (this as AndroidExtensionsBase).ledLightColorName

private val AndroidExtensionsBase.ledLightColorName: TextView
    get() {
        return findViewByIdCached(this, R.id.ledLightColorName, TextView::class.java)
    }

public val Activity.ledLightColorGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).ledLightColorGroup

public val Fragment.ledLightColorGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).ledLightColorGroup

private val AndroidExtensionsBase.ledLightColorGroup: ConstraintLayout
    get() {
        // ledLightColorGroup is fetched as a plain ConstraintLayout. The DynamicColorGroup views
        // below have their own ids and are looked up independently, not through this container.
        return findViewByIdCached(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)
    }

public val Activity.freeColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).freeColorGroup

public val Fragment.freeColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).freeColorGroup

private val AndroidExtensionsBase.freeColorGroup: DynamicColorGroup
    get() {
        // freeColorGroup and paidColorGroup share the DynamicColorGroup class and differ only in
        // the id passed, so a wrong id here would silently return the other group.
        return findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)
    }

public val Activity.paidColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).paidColorGroup

public val Fragment.paidColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).paidColorGroup

private val AndroidExtensionsBase.paidColorGroup: DynamicColorGroup
    get() {
        return findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)
    }

public val Activity.paidColorGroupBackground: ImageView
    get() = (this as AndroidExtensionsBase).paidColorGroupBackground

public val Fragment.paidColorGroupBackground: ImageView
    get() = (this as AndroidExtensionsBase).paidColorGroupBackground

private val AndroidExtensionsBase.paidColorGroupBackground: ImageView
    get() {
        // paidColorGroupBackground and planIcon are both ImageView, so the class argument alone
        // cannot catch an id mix-up between them.
        return findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)
    }

public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

private val AndroidExtensionsBase.planIcon: ImageView
    get() {
        return findViewByIdCached(this, R.id.planIcon, ImageView::class.java)
    }

public val Activity.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity

public val Fragment.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity

private val AndroidExtensionsBase.nirIntensity: NirSwitchView
    get() {
        // Returns the project's own NirSwitchView type, so callers reach its custom API directly
        // without casting.
        return findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)
    }

public val Activity.nirDivider: View
    get() = (this as AndroidExtensionsBase).nirDivider

public val Fragment.nirDivider: View
    get() = (this as AndroidExtensionsBase).nirDivider

private val AndroidExtensionsBase.nirDivider: View
    get() {
        // Dividers are typed only as View, which limits callers to generic View operations such as
        // visibility.
        return findViewByIdCached(this, R.id.nirDivider, View::class.java)
    }

public val Activity.ledLightSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).ledLightSegment

public val Fragment.ledLightSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).ledLightSegment

private val AndroidExtensionsBase.ledLightSegment: DynamicSegmentGroup
    get() {
        return findViewByIdCached(this, R.id.ledLightSegment, DynamicSegmentGroup::class.java)
    }

public val Activity.ledlightDivider: View
    get() = (this as AndroidExtensionsBase).ledlightDivider

public val Fragment.ledlightDivider: View
    get() = (this as AndroidExtensionsBase).ledlightDivider

private val AndroidExtensionsBase.ledlightDivider: View
    get() {
        // The property name and the id both use the lowercase ledlightDivider spelling, which must
        // match the layout id exactly, unlike the ledLight-prefixed ids above.
        return findViewByIdCached(this, R.id.ledlightDivider, View::class.java)
    }

public val Activity.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = (this as AndroidExtensionsBase).autoOffTimeSeekbar

public val Fragment.autoOffTimeSeekbar: NumberSeekbarLayout
    get() = (this as AndroidExtensionsBase).autoOffTimeSeekbar

private val AndroidExtensionsBase.autoOffTimeSeekbar: NumberSeekbarLayout
    get() {
        // Exposed as the custom NumberSeekbarLayout, so any seekbar value handling goes through
        // that class rather than a raw SeekBar.
        return findViewByIdCached(this, R.id.autoOffTimeSeekbar, NumberSeekbarLayout::class.java)
    }

public val Activity.buttonGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).buttonGroup

public val Fragment.buttonGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).buttonGroup

private val AndroidExtensionsBase.buttonGroup: ConstraintLayout
    get() {
        // buttonGroup, like ledLightColorGroup, is a ConstraintLayout found by its own id.
        // saveButton below is looked up separately, not through this container.
        return findViewByIdCached(this, R.id.buttonGroup, ConstraintLayout::class.java)
    }

public val Activity.saveButton: TextView
    get() = (this as AndroidExtensionsBase).saveButton

public val Fragment.saveButton: TextView
    get() = (this as AndroidExtensionsBase).saveButton

private val AndroidExtensionsBase.saveButton: TextView
    get() {
        // The save action is typed as a TextView, so click handling attaches through the standard
        // View listener on this TextView.
        return findViewByIdCached(this, R.id.saveButton, TextView::class.java)
    }
