/*
 * Typed accessors for the constant-set screen's views, usable from an Activity or a Fragment. Each
 * public property casts its receiver to AndroidExtensionsBase and reads a private inline property.
 * That inline property calls findViewByIdCached on the same instance, passing a resource id and
 * the expected class. Because the private properties are inline, their bodies are copied into each
 * public getter. The Activity and Fragment versions therefore run the same lookup, and a change to
 * one private getter reaches both.
 */
package kotlinx.android.synthetic.main.layout_fragment_luna_mini3_constant_set

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout
import com.dorrefen.foreoasianapp.widget.RingView
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups shared by the Activity and Fragment accessors below
private inline val AndroidExtensionsBase.rl_active: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.rl_active,RelativeLayout::class.java)

private inline val AndroidExtensionsBase.ringview: RingView
  get() = this.findViewByIdCached(this, R.id.ringview,RingView::class.java)

private inline val AndroidExtensionsBase.id_menulayout: CCBCircleMenuLayout
  get() = this.findViewByIdCached(this, R.id.id_menulayout,CCBCircleMenuLayout::class.java)

/**
 * anim_layout_mini3 is looked up as a LinearLayout, while anim_layout2 is an EnterAnimLayout. The
 * class literal fixes the returned type, so it must change along with the layout element.
 */
private inline val AndroidExtensionsBase.anim_layout_mini3: LinearLayout
  get() = this.findViewByIdCached(this, R.id.anim_layout_mini3,LinearLayout::class.java)

private inline val AndroidExtensionsBase.tv_seekBar_value: TextView
  get() = this.findViewByIdCached(this, R.id.tv_seekBar_value,TextView::class.java)

private inline val AndroidExtensionsBase.anim_layout2: EnterAnimLayout
  get() = this.findViewByIdCached(this, R.id.anim_layout2,EnterAnimLayout::class.java)

private inline val AndroidExtensionsBase.buttonDelete: ImageView
  get() = this.findViewByIdCached(this, R.id.buttonDelete,ImageView::class.java)

private inline val AndroidExtensionsBase.seekBar: KBubbleSeekBar
  get() = this.findViewByIdCached(this, R.id.seekBar,KBubbleSeekBar::class.java)

private inline val AndroidExtensionsBase.buttonAdd: ImageView
  get() = this.findViewByIdCached(this, R.id.buttonAdd,ImageView::class.java)

/**
 * The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. Only activities that do can read these properties.
 */
val Activity.rl_active: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_active

val Activity.ringview: RingView
  get() = (this as AndroidExtensionsBase).ringview

val Activity.id_menulayout: CCBCircleMenuLayout
  get() = (this as AndroidExtensionsBase).id_menulayout

val Activity.anim_layout_mini3: LinearLayout
  get() = (this as AndroidExtensionsBase).anim_layout_mini3

val Activity.tv_seekBar_value: TextView
  get() = (this as AndroidExtensionsBase).tv_seekBar_value

val Activity.anim_layout2: EnterAnimLayout
  get() = (this as AndroidExtensionsBase).anim_layout2

val Activity.buttonDelete: ImageView
  get() = (this as AndroidExtensionsBase).buttonDelete

val Activity.seekBar: KBubbleSeekBar
  get() = (this as AndroidExtensionsBase).seekBar

val Activity.buttonAdd: ImageView
  get() = (this as AndroidExtensionsBase).buttonAdd

/**
 * The cast is applied to the Fragment itself and not to its host Activity. The fragment class must
 * implement AndroidExtensionsBase even when its activity already does.
 */
val Fragment.rl_active: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_active

val Fragment.ringview: RingView
  get() = (this as AndroidExtensionsBase).ringview

val Fragment.id_menulayout: CCBCircleMenuLayout
  get() = (this as AndroidExtensionsBase).id_menulayout

val Fragment.anim_layout_mini3: LinearLayout
  get() = (this as AndroidExtensionsBase).anim_layout_mini3

val Fragment.tv_seekBar_value: TextView
  get() = (this as AndroidExtensionsBase).tv_seekBar_value

val Fragment.anim_layout2: EnterAnimLayout
  get() = (this as AndroidExtensionsBase).anim_layout2

val Fragment.buttonDelete: ImageView
  get() = (this as AndroidExtensionsBase).buttonDelete

val Fragment.seekBar: KBubbleSeekBar
  get() = (this as AndroidExtensionsBase).seekBar

/**
 * buttonAdd, buttonDelete and seekBar share their names with the View extensions in the zoning-set
 * package. Code importing both gets this cached lookup only when the receiver is an Activity or a
 * Fragment.
 */
val Fragment.buttonAdd: ImageView
  get() = (this as AndroidExtensionsBase).buttonAdd
