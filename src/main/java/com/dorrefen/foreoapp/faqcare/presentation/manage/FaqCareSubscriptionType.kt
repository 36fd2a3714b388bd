package com.dorrefen.foreoapp.faqcare.presentation.manage

/**
 * State of a device's subscription on the manage-plan screen.
 */
sealed class FaqCareSubscriptionType {
    object Expired : FaqCareSubscriptionType()
    object ActivePaid : FaqCareSubscriptionType()
    object ActiveProcessing : FaqCareSubscriptionType()
    object ActiveCanceled : FaqCareSubscriptionType()
    object UNKnown : FaqCareSubscriptionType()
}
