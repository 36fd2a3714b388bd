/*
 * Gives any View typed properties for planIcon, planName, price and priceUnit, resolved with
 * KaceViewUtils.findViewById starting from that view and using the faqcare R ids. No
 * AndroidExtensionsBase cast is made, so any View works as the receiver.
 */
package kotlinx.android.synthetic.main.two_plan_selected_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public val View.planName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)

public val View.price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.price, TextView::class.java)

public val View.priceUnit: TextView
    get() = KaceViewUtils.findViewById(this, R.id.priceUnit, TextView::class.java)
