/*
 * Lets any View reach the children of the subscription summary layout by id as typed properties.
 * Each getter calls KaceViewUtils.findViewById with the receiver, an R.id constant and the
 * expected class. Nothing is stored between calls, so every read calls findViewById again.
 */
package kotlinx.android.synthetic.main.subscription_summary_layout.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * Kotlin Android Extensions Views
 */

internal val View.createDateName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.createDateName, TextView::class.java)

/**
 * The type is non-null, so the receiver is expected to contain a view with this id. The class
 * argument names the type the result is returned as.
 */
internal val View.createDate: TextView
  get() = KaceViewUtils.findViewById(this, R.id.createDate, TextView::class.java)

/**
 * The two container ids, nextBillingDateLayout and deviceSnLayout, are looked up as
 * ConstraintLayout and the rest as TextView. The class passed must agree with the declared
 * property type.
 */
internal val View.nextBillingDateLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.nextBillingDateLayout, ConstraintLayout::class.java)

internal val View.nextBillingDateName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.nextBillingDateName, TextView::class.java)

internal val View.nextBillingDate: TextView
  get() = KaceViewUtils.findViewById(this, R.id.nextBillingDate, TextView::class.java)

internal val View.priceName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.priceName, TextView::class.java)

internal val View.price: TextView
  get() = KaceViewUtils.findViewById(this, R.id.price, TextView::class.java)

internal val View.deviceSnLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.deviceSnLayout, ConstraintLayout::class.java)

internal val View.deviceSnName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.deviceSnName, TextView::class.java)

internal val View.deviceSn: TextView
  get() = KaceViewUtils.findViewById(this, R.id.deviceSn, TextView::class.java)

internal val View.subscriptionIdName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionIdName, TextView::class.java)

internal val View.subscriptionId: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionId, TextView::class.java)

/**
 * subscriptionIdCopy is also a TextView, looked up the same way as the labels and values above it.
 */
internal val View.subscriptionIdCopy: TextView
  get() = KaceViewUtils.findViewById(this, R.id.subscriptionIdCopy, TextView::class.java)
