/*
 * Gives any View typed getters for four child views found by resource id. Each getter calls
 * KaceViewUtils.findViewById with this View, the id and the expected class on every read.
 */
package kotlinx.android.synthetic.main.three_plan_selected_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

val View.planIcon: ImageView get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)
val View.planName: TextView get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)
val View.price: TextView get() = KaceViewUtils.findViewById(this, R.id.price, TextView::class.java)
val View.priceUnit: TextView get() = KaceViewUtils.findViewById(this, R.id.priceUnit, TextView::class.java)
