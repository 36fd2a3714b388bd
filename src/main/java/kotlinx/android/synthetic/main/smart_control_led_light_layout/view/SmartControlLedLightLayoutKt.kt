/*
 * Offers the same layout's views as properties on any View, for code that holds an inflated view
 * instead of an Activity or Fragment. Each getter passes the receiver, the id and the expected
 * class to KaceViewUtils.findViewById, so no receiver cast is needed.
 */
package kotlinx.android.synthetic.main.smart_control_led_light_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.groupName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.groupName, TextView::class.java)

val View.colorGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.colorGroup, ConstraintLayout::class.java)

/**
 * Both color groups are DynamicColorGroup, and only the id tells them apart.
 */
val View.freeColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

val View.paidColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

val View.paidColorGroupBackground: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroupBackground, ImageView::class.java)

val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)
