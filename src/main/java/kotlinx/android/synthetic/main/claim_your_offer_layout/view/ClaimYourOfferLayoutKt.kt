/*
 * Exposes the five claim-your-offer views as extension properties on any View, each calling
 * KaceViewUtils.findViewById on the receiver with the view's id and expected class. Since the
 * receiver is the view itself, these work on an inflated layout root or item view with no Activity
 * or Fragment implementing AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.claim_your_offer_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.bottomImage: ImageView @JvmName(name = "getBottomImage") get() = KaceViewUtils.findViewById(this, R.id.bottomImage, ImageView::class.java)

public val View.headingLayout: ConstraintLayout @JvmName(name = "getHeadingLayout") get() =
        KaceViewUtils.findViewById(this, R.id.headingLayout, ConstraintLayout::class.java)

public val View.title: TextView @JvmName(name = "getTitle") get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

public val View.description: TextView @JvmName(name = "getDescription") get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

public val View.claimButton: TextView @JvmName(name = "getClaimButton") get() = KaceViewUtils.findViewById(this, R.id.claimButton, TextView::class.java)
