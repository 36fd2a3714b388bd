/*
 * Runs the subscription detail screen: UI actions enter through dispatch and either write the view
 * state directly or start a coroutine that calls the account and subscription use cases or the
 * repository. Results are folded into one immutable SubscriptionDetailViewState by copying it
 * through setState. Transient UI effects such as the loading dialog, toasts and the error view go
 * out separately as CommonViewEvent values. Each coroutine-backed action opens with
 * ShowLoadingDialog and ends with DismissLoadingDialog, so the screen pairs those two events to
 * show and hide its spinner.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.kt_ext.setState
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.toSubscriptionStatus
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.common.model.RqDoReactivateSubscriptionBean
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetSubscriptionInfoUseCase
import com.dorrefen.foreoapp.faqcare.domain.usecase.hasBillingInfo
import com.dorrefen.foreoapp.faqcare.domain.usecase.hasPaymentMethod
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Context is held so the account use case can receive it and fallback error strings can be
 * resolved from resources.
 */
class SubscriptionDetailViewModel @Inject constructor(
    val context: Context,
    val recurlyRepository: RecurlyRepository,
    val getRecurlyAccountInfoUseCase: GetRecurlyAccountInfoUseCase,
    val getSubscriptionInfoDetailUseCase: GetSubscriptionInfoUseCase
) : BaseViewModel() {
    /**
     * Starts from a default state; every later change goes through setState copies, never by
     * replacing fields in place.
     */
    private val _viewStates = MutableLiveData(SubscriptionDetailViewState())
    val viewStates = _viewStates.asLiveData()

    /**
     * One-shot effects are kept out of the view state, so a toast or dialog command is not part of
     * what the screen renders as its stored state.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    /**
     * Single entry point for the screen; the Update* branches write state synchronously, which
     * lets the UI set the account info or success flags itself, for example back to false after it
     * has reacted to a success.
     */
    fun dispatch(action: SubscriptionDetailViewAction) {
        when (action) {
            is SubscriptionDetailViewAction.GetRecurlyAccountInfo -> getRecurlyAccountInfo()
            is SubscriptionDetailViewAction.UpdateAccountInfo -> _viewStates.setState {
                copy(accountInfo = action.accountInfo)
            }

            is SubscriptionDetailViewAction.DoCancelSubscription -> doCancelSubscription(action.request)
            is SubscriptionDetailViewAction.UpdateCancelSubscriptionState -> _viewStates.setState {
                copy(isCancelSubscriptionSuccess = action.isCancelSubscriptionSuccess)
            }

            is SubscriptionDetailViewAction.DoReactivateSubscription -> {
                doReactivateSubscription(action.subscriptionId)
            }

            is SubscriptionDetailViewAction.UpdateReactivateSubscriptionState -> _viewStates.setState {
                copy(isReactivateSubscriptionSuccess = action.isReactivateSubscriptionSuccess)
            }

            is SubscriptionDetailViewAction.GetSubscriptionInfoDetail -> getSubscriptionInfoDetail(
                action.productPlanId,
                action.subscriptionId,
                action.refreshDevices
            )
        }
    }

    /**
     * Uses the launch inherited from BaseViewModel, while the other three operations use
     * viewModelScope.launch directly.
     */
    private fun getSubscriptionInfoDetail(
        productPlanId: String? = null,
        subscriptionId: String? = null,
        refreshDevices: Boolean = false
    ) = launch {
        // HideErrorView comes first so that a retry clears the error view left by an earlier
        // failed load before the spinner appears.
        _viewEvents.setEvent(
            CommonViewEvent.HideErrorView,
            CommonViewEvent.ShowLoadingDialog
        )
        // The subscription request and the account request start together, so the total wait is
        // roughly the slower of the two rather than their sum.
        val subscriptionInfoAsync = async {
            getSubscriptionInfoDetailUseCase(
                GetSubscriptionInfoUseCase.Params(
                    productPlanId = productPlanId,
                    subscriptionId = subscriptionId
                )
            )
        }

        val recurlyAccountInfoAsync =
            async {
                getRecurlyAccountInfoUseCase(
                    GetRecurlyAccountInfoUseCase.Params(context = context)
                )
            }
        // Both results are awaited before any state is written, because canCancelSubscription
        // below needs the account and the subscription status together.
        val recurlyAccountInfo = recurlyAccountInfoAsync.await()
        val subscriptionInfoResult = subscriptionInfoAsync.await()

        if (recurlyAccountInfo.hasBillingInfo) {
            _viewStates.setState {
                copy(accountInfo = recurlyAccountInfo?.data)
            }
        } else {
            _viewEvents.setEvent(
                CommonViewEvent.ShowToast(recurlyAccountInfo?.error.orEmpty())
            )
        }

        // Stays null when the subscription request fails, which forces canCancelSubscription to
        // false.
        var subscriptionStatus: SubscriptionStatus? = null
        when (subscriptionInfoResult) {
            is Result.Success -> {
                subscriptionInfoResult.data.apply {
                    subscriptionStatus = toSubscriptionStatus
                    _viewStates.setState {
                        // this@apply is the subscription data; a bare this inside the copy lambda
                        // would refer to the view state instead.
                        copy(subscriptionInfo = this@apply)
                    }
                }
                /*refresh the devices' subscriptions*/
                if (refreshDevices)
                    // Device subscriptions are refreshed only after a successful load, and only
                    // when the caller asked for it.
                    FaqCareConfig.handle.refreshDevicesSubscriptionUseCase()
            }
            is Result.Failure -> {
                // Account info may already have been stored above even though this branch shows
                // the error view.
                _viewEvents.setEvent(
                    CommonViewEvent.ShowErrorView,
                    CommonViewEvent.ShowToast(context.getString(R.string.an_error_occurred))
                )
            }
        }
        // Recomputed on every load, including failures; for example, a payment method with status
        // Renewing or Pending gives true, while any other status or a failed load gives false.
        _viewStates.setState {
            copy(
                canCancelSubscription = recurlyAccountInfo.hasPaymentMethod && (subscriptionStatus == SubscriptionStatus.Renewing || subscriptionStatus == SubscriptionStatus.Pending)
            )
        }
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
    }

    /**
     * Reloads only the account; it leaves subscriptionInfo and canCancelSubscription untouched.
     */
    private fun getRecurlyAccountInfo() {
        viewModelScope.launch {
            _viewEvents.setEvent(
                CommonViewEvent.ShowLoadingDialog
            )
            val recurlyAccountInfo =
                getRecurlyAccountInfoUseCase(GetRecurlyAccountInfoUseCase.Params(context = context))
            if (recurlyAccountInfo.hasBillingInfo) {
                _viewStates.setState {
                    copy(accountInfo = recurlyAccountInfo?.data)
                }

            } else {
                _viewEvents.setEvent(
                    CommonViewEvent.ShowToast(recurlyAccountInfo?.error.orEmpty())
                )
            }
            _viewEvents.setEvent(
                CommonViewEvent.DismissLoadingDialog
            )
        }
    }

    private fun doCancelSubscription(request: RqDoCancelSubscriptionBean) {
        viewModelScope.launch {
            _viewEvents.setEvent(
                CommonViewEvent.ShowLoadingDialog
            )
            // The uuid is overwritten with the current user's id from AppResourceConfig, whatever
            // value the caller placed in the request.
            val rqDoCancelSubscriptionBean = request.copy(
                uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid().toString()
            )
            // Two failure levels are handled: Result.Failure for a call that did not succeed, and
            // a Success whose body does not report success == true, which also covers a null flag.
            when (val cancelSubscription = recurlyRepository.doCancelSubscription(rqDoCancelSubscriptionBean)) {
                is Result.Success -> {
                    if (cancelSubscription.data.success == true) {
                        // Only ever sets the flag to true; clearing it is left to
                        // UpdateCancelSubscriptionState.
                        _viewStates.setState {
                            copy(isCancelSubscriptionSuccess = true)
                        }
                    } else {
                        // Prefers the first server error message and falls back to the generic
                        // string when the list is null or empty.
                        _viewEvents.setEvent(
                            CommonViewEvent.ShowToast(
                                cancelSubscription.data.errors?.firstOrNull()?.message
                                    ?: context.getString(R.string.an_error_occurred)
                            )
                        )
                    }
                }
                is Result.Failure -> {
                    _viewEvents.setEvent(
                        CommonViewEvent.ShowToast(
                            context.getString(R.string.an_error_occurred)
                        )
                    )
                }
            }
            _viewEvents.setEvent(
                CommonViewEvent.DismissLoadingDialog
            )
        }
    }

    /**
     * Follows the same pattern as doCancelSubscription, but builds its request here instead of
     * taking one from the caller.
     */
    private fun doReactivateSubscription(subscriptionId: String? = null) {
        viewModelScope.launch {
            _viewEvents.setEvent(
                CommonViewEvent.ShowLoadingDialog
            )
            val rqDoReactivateSubscriptionBean =
                RqDoReactivateSubscriptionBean(
                    subscriptionId = subscriptionId.orEmpty(),
                    uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid().toString()
                )
            when (val reactivateSubscription = recurlyRepository.doReactivateSubscription(
                rqDoReactivateSubscriptionBean
            )) {
                is Result.Success -> {
                    // As with cancellation, a missing or false success flag is treated as a
                    // failure and reported through a toast.
                    if (reactivateSubscription.data.success == true) {
                        _viewStates.setState {
                            copy(isReactivateSubscriptionSuccess = true)
                        }
                    } else {
                        _viewEvents.setEvent(
                            CommonViewEvent.ShowToast(
                                reactivateSubscription.data.errors?.firstOrNull()?.message
                                    ?: context.getString(R.string.an_error_occurred)
                            )
                        )
                    }
                }
                is Result.Failure -> {
                    _viewEvents.setEvent(
                        CommonViewEvent.ShowToast(
                            context.getString(R.string.an_error_occurred)
                        )
                    )
                }
            }
            // Reached after either branch, so the dialog is dismissed whether reactivation
            // succeeded or not.
            _viewEvents.setEvent(
                CommonViewEvent.DismissLoadingDialog
            )
        }
    }
}
