/*
 * Exposes description as a View property that looks up R.id.description from the receiver through
 * KaceViewUtils.
 */
package kotlinx.android.synthetic.main.plan_how_to_subscribe_layout.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

val View.`description`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)
