/*
 * Gives activities and fragments typed access to the LED light dialog's views through extension
 * properties. For each view, a private getter on AndroidExtensionsBase calls findViewByIdCached
 * with the id and the expected class. Public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and delegate to that private getter. Because of the cast, these properties
 * work only on receivers whose class implements AndroidExtensionsBase; on any other Activity or
 * Fragment, the `as` cast throws ClassCastException at the first read.
 */
package kotlinx.android.synthetic.main.flip_play_led_light_modify_dialog_fragment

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

/**
 * Keeping the cached lookup in one private getter per id means a change of id or view type touches
 * only this getter, and both public wrappers pick it up.
 */
private val AndroidExtensionsBase.close: ImageView
	get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

/**
 * The same-named properties on Activity and Fragment are separate extensions. Kotlin picks one by
 * the static type of the receiver, so inside a Fragment subclass the Fragment version is used.
 */
public val Activity.close: ImageView
	get() = (this as AndroidExtensionsBase).close

public val Fragment.close: ImageView
	get() = (this as AndroidExtensionsBase).close

/**
 * R.id.ledLight is declared as LinearLayoutCompat here but as LinearLayout in the device settings
 * accessors. Each property should only be read against the layout it was written for, and the type
 * given here must stay in line with the dialog's layout.
 */
private val AndroidExtensionsBase.ledLight: LinearLayoutCompat
	get() = findViewByIdCached(this, R.id.ledLight, LinearLayoutCompat::class.java)

public val Activity.ledLight: LinearLayoutCompat
	get() = (this as AndroidExtensionsBase).ledLight

public val Fragment.ledLight: LinearLayoutCompat
	get() = (this as AndroidExtensionsBase).ledLight

/**
 * Property names mirror the layout ids one to one. Renaming an id in the layout means changing the
 * R.id reference in this getter and, to keep them matched, the property names of all three
 * declarations.
 */
private val AndroidExtensionsBase.massage: TextView
	get() = findViewByIdCached(this, R.id.massage, TextView::class.java)

public val Activity.massage: TextView
	get() = (this as AndroidExtensionsBase).massage

public val Fragment.massage: TextView
	get() = (this as AndroidExtensionsBase).massage

private val AndroidExtensionsBase.number: TextView
	get() = findViewByIdCached(this, R.id.number, TextView::class.java)

public val Activity.number: TextView
	get() = (this as AndroidExtensionsBase).number

public val Fragment.number: TextView
	get() = (this as AndroidExtensionsBase).number

private val AndroidExtensionsBase.ledLightColorGroup: ConstraintLayout
	get() = findViewByIdCached(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

public val Activity.ledLightColorGroup: ConstraintLayout
	get() = (this as AndroidExtensionsBase).ledLightColorGroup

public val Fragment.ledLightColorGroup: ConstraintLayout
	get() = (this as AndroidExtensionsBase).ledLightColorGroup

private val AndroidExtensionsBase.freeColorGroup: DynamicColorGroup
	get() = findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

public val Activity.freeColorGroup: DynamicColorGroup
	get() = (this as AndroidExtensionsBase).freeColorGroup

public val Fragment.freeColorGroup: DynamicColorGroup
	get() = (this as AndroidExtensionsBase).freeColorGroup

private val AndroidExtensionsBase.paidColorGroup: DynamicColorGroup
	get() = findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

public val Activity.paidColorGroup: DynamicColorGroup
	get() = (this as AndroidExtensionsBase).paidColorGroup

public val Fragment.paidColorGroup: DynamicColorGroup
	get() = (this as AndroidExtensionsBase).paidColorGroup

private val AndroidExtensionsBase.paidColorGroupBackground: ImageView
	get() = findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)

public val Activity.paidColorGroupBackground: ImageView
	get() = (this as AndroidExtensionsBase).paidColorGroupBackground

public val Fragment.paidColorGroupBackground: ImageView
	get() = (this as AndroidExtensionsBase).paidColorGroupBackground

private val AndroidExtensionsBase.planIcon: ImageView
	get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView
	get() = (this as AndroidExtensionsBase).planIcon

public val Fragment.planIcon: ImageView
	get() = (this as AndroidExtensionsBase).planIcon

private val AndroidExtensionsBase.ledLightColorDescShapeView: BubbleView
	get() = findViewByIdCached(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)

public val Activity.ledLightColorDescShapeView: BubbleView
	get() = (this as AndroidExtensionsBase).ledLightColorDescShapeView

public val Fragment.ledLightColorDescShapeView: BubbleView
	get() = (this as AndroidExtensionsBase).ledLightColorDescShapeView

private val AndroidExtensionsBase.ledLightColorDesc: RichTextView
	get() = findViewByIdCached(this, R.id.ledLightColorDesc, RichTextView::class.java)

public val Activity.ledLightColorDesc: RichTextView
	get() = (this as AndroidExtensionsBase).ledLightColorDesc

public val Fragment.ledLightColorDesc: RichTextView
	get() = (this as AndroidExtensionsBase).ledLightColorDesc

/**
 * As with every accessor in this file, there is nothing to find before the receiver's views exist,
 * so read this only after the dialog's layout has been set up.
 */
private val AndroidExtensionsBase.button: TextView
	get() = findViewByIdCached(this, R.id.button, TextView::class.java)

public val Activity.button: TextView
	get() = (this as AndroidExtensionsBase).button

public val Fragment.button: TextView
	get() = (this as AndroidExtensionsBase).button
