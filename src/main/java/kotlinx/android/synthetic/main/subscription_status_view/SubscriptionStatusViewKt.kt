/*
 * Exposes subscriptionStatus of subscription_status_view on Activity and Fragment through a
 * private AndroidExtensionsBase getter that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.subscription_status_view

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.subscriptionStatus: TextView
    get() = findViewByIdCached(this, R.id.subscriptionStatus, TextView::class.java)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.subscriptionStatus: TextView
    get() = (this as AndroidExtensionsBase).subscriptionStatus

public val Fragment.subscriptionStatus: TextView
    get() = (this as AndroidExtensionsBase).subscriptionStatus
