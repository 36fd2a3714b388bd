/*
 * Offers the billing information layout's widgets as properties on any View, each doing an
 * uncached KaceViewUtils.findViewById under the receiver with the faqcare module's ids. It works
 * on any inflated view without needing AndroidExtensionsBase, and it repeats the names used on
 * Activity and Fragment in the parent package.
 */
package kotlinx.android.synthetic.main.food_subscription_billing_information_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public inline val View.root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.root, ConstraintLayout::class.java)

public inline val View.cardIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.cardIcon, ImageView::class.java)

public inline val View.guideline: Guideline
    get() = KaceViewUtils.findViewById(this, R.id.guideline, Guideline::class.java)

public inline val View.cardName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.cardName, TextView::class.java)

public inline val View.cardText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.cardText, TextView::class.java)

public inline val View.expireDate: TextView
    get() = KaceViewUtils.findViewById(this, R.id.expireDate, TextView::class.java)
