/*
 * Exposes the row views of the subscription_history_adapter layout as extension properties on any
 * View. Each getter resolves its id through KaceViewUtils.findViewById on every access, so a
 * caller reading one repeatedly may want to keep the result.
 */
package kotlinx.android.synthetic.main.subscription_history_adapter.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.checkButton: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.checkButton, ImageView::class.java)

public val View.bottomDash: View
    get() = KaceViewUtils.findViewById(this, R.id.bottomDash, View::class.java)

public val View.subscriptionLogType: TextView
    get() = KaceViewUtils.findViewById(this, R.id.subscriptionLogType, TextView::class.java)

public val View.subscriptionDate: TextView
    get() = KaceViewUtils.findViewById(this, R.id.subscriptionDate, TextView::class.java)

/**
 * Shares its name with View.planName in the status summary view package, so a file importing both
 * needs an import alias.
 */
public val View.planName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)

public val View.invoiceNumber: TextView
    get() = KaceViewUtils.findViewById(this, R.id.invoiceNumber, TextView::class.java)
