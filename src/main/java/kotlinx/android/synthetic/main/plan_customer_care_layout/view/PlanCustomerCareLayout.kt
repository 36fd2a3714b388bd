/*
 * Gives any View typed getters for four child views of the plan customer care layout. Each getter
 * passes the view's id and expected class to KaceViewUtils.findViewById on the receiver, and
 * nothing is stored, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.plan_customer_care_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ResizableImageView
import com.kanyun.kace.KaceViewUtils

public inline val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public inline val View.planTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

public inline val View.planDesc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planDesc, TextView::class.java)

public inline val View.customerCareImage: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.customerCareImage, ResizableImageView::class.java)
