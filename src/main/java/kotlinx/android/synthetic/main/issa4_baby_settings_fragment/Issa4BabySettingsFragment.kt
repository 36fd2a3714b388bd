/*
 * Gives typed access to the views of one layout through extension properties on Activity and
 * Fragment, with three properties for each view id. Each property finds its view by calling
 * findViewByIdCached on an AndroidExtensionsBase. It passes that base, the R.id constant and the
 * class literal of the expected view type. The Activity and Fragment variants get that base by
 * casting their receiver, so they work only on screens whose class implements
 * AndroidExtensionsBase. Every property is inline, so each read expands into a new lookup call at
 * the call site rather than reading a stored field.
 */
package kotlinx.android.synthetic.main.issa4_baby_settings_fragment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private AndroidExtensionsBase variant calls findViewByIdCached on itself and passes itself
 * again as the first argument, the same pair the public variants build from their cast. Being
 * private, it is visible only inside this file.
 */
private inline val AndroidExtensionsBase.pagerGroup: Group
    get() = findViewByIdCached(this, R.id.pagerGroup, Group::class.java)

/**
 * Read as activity.pagerGroup. The result is a ConstraintLayout Group, whose visibility setting
 * applies to the views it references in the layout.
 */
public inline val Activity.pagerGroup: Group
    get() {
        // The compiler does not check this cast. If this Activity does not implement
        // AndroidExtensionsBase, reading the property throws ClassCastException before any lookup
        // happens.
        val base = this as AndroidExtensionsBase
        // The class literal must match the declared type Group. If the view behind R.id.pagerGroup
        // changes type, the declared type and the class literal have to change together in all
        // three variants.
        return base.findViewByIdCached(base, R.id.pagerGroup, Group::class.java)
    }

/**
 * Same lookup as the Activity variant, but the receiver is the Fragment itself, so the Fragment
 * class, not its host Activity, must implement AndroidExtensionsBase.
 */
public inline val Fragment.pagerGroup: Group
    get() {
        // A Fragment receiver that is not an AndroidExtensionsBase fails here with
        // ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.pagerGroup, Group::class.java)
    }

/**
 * Finds the view with id scrollView as a NestedScrollView. The three scrollView variants differ
 * only in receiver type and visibility.
 */
private inline val AndroidExtensionsBase.scrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

/**
 * Because the getter is inline, each access such as activity.scrollView makes its own
 * findViewByIdCached call. Keeping the result in a local variable avoids repeating that call
 * within one method.
 */
public inline val Activity.scrollView: NestedScrollView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scrollView, NestedScrollView::class.java)
    }

public inline val Fragment.scrollView: NestedScrollView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.scrollView, NestedScrollView::class.java)
    }

/**
 * Here the class argument is ConstraintLayout, the same type the property declares. Every set of
 * three in this file keeps those two in step, and any change to the layout has to preserve that.
 */
private inline val AndroidExtensionsBase.content: ConstraintLayout
    get() = findViewByIdCached(this, R.id.content, ConstraintLayout::class.java)

public inline val Activity.content: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.content, ConstraintLayout::class.java)
    }

public inline val Fragment.content: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.content, ConstraintLayout::class.java)
    }

/**
 * resetCard and reset are separate ids: resetCard is looked up as a CardView and reset as a
 * ResetFactorySettingsLayout, each with its own three accessors.
 */
private inline val AndroidExtensionsBase.resetCard: CardView
    get() = findViewByIdCached(this, R.id.resetCard, CardView::class.java)

public inline val Activity.resetCard: CardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.resetCard, CardView::class.java)
    }

public inline val Fragment.resetCard: CardView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.resetCard, CardView::class.java)
    }

/**
 * The reset lookup passes the ResetFactorySettingsLayout class, so callers get that type's own
 * members without casting.
 */
private inline val AndroidExtensionsBase.reset: ResetFactorySettingsLayout
    get() = findViewByIdCached(this, R.id.reset, ResetFactorySettingsLayout::class.java)

public inline val Activity.reset: ResetFactorySettingsLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.reset, ResetFactorySettingsLayout::class.java)
    }

public inline val Fragment.reset: ResetFactorySettingsLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.reset, ResetFactorySettingsLayout::class.java)
    }

/**
 * description is typed as TextView, as is saveButton further down, so only their R.id constants
 * tell the two apart.
 */
private inline val AndroidExtensionsBase.description: TextView
    get() = findViewByIdCached(this, R.id.description, TextView::class.java)

public inline val Activity.description: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.description, TextView::class.java)
    }

public inline val Fragment.description: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.description, TextView::class.java)
    }

/**
 * settingLayout and tsonicLayout are both LinearLayout lookups that differ only in the R.id
 * constant they pass.
 */
private inline val AndroidExtensionsBase.settingLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.settingLayout, LinearLayout::class.java)

public inline val Activity.settingLayout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.settingLayout, LinearLayout::class.java)
    }

public inline val Fragment.settingLayout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.settingLayout, LinearLayout::class.java)
    }

private inline val AndroidExtensionsBase.tsonicLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.tsonicLayout, LinearLayout::class.java)

public inline val Activity.tsonicLayout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicLayout, LinearLayout::class.java)
    }

public inline val Fragment.tsonicLayout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicLayout, LinearLayout::class.java)
    }

/**
 * tsonicTitleView returns the TitleTryView type, which all three variants pass as the class
 * argument.
 */
private inline val AndroidExtensionsBase.tsonicTitleView: TitleTryView
    get() = findViewByIdCached(this, R.id.tsonicTitleView, TitleTryView::class.java)

public inline val Activity.tsonicTitleView: TitleTryView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicTitleView, TitleTryView::class.java)
    }

public inline val Fragment.tsonicTitleView: TitleTryView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicTitleView, TitleTryView::class.java)
    }

/**
 * tsonicMode and tsonicSegment share the DynamicSegmentGroup type. Swapping their R.id constants
 * would still compile, so the id is the only thing tying each property to its view.
 */
private inline val AndroidExtensionsBase.tsonicMode: DynamicSegmentGroup
    get() = findViewByIdCached(this, R.id.tsonicMode, DynamicSegmentGroup::class.java)

public inline val Activity.tsonicMode: DynamicSegmentGroup
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicMode, DynamicSegmentGroup::class.java)
    }

public inline val Fragment.tsonicMode: DynamicSegmentGroup
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicMode, DynamicSegmentGroup::class.java)
    }

private inline val AndroidExtensionsBase.tsonicSegment: DynamicSegmentGroup
    get() = findViewByIdCached(this, R.id.tsonicSegment, DynamicSegmentGroup::class.java)

public inline val Activity.tsonicSegment: DynamicSegmentGroup
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicSegment, DynamicSegmentGroup::class.java)
    }

public inline val Fragment.tsonicSegment: DynamicSegmentGroup
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicSegment, DynamicSegmentGroup::class.java)
    }

/**
 * tsonicMinusPlus finds a MinusPlusValueView through the same findViewByIdCached path as the other
 * accessors.
 */
private inline val AndroidExtensionsBase.tsonicMinusPlus: MinusPlusValueView
    get() = findViewByIdCached(this, R.id.tsonicMinusPlus, MinusPlusValueView::class.java)

public inline val Activity.tsonicMinusPlus: MinusPlusValueView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicMinusPlus, MinusPlusValueView::class.java)
    }

public inline val Fragment.tsonicMinusPlus: MinusPlusValueView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tsonicMinusPlus, MinusPlusValueView::class.java)
    }

/**
 * divider1 asks for plain View, the widest type in this file, so callers get only the base View
 * members from it.
 */
private inline val AndroidExtensionsBase.divider1: View
    get() = findViewByIdCached(this, R.id.divider1, View::class.java)

public inline val Activity.divider1: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.divider1, View::class.java)
    }

public inline val Fragment.divider1: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.divider1, View::class.java)
    }

/**
 * durationSeekbar returns a NumberSeekbarLayout and passes that class as the expected type.
 */
private inline val AndroidExtensionsBase.durationSeekbar: NumberSeekbarLayout
    get() = findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public inline val Activity.durationSeekbar: NumberSeekbarLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
    }

public inline val Fragment.durationSeekbar: NumberSeekbarLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.durationSeekbar, NumberSeekbarLayout::class.java)
    }

/**
 * toolbar returns a GlobalToolbar. Like every Activity variant, it requires the Activity to
 * implement AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
    get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public inline val Activity.toolbar: GlobalToolbar
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.toolbar, GlobalToolbar::class.java)
    }

public inline val Fragment.toolbar: GlobalToolbar
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.toolbar, GlobalToolbar::class.java)
    }

/**
 * buttonLayout is a second ConstraintLayout lookup beside content, told apart only by its R.id
 * constant.
 */
private inline val AndroidExtensionsBase.buttonLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.buttonLayout, ConstraintLayout::class.java)

public inline val Activity.buttonLayout: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.buttonLayout, ConstraintLayout::class.java)
    }

public inline val Fragment.buttonLayout: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.buttonLayout, ConstraintLayout::class.java)
    }

/**
 * saveButton is declared as TextView, so the accessor exposes TextView and View members rather
 * than a Button type.
 */
private inline val AndroidExtensionsBase.saveButton: TextView
    get() = findViewByIdCached(this, R.id.saveButton, TextView::class.java)

public inline val Activity.saveButton: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.saveButton, TextView::class.java)
    }

/**
 * The last Fragment variant follows the same order as all the others: cast the receiver first,
 * then call findViewByIdCached with the base, the id and the class.
 */
public inline val Fragment.saveButton: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.saveButton, TextView::class.java)
    }
