/*
 * Gives typed access to the views of one dialog layout, each found by a resource id from the
 * common resource library's R class. Every id has three getters: a private one on
 * AndroidExtensionsBase and public ones on Activity and Fragment. The public getters cast their
 * receiver to AndroidExtensionsBase. They then pass it to findViewByIdCached as both receiver and
 * first argument, along with the id and the expected view class. Nothing is stored here, and every
 * property read repeats the call, so any reuse of a found view depends on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.led_light_modify_dialog_fragment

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
 * The private form already has an AndroidExtensionsBase receiver, so it needs no cast and passes
 * itself as the first argument, the same call shape the public getters reach after casting.
 */
private val AndroidExtensionsBase.close: ImageView
  get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

/**
 * The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so this getter works only on activities that do.
 */
val Activity.close: ImageView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.close, ImageView::class.java) }

/**
 * The Fragment itself must implement AndroidExtensionsBase; the lookup goes through that base, not
 * through a separately fetched root view.
 */
val Fragment.close: ImageView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.close, ImageView::class.java) }

private val AndroidExtensionsBase.ledLight: LinearLayoutCompat
  get() = findViewByIdCached(this, R.id.ledLight, LinearLayoutCompat::class.java)

/**
 * The class argument fixes the returned static type: the AppCompat LinearLayoutCompat, not the
 * framework LinearLayout.
 */
val Activity.ledLight: LinearLayoutCompat
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLight, LinearLayoutCompat::class.java) }

val Fragment.ledLight: LinearLayoutCompat
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLight, LinearLayoutCompat::class.java) }

private val AndroidExtensionsBase.massage: TextView
  get() = findViewByIdCached(this, R.id.massage, TextView::class.java)

/**
 * massage and number are both TextView lookups and differ only in the id passed.
 */
val Activity.massage: TextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.massage, TextView::class.java) }

val Fragment.massage: TextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.massage, TextView::class.java) }

private val AndroidExtensionsBase.number: TextView
  get() = findViewByIdCached(this, R.id.number, TextView::class.java)

val Activity.number: TextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.number, TextView::class.java) }

val Fragment.number: TextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.number, TextView::class.java) }

private val AndroidExtensionsBase.ledLightColorGroup: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

/**
 * ledLightColorGroup is returned as a plain ConstraintLayout, while the free and paid groups below
 * use the custom DynamicColorGroup type.
 */
val Activity.ledLightColorGroup: ConstraintLayout
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLightColorGroup, ConstraintLayout::class.java) }

val Fragment.ledLightColorGroup: ConstraintLayout
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLightColorGroup, ConstraintLayout::class.java) }

private val AndroidExtensionsBase.freeColorGroup: DynamicColorGroup
  get() = findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

/**
 * freeColorGroup and paidColorGroup share the DynamicColorGroup class and differ only by id.
 */
val Activity.freeColorGroup: DynamicColorGroup
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.freeColorGroup, DynamicColorGroup::class.java) }

val Fragment.freeColorGroup: DynamicColorGroup
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.freeColorGroup, DynamicColorGroup::class.java) }

private val AndroidExtensionsBase.paidColorGroup: DynamicColorGroup
  get() = findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

val Activity.paidColorGroup: DynamicColorGroup
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.paidColorGroup, DynamicColorGroup::class.java) }

val Fragment.paidColorGroup: DynamicColorGroup
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.paidColorGroup, DynamicColorGroup::class.java) }

private val AndroidExtensionsBase.paidColorGroupBackground: ImageView
  get() = findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)

/**
 * paidColorGroupBackground is a separate ImageView id from paidColorGroup, so changing one lookup
 * does not affect the other.
 */
val Activity.paidColorGroupBackground: ImageView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.paidColorGroupBackground, ImageView::class.java) }

val Fragment.paidColorGroupBackground: ImageView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.paidColorGroupBackground, ImageView::class.java) }

private val AndroidExtensionsBase.planIcon: ImageView
  get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

val Activity.planIcon: ImageView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java) }

val Fragment.planIcon: ImageView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.planIcon, ImageView::class.java) }

private val AndroidExtensionsBase.ledLightColorDescShapeView: BubbleView
  get() = findViewByIdCached(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)

/**
 * BubbleView comes from the shapeofview shapes package, so the layout's view with this id must be
 * that class for the typed result to hold.
 */
val Activity.ledLightColorDescShapeView: BubbleView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLightColorDescShapeView, BubbleView::class.java) }

val Fragment.ledLightColorDescShapeView: BubbleView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLightColorDescShapeView, BubbleView::class.java) }

private val AndroidExtensionsBase.ledLightColorDesc: RichTextView
  get() = findViewByIdCached(this, R.id.ledLightColorDesc, RichTextView::class.java)

/**
 * ledLightColorDesc is typed as the custom RichTextView rather than a plain TextView.
 */
val Activity.ledLightColorDesc: RichTextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLightColorDesc, RichTextView::class.java) }

val Fragment.ledLightColorDesc: RichTextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.ledLightColorDesc, RichTextView::class.java) }

private val AndroidExtensionsBase.button: TextView
  get() = findViewByIdCached(this, R.id.button, TextView::class.java)

/**
 * button is looked up as a TextView, so only TextView members are available through this property.
 */
val Activity.button: TextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.button, TextView::class.java) }

/**
 * Same cast requirement as the other Fragment getters; this is the last id in the set.
 */
val Fragment.button: TextView
  get() { val base = this as AndroidExtensionsBase; return base.findViewByIdCached(base, R.id.button, TextView::class.java) }
