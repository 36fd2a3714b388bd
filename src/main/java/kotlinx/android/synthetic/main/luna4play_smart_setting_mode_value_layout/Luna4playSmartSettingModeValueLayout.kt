/*
 * Exposes the views of one layout as typed extension properties on Activity and Fragment, keyed by
 * ids from the imported R class. Every id gets three getters: a file-private one on
 * AndroidExtensionsBase, and public ones on Activity and Fragment that cast the receiver to
 * AndroidExtensionsBase and then make the same findViewByIdCached call with that id and the
 * expected view class. Nothing is stored in this file, so each property read runs the lookup
 * again, and any reuse of earlier results is left to findViewByIdCached. A receiver that does not
 * implement AndroidExtensionsBase compiles fine but throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.luna4play_smart_setting_mode_value_layout

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The file-private form calls findViewByIdCached without a cast, because its receiver is already
 * an AndroidExtensionsBase. Being private, it is visible only inside this file, so callers
 * elsewhere see only the Activity and Fragment forms.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.container get() = findViewByIdCached(this, R.id.container, ConstraintLayout::class.java)

/**
 * The cast is not checked at compile time, so an Activity that lacks AndroidExtensionsBase fails
 * only at runtime. Inside run, this is the cast receiver, and that is what is passed as the first
 * argument.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.container get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.container, ConstraintLayout::class.java) }

/**
 * It has the same name, id and class as the Activity form. Kotlin chooses between the two by the
 * static type of the receiver, so code running in a Fragment resolves to this getter.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.container get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.container, ConstraintLayout::class.java) }

/**
 * The ImageView type comes only from the class argument. The compiler does not check
 * R.id.flagPhase against it, so the id and the class must be kept in step by hand.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.flagPhase get() = findViewByIdCached(this, R.id.flagPhase, ImageView::class.java)

/**
 * An inline getter with no backing field expands at each call site into the cast plus the lookup.
 * Reading it twice in a row makes two findViewByIdCached calls rather than reusing one stored
 * reference.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.flagPhase get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.flagPhase, ImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.flagPhase get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.flagPhase, ImageView::class.java) }

/**
 * openPhaseLayout and openPhase are different ids that both resolve to ConstraintLayout. Swapping
 * them by mistake would still compile and return the wrong container.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.openPhaseLayout get() = findViewByIdCached(this, R.id.openPhaseLayout, ConstraintLayout::class.java)

/**
 * NOTHING_TO_INLINE silences the warning that an inline declaration with no lambda parameters
 * gains little from inlining. unused silences warnings for getters that no caller reads.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.openPhaseLayout get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.openPhaseLayout, ConstraintLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.openPhaseLayout get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.openPhaseLayout, ConstraintLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.openPhase get() = findViewByIdCached(this, R.id.openPhase, ConstraintLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.openPhase get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.openPhase, ConstraintLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.openPhase get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.openPhase, ConstraintLayout::class.java) }

/**
 * A Guideline is a ConstraintLayout helper view. Moving it shifts every view constrained to it,
 * not only the guide itself.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicGuideline get() = findViewByIdCached(this, R.id.tsonicGuideline, Guideline::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicGuideline get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicGuideline, Guideline::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicGuideline get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicGuideline, Guideline::class.java) }

/**
 * Returns an ImageView, so image setters are available on the result without a further cast.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicImage get() = findViewByIdCached(this, R.id.tsonicImage, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicImage, ImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicImage, ImageView::class.java) }

/**
 * tsonicName and tsonicValue both resolve to TextView. Their types do not tell them apart, so the
 * distinct ids are the only thing keeping their texts from being mixed up.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicName get() = findViewByIdCached(this, R.id.tsonicName, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicName get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicName, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicName get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicName, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicValue get() = findViewByIdCached(this, R.id.tsonicValue, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicValue, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicValue, TextView::class.java) }

/**
 * ImageButton extends ImageView, so a caller gets both click handling and image setters on the
 * result without a cast.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicMinusButton get() = findViewByIdCached(this, R.id.tsonicMinusButton, ImageButton::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicMinusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicMinusButton, ImageButton::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicMinusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicMinusButton, ImageButton::class.java) }

/**
 * This is the counterpart of tsonicMinusButton, with the same ImageButton class and its own id.
 * Edits to one button's class should be mirrored here if the pair is meant to match.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicPlusButton get() = findViewByIdCached(this, R.id.tsonicPlusButton, ImageButton::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicPlusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicPlusButton, ImageButton::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicPlusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicPlusButton, ImageButton::class.java) }

/**
 * Requested as plain View, so only View members such as visibility or background can be used
 * without a cast.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicDivider get() = findViewByIdCached(this, R.id.tsonicDivider, View::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicDivider get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicDivider, View::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicDivider get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicDivider, View::class.java) }

/**
 * The duration getters mirror the tsonic ones id for id, with ImageView, TextView, TextView,
 * ImageButton and ImageButton in the same order. Changing a type in one set does not carry over to
 * the other.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.durationImage get() = findViewByIdCached(this, R.id.durationImage, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.durationImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationImage, ImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.durationImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationImage, ImageView::class.java) }

/**
 * This label getter uses the same TextView class as tsonicName, under its own id.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.durationName get() = findViewByIdCached(this, R.id.durationName, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.durationName get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationName, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.durationName get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationName, TextView::class.java) }

/**
 * This TextView is separate from durationClosedValue further down. Text set here does not reach
 * the closed variant, so any shown value that appears in both must be written to both.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.durationValue get() = findViewByIdCached(this, R.id.durationValue, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.durationValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationValue, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.durationValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationValue, TextView::class.java) }

/**
 * ImageButton again, so the same click and image API applies as for the tsonic buttons.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.durationMinusButton get() = findViewByIdCached(this, R.id.durationMinusButton, ImageButton::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.durationMinusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationMinusButton, ImageButton::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.durationMinusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationMinusButton, ImageButton::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.durationPlusButton get() = findViewByIdCached(this, R.id.durationPlusButton, ImageButton::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.durationPlusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationPlusButton, ImageButton::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.durationPlusButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationPlusButton, ImageButton::class.java) }

/**
 * Typed as TextView even though the id ends in Button. Click listeners still work because
 * setOnClickListener is a View member, but anything specific to Button needs an explicit cast.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tryNowButton get() = findViewByIdCached(this, R.id.tryNowButton, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tryNowButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tryNowButton, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tryNowButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tryNowButton, TextView::class.java) }

/**
 * closedPhaseLayout and closedPhase follow the same pairing as their open counterparts, and both
 * resolve to ConstraintLayout. Only the ids distinguish them.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.closedPhaseLayout get() = findViewByIdCached(this, R.id.closedPhaseLayout, ConstraintLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.closedPhaseLayout get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.closedPhaseLayout, ConstraintLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.closedPhaseLayout get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.closedPhaseLayout, ConstraintLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.closedPhase get() = findViewByIdCached(this, R.id.closedPhase, ConstraintLayout::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.closedPhase get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.closedPhase, ConstraintLayout::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.closedPhase get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.closedPhase, ConstraintLayout::class.java) }

/**
 * The first of two Guideline getters in the Closed group. Like tsonicGuideline, the returned
 * helper positions whatever views are constrained to it.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicClosedHorizontalGuideline get() = findViewByIdCached(this, R.id.tsonicClosedHorizontalGuideline, Guideline::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicClosedHorizontalGuideline get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedHorizontalGuideline, Guideline::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicClosedHorizontalGuideline get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedHorizontalGuideline, Guideline::class.java) }

/**
 * As with every getter in this file, the property name and the R.id field are spelled identically.
 * A rename has to change both, or the reference to R.id stops compiling.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.closedverticalGuideline get() = findViewByIdCached(this, R.id.closedverticalGuideline, Guideline::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.closedverticalGuideline get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.closedverticalGuideline, Guideline::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.closedverticalGuideline get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.closedverticalGuideline, Guideline::class.java) }

/**
 * The Closed set has fewer views than the open one: for tsonic it has only an image, a value and a
 * divider, and for duration only an image and a value. It has no name labels and no minus or plus
 * buttons.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicClosedImage get() = findViewByIdCached(this, R.id.tsonicClosedImage, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicClosedImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedImage, ImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicClosedImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedImage, ImageView::class.java) }

/**
 * This is a TextView under its own id. Because it is looked up apart from tsonicValue, updating
 * one leaves the other unchanged.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicClosedValue get() = findViewByIdCached(this, R.id.tsonicClosedValue, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicClosedValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedValue, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicClosedValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedValue, TextView::class.java) }

/**
 * Typed as plain View, like tsonicDivider, so only the base View API is exposed.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.tsonicClosedDivider get() = findViewByIdCached(this, R.id.tsonicClosedDivider, View::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.tsonicClosedDivider get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedDivider, View::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.tsonicClosedDivider get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tsonicClosedDivider, View::class.java) }

/**
 * An ImageView for the closed duration row. It is distinct from durationImage even though both
 * have the same type.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.durationClosedImage get() = findViewByIdCached(this, R.id.durationClosedImage, ImageView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.durationClosedImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationClosedImage, ImageView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.durationClosedImage get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationClosedImage, ImageView::class.java) }

/**
 * This is a TextView paired with durationClosedImage. The value is shown separately from
 * durationValue and is not derived from it in this file.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.durationClosedValue get() = findViewByIdCached(this, R.id.durationClosedValue, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.durationClosedValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationClosedValue, TextView::class.java) }

@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.durationClosedValue get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.durationClosedValue, TextView::class.java) }

/**
 * Like tryNowButton, this is a TextView despite the Button suffix. Adding a view to this layout
 * means adding all three getters with a matching id and class, as here.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
private inline val AndroidExtensionsBase.adjustButton get() = findViewByIdCached(this, R.id.adjustButton, TextView::class.java)

/**
 * The Activity form is reached through the same unchecked cast as the others, so it carries the
 * same AndroidExtensionsBase requirement on the receiver.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
inline val Activity.adjustButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.adjustButton, TextView::class.java) }

/**
 * The Fragment form is cast to AndroidExtensionsBase directly. Which view hierarchy gets searched
 * for a Fragment is decided inside findViewByIdCached, not here.
 */
@Suppress("NOTHING_TO_INLINE", "unused")
inline val Fragment.adjustButton get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.adjustButton, TextView::class.java) }
