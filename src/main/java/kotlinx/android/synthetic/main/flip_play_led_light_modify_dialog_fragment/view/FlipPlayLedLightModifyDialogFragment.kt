/*
 * Gives any View typed shortcut properties for the widgets of the LED light modify dialog layout,
 * each resolving its id from the common resource module's R class through
 * KaceViewUtils.findViewById. Nothing is cached here: every read of a property runs a fresh lookup
 * under the receiver view, so code that touches the same widget often should keep the result in a
 * local.
 */
package kotlinx.android.synthetic.main.flip_play_led_light_modify_dialog_fragment.view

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
 * Being inline, each getter's body is copied into the calling code, and the receiver decides where
 * the lookup happens, so call these on the view that holds the dialog layout.
 */
public inline val View.close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

public inline val View.ledLight: LinearLayoutCompat
    get() = KaceViewUtils.findViewById(this, R.id.ledLight, LinearLayoutCompat::class.java)

public inline val View.massage: TextView
    get() = KaceViewUtils.findViewById(this, R.id.massage, TextView::class.java)

public inline val View.number: TextView
    get() = KaceViewUtils.findViewById(this, R.id.number, TextView::class.java)

public inline val View.ledLightColorGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)

/**
 * freeColorGroup and paidColorGroup share the DynamicColorGroup type, so only the id tells them
 * apart; swapping the ids here would still compile but wire the wrong group.
 */
public inline val View.freeColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

public inline val View.paidColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

public inline val View.paidColorGroupBackground: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroupBackground, ImageView::class.java)

public inline val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public inline val View.ledLightColorDescShapeView: BubbleView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)

public inline val View.ledLightColorDesc: RichTextView
    get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDesc, RichTextView::class.java)

public inline val View.button: TextView
    get() = KaceViewUtils.findViewById(this, R.id.button, TextView::class.java)
