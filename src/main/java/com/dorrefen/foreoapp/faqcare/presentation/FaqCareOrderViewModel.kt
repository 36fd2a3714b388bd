package com.dorrefen.foreoapp.faqcare.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the plan order screen: the chosen plan, the user's billing account and the
 * address book billing used when the account has no payment method.
 */
class FaqCareOrderViewModel @Inject constructor(
    val context: Context,
    private val recurlyRepository: RecurlyRepository
) : ViewModel() {

    /**
     * Index of the chosen plan in the device's plan list.
     */
    val planIndex = MutableLiveData<Int>()

    /**
     * The billing account, once loaded or set by the screen.
     */
    val getRecurlyAccountInfo = MutableLiveData<GetRecurlyAccountInfoData?>()

    /**
     * The billing from the address book; null when the book has none.
     */
    val getAccountInfoBillingEvent = SingleLiveEvent<GetRecurlyAccountInfoBilling?>()

    /**
     * "Login Expire" when the login ran out while reading the address book; otherwise the message
     * to show.
     */
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Loads the billing account. A reply that is not a success posts its first error message.
     */
    fun getRecurlyAccountInfo() {
        viewModelScope.launch {
            when (val result = recurlyRepository.getRecurlyAccountInfo()) {
                is Result.Success -> {
                    if (result.data.success == true) {
                        getRecurlyAccountInfo.value = result.data.data ?: GetRecurlyAccountInfoData()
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
                errorMessageEvent.postValue("Login Expire")
            } else {
                getAccountInfoBillingEvent.postValue(billing)
            }
        }
    }

    /**
     * Fetches the subscriptions of the user's devices again after a purchase.
     */
    fun refreshDeviceSubscriptionList() {
        viewModelScope.launch {
            FaqCareConfig.handle.refreshDevicesSubscriptionUseCase()
        }
    }
}
