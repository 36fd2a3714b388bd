/*
 * Fetches a plan's sample from the subscription repository and publishes it as a nullable
 * PlanItem. One-shot view events drive the loading dialog, the error view and the toast around the
 * request.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.sample

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.subscription.SamplePlanParametersDto
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.foreoasianapp.appresourcelib.R
import javax.inject.Inject

/**
 * Loads the sample of a plan for the plan sample screen. A failed load shows the error view and a
 * toast, and leaves the last sample in place.
 */
class PlanSampleViewModel @Inject constructor(
    private val context: Context,
    private val recurlyRepositoryV2: RecurlyRepositoryV2
) : BaseViewModel() {

    private val _viewState = MutableLiveData<PlanItem?>()
    val viewState: LiveData<PlanItem?> = _viewState.asLiveData()

    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    /**
     * Each call runs in the base class's launch. The events go out in a fixed order: first the
     * error view is hidden and the loading dialog shown. Once the repository answers, the dialog
     * is dismissed before either branch runs, so it is taken down on both the success and the
     * error path.
     */
    fun getSamplePlan(productPlanId: String?, useType: String?) = launch {
        _viewEvents.setEvent(CommonViewEvent.HideErrorView, CommonViewEvent.ShowLoadingDialog)
        val result = recurlyRepositoryV2.getSamplePlan(SamplePlanParametersDto(productId = productPlanId, useType = useType))
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        // A Success whose body reports success = false is treated as a failure too, so only a body
        // that says it succeeded replaces the state.
        if (result is Result.Success && result.data.success) {
            _viewState.value = result.data.data
        } else {
            // The message is the first error in a Success body. A non-Success result, or a body
            // with no errors, falls back to the generic string resource.
            val message = (result as? Result.Success)?.data?.errors?.firstOrNull()?.message
                ?: context.getString(R.string.an_error_occurred)
            _viewEvents.setEvent(CommonViewEvent.ShowErrorView, CommonViewEvent.ShowToast(message))
        }
    }
}
