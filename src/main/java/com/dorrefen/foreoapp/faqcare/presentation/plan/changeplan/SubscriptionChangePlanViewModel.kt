/*
 * Sends a plan change for a grade-change tip to the repository and reports its progress through
 * one-shot view events. A loading dialog is shown around the request, then either the caller's
 * success callback runs or a toast shows the error. Screens observe viewEvents, and the change
 * starts only when changeSubscriptionGrade is called from a coroutine.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan

import android.content.Context
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.SubscriptionChangePlanParametersDto
import com.dorrefen.common.model.subscription.SubscriptionChangePlanTip
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.foreoasianapp.appresourcelib.R
import javax.inject.Inject

/**
 * Changes a subscription to the plan of a grade-change tip (an upgrade, or a downgrade at the
 * next renewal).
 */
class SubscriptionChangePlanViewModel @Inject constructor(
    private val context: Context,
    private val recurlyRepositoryV2: RecurlyRepositoryV2
) : BaseViewModel() {

    /**
     * Private mutable source; screens observe only the read-only viewEvents.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    /**
     * Runs onSuccessCallback only when the change went through; otherwise shows the error.
     */
    suspend fun changeSubscriptionGrade(gradeTip: SubscriptionChangePlanTip, onSuccessCallback: () -> Unit) {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
        val result = recurlyRepositoryV2.doChangeSubscriptionGrade(
            SubscriptionChangePlanParametersDto(
                subscriptionID = gradeTip.subscriptionId,
                productPlancode = gradeTip.productPlanId
            )
        )
        // Dismissed before branching, so the loading dialog closes on both success and failure.
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        // All three must hold: a Success result, success == true and data == true; a null in
        // either flag counts as failure.
        if (result is Result.Success && result.data.success == true && result.data.data == true) {
            onSuccessCallback()
        } else {
            // A failed Result, or a Success with no errors, falls back to the generic error
            // string.
            val message = (result as? Result.Success)?.data?.errors?.firstOrNull()?.message
                ?: context.getString(R.string.an_error_occurred)
            _viewEvents.setEvent(CommonViewEvent.ShowToast(message))
        }
    }
}
