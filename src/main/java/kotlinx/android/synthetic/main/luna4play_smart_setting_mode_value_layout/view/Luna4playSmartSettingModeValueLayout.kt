/*
 * Provides typed View extension properties for the views of the setting mode value layout, each
 * resolved by resource id through KaceViewUtils.findViewById with the class the property declares.
 * The ids fall into an open group and a closed group. In the open group, the tsonic and duration
 * rows each hold an image, a name, a value and minus and plus buttons, followed by a try-now
 * control. The closed group has the tsonic and duration image and value and an adjust control.
 * Every read performs a new lookup from the receiver, so nothing is shared between accessors and
 * no call order is required.
 */
package kotlinx.android.synthetic.main.luna4play_smart_setting_mode_value_layout.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.container: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.container, ConstraintLayout::class.java)

val View.flagPhase: ImageView get() = KaceViewUtils.findViewById(this, R.id.flagPhase, ImageView::class.java)

val View.openPhaseLayout: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.openPhaseLayout, ConstraintLayout::class.java)

/**
 * openPhase and openPhaseLayout are separate ids, both typed ConstraintLayout, and the same
 * pairing repeats for closedPhase and closedPhaseLayout below.
 */
val View.openPhase: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.openPhase, ConstraintLayout::class.java)

val View.tsonicGuideline: Guideline get() = KaceViewUtils.findViewById(this, R.id.tsonicGuideline, Guideline::class.java)

val View.tsonicImage: ImageView get() = KaceViewUtils.findViewById(this, R.id.tsonicImage, ImageView::class.java)

val View.tsonicName: TextView get() = KaceViewUtils.findViewById(this, R.id.tsonicName, TextView::class.java)

val View.tsonicValue: TextView get() = KaceViewUtils.findViewById(this, R.id.tsonicValue, TextView::class.java)

/**
 * Minus and plus are distinct ids in each row, so the tsonic and duration steppers are looked up
 * and wired independently of each other.
 */
val View.tsonicMinusButton: ImageButton get() = KaceViewUtils.findViewById(this, R.id.tsonicMinusButton, ImageButton::class.java)

val View.tsonicPlusButton: ImageButton get() = KaceViewUtils.findViewById(this, R.id.tsonicPlusButton, ImageButton::class.java)

val View.tsonicDivider: View get() = KaceViewUtils.findViewById(this, R.id.tsonicDivider, View::class.java)

val View.durationImage: ImageView get() = KaceViewUtils.findViewById(this, R.id.durationImage, ImageView::class.java)

val View.durationName: TextView get() = KaceViewUtils.findViewById(this, R.id.durationName, TextView::class.java)

val View.durationValue: TextView get() = KaceViewUtils.findViewById(this, R.id.durationValue, TextView::class.java)

val View.durationMinusButton: ImageButton get() = KaceViewUtils.findViewById(this, R.id.durationMinusButton, ImageButton::class.java)

val View.durationPlusButton: ImageButton get() = KaceViewUtils.findViewById(this, R.id.durationPlusButton, ImageButton::class.java)

/**
 * tryNowButton and adjustButton are looked up as TextView rather than Button, so their ids must
 * resolve to a TextView or one of its subclasses.
 */
val View.tryNowButton: TextView get() = KaceViewUtils.findViewById(this, R.id.tryNowButton, TextView::class.java)

val View.closedPhaseLayout: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.closedPhaseLayout, ConstraintLayout::class.java)

val View.closedPhase: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.closedPhase, ConstraintLayout::class.java)

val View.tsonicClosedHorizontalGuideline: Guideline get() = KaceViewUtils.findViewById(this, R.id.tsonicClosedHorizontalGuideline, Guideline::class.java)

val View.closedverticalGuideline: Guideline get() = KaceViewUtils.findViewById(this, R.id.closedverticalGuideline, Guideline::class.java)

val View.tsonicClosedImage: ImageView get() = KaceViewUtils.findViewById(this, R.id.tsonicClosedImage, ImageView::class.java)

/**
 * Unlike the open group, the closed group has value views but no name views and no minus or plus
 * buttons.
 */
val View.tsonicClosedValue: TextView get() = KaceViewUtils.findViewById(this, R.id.tsonicClosedValue, TextView::class.java)

val View.tsonicClosedDivider: View get() = KaceViewUtils.findViewById(this, R.id.tsonicClosedDivider, View::class.java)

val View.durationClosedImage: ImageView get() = KaceViewUtils.findViewById(this, R.id.durationClosedImage, ImageView::class.java)

val View.durationClosedValue: TextView get() = KaceViewUtils.findViewById(this, R.id.durationClosedValue, TextView::class.java)

val View.adjustButton: TextView get() = KaceViewUtils.findViewById(this, R.id.adjustButton, TextView::class.java)
