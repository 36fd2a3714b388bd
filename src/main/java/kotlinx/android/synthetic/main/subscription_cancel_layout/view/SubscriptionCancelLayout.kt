/*
 * Provides the same four views as extensions on any View, each resolved by id with
 * KaceViewUtils.findViewById starting from the receiver view.
 */
package kotlinx.android.synthetic.main.subscription_cancel_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * These need no AndroidExtensionsBase cast, so any View receiver can be used.
 */
public val View.planIcon : ImageView get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)
public val View.planName : TextView get() = KaceViewUtils.findViewById(this, R.id.planName, TextView::class.java)
public val View.deviceName : TextView get() = KaceViewUtils.findViewById(this, R.id.deviceName, TextView::class.java)
public val View.planButton : TextView get() = KaceViewUtils.findViewById(this, R.id.planButton, TextView::class.java)
