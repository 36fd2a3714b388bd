/*
 * Holds the chosen plan index and reports loading dialog show and dismiss events through a
 * list-based event stream that the screen observes. Assigning planIndex shows the dialog, waits
 * 350 ms, publishes the index to planIndexLiveData and then dismisses the dialog.
 * getRecurlyAccountInfo wraps one use case call in the same show and dismiss pair and returns the
 * account data or null.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrefen.common.kt_ext.LiveEvents
import com.dorrefen.common.kt_ext.asLiveData
import com.dorrefen.common.kt_ext.setEvent
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.foreoapp.faqcare.base.BaseViewModel
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.usecase.GetRecurlyAccountInfoUseCase
import com.dorrefen.foreoapp.faqcare.domain.usecase.RecurlyAccountInfo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class ChooseYourPlanViewModel @Inject constructor(
    private val context: Context,
    private val getRecurlyAccountInfoUseCase: GetRecurlyAccountInfoUseCase
) : BaseViewModel() {

    private val _viewEvents = LiveEvents<CommonViewEvent>()

    val viewEvents: LiveData<List<CommonViewEvent>> = _viewEvents.asLiveData()

    private val _planIndexLiveData = MutableLiveData<Int>()

    val planIndexLiveData: LiveData<Int> = _planIndexLiveData.asLiveData()

    /**
     * Starts at -1, so any other index passes the equality check on its first assignment.
     */
    var planIndex: Int = -1
        set(value) {
            // Setting the same index again sends no events and does not publish the index again.
            if (value == field) return
            field = value
            // The backing field changes at once, but observers get the value only after the delay,
            // so reading planIndex can be ahead of planIndexLiveData.
            launch {
                _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
                delay(350)
                _planIndexLiveData.value = value
                _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
            }
        }

    suspend fun getRecurlyAccountInfo(): GetRecurlyAccountInfoData? {
        _viewEvents.setEvent(CommonViewEvent.ShowLoadingDialog)
        val params = GetRecurlyAccountInfoUseCase.Params(
            context = context
        )
        val accountInfo: RecurlyAccountInfo? = getRecurlyAccountInfoUseCase(params)
        _viewEvents.setEvent(CommonViewEvent.DismissLoadingDialog)
        // A null result from the use case still sends the dismiss event and returns null.
        return accountInfo?.data
    }

    /**
     * Discards the fetched data, so the only visible effects are the loading events and whatever
     * the use case itself does.
     */
    fun refreshDeviceSubscriptionList(): Job = launch {
        getRecurlyAccountInfo()
    }
}
