/*
 * Gives the same four lookups as properties on View. Each searches from the receiver view through
 * KaceViewUtils.findViewById, so no AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.plan_exclusive_privilege_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.ClaimYourOfferLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.ViewCouponCodeLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Each property passes its own receiver, id and class directly. Unlike the Activity and Fragment
 * variants, there is no shared private property behind them.
 */
val View.`subtitleBg`: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.subtitleBg, ImageView::class.java)
val View.`subtitle`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subtitle, TextView::class.java)
val View.`claimLayout`: ClaimYourOfferLayout
  get() = KaceViewUtils.findViewById(this, R.id.claimLayout, ClaimYourOfferLayout::class.java)
val View.`viewCouponCodeLayout`: ViewCouponCodeLayout
  get() = KaceViewUtils.findViewById(this, R.id.viewCouponCodeLayout, ViewCouponCodeLayout::class.java)
