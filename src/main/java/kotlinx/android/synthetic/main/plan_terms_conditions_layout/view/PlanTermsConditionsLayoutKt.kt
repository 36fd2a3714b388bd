/*
 * Gives any View typed getters for the terms-and-conditions layout's three TextViews, each
 * resolved by KaceViewUtils.findViewById against that View on every access.
 */
package kotlinx.android.synthetic.main.plan_terms_conditions_layout.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

val View.completeDetail: TextView
  get() = KaceViewUtils.findViewById(this, R.id.completeDetail, TextView::class.java)

val View.termsConditions: TextView
  get() = KaceViewUtils.findViewById(this, R.id.termsConditions, TextView::class.java)

val View.contactUs: TextView
  get() = KaceViewUtils.findViewById(this, R.id.contactUs, TextView::class.java)
