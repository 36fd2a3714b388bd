/*
 * Creates an account through the login handler in AppResourceConfig and turns the result into
 * one-shot events the screen observes. On success navigateActivateUserEvent fires. On failure
 * postTo posts either an error text or the network dialog. Nothing is posted when no handler is
 * set.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.createaccount

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.postTo
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateAccountViewModel @Inject constructor() : ViewModel() {

    val navigateActivateUserEvent = SingleLiveEvent<Unit>()
    /**
     * Holds the server's body text for an HTTP error, or the generic error message otherwise.
     */
    val errorMessageEvent = SingleLiveEvent<String>()
    /**
     * Posted true only for a connection error; this class never posts false.
     */
    val showNetworkErrorDialog = SingleLiveEvent<Boolean>()

    /**
     * Runs in viewModelScope, so the request is cancelled if this ViewModel is cleared first. A
     * created account goes on to activation with the e-mailed code.
     */
    fun createAccount(
        resources: Resources,
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        newsletterSubscribed: Boolean
    ) {
        viewModelScope.launch {
            // Without a login handler the coroutine ends quietly, so the screen gets no feedback
            // at all.
            val handler = AppResourceConfig.handle.loginModuleHandler ?: return@launch
            when (val result = handler.createAccount(firstName, lastName, email, password, newsletterSubscribed)) {
                is Result.Success -> navigateActivateUserEvent.postValue(Unit)
                is Result.Failure -> result.error.postTo(resources, errorMessageEvent, showNetworkErrorDialog)
            }
        }
    }
}
