/*
 * Lets an Activity or Fragment read the subscription status TextView by name, casting itself to
 * AndroidExtensionsBase so the cached lookup runs against it.
 */
package kotlinx.android.synthetic.main.layout_subscription_status

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The id resolves through com.dorrefen.foreoapp.faqcare.R, not the package the store layouts use.
 */
private inline val AndroidExtensionsBase.subscriptionStatusTextView: TextView
    get() = findViewByIdCached(this, R.id.subscriptionStatusTextView, TextView::class.java)

val Activity.subscriptionStatusTextView: TextView
    get() = (this as AndroidExtensionsBase).subscriptionStatusTextView

val Fragment.subscriptionStatusTextView: TextView
    get() = (this as AndroidExtensionsBase).subscriptionStatusTextView
