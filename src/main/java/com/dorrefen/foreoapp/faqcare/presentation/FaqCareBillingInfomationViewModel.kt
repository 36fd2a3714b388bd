package com.dorrefen.foreoapp.faqcare.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase
import com.dorrefen.foreoapp.faqcare.domain.usecase.RecurlyAccountInfo
import com.dorrefen.foreoapp.faqcare.domain.usecase.UpdateCacheRecurlyAccountInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the billing information screen: the billing account and its kept copy.
 */
class FaqCareBillingInfomationViewModel @Inject constructor(
    val context: Context,
    private val recurlyRepository: RecurlyRepository,
    private val getRecurlyAccountInfoUseCase: GetRecurlyAccountInfoUseCase,
    private val updateCacheRecurlyAccountInfoUseCase: UpdateCacheRecurlyAccountInfoUseCase
) : ViewModel() {

    val getRecurlyAccountInfo = MutableLiveData<GetRecurlyAccountInfoData?>()

    /**
     * Loads the account; falls back to the address book billing when it has no payment method.
     */
    fun getRecurlyAccountInfo() {
        viewModelScope.launch {
            getRecurlyAccountInfo.value =
                getRecurlyAccountInfoUseCase(GetRecurlyAccountInfoUseCase.Params(context)).data
        }
    }

    /**
     * Keeps the changed account (a new payment method) so other screens read it.
     */
    fun updateRecurlyAccountInfo(accountInfo: GetRecurlyAccountInfoData?) {
        updateCacheRecurlyAccountInfoUseCase(
            UpdateCacheRecurlyAccountInfoUseCase.Params(newValue = RecurlyAccountInfo(accountInfo))
        )
    }
}
