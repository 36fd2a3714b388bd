package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.forgotpassword

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.postTo
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor() : ViewModel() {

    val navigateResetPasswordEvent = SingleLiveEvent<Unit>()
    /**
     * Carries the server's answer as it came, so the screen can read its errors list.
     */
    val errorMessageEvent = SingleLiveEvent<String>()
    val showNetworkErrorDialog = SingleLiveEvent<Boolean>()

    /**
     * Asks for the password reset code to be e-mailed; once sent, the screen moves on to entering
     * it.
     */
    fun sendForgotPasswordLink(resources: Resources, email: String) {
        viewModelScope.launch {
            val handler = AppResourceConfig.handle.loginModuleHandler ?: return@launch
            when (val result = handler.sendPasswordResetCode(email)) {
                is Result.Success -> navigateResetPasswordEvent.postValue(Unit)
                is Result.Failure -> result.error.postTo(resources, errorMessageEvent, showNetworkErrorDialog)
            }
        }
    }
}
