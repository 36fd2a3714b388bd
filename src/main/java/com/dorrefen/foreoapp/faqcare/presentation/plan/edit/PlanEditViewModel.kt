/*
 * Backs a screen for changing or cancelling a subscription plan. It loads the plans a subscription
 * can switch to into a single PlanEditViewState, fetches tips for a grade switch, and cancels
 * renewals. Each use case or repository call is wrapped in ShowLoadingDialog and
 * DismissLoadingDialog events on a separate event stream, and failures surface as toasts. The plan
 * list is kept in view state, while the two suspend calls hand their results straight back to the
 * caller. cancelSubscription turns a chosen reason into a cancel request and delegates to
 * doCancelSubscription.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.edit

import android.content.Context

import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.common.model.faqcare.SubscriptionCanceledReasonRequest
import com.dorrefen.common.model.SubscriptionChangePlanTipParametersDto
import com.dorrefen.common.model.subscription.SubscriptionChangePlanTip
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetChangePlanListUseCase
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.appresourcelib.utils.mutate

import javax.inject.Inject

class PlanEditViewModel @Inject constructor(
    val context: Context,
    val recurlyRepository: RecurlyRepository,
    val getRecurlyAccountInfoUseCase: GetRecurlyAccountInfoUseCase,
    val getChangePlanListUseCase: GetChangePlanListUseCase,
    private val recurlyRepositoryV2: RecurlyRepositoryV2
) : BaseViewModel() {
    /**
     * Commands for the screen (dialogs, toasts, error view), kept apart from the persistent view
     * state.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()
    private val _viewState = MyMutableLiveData(PlanEditViewState())
    val viewState = _viewState.asLiveData()
    /**
     * Reads the plans already held in state without loading anything, so it reflects only the last
     * successful load.
     */
    fun getPlanList(): List<PlanItem>? {
        return _viewState.value?.planList
    }

    /**
     * Runs in a coroutine started by launch; clears any earlier error view before showing the
     * loading dialog for the new request.
     */
    fun getPlanList(subscriptionId: String?, purchasedDate: Long?) = launch {
        _viewEvents.setEvent(
            CommonViewEvent.HideErrorView,
            CommonViewEvent.ShowLoadingDialog
        )
        val result = getChangePlanListUseCase(
            GetChangePlanListUseCase.Params(
                subscriptionId,
                purchasedDate
            )
        )
        // Dismissed before branching so the dialog closes on both success and failure.
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        if (result is Result.Success) {
            // All three fields are replaced together from the same response; if the response data
            // is null, each of them becomes null.
            _viewState.mutate { it.copy(planList = result.data?.plans, subscriptionId = result.data?.subscriptionId,
                isPlanPeriod = result.data?.isPlanPeriod) }
        } else {
            // On any non-success result the state is left untouched, so a previously loaded plan
            // list stays in place behind the error view and toast.
            val error = context.getString(R.string.an_error_occurred)
            _viewEvents.setEvent(
                CommonViewEvent.ShowErrorView,
                CommonViewEvent.ShowToast(error)
            )
        }
    }

    /**
     * 获取顺滑切换功能tips
     */
    suspend fun getChangeSubscriptionGradeTips(
        subscriptionId: String?,
        productPlanId: String?
    ): SubscriptionChangePlanTip? {
        // Unlike the plan list load, errors here are reported only as toasts, so there is no error
        // view to hide.
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
        val parameter =
            SubscriptionChangePlanTipParametersDto(
                subscriptionID = subscriptionId,
                productPlancode = productPlanId
            )
        val result = recurlyRepositoryV2.getChangeSubscriptionGradeTips(parameter)
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        if (result is Result.Success) {
            // A successful call can still carry a success flag that is false or null; in that case
            // the first reported error is toasted.
            if (result.data.success != true) {
                val errorMessage = result.data.errors?.firstOrNull()?.message.toString()
                _viewEvents.setEvent(CommonViewEvent.ShowToast(errorMessage))
            }
        } else {
            val errorMessage = context.getString(R.string.an_error_occurred)
            _viewEvents.setEvent(
                CommonViewEvent.ShowToast(
                    errorMessage
                )
            )
        }
        // The tip payload is returned whenever the call itself succeeded, even if the success flag
        // was not true; it is null only when the call failed.
        return (result as? Result.Success)?.data?.data
    }

    suspend fun doCancelSubscription(request: RqDoCancelSubscriptionBean): Boolean {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
        val uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid()
        // The caller's request is copied with the current user's uuid, overriding any uuid it
        // already held.
        val result = recurlyRepository.doCancelSubscription(request.copy(uuid = uuid.toString()))
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        var isSuccess = false
        if (result is Result.Success) {
            if (result.data.success != true) {
                val errorMessage =
                    result.data.errors?.firstOrNull()?.message ?: context.getString(R.string.an_error_occurred)
                _viewEvents.setEvent(CommonViewEvent.ShowToast(errorMessage))
            }
            // Only an explicit true counts as cancelled; a false or missing flag, or a failed
            // call, leaves this false.
            isSuccess = result.data.success == true
        } else {
            val errorMessage = context.getString(R.string.an_error_occurred)
            _viewEvents.setEvent(
                CommonViewEvent.ShowToast(
                    errorMessage
                )
            )
        }
        return isSuccess
    }

    /**
     * Cancels the renewal of the plan for the reasons given; true when it was cancelled, null when
     * it was not (the error is shown).
     */
    suspend fun cancelSubscription(reason: SubscriptionCanceledReasonRequest): Boolean? =
        doCancelSubscription(
            RqDoCancelSubscriptionBean(
                cancelReason = reason.desc,
                cancelOptionId = reason.optionIdList,
                productId = reason.productId,
                skuSn = reason.skuSn,
                subscriptionId = reason.subscriptionId
            )
        ).takeIf { it }
}
