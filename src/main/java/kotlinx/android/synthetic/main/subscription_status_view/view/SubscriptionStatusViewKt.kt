/*
 * Gives any View a typed subscriptionStatus property that finds the TextView with that id beneath
 * it.
 */
package kotlinx.android.synthetic.main.subscription_status_view.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.subscriptionStatus: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.subscriptionStatus)
