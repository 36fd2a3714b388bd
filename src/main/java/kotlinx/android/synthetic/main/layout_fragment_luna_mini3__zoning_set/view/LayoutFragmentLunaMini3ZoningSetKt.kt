/*
 * Typed shortcuts to the child views of a zoning-set layout, read as extension properties on any
 * View. Each getter passes the receiver, a resource id and the expected class to
 * KaceViewUtils.findViewById and returns the result as a non-null type. No field or cache is kept
 * in this file, so every read repeats the lookup under the receiver.
 */
package kotlinx.android.synthetic.main.layout_fragment_luna_mini3__zoning_set.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar
import com.kanyun.kace.KaceViewUtils

/**
 * The class literal has to match the element's real class in the layout, and it sets the
 * property's type. If the XML swaps model_icon_img for another widget, change the property type
 * and this argument together.
 */
val View.model_icon_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.model_icon_img,ImageView::class.java)

val View.ll_zoning_1: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_1,LinearLayout::class.java)

val View.ll_zoning_tv1: TextView
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_tv1,TextView::class.java)

val View.tv_left_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_left_title,TextView::class.java)

val View.ll_zoning_2: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_2,LinearLayout::class.java)

val View.ll_zoning_tv2: TextView
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_tv2,TextView::class.java)

val View.tv_right_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_right_title,TextView::class.java)

val View.ll_zoning_3: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_3,LinearLayout::class.java)

val View.ll_zoning_tv3: TextView
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_tv3,TextView::class.java)

val View.ll_zoning_4: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_4,LinearLayout::class.java)

val View.ll_zoning_tv4: TextView
  get() = KaceViewUtils.findViewById(this, R.id.ll_zoning_tv4,TextView::class.java)

val View.tv_t_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_t_title,TextView::class.java)

/**
 * anim_layout2, buttonDelete, seekBar and buttonAdd also exist as Activity and Fragment properties
 * in the constant-set package. The import and the receiver type at a call site decide which of the
 * two lookups runs.
 */
val View.anim_layout2: EnterAnimLayout
  get() = KaceViewUtils.findViewById(this, R.id.anim_layout2,EnterAnimLayout::class.java)

val View.buttonDelete: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.buttonDelete,ImageView::class.java)

val View.seekBar: KBubbleSeekBar
  get() = KaceViewUtils.findViewById(this, R.id.seekBar,KBubbleSeekBar::class.java)

val View.buttonAdd: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.buttonAdd,ImageView::class.java)
