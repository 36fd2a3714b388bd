/*
 * Extension properties that give any View typed access to child views of one layout, each looked
 * up by an id from the imported commonresourcelib R class. Every getter passes the receiver, the
 * id and the expected class to KaceViewUtils.findViewById and returns its result, with nothing
 * stored between reads. The ids fall into a selected group and an unselected group, each holding a
 * title, a value container, guidelines, and tsonic and duration values.
 */
package kotlinx.android.synthetic.main.issa4_tsonic_duration_value_view.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is passed as this, so the lookup runs from whichever view the property is read on.
 * Reading it on a view other than the inflated layout's root depends on KaceViewUtils for the
 * outcome.
 */
val View.root: ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.root, ConstraintLayout::class.java)
  }

val View.flag: ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.flag, ImageView::class.java)
  }

val View.selectedLayout: ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.selectedLayout, ConstraintLayout::class.java)
  }

val View.selectedTitle: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.selectedTitle, TextView::class.java)
  }

/**
 * Typed ConstraintLayout because it is a container, not text; the shown tsonic and duration
 * numbers are read through selectedTsonicValue and selectedDurationValue.
 */
val View.selectedValue: ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.selectedValue, ConstraintLayout::class.java)
  }

/**
 * Guideline ids get their own class here, so a cast to another view type is never needed when
 * repositioning them.
 */
val View.selectedHorizontalGuideline: Guideline
  get() {
    return KaceViewUtils.findViewById(this, R.id.selectedHorizontalGuideline,
        Guideline::class.java)
  }

val View.tsonicTitle: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.tsonicTitle, TextView::class.java)
  }

val View.selectedTsonicValue: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.selectedTsonicValue, TextView::class.java)
  }

/**
 * Only the selected group has these minus and plus ImageButton pairs; the unselected group uses
 * ImageView icons instead.
 */
val View.tsonicMinus: ImageButton
  get() {
    return KaceViewUtils.findViewById(this, R.id.tsonicMinus, ImageButton::class.java)
  }

val View.tsonicPlus: ImageButton
  get() {
    return KaceViewUtils.findViewById(this, R.id.tsonicPlus, ImageButton::class.java)
  }

val View.durationTitle: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.durationTitle, TextView::class.java)
  }

val View.selectedDurationValue: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.selectedDurationValue, TextView::class.java)
  }

val View.durationMinus: ImageButton
  get() {
    return KaceViewUtils.findViewById(this, R.id.durationMinus, ImageButton::class.java)
  }

val View.durationPlus: ImageButton
  get() {
    return KaceViewUtils.findViewById(this, R.id.durationPlus, ImageButton::class.java)
  }

/**
 * tryNow is typed TextView, not a button class, so code reading it gets TextView members only.
 */
val View.tryNow: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.tryNow, TextView::class.java)
  }

val View.unselectedLayout: ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.unselectedLayout, ConstraintLayout::class.java)
  }

val View.unselectedTitle: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.unselectedTitle, TextView::class.java)
  }

/**
 * Mirrors selectedValue as a ConstraintLayout container for the unselected group's values.
 */
val View.unselectedValue: ConstraintLayout
  get() {
    return KaceViewUtils.findViewById(this, R.id.unselectedValue, ConstraintLayout::class.java)
  }

val View.unselectedHorizontalGuideline: Guideline
  get() {
    return KaceViewUtils.findViewById(this, R.id.unselectedHorizontalGuideline,
        Guideline::class.java)
  }

val View.unselectedVerticalGuideline: Guideline
  get() {
    return KaceViewUtils.findViewById(this, R.id.unselectedVerticalGuideline,
        Guideline::class.java)
  }

val View.tsonicIcon: ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.tsonicIcon, ImageView::class.java)
  }

val View.unselectedTsonicValue: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.unselectedTsonicValue, TextView::class.java)
  }

val View.durationIcon: ImageView
  get() {
    return KaceViewUtils.findViewById(this, R.id.durationIcon, ImageView::class.java)
  }

val View.unselectedDurationValue: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.unselectedDurationValue, TextView::class.java)
  }

/**
 * adjust is a TextView like tryNow.
 */
val View.adjust: TextView
  get() {
    return KaceViewUtils.findViewById(this, R.id.adjust, TextView::class.java)
  }
