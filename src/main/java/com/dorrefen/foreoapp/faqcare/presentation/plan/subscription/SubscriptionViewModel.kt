/*
 * Backs the subscription screen: it keeps the loaded plan and account in one view state and sends
 * screen commands, such as showing or hiding the loading dialog, the error view and toasts,
 * through a separate event stream. Most actions follow the same path: show the loading dialog,
 * call a repository, dismiss the dialog, toast any error, and then return a flag or the data. The
 * plan-level wrappers at the end build requests from a PlanItem. After a resume or a dropped grade
 * change succeeds, they call getSubscription to reload the view state and the devices.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import android.content.Context
import androidx.lifecycle.LiveData
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.GetTrialPlanList
import com.dorrefen.common.model.GetTrialPlanListParametersDto
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.common.model.RqDoReactivateSubscriptionBean
import com.dorrefen.common.model.SubscriptionChangePlanDeleteParametersDto
import com.dorrefen.common.model.faqcare.SubscriptionCanceledReasonRequest
import com.dorrefen.common.model.subscription.BillingSubscriptionList
import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.SubscriptionOffers
import com.dorrefen.common.model.subscription.SubscriptionOffersParametersDto
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent.DismissLoadingDialog
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent.HideErrorView
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent.ShowErrorView
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent.ShowLoadingDialog
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent.ShowToast
import com.dorrefen.foreoapp.faqcare.domain.repostitory.FoodSubscriptionRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetSubscriptionUseCase
import com.dorrefen.foreoapp.faqcare.domain.usecase.RecurlyAccountInfo
import com.dorrefen.foreoapp.faqcare.domain.usecase.UpdateCacheRecurlyAccountInfoUseCase
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.appresourcelib.utils.mutate
import javax.inject.Inject

/**
 * Context is used only to resolve error strings and to pass to the account-info use case.
 */
class SubscriptionViewModel @Inject constructor(
    val context: Context,
    val recurlyRepository: RecurlyRepository,
    val getRecurlyAccountInfoUseCase: GetRecurlyAccountInfoUseCase,
    val getSubscriptionUseCase: GetSubscriptionUseCase,
    private val recurlyRepositoryV2: RecurlyRepositoryV2,
    val updateCacheRecurlyAccountInfoUseCase: UpdateCacheRecurlyAccountInfoUseCase,
    val foodSubscriptionRepository: FoodSubscriptionRepository
) : BaseViewModel() {

    /**
     * Single state object for the screen; subscriptionViewState and subscription read its current
     * value and are null while that value is null.
     */
    private val _viewState = MyMutableLiveData(SubscriptionViewState())
    val viewState = _viewState.asLiveData()
    val subscriptionViewState get() = _viewState.value
    val subscription get() = _viewState.value?.subscription

    /**
     * Reads and writes the account held inside the current state rather than keeping a separate
     * field.
     */
    var account: GetRecurlyAccountInfoData?
        get() = _viewState.value?.account
        set(value) {
            // Writes into the state object already held; when that value is null, the assignment
            // is dropped.
            _viewState.value?.account = value
        }

    /**
     * Screen commands, delivered in the order each setEvent call lists them.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    // Loads the plan detail and the account info in parallel
    fun getSubscription(subscriptionId: String?, productPlanId: String? = null, refreshDevices: Boolean = false) =
        launch {
            // Hides any earlier error view before a new load starts, so a retry does not show the
            // old failure behind the dialog.
            setEvent(_viewEvents, HideErrorView, ShowLoadingDialog)

            // Both requests start before either is awaited, so the plan and the account load at
            // the same time; the order of the awaits below only sets which result is read first.
            val subscriptionDeferred =
                async { getSubscriptionUseCase(GetSubscriptionUseCase.Params(productPlanId, subscriptionId)) }
            val accountDeferred = async {
                getRecurlyAccountInfoUseCase(
                    GetRecurlyAccountInfoUseCase.Params(
                        context,
                        null,
                        true
                    )
                )
            }
            // The account result does not decide success; only the plan result chooses the branch
            // below.
            val accountInfo = accountDeferred.await()
            val subscription = subscriptionDeferred.await()

            if (subscription is Result.Success) {
                // Positional copy: account data first, plan data second, so a null account still
                // lets the plan show.
                _viewState.mutate {
                    copy(
                        accountInfo?.data, subscription.data
                    )
                }
                // Device refresh runs only after the plan loaded; the wrapper methods pass true
                // after a change to the subscription.
                if (refreshDevices)
                    FaqCareConfig.handle.refreshDevicesSubscriptionUseCase()
            } else if (subscription is Result.Failure) {
                setEvent(_viewEvents, ShowErrorView, ShowToast(context.getString(R.string.an_error_occurred)))
            }

            // Runs after either branch, so the dialog is dismissed whether or not the load
            // succeeded.
            setEvent(_viewEvents, DismissLoadingDialog)
        }

    /**
     * Returns the repository data as it comes, without a Result wrapper or a toast.
     */
    suspend fun getFoodSubscriptionList(): BillingSubscriptionList {
        setEvent(_viewEvents, HideErrorView, ShowLoadingDialog)
        val data = foodSubscriptionRepository.getBillingSubscriptionListData()

        setEvent(_viewEvents, DismissLoadingDialog)

        return data
    }

    suspend fun doResumeSubscription(subscriptionId: String? = null): Boolean {
        setEvent(_viewEvents, ShowLoadingDialog)

        // A null id is sent as an empty string; the user id comes from the current user provider.
        val rs = recurlyRepository.doReactivateSubscription(
            RqDoReactivateSubscriptionBean(
                subscriptionId ?: "",
                AppResourceConfig.handle.appResourceUserProvider?.uuid().toString()
            )
        )

        // The dialog is dismissed before any toast is set, so the toast follows the dismiss in the
        // event order.
        setEvent(_viewEvents, DismissLoadingDialog)

        if (rs is Result.Success) {
            // A null flag counts as failure; a missing error message shows the generic error.
            if (rs.data.success != true)
                // The server's first error message wins; when it is missing, the generic error is
                // shown instead.
                setEvent(_viewEvents, ShowToast(rs.data.errors?.firstOrNull()?.message ?: context.getString(R.string.an_error_occurred)))
        } else {
            setEvent(_viewEvents, ShowToast(context.getString(R.string.an_error_occurred)))
        }

        // True only for Success with success == true; for example, a Failure or success == null
        // gives false.
        return (rs as? Result.Success)?.data?.success ?: false
    }

    suspend fun deleteChangeSubscriptionGrade(subscriptionId: String?): Boolean {
        setEvent(_viewEvents, ShowLoadingDialog)

        // The given id is sent as recurly_plan_id; both downgrade and upgrade cancellation use
        // this same request.
        val rs = recurlyRepositoryV2.deleteChangeSubscriptionGrade(
            SubscriptionChangePlanDeleteParametersDto(
                recurly_plan_id = subscriptionId
            )
        )

        setEvent(_viewEvents, DismissLoadingDialog)

        if (rs is Result.Success) {
            // Both flags must be true to skip the toast; for example, success true with data null
            // still shows a toast.
            if (rs.data.success != true || rs.data.data != true)
                setEvent(_viewEvents, ShowToast(rs.data.errors?.firstOrNull()?.message.toString()))
        } else {
            setEvent(_viewEvents, ShowToast(context.getString(R.string.an_error_occurred)))
        }

        // The returned value comes from the data flag alone, not from success.
        return (rs as? Result.Success)?.data?.data ?: false
    }

    suspend fun doCancelSubscription(request: RqDoCancelSubscriptionBean): Boolean {
        setEvent(_viewEvents, ShowLoadingDialog)

        // Replaces any uuid in the caller's request with the current user's before sending.
        val rq = request.copy(
            uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid().toString()
        )

        val rs = recurlyRepository.doCancelSubscription(rq)

        setEvent(_viewEvents, DismissLoadingDialog)

        if (rs is Result.Success) {
            if (rs.data.success != true)
                setEvent(_viewEvents, ShowToast(rs.data.errors?.firstOrNull()?.message ?: context.getString(R.string.an_error_occurred)))
        } else {
            setEvent(_viewEvents, ShowToast(context.getString(R.string.an_error_occurred)))
        }

        return (rs as? Result.Success)?.data?.success ?: false
    }

    suspend fun doCancelFoodSubscriptions(subscriptionId: String?): Boolean {
        setEvent(_viewEvents, ShowLoadingDialog)

        // A null or blank id skips the network call, and the null result then counts as failure
        // below.
        val rs = if (subscriptionId.isNullOrBlank()) {
            null
        } else {
            foodSubscriptionRepository.doCancelFoodSubscriptions(subscriptionId)
        }

        // Compares without case, so "SUCCESS" and "success" both count; a null result compares as
        // false.
        val success = rs?.result.equals("success", true)
        if (success) {
            setEvent(_viewEvents, DismissLoadingDialog)
        } else {
            // When there was no response, for example with a blank id, the toast text is empty.
            setEvent(_viewEvents, DismissLoadingDialog, ShowToast(rs?.error ?: ""))
        }
        return success
    }

    /**
     * Returns the trial plan data, or null on Failure; a Success with success != true still
     * returns its data after the toast.
     */
    suspend fun getTrialPlanList(productId: String?, purchasedDate: Long?, skuSn: String?): GetTrialPlanList? {
        setEvent(_viewEvents, ShowLoadingDialog)

        val rs = recurlyRepositoryV2.getTrialPlanList(
            GetTrialPlanListParametersDto(
                cart_items_type = productId,
                cart_items_date = purchasedDate,
                cart_items_sn = skuSn
            )
        )

        setEvent(_viewEvents, DismissLoadingDialog)

        if (rs is Result.Success) {
            if (rs.data.success != true)
                setEvent(_viewEvents, ShowToast(rs.data.errors?.firstOrNull()?.message.toString()))
        } else {
            setEvent(_viewEvents, ShowToast(context.getString(R.string.an_error_occurred)))
        }

        return (rs as? Result.Success)?.data?.data
    }

    suspend fun getSubscriptionOffers(productId: String?): List<SubscriptionOffers>? {
        setEvent(_viewEvents, ShowLoadingDialog)

        val rs = recurlyRepositoryV2.getSubscriptionOffers(
            SubscriptionOffersParametersDto(
                subscriptionId = productId
            )
        )

        setEvent(_viewEvents, DismissLoadingDialog)

        if (rs is Result.Success) {
            if (rs.data.success != true)
                setEvent(_viewEvents, ShowToast(rs.data.errors?.firstOrNull()?.message.toString()))
        } else {
            setEvent(_viewEvents, ShowToast(context.getString(R.string.an_error_occurred)))
        }

        // Takes the attributes list nested in the response data; any null step along the way gives
        // null.
        return (rs as? Result.Success)?.data?.data?.attributes
    }

    /**
     * Wraps the given account, which may be null, in RecurlyAccountInfo and hands it to the
     * cache-update use case, returning that use case's result.
     */
    fun updateRecurlyAccountInfo(recurlyAccountInfo: GetRecurlyAccountInfoData? = null): RecurlyAccountInfo {
        return updateCacheRecurlyAccountInfoUseCase(
            UpdateCacheRecurlyAccountInfoUseCase.Params(
                newValue = RecurlyAccountInfo(
                    recurlyAccountInfo
                )
            )
        )
    }

    /**
     * Cancels the renewal of plan for the reasons given; true when it was cancelled.
     */
    suspend fun cancelSubscription(reason: SubscriptionCanceledReasonRequest, plan: PlanItem?): Boolean =
        doCancelSubscription(
            RqDoCancelSubscriptionBean(
                cancelReason = reason.desc,
                cancelOptionId = reason.optionIdList,
                productId = reason.productId ?: plan?.productId,
                skuSn = reason.skuSn ?: plan?.skuSn,
                subscriptionId = reason.subscriptionId ?: plan?.subscriptionId
            )
        )

    /**
     * Turns the renewal of plan back on and, when it worked, loads the plan and the devices again.
     */
    suspend fun resumeSubscription(plan: PlanItem?) {
        // A null plan gives a null id, which doResumeSubscription sends as an empty string.
        if (doResumeSubscription(plan?.subscriptionId)) {
            // getSubscription runs its work in launch, so this call starts the reload with a
            // device refresh and returns without waiting for it.
            getSubscription(plan?.subscriptionId, plan?.productPlanId, true)
        }
    }

    /**
     * Drops the downgrade planned for the next renewal and loads the plan again when it worked.
     */
    suspend fun cancelDowngrade(plan: PlanItem?) {
        // The plan's subscription id is what deleteChangeSubscriptionGrade sends as the plan id.
        if (deleteChangeSubscriptionGrade(plan?.subscriptionId)) {
            getSubscription(plan?.subscriptionId, plan?.productPlanId, true)
        }
    }

    /**
     * Drops the upgrade planned for the next renewal and loads the plan again when it worked.
     */
    suspend fun cancelUpgrade(plan: PlanItem?) {
        // Same request as cancelDowngrade: one delete call drops whichever grade change is
        // pending.
        if (deleteChangeSubscriptionGrade(plan?.subscriptionId)) {
            // Reloads the plan and devices only when the data flag came back true.
            getSubscription(plan?.subscriptionId, plan?.productPlanId, true)
        }
    }

    /**
     * Cancels a food subscription; true when it was cancelled.
     */
    suspend fun cancelFoodSubscription(subscription: SubscriptionData): Boolean =
        doCancelFoodSubscriptions(subscription.subscription_id)
}
