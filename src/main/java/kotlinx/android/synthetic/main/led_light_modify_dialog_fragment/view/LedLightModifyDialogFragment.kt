/*
 * Exposes the same dialog views as extensions on any View, for code that holds a root view instead
 * of an Activity or Fragment. Each getter calls KaceViewUtils.findViewById with the receiver as
 * the search root, plus the id and the expected class. No AndroidExtensionsBase cast is involved,
 * so any View can be the receiver. The names match the parent package, so the receiver type and
 * the import decide which getter is used.
 */
package kotlinx.android.synthetic.main.led_light_modify_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is the root searched, so calling on an unrelated view searches that view's tree
 * instead.
 */
val View.close: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

val View.ledLight: LinearLayoutCompat
  get() = KaceViewUtils.findViewById(this, R.id.ledLight, LinearLayoutCompat::class.java)

val View.massage: TextView
  get() = KaceViewUtils.findViewById(this, R.id.massage, TextView::class.java)

val View.number: TextView
  get() = KaceViewUtils.findViewById(this, R.id.number, TextView::class.java)

val View.ledLightColorGroup: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

val View.freeColorGroup: DynamicColorGroup
  get() = KaceViewUtils.findViewById(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

val View.paidColorGroup: DynamicColorGroup
  get() = KaceViewUtils.findViewById(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

val View.paidColorGroupBackground: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.paidColorGroupBackground, ImageView::class.java)

val View.planIcon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

val View.ledLightColorDescShapeView: BubbleView
  get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)

val View.ledLightColorDesc: RichTextView
  get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDesc, RichTextView::class.java)

/**
 * button is typed as TextView here too, matching the Activity and Fragment getters.
 */
val View.button: TextView
  get() = KaceViewUtils.findViewById(this, R.id.button, TextView::class.java)
