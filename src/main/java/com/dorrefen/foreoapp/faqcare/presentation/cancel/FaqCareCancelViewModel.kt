/*
 * Loads the user's billing account and the address book billing, and sends a renewal cancellation,
 * reporting each outcome through LiveData the screen observes. The account and cancel calls run in
 * viewModelScope and set values directly. The address book call answers through a callback and
 * posts its values. Server errors, transport failures and an expired login all land in
 * errorMessageEvent.
 */
package com.dorrefen.foreoapp.faqcare.presentation.cancel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.RqDoCancelSubscriptionBean
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the cancel-renewal screen: the billing account shown on the screen and the
 * cancellation itself.
 */
class FaqCareCancelViewModel @Inject constructor(
    val context: Context,
    private val recurlyRepository: RecurlyRepository
) : ViewModel() {

    /**
     * Set only when the reply reports success. It becomes null when a successful reply carries no
     * data, and is left unchanged on any error.
     */
    val getRecurlyAccountInfo = MutableLiveData<GetRecurlyAccountInfoData?>()

    /**
     * The billing from the address book; null when the book has none.
     */
    val getAccountInfoBillingEvent = SingleLiveEvent<GetRecurlyAccountInfoBilling?>()

    /**
     * Holds the first server error message, or the an_error_occurred text when there is none or
     * the call fails, or the login_expired text.
     */
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Posted once the renewal is cancelled.
     */
    val doCancelSubscriptionEvent = SingleLiveEvent<Boolean>()

    fun getRecurlyAccountInfo() {
        viewModelScope.launch {
            when (val result = recurlyRepository.getRecurlyAccountInfo()) {
                is Result.Success -> {
                    // success is nullable, so only an explicit true counts; null or false takes
                    // the error branch.
                    if (result.data.success == true) {
                        getRecurlyAccountInfo.value = result.data.data
                    } else {
                        errorMessageEvent.value = result.data.errors?.firstOrNull()?.message
                            ?: context.getString(R.string.an_error_occurred)
                    }
                }
                is Result.Failure -> errorMessageEvent.value = context.getString(R.string.an_error_occurred)
            }
        }
    }

    fun getRecurlyAccountInfoBillingFromAddressBook(addressId: Int?) {
        FaqCareConfig.handle.getRecurlyAccountInfoBillingFromAddressBook(addressId) { billing, isTokenExpired ->
            if (isTokenExpired) {
                // postValue may be called from any thread, while the coroutine branches set value
                // on the main dispatcher that viewModelScope uses.
                errorMessageEvent.postValue(context.getString(R.string.login_expired))
            } else {
                getAccountInfoBillingEvent.postValue(billing)
            }
        }
    }

    /**
     * Cancels the renewal for the current user; the request's uuid is replaced by the user's.
     */
    fun doCancelSubscription(request: RqDoCancelSubscriptionBean) {
        viewModelScope.launch {
            // copy keeps every other field of the request. If the user provider is null, uuid
            // becomes null rather than the value the caller passed.
            val bean = request.copy(uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid())
            when (val result = recurlyRepository.doCancelSubscription(bean)) {
                is Result.Success -> {
                    if (result.data.success == true) {
                        // Only true is ever posted here; a failed cancellation goes to
                        // errorMessageEvent instead.
                        doCancelSubscriptionEvent.value = true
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
