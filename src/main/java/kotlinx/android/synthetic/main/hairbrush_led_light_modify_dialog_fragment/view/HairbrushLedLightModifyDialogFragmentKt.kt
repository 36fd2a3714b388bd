/*
 * Exposes the views of a dialog layout as extension properties on any View. Each getter passes the
 * receiver, an id from the common resource library's R and the expected class to
 * KaceViewUtils.findViewById, and returns the result typed as that class. The getters have no
 * backing fields, so the lookup runs again on every read; hold a view in a local when using it
 * many times. The properties share no state and can be read in any order.
 */
package kotlinx.android.synthetic.main.hairbrush_led_light_modify_dialog_fragment.view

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

public val View.close: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)
/**
 * The class argument must name the view type the layout actually declares for this id, here the
 * appcompat LinearLayoutCompat rather than the platform LinearLayout.
 */
public val View.ledLight: LinearLayoutCompat
        get() = KaceViewUtils.findViewById(this, R.id.ledLight, LinearLayoutCompat::class.java)
public val View.massage: TextView
        get() = KaceViewUtils.findViewById(this, R.id.massage, TextView::class.java)
public val View.number: TextView
        get() = KaceViewUtils.findViewById(this, R.id.number, TextView::class.java)
public val View.ledLightColorGroup: ConstraintLayout
        get() = KaceViewUtils.findViewById(this, R.id.ledLightColorGroup, ConstraintLayout::class.java)
/**
 * This property and paidColorGroup have the same type, so only the id decides which group comes
 * back; swapping the ids would silently swap the groups.
 */
public val View.freeColorGroup: DynamicColorGroup
        get() = KaceViewUtils.findViewById(this, R.id.freeColorGroup, DynamicColorGroup::class.java)
public val View.paidColorGroup: DynamicColorGroup
        get() = KaceViewUtils.findViewById(this, R.id.paidColorGroup, DynamicColorGroup::class.java)
public val View.paidColorGroupBackground: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.paidColorGroupBackground, ImageView::class.java)
public val View.planIcon: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)
public val View.ledLightColorDescShapeView: BubbleView
        get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDescShapeView, BubbleView::class.java)
public val View.ledLightColorDesc: RichTextView
        get() = KaceViewUtils.findViewById(this, R.id.ledLightColorDesc, RichTextView::class.java)
public val View.button: TextView
        get() = KaceViewUtils.findViewById(this, R.id.button, TextView::class.java)
