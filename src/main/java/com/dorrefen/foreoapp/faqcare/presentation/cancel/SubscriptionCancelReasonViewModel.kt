package com.dorrefen.foreoapp.faqcare.presentation.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.common.model.faqcare.SubscriptionCanceledOption
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the reasons a user can pick when cancelling. A failed load leaves the list empty.
 */
class SubscriptionCancelReasonViewModel @Inject constructor(
    private val recurlyRepository: RecurlyRepository
) : ViewModel() {

    private val _loadingViewEvent = MutableLiveData<Boolean>()
    val loadingViewEvent: LiveData<Boolean> = _loadingViewEvent

    private val _subscriptionCanceledOptionList = MutableLiveData<List<SubscriptionCanceledOption>>()
    val subscriptionCanceledOptionList: LiveData<List<SubscriptionCanceledOption>> = _subscriptionCanceledOptionList

    /**
     * Whether the chosen reasons were accepted; the dialog closes on true.
     */
    val submitSubscriptionCanceledReasonResult = MutableLiveData<Boolean>()

    fun getSubscriptionCanceledOptionList() = viewModelScope.launch {
        _loadingViewEvent.value = true
        val result = recurlyRepository.getSubscriptionCanceledOptionList()
        _subscriptionCanceledOptionList.value = (result as? Result.Success)?.data.orEmpty()
        _loadingViewEvent.value = false
    }
}
