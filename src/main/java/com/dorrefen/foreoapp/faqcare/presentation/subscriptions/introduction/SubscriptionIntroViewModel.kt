/*
 * dispatch turns each action into a coroutine started through the base view model's launch. Its
 * one action loads a plan's subscription info by productPlanId. viewStates keeps the last info
 * that loaded. viewEvents carries one-off events to the screen: the error view, the loading dialog
 * and toasts.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.introduction

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.kt_ext.setState
import com.dorrefen.common.model.subscription.SubscriptionInfoDetailParametersDto
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.appresourcelib.R
import javax.inject.Inject

/**
 * Loads the sample subscription a plan's introduction shows. A failed load shows the error view
 * and a toast, and keeps the last sample.
 */
class SubscriptionIntroViewModel @Inject constructor(
    private val context: Context,
    private val recurlyRepository: RecurlyRepository,
    private val activityInfoRepository: ActivityInfoRepository
) : BaseViewModel() {

    /**
     * Starts from an empty state, so subscriptionInfo is null before the first successful load.
     */
    private val _viewStates = MutableLiveData(SubscriptionIntroViewState())
    val viewStates = _viewStates.asLiveData()

    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    fun dispatch(action: SubscriptionIntroViewAction) {
        when (action) {
            is SubscriptionIntroViewAction.GetSamplePlanInfoDetail -> getSamplePlanInfoDetail(action.productPlanId)
        }
    }

    private fun getSamplePlanInfoDetail(productPlanId: String?) = launch {
        // Clears any earlier error view before asking again, so a retry starts from a clean
        // screen. The dialog shown here is dismissed once the repository returns, whatever the
        // result.
        _viewEvents.setEvent(CommonViewEvent.HideErrorView, CommonViewEvent.ShowLoadingDialog)
        val result = activityInfoRepository.getSubscriptionInfo(
            SubscriptionInfoDetailParametersDto(productPlanId = productPlanId)
        )
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        // Both conditions must hold: the request must succeed and the response's own success flag
        // must be true. A reply that arrives but reports failure goes to the error branch.
        if (result is Result.Success && result.data.success) {
            _viewStates.setState { copy(subscriptionInfo = result.data.data) }
        } else {
            // The first server error message is used when one came back. Otherwise the generic
            // string is used. For example, Result.Success with success false and an empty errors
            // list shows an_error_occurred.
            val message = (result as? Result.Success)?.data?.errors?.firstOrNull()?.message
                ?: context.getString(R.string.an_error_occurred)
            _viewEvents.setEvent(CommonViewEvent.ShowErrorView, CommonViewEvent.ShowToast(message))
        }
    }
}
