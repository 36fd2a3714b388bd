/*
 * Runs with an Animator, which it ignores, and logs an analytics event through the fragment's view
 * model. The event is "newCard_popup" when isShow is true and "storedCard_popup" otherwise.
 */
package com.dorrefen.foreoapp.faqcare.presentation.pay

import android.animation.Animator
import androidx.core.os.bundleOf

internal class RecurlyPayDialogShowNewCardAction(
    private val isShow: Boolean,
    private val fragment: RecurlyPayDialogFragment,
) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        val event = if (isShow) {
            "newCard_popup"
        } else {
            "storedCard_popup"
        }

        // Source, plan name, currency and amount are always sent, even when they are null.
        val params = bundleOf(
            "source" to fragment.source,
            "plan_name" to fragment.planName,
            "CurrencyCode" to fragment.currency,
            "amount" to fragment.unitAmount
        )
        // device_name is added only when it is non-null and non-empty.
        if (!fragment.deviceName.isNullOrEmpty()) {
            params.putString("device_name", fragment.deviceName)
        }
        fragment.viewModel.firebaseLog(event, params)

    }
}
