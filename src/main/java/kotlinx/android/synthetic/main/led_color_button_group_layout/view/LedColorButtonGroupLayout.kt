/*
 * Exposes child views of an inflated layout as typed extension properties on View, so code holding
 * the layout root can write view.title instead of an id lookup. Every getter passes its receiver,
 * an id from the common resource library's R class and the expected view class to
 * KaceViewUtils.findViewById, and the result type follows that class argument. The properties have
 * no backing field, so each read repeats the lookup, and the search is scoped to the receiver's
 * own view tree.
 */
package kotlinx.android.synthetic.main.led_color_button_group_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton.ColorButtonGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.kanyun.kace.KaceViewUtils

/**
 * Call on the layout root or an ancestor of it; a View from another tree searches that tree
 * instead.
 */
public val View.icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)

public val View.title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

public val View.tipIcon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.tipIcon, ImageView::class.java)

public val View.tryNow: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tryNow, TextView::class.java)

public val View.ledColorName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.ledColorName, TextView::class.java)

/**
 * Exposed as a plain ConstraintLayout container, while the two ColorButtonGroup properties below
 * give the typed groups inside the layout.
 */
public val View.colorButtonGroup: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.colorButtonGroup, ConstraintLayout::class.java)

public val View.freeButtonGroup: ColorButtonGroup
  get() = KaceViewUtils.findViewById(this, R.id.freeButtonGroup, ColorButtonGroup::class.java)

public val View.paidButtonGroup: ColorButtonGroup
  get() = KaceViewUtils.findViewById(this, R.id.paidButtonGroup, ColorButtonGroup::class.java)

public val View.paidButtonGroupBackground: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.paidButtonGroupBackground, ImageView::class.java)

public val View.planIconView: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.planIconView, ImageView::class.java)

public val View.shapeView: BubbleView
  get() = KaceViewUtils.findViewById(this, R.id.shapeView, BubbleView::class.java)

public val View.ledColorDesc: RichTextView
  get() = KaceViewUtils.findViewById(this, R.id.ledColorDesc, RichTextView::class.java)

public val View.nirIntensity: NirSwitchView
  get() = KaceViewUtils.findViewById(this, R.id.nirIntensity, NirSwitchView::class.java)
