/*
 * Offers the same six summary-layout views as extension properties on any View, such as an
 * inflated summary root. Each access calls KaceViewUtils.findViewById and needs no cast to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.subscription_status_summary_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.planIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

/**
 * Has the same name as View.planName for subscription_history_adapter rows, so a file using both
 * needs an import alias.
 */
public val View.planName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)

public val View.deviceName: TextView
    get() = KaceViewUtils.findViewById(this, R.id.deviceName, TextView::class.java)

public val View.status: TextView
    get() = KaceViewUtils.findViewById(this, R.id.status, TextView::class.java)

public val View.description: TextView
    get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

public val View.planButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.planButton, TextView::class.java)
