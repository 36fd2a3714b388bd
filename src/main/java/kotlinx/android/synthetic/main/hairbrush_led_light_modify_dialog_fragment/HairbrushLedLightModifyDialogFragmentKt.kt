/*
 * Gives an Activity or Fragment typed access, by id, to the twelve views of the hairbrush LED
 * light modify dialog layout. Each id follows one pattern: a private inline property on
 * AndroidExtensionsBase calls findViewByIdCached with the receiver, the R.id and the expected
 * class. An Activity property and a Fragment property then cast their receiver to
 * AndroidExtensionsBase and delegate to it. The properties hold no state of their own.
 */
package kotlinx.android.synthetic.main.hairbrush_led_light_modify_dialog_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.close: ImageView
  get() = this.findViewByIdCached(this, R.id.close, ImageView::class.java)

public val Activity.close: ImageView
  get() = (this as AndroidExtensionsBase).close

/**
 * This works only when the Fragment implements AndroidExtensionsBase; otherwise the cast fails
 * with ClassCastException on first access, just as the Activity variant does.
 */
public val Fragment.close: ImageView
  get() = (this as AndroidExtensionsBase).close

private inline val AndroidExtensionsBase.ledLight: LinearLayoutCompat
  get() = this.findViewByIdCached(this, R.id.ledLight, LinearLayoutCompat::class.java)

public val Activity.ledLight: LinearLayoutCompat
  get() = (this as AndroidExtensionsBase).ledLight

public val Fragment.ledLight: LinearLayoutCompat
  get() = (this as AndroidExtensionsBase).ledLight

private inline val AndroidExtensionsBase.massage: TextView
  get() = this.findViewByIdCached(this, R.id.massage, TextView::class.java)

public val Activity.massage: TextView
  get() = (this as AndroidExtensionsBase).massage

public val Fragment.massage: TextView
  get() = (this as AndroidExtensionsBase).massage

private inline val AndroidExtensionsBase.number: TextView
  get() = this.findViewByIdCached(this, R.id.number, TextView::class.java)

public val Activity.number: TextView
  get() = (this as AndroidExtensionsBase).number

public val Fragment.number: TextView
  get() = (this as AndroidExtensionsBase).number

/**
 * The container is typed as ConstraintLayout because findViewByIdCached is given
 * ConstraintLayout::class.java. The view under this id in the layout must therefore match that
 * class for the declared type to hold.
 */
private inline val AndroidExtensionsBase.ledLightColorGroup: ConstraintLayout
  get() = this.findViewByIdCached(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

public val Activity.ledLightColorGroup: ConstraintLayout
  get() = (this as AndroidExtensionsBase).ledLightColorGroup

public val Fragment.ledLightColorGroup: ConstraintLayout
  get() = (this as AndroidExtensionsBase).ledLightColorGroup

private inline val AndroidExtensionsBase.freeColorGroup: DynamicColorGroup
  get() = this.findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

public val Activity.freeColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).freeColorGroup

public val Fragment.freeColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).freeColorGroup

/**
 * The free and paid groups are separate DynamicColorGroup instances with distinct ids, so code
 * that changes colors has to address each one.
 */
private inline val AndroidExtensionsBase.paidColorGroup: DynamicColorGroup
  get() = this.findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

public val Activity.paidColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).paidColorGroup

public val Fragment.paidColorGroup: DynamicColorGroup
  get() = (this as AndroidExtensionsBase).paidColorGroup

private inline val AndroidExtensionsBase.paidColorGroupBackground: ImageView
  get() = this.findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)

public val Activity.paidColorGroupBackground: ImageView
  get() = (this as AndroidExtensionsBase).paidColorGroupBackground

public val Fragment.paidColorGroupBackground: ImageView
  get() = (this as AndroidExtensionsBase).paidColorGroupBackground

private inline val AndroidExtensionsBase.planIcon: ImageView
  get() = this.findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView
  get() = (this as AndroidExtensionsBase).planIcon

public val Fragment.planIcon: ImageView
  get() = (this as AndroidExtensionsBase).planIcon

/**
 * The bubble shape view and the RichTextView description are looked up independently by their own
 * ids, so reaching the text never goes through the shape view.
 */
private inline val AndroidExtensionsBase.ledLightColorDescShapeView: BubbleView
  get() = this.findViewByIdCached(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)

public val Activity.ledLightColorDescShapeView: BubbleView
  get() = (this as AndroidExtensionsBase).ledLightColorDescShapeView

public val Fragment.ledLightColorDescShapeView: BubbleView
  get() = (this as AndroidExtensionsBase).ledLightColorDescShapeView

private inline val AndroidExtensionsBase.ledLightColorDesc: RichTextView
  get() = this.findViewByIdCached(this, R.id.ledLightColorDesc, RichTextView::class.java)

public val Activity.ledLightColorDesc: RichTextView
  get() = (this as AndroidExtensionsBase).ledLightColorDesc

public val Fragment.ledLightColorDesc: RichTextView
  get() = (this as AndroidExtensionsBase).ledLightColorDesc

/**
 * Once this package is imported, this extension applies to every Activity and Fragment. A member
 * named button on the caller's own class takes precedence over it.
 */
private inline val AndroidExtensionsBase.button: TextView
  get() = this.findViewByIdCached(this, R.id.button, TextView::class.java)

public val Activity.button: TextView
  get() = (this as AndroidExtensionsBase).button

public val Fragment.button: TextView
  get() = (this as AndroidExtensionsBase).button
