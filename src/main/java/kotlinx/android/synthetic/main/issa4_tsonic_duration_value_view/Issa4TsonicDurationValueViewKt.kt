/*
 * Gives Activity and Fragment typed properties for the views of one layout, looked up by ID. For
 * each ID, a private inline property on AndroidExtensionsBase calls findViewByIdCached with the ID
 * from the commonresourcelib R class. Two public properties then cast the Activity or Fragment to
 * AndroidExtensionsBase and read that private property. Because the private property is inline,
 * each public getter's body becomes the findViewByIdCached call. The property's declared type is
 * the view type callers get back.
 */
package kotlinx.android.synthetic.main.issa4_tsonic_duration_value_view

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Every public accessor in this file delegates to one private inline property like this one, so a
 * change to an ID needs editing in only one place per view.
 */
private inline val AndroidExtensionsBase.root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.root)

/**
 * The cast is not checked at compile time. Reading this from an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
val Activity.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root

/**
 * The Fragment itself must implement AndroidExtensionsBase; its host Activity implementing it is
 * not enough for this cast to succeed.
 */
val Fragment.root: ConstraintLayout
    get() = (this as AndroidExtensionsBase).root

/**
 * The flag view is typed as ImageView, so callers get image APIs without casting.
 */
private inline val AndroidExtensionsBase.flag: ImageView
    get() = findViewByIdCached(this, R.id.flag)

val Activity.flag: ImageView
    get() = (this as AndroidExtensionsBase).flag

val Fragment.flag: ImageView
    get() = (this as AndroidExtensionsBase).flag

/**
 * The selectedLayout container is a ConstraintLayout, and the selected* views below use separate
 * IDs from their unselected* counterparts.
 */
private inline val AndroidExtensionsBase.selectedLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.selectedLayout)

val Activity.selectedLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).selectedLayout

val Fragment.selectedLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).selectedLayout

private inline val AndroidExtensionsBase.selectedTitle: TextView
    get() = findViewByIdCached(this, R.id.selectedTitle)

val Activity.selectedTitle: TextView
    get() = (this as AndroidExtensionsBase).selectedTitle

val Fragment.selectedTitle: TextView
    get() = (this as AndroidExtensionsBase).selectedTitle

/**
 * Despite its name, selectedValue is typed as a ConstraintLayout container, not a TextView. The
 * readable values come through selectedTsonicValue and selectedDurationValue.
 */
private inline val AndroidExtensionsBase.selectedValue: ConstraintLayout
    get() = findViewByIdCached(this, R.id.selectedValue)

val Activity.selectedValue: ConstraintLayout
    get() = (this as AndroidExtensionsBase).selectedValue

val Fragment.selectedValue: ConstraintLayout
    get() = (this as AndroidExtensionsBase).selectedValue

/**
 * Guideline comes from the constraintlayout library and is typed here so callers can reach its
 * Guideline-specific API without a cast.
 */
private inline val AndroidExtensionsBase.selectedHorizontalGuideline: Guideline
    get() = findViewByIdCached(this, R.id.selectedHorizontalGuideline)

val Activity.selectedHorizontalGuideline: Guideline
    get() = (this as AndroidExtensionsBase).selectedHorizontalGuideline

val Fragment.selectedHorizontalGuideline: Guideline
    get() = (this as AndroidExtensionsBase).selectedHorizontalGuideline

private inline val AndroidExtensionsBase.tsonicTitle: TextView
    get() = findViewByIdCached(this, R.id.tsonicTitle)

val Activity.tsonicTitle: TextView
    get() = (this as AndroidExtensionsBase).tsonicTitle

val Fragment.tsonicTitle: TextView
    get() = (this as AndroidExtensionsBase).tsonicTitle

/**
 * The tsonic value shown in the selected group has its own TextView, distinct from
 * unselectedTsonicValue further down.
 */
private inline val AndroidExtensionsBase.selectedTsonicValue: TextView
    get() = findViewByIdCached(this, R.id.selectedTsonicValue)

val Activity.selectedTsonicValue: TextView
    get() = (this as AndroidExtensionsBase).selectedTsonicValue

val Fragment.selectedTsonicValue: TextView
    get() = (this as AndroidExtensionsBase).selectedTsonicValue

/**
 * The minus and plus controls are typed as ImageButton, so a type change in the layout must be
 * matched in this declaration and its two wrappers.
 */
private inline val AndroidExtensionsBase.tsonicMinus: ImageButton
    get() = findViewByIdCached(this, R.id.tsonicMinus)

val Activity.tsonicMinus: ImageButton
    get() = (this as AndroidExtensionsBase).tsonicMinus

val Fragment.tsonicMinus: ImageButton
    get() = (this as AndroidExtensionsBase).tsonicMinus

private inline val AndroidExtensionsBase.tsonicPlus: ImageButton
    get() = findViewByIdCached(this, R.id.tsonicPlus)

val Activity.tsonicPlus: ImageButton
    get() = (this as AndroidExtensionsBase).tsonicPlus

val Fragment.tsonicPlus: ImageButton
    get() = (this as AndroidExtensionsBase).tsonicPlus

/**
 * The duration group mirrors the tsonic group: a title, a value TextView and a minus/plus
 * ImageButton pair, each with its own ID.
 */
private inline val AndroidExtensionsBase.durationTitle: TextView
    get() = findViewByIdCached(this, R.id.durationTitle)

val Activity.durationTitle: TextView
    get() = (this as AndroidExtensionsBase).durationTitle

val Fragment.durationTitle: TextView
    get() = (this as AndroidExtensionsBase).durationTitle

private inline val AndroidExtensionsBase.selectedDurationValue: TextView
    get() = findViewByIdCached(this, R.id.selectedDurationValue)

val Activity.selectedDurationValue: TextView
    get() = (this as AndroidExtensionsBase).selectedDurationValue

val Fragment.selectedDurationValue: TextView
    get() = (this as AndroidExtensionsBase).selectedDurationValue

private inline val AndroidExtensionsBase.durationMinus: ImageButton
    get() = findViewByIdCached(this, R.id.durationMinus)

val Activity.durationMinus: ImageButton
    get() = (this as AndroidExtensionsBase).durationMinus

val Fragment.durationMinus: ImageButton
    get() = (this as AndroidExtensionsBase).durationMinus

private inline val AndroidExtensionsBase.durationPlus: ImageButton
    get() = findViewByIdCached(this, R.id.durationPlus)

val Activity.durationPlus: ImageButton
    get() = (this as AndroidExtensionsBase).durationPlus

val Fragment.durationPlus: ImageButton
    get() = (this as AndroidExtensionsBase).durationPlus

/**
 * tryNow is exposed as a TextView, so anything needing button-specific API must cast it.
 */
private inline val AndroidExtensionsBase.tryNow: TextView
    get() = findViewByIdCached(this, R.id.tryNow)

val Activity.tryNow: TextView
    get() = (this as AndroidExtensionsBase).tryNow

val Fragment.tryNow: TextView
    get() = (this as AndroidExtensionsBase).tryNow

/**
 * The unselected group starts here with its own container and IDs. Writing to these views leaves
 * the selected* views unchanged.
 */
private inline val AndroidExtensionsBase.unselectedLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.unselectedLayout)

val Activity.unselectedLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).unselectedLayout

val Fragment.unselectedLayout: ConstraintLayout
    get() = (this as AndroidExtensionsBase).unselectedLayout

private inline val AndroidExtensionsBase.unselectedTitle: TextView
    get() = findViewByIdCached(this, R.id.unselectedTitle)

val Activity.unselectedTitle: TextView
    get() = (this as AndroidExtensionsBase).unselectedTitle

val Fragment.unselectedTitle: TextView
    get() = (this as AndroidExtensionsBase).unselectedTitle

private inline val AndroidExtensionsBase.unselectedValue: ConstraintLayout
    get() = findViewByIdCached(this, R.id.unselectedValue)

val Activity.unselectedValue: ConstraintLayout
    get() = (this as AndroidExtensionsBase).unselectedValue

val Fragment.unselectedValue: ConstraintLayout
    get() = (this as AndroidExtensionsBase).unselectedValue

/**
 * The horizontal guideline has a selected counterpart above, and both are typed as Guideline.
 */
private inline val AndroidExtensionsBase.unselectedHorizontalGuideline: Guideline
    get() = findViewByIdCached(this, R.id.unselectedHorizontalGuideline)

val Activity.unselectedHorizontalGuideline: Guideline
    get() = (this as AndroidExtensionsBase).unselectedHorizontalGuideline

val Fragment.unselectedHorizontalGuideline: Guideline
    get() = (this as AndroidExtensionsBase).unselectedHorizontalGuideline

/**
 * Only the unselected group has a vertical guideline accessor in this file.
 */
private inline val AndroidExtensionsBase.unselectedVerticalGuideline: Guideline
    get() = findViewByIdCached(this, R.id.unselectedVerticalGuideline)

val Activity.unselectedVerticalGuideline: Guideline
    get() = (this as AndroidExtensionsBase).unselectedVerticalGuideline

val Fragment.unselectedVerticalGuideline: Guideline
    get() = (this as AndroidExtensionsBase).unselectedVerticalGuideline

/**
 * The tsonicIcon and durationIcon ImageView properties appear only in the unselected group; the
 * selected group exposes titles instead.
 */
private inline val AndroidExtensionsBase.tsonicIcon: ImageView
    get() = findViewByIdCached(this, R.id.tsonicIcon)

val Activity.tsonicIcon: ImageView
    get() = (this as AndroidExtensionsBase).tsonicIcon

val Fragment.tsonicIcon: ImageView
    get() = (this as AndroidExtensionsBase).tsonicIcon

private inline val AndroidExtensionsBase.unselectedTsonicValue: TextView
    get() = findViewByIdCached(this, R.id.unselectedTsonicValue)

val Activity.unselectedTsonicValue: TextView
    get() = (this as AndroidExtensionsBase).unselectedTsonicValue

val Fragment.unselectedTsonicValue: TextView
    get() = (this as AndroidExtensionsBase).unselectedTsonicValue

private inline val AndroidExtensionsBase.durationIcon: ImageView
    get() = findViewByIdCached(this, R.id.durationIcon)

val Activity.durationIcon: ImageView
    get() = (this as AndroidExtensionsBase).durationIcon

val Fragment.durationIcon: ImageView
    get() = (this as AndroidExtensionsBase).durationIcon

/**
 * The unselected duration value is a separate TextView from selectedDurationValue, so both must be
 * updated to keep them in step.
 */
private inline val AndroidExtensionsBase.unselectedDurationValue: TextView
    get() = findViewByIdCached(this, R.id.unselectedDurationValue)

val Activity.unselectedDurationValue: TextView
    get() = (this as AndroidExtensionsBase).unselectedDurationValue

val Fragment.unselectedDurationValue: TextView
    get() = (this as AndroidExtensionsBase).unselectedDurationValue

/**
 * The adjust view, a TextView, is the last accessor; like the others it is reachable from both
 * Activity and Fragment through the same cast.
 */
private inline val AndroidExtensionsBase.adjust: TextView
    get() = findViewByIdCached(this, R.id.adjust)

val Activity.adjust: TextView
    get() = (this as AndroidExtensionsBase).adjust

val Fragment.adjust: TextView
    get() = (this as AndroidExtensionsBase).adjust
