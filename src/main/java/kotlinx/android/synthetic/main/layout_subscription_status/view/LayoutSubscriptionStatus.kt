/*
 * Gives the same subscription status TextView, looked up from any View receiver through
 * KaceViewUtils instead of a cached owner.
 */
package kotlinx.android.synthetic.main.layout_subscription_status.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

val View.subscriptionStatusTextView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.subscriptionStatusTextView, TextView::class.java)
