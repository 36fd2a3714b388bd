/*
 * Wraps the repository call that generates a subscription coupon code and brackets it with show
 * and dismiss loading events. The result is reduced to a Boolean for the fragment. When a response
 * reports failure, its first error message is pushed as a toast event.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorrefen.common.Result
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.common.model.subscription.GenerateSubscriptionCouponCodeParametersDto
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import javax.inject.Inject

class ClaimYourOfferViewModel @Inject constructor(private val recurlyRepositoryV2: RecurlyRepositoryV2) :
    ViewModel() {


    /**
     * Mutable and private; the fragment only sees the read-only viewEvents.
     */
    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    /**
     * Returns true only for a Result.Success whose data has success set. Any other Result gives
     * false with no toast.
     */
    suspend fun generateSubscriptionCouponCode(parameters: GenerateSubscriptionCouponCodeParametersDto): Boolean {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
        val result = recurlyRepositoryV2.generateSubscriptionCouponCode(parameters)
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        return if (result is Result.Success) {
            val success = result.data.success
            if (!success) {
                // A null or empty error list, or a null or blank first message, produces no toast.
                val errorMessage = result.data.errors?.firstOrNull()?.message.orEmpty()
                if (errorMessage.isNotBlank()) {
                    _viewEvents.setEvent(CommonViewEvent.ShowToast(errorMessage))
                }
            }
            success
        } else {
            false
        }

    }


}
