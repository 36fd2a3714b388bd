/*
 * Offers the same four status summary views as View extensions, for an inflated layout or custom
 * widget rather than an Activity or Fragment host; each inline getter repeats the
 * KaceViewUtils.findViewById lookup on every read and keeps no state.
 */
package kotlinx.android.synthetic.main.food_subscription_status_summary_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public inline val View.subscriptionIconView: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionIconView, ImageView::class.java)

public inline val View.subscriptionNameView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionNameView, TextView::class.java)

public inline val View.subscriptionDescView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionDescView, TextView::class.java)

public inline val View.subscriptionStatusView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionStatusView, TextView::class.java)
