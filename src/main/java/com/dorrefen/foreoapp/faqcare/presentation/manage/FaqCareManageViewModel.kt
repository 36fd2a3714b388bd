package com.dorrefen.foreoapp.faqcare.presentation.manage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.RqDoReactivateSubscriptionBean
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the manage-plan screen: turns a cancelled renewal back on.
 */
class FaqCareManageViewModel @Inject constructor(
    val context: Context,
    private val recurlyRepository: RecurlyRepository
) : ViewModel() {

    /**
     * Posted with the device once its renewal is back on.
     */
    val doReactivateSubscriptionEvent = SingleLiveEvent<Device>()

    val errorMessageEvent = SingleLiveEvent<String>()

    fun doReactivateSubscription(device: Device, request: RqDoReactivateSubscriptionBean) {
        viewModelScope.launch {
            when (val result = recurlyRepository.doReactivateSubscription(request)) {
                is Result.Success -> {
                    if (result.data.success == true) {
                        doReactivateSubscriptionEvent.value = device
                    } else {
                        errorMessageEvent.value = result.data.errors?.firstOrNull()?.message
                            ?: context.getString(R.string.an_error_occurred)
                    }
                }
                is Result.Failure -> errorMessageEvent.value = context.getString(R.string.an_error_occurred)
            }
        }
    }
}
