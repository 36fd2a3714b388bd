package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.introduction

/**
 * What a plan's introduction screen asks of its view model.
 */
sealed class SubscriptionIntroViewAction {
    data class GetSamplePlanInfoDetail(
        val productPlanId: String?,
        val useType: String?
    ) : SubscriptionIntroViewAction()
}
