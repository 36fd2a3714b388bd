/*
 * Gives code that holds an inflated view typed access to seven children of the LED lights plan
 * layout. Each getter hands the receiver, an id from the faqcare R class and the expected widget
 * class to KaceViewUtils.findViewById. No property stores its result, so every read looks the
 * child up again.
 */
package kotlinx.android.synthetic.main.plan_led_lights_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.kanyun.kace.KaceViewUtils

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public val View.planTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

public val View.planDesc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planDesc, TextView::class.java)

public val View.ledColorName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.ledColorName, TextView::class.java)

/**
 * The id comes from com.dorrefen.foreoapp.faqcare.R, not from the appresourcelib module that provides
 * DynamicColorGroup.
 */
public val View.ledColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.ledColorGroup, DynamicColorGroup::class.java)

/**
 * The widget types for shapeView and ledColorDesc are custom views from appresourcelib rather than
 * android.widget classes.
 */
public val View.shapeView: BubbleView
    get() = KaceViewUtils.findViewById(this, R.id.shapeView, BubbleView::class.java)

public val View.ledColorDesc: RichTextView
    get() = KaceViewUtils.findViewById(this, R.id.ledColorDesc, RichTextView::class.java)
