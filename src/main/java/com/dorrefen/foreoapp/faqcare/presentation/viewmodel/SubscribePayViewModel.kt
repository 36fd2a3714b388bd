package com.dorrefen.foreoapp.faqcare.presentation.viewmodel

import android.content.Context
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase
import javax.inject.Inject

/**
 * View model of the subscribe-and-pay sheets: loads the billing account the payment dialog needs
 * and reports loading and errors through viewEvents.
 */
class SubscribePayViewModel @Inject constructor(
    private val context: Context,
    private val getRecurlyAccountInfoUseCase: GetRecurlyAccountInfoUseCase
) : BaseViewModel() {

    private val _viewEvents = LiveEvents<CommonViewEvent>()
    val viewEvents = _viewEvents.asLiveData()

    /**
     * The billing account, fetched again unless the kept one already has a payment method; null
     * when it could not be loaded, after showing the error.
     */
    suspend fun getRecurlyAccountInfo(): GetRecurlyAccountInfoData? {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
        val accountInfo = getRecurlyAccountInfoUseCase(
            GetRecurlyAccountInfoUseCase.Params(context = context, getCacheWhenNotNull = true)
        )
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        accountInfo.error?.let { _viewEvents.setEvent(CommonViewEvent.ShowToast(it)) }
        return accountInfo.data
    }
}
