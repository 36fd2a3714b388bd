/*
 * Gives any inflated View typed getters for the children of the plan treatment preview dialog,
 * looked up by resource id. Each property is inline and calls KaceViewUtils.findViewById on the
 * receiver with the id and the expected class, so every read repeats the search. Nothing is kept
 * between reads. Read them from the dialog's root view, or from a parent that contains these ids,
 * once the layout has been inflated.
 */
package kotlinx.android.synthetic.main.plan_treatment_preview_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public inline val View.bgImage: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.bgImage, ImageView::class.java)

public inline val View.deviceIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.deviceIcon, ImageView::class.java)

/**
 * Typed as ConstraintLayout, which is the class handed to the lookup, so callers get
 * layout-specific API without casting.
 */
public inline val View.titleLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.titleLayout, ConstraintLayout::class.java)

public inline val View.name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.name, TextView::class.java)

/**
 * Declared as AppCompatTextView, not plain TextView like name and description; the class passed to
 * the lookup has to match this declared type.
 */
public inline val View.duration: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.duration, AppCompatTextView::class.java)

/**
 * Barrier is a ConstraintLayout helper that positions views around the title views; it exists here
 * to be looked up, not to hold content.
 */
public inline val View.titleBarrier: Barrier
    get() = KaceViewUtils.findViewById(this, R.id.titleBarrier, Barrier::class.java)

public inline val View.description: TextView
    get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

public inline val View.payHint: TextView
    get() = KaceViewUtils.findViewById(this, R.id.payHint, TextView::class.java)

public inline val View.closeButton: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.closeButton, ImageView::class.java)

/**
 * The receiver is the View these lookups search, so it must be the dialog root or a parent that
 * contains this id.
 */
public inline val View.payButton: AppCompatButton
    get() = KaceViewUtils.findViewById(this, R.id.payButton, AppCompatButton::class.java)
