/*
 * Sets a new password from the e-mailed code through the login handler in AppResourceConfig. The
 * outcome arrives as one-shot events: navigateLoginEvent on success, or an error text or the
 * network dialog through postTo. destroyUserFile lets the screen drop the stored token.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.resetpassword

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.postTo
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ResetPasswordViewModel @Inject constructor() : ViewModel() {

    val navigateLoginEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val showNetworkErrorDialog = SingleLiveEvent<Boolean>()

    /**
     * Sets the new password with the e-mailed code; once set, the screen goes back to login.
     */
    fun resetPassword(resources: Resources, code: String, newPassword: String) {
        viewModelScope.launch {
            // Without a login handler nothing is sent and no event fires.
            val handler = AppResourceConfig.handle.loginModuleHandler ?: return@launch
            when (val result = handler.resetPassword(code, newPassword)) {
                is Result.Success -> navigateLoginEvent.postValue(Unit)
                is Result.Failure -> result.error.postTo(resources, errorMessageEvent, showNetworkErrorDialog)
            }
        }
    }

    /**
     * Runs at once on the caller's thread rather than in viewModelScope, and does nothing without
     * a handler.
     */
    fun destroyUserFile() {
        AppResourceConfig.handle.loginModuleHandler?.destroyToken()
    }
}
