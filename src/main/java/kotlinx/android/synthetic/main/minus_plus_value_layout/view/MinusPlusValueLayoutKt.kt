/*
 * Defines typed shortcuts for reaching the child views of a minus/plus value layout from any View.
 * Each property hands its receiver, an id from the common resource library's R class, and the
 * expected widget class to KaceViewUtils.findViewById, and returns the result as that type.
 * Nothing is stored: every property is a computed getter.
 */
package kotlinx.android.synthetic.main.minus_plus_value_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * These getters have no backing field, so every read runs the lookup again from the receiver view.
 * Read a property once into a local when it is needed repeatedly.
 */
public val View.icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)

public val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

public val View.tipIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.tipIcon, ImageView::class.java)

public val View.tryNow: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tryNow, TextView::class.java)

public val View.name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.name, TextView::class.java)

public val View.valueLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.valueLayout, ConstraintLayout::class.java)

/**
 * The property keeps the id's snake_case name so that it matches R.id.view_size. The suppression
 * only silences the naming-case warning.
 */
@Suppress(names = ["PROPERTY_NAME_INCORRECT_CASE"])
public val View.view_size: View
    get() = KaceViewUtils.findViewById(this, R.id.view_size, View::class.java)

public val View.minusButton: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.minusButton, ImageView::class.java)

public val View.currentValue: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.currentValue, AppCompatTextView::class.java)

public val View.plusButton: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.plusButton, ImageView::class.java)

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public val View.whatIsPro: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.whatIsPro, AppCompatTextView::class.java)

public val View.whatIsProDivider: View
    get() = KaceViewUtils.findViewById(this, R.id.whatIsProDivider, View::class.java)

/**
 * Group is a ConstraintLayout helper that applies its visibility to the views it references.
 * Hiding this one therefore hides the "what is pro" views together.
 */
public val View.whatIsProGroup: Group
    get() = KaceViewUtils.findViewById(this, R.id.whatIsProGroup, Group::class.java)
