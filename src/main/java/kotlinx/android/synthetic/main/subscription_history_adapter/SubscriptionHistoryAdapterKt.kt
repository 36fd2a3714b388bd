/*
 * Gives Activity and Fragment named access to the views of the subscription history row layout.
 * Each view has a private inline getter on AndroidExtensionsBase that calls findViewByIdCached
 * with the receiver, an R.id value and the expected class. Two public getters per view cast the
 * Activity or Fragment to AndroidExtensionsBase and delegate to that getter.
 */
package kotlinx.android.synthetic.main.subscription_history_adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
private inline val AndroidExtensionsBase.checkButton: ImageView
    get() = findViewByIdCached(this, R.id.checkButton, ImageView::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so this getter requires that it does.
 */
val Activity.checkButton: ImageView
    get() = (this as AndroidExtensionsBase)
        .checkButton

/**
 * The Fragment has the same precondition: it must implement AndroidExtensionsBase or the cast
 * fails.
 */
val Fragment.checkButton: ImageView
    get() = (this as AndroidExtensionsBase)
        .checkButton

/**
 * Typed as plain View, so only the base View API is available from bottomDash without a further
 * cast.
 */
private inline val AndroidExtensionsBase.bottomDash: View
    get() = findViewByIdCached(this, R.id.bottomDash, View::class.java)

val Activity.bottomDash: View
    get() = (this as AndroidExtensionsBase)
        .bottomDash

val Fragment.bottomDash: View
    get() = (this as AndroidExtensionsBase)
        .bottomDash

private inline val AndroidExtensionsBase.subscriptionLogType: TextView
    get() = findViewByIdCached(this, R.id.subscriptionLogType, TextView::class.java)

val Activity.subscriptionLogType: TextView
    get() = (this as AndroidExtensionsBase)
        .subscriptionLogType

val Fragment.subscriptionLogType: TextView
    get() = (this as AndroidExtensionsBase)
        .subscriptionLogType

private inline val AndroidExtensionsBase.subscriptionDate: TextView
    get() = findViewByIdCached(this, R.id.subscriptionDate, TextView::class.java)

val Activity.subscriptionDate: TextView
    get() = (this as AndroidExtensionsBase)
        .subscriptionDate

val Fragment.subscriptionDate: TextView
    get() = (this as AndroidExtensionsBase)
        .subscriptionDate

private inline val AndroidExtensionsBase.planName: TextView
    get() = findViewByIdCached(this, R.id.planName, TextView::class.java)

val Activity.planName: TextView
    get() = (this as AndroidExtensionsBase)
        .planName

val Fragment.planName: TextView
    get() = (this as AndroidExtensionsBase)
        .planName

private inline val AndroidExtensionsBase.invoiceNumber: TextView
    get() = findViewByIdCached(this, R.id.invoiceNumber, TextView::class.java)

val Activity.invoiceNumber: TextView
    get() = (this as AndroidExtensionsBase)
        .invoiceNumber

val Fragment.invoiceNumber: TextView
    get() = (this as AndroidExtensionsBase)
        .invoiceNumber
