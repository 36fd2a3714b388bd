/*
 * Loads and holds the state for a subscription list screen, merging a subscription list from the
 * Recurly repository with billing subscription data from the food subscription repository. When
 * the view model is created it fetches the Recurly account into the view state. After that, a
 * refresh action drives getSubscriptionList, which runs both fetches in parallel and publishes a
 * FetchState together with the merged lists. State goes out through viewStates for rendering,
 * while one-off UI signals such as loading dialogs, error views and toasts go through viewEvents.
 * The billing list acts as a fallback, so the screen counts as loaded whenever that list has
 * entries, even if the other fetch fails.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.kt_ext.setState
import com.dorrefen.common.model.subscription.SubscriptionInfoListParametersDto
import com.dorrefen.common.model.subscription.hasSubscriptionList
import com.dorrefen.common.model.subscription.isActiveStatus
import com.dorrefen.common.model.subscription.isCancelledStatus
import com.dorrefen.common.model.subscription.isExpiredStatus
import com.dorrefen.common.model.subscription.isFutureStatus
import com.dorrefen.common.model.subscription.isPausedStatus
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.FetchState
import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.FoodSubscriptionRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase
import com.dorrefen.foreoasianapp.appresourcelib.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class SubscriptionListViewModel @Inject constructor(
    val context: Context,
    private val activityInfoRepository: ActivityInfoRepository,
    val getRecurlyAccountInfoUseCase: GetRecurlyAccountInfoUseCase,
    val recurlyRepositoryV2: RecurlyRepositoryV2,
    val foodSubscriptionRepository: FoodSubscriptionRepository
) : BaseViewModel() {
    /**
     * Starts from a default SubscriptionListViewState, and every update goes through setState with
     * copy, so any field a branch does not name keeps its previous value.
     */
    private val _viewStates = MutableLiveData(SubscriptionListViewState())
    val viewStates = _viewStates.asLiveData()

    /**
     * Events carry one-off signals for the screen and are kept apart from the state that is
     * rendered.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    init {
        viewModelScope.launch {
            // Passes getCacheWhenNotNull = true to the use case, and the safe call on data means a
            // null result leaves recurlyAccount null.
            val account =
                getRecurlyAccountInfoUseCase.invoke(
                    GetRecurlyAccountInfoUseCase.Params(
                        context = context, getCacheWhenNotNull = true
                    )
                )
            _viewStates.setState { copy(recurlyAccount = account?.data) }
        }
    }

    /**
     * Only GetSubscriptionList with isRefresh set starts a load; that action with isRefresh false
     * does nothing, and so does every other action.
     */
    fun dispatch(action: SubscriptionListViewAction) {
        when (action) {
            is SubscriptionListViewAction.GetSubscriptionList -> {
                if (action.isRefresh) getSubscriptionList()
            }

            else -> {

            }
        }
    }

    /**
     * The error view is hidden and the loading dialog shown before any fetch starts, so a retry
     * clears an earlier error first.
     */
    private fun getSubscriptionList() = launch {
        _viewEvents.setEvent(
            CommonViewEvent.HideErrorView,
            CommonViewEvent.ShowLoadingDialog
        )
        // Both requests start before either is awaited, so they run at the same time; the billing
        // result is awaited first because every branch below needs the filtered list.
        val billingSubscriptionList =
            async { foodSubscriptionRepository.getBillingSubscriptionListData() }
        val subscriptionList =
            async { recurlyRepositoryV2.getSubscriptionList(SubscriptionInfoListParametersDto()) }
        val validBillingSubscriptionList = billingSubscriptionList.await()

        // Keep only subscriptions in a status that is shown in the list
        val foodSubscriptionsList = validBillingSubscriptionList
            ?.subscriptions_data
            ?.filter { it.isExpiredStatus() || it.isActiveStatus() || it.isPausedStatus() || it.isCancelledStatus() || it.isFutureStatus() }
        // If the billing data or its subscriptions_data is null, foodSubscriptionsList is null and
        // counts as empty in every isNullOrEmpty check below.
        when (val response = subscriptionList.await()) {
            is Result.Success -> {
                // Example: a successful response with no brand subscriptions (hasSubscriptionList
                // false) plus two filtered billing entries gives hasData true. If both are empty,
                // hasData is false but isFailure stays false, so an empty list is not treated as
                // an error.
                if (response.data.success) {
                    _viewStates.setState {
                        copy(
                            fetchState = FetchState.Fetched(
                                hasData = response.data.data.hasSubscriptionList || !foodSubscriptionsList.isNullOrEmpty(),
                                isFailure = false
                            ),
                            subscriptionList = SubscriptionList(
                                subscriptionBrandList = response.data.data,
                                billingSubscriptionList = validBillingSubscriptionList?.copy(
                                    subscriptions_data = foodSubscriptionsList
                                )
                            )
                        )
                    }
                } else {
                    // A response that arrived but reports success false still shows the billing
                    // list when that list has entries, with subscriptionBrandList set to null.
                    if (!foodSubscriptionsList.isNullOrEmpty()) {
                        _viewStates.setState {
                            copy(
                                fetchState = FetchState.Fetched(
                                    hasData = true,
                                    isFailure = false
                                ),
                                subscriptionList = SubscriptionList(
                                    subscriptionBrandList = null,
                                    billingSubscriptionList = validBillingSubscriptionList?.copy(
                                        subscriptions_data = foodSubscriptionsList
                                    )
                                )
                            )
                        }
                    } else {
                        // When neither source has anything usable, the state is marked as failed;
                        // subscriptionList is not touched here, so it keeps whatever an earlier
                        // load stored.
                        _viewStates.setState {
                            copy(
                                fetchState = FetchState.Fetched(
                                    hasData = false,
                                    isFailure = true
                                )
                            )
                        }
                        // The toast shows the first error message from the response, or a generic
                        // error string when there is none.
                        _viewEvents.setEvent(
                            CommonViewEvent.ShowErrorView,
                            CommonViewEvent.ShowToast(
                                response.data.errors?.firstOrNull()?.message?.toString()
                                    ?: context.getString(R.string.an_error_occurred)
                            )
                        )
                    }

                }
            }

            else -> {
                // Any non-Success Result takes the same fallback as a response whose success flag
                // is false.
                if (!foodSubscriptionsList.isNullOrEmpty()) {
                    _viewStates.setState {
                        copy(
                            fetchState = FetchState.Fetched(
                                hasData = true,
                                isFailure = false
                            ),
                            subscriptionList = SubscriptionList(
                                subscriptionBrandList = null,
                                billingSubscriptionList = validBillingSubscriptionList?.copy(
                                    subscriptions_data = foodSubscriptionsList
                                )
                            )
                        )
                    }
                } else {
                    _viewStates.setState {
                        copy(
                            fetchState = FetchState.Fetched(
                                hasData = false,
                                isFailure = true
                            )
                        )
                    }
                    // There is no response body to read an error message from in this branch, so
                    // the toast always shows the generic string.
                    _viewEvents.setEvent(
                        CommonViewEvent.ShowErrorView,
                        CommonViewEvent.ShowToast(
                            context.getString(R.string.an_error_occurred)
                        )
                    )
                }
            }
        }
        // Every branch above falls through to this point, so the dialog opened at the start of the
        // method is closed after each load.
        _viewEvents.setEvent(
            CommonViewEvent.DismissLoadingDialog
        )
    }
}
