package com.dorrefen.foreoapp.faqcare.presentation.manage

import java.util.Locale

object FaqCareSubscriptionMapper {

    /**
     * Case-insensitive. An expired state is Expired; an active one is ActiveCanceled when its
     * renewal was cancelled, else ActivePaid or ActiveProcessing by its pay state. Anything else
     * is UNKnown.
     */
    fun toFaqCareSubscriptionType(state: String?, subState: String?, payState: String?): FaqCareSubscriptionType =
        when (state?.lowercase(Locale.ROOT)) {
            "expired" -> FaqCareSubscriptionType.Expired
            "active" -> when {
                subState.equals("canceled", true) || subState.equals("cancelled", true) ->
                    FaqCareSubscriptionType.ActiveCanceled
                payState.equals("paid", true) -> FaqCareSubscriptionType.ActivePaid
                payState.equals("processing", true) -> FaqCareSubscriptionType.ActiveProcessing
                else -> FaqCareSubscriptionType.UNKnown
            }
            "canceled", "cancelled" -> FaqCareSubscriptionType.ActiveCanceled
            else -> FaqCareSubscriptionType.UNKnown
        }
}
