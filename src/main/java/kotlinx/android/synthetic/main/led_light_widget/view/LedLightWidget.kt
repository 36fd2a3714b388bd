/*
 * Resolves the LED light widget ids from any View, such as an inflated widget root, instead of
 * from an activity or fragment. Every getter calls KaceViewUtils.findViewById with the receiver
 * view, the id from commonresourcelib's R class and the expected view class. The receiver is any
 * View, so no AndroidExtensionsBase cast is involved, and each property read makes a new call.
 */
package kotlinx.android.synthetic.main.led_light_widget.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.kanyun.kace.KaceViewUtils

val View.titleBar: TitleNumberView
    get() = KaceViewUtils.findViewById(this, R.id.titleBar, TitleNumberView::class.java)

val View.colorName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.colorName, TextView::class.java)

val View.colorGroup: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.colorGroup, ConstraintLayout::class.java)

val View.freeColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

/**
 * The types and ids match the activity and fragment accessors, so widget code can move between the
 * two forms without changing types.
 */
val View.paidColorGroup: DynamicColorGroup
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

val View.paidColorGroupBackground: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.paidColorGroupBackground, ImageView::class.java)

val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

val View.nirIntensity: NirSwitchView
    get() = KaceViewUtils.findViewById(this, R.id.nirIntensity, NirSwitchView::class.java)
