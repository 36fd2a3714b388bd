/*
 * Exposes account verification and verification-code resend to the UI. Each of these launches a
 * coroutine in viewModelScope that passes this view model to a request function, alongside the
 * single-fire events declared here. Device refresh runs on GlobalScope with the IO dispatcher, so
 * it is not cancelled when the view model is cleared. Token removal, user lookup and Firebase
 * token sync go through the shared AppResourceConfig handle, and each becomes a no-op when the
 * relevant handler is null.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.activate

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.User
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActivateUserViewModel @Inject constructor(

) : ViewModel() {
    val verifyAccountSuccessEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val showNetworkErrorDialog = SingleLiveEvent<Boolean>()

    val resendVerifyCodeEvent = SingleLiveEvent<Unit>()

    fun verifyAccount(resources: Resources, code: String, email: String?) {
        viewModelScope.launch {
            // The request function receives this view model, which holds the result events.
            verifyAccountRequest(resources, code, email, this@ActivateUserViewModel)
        }
    }

    fun resendVerifyCode(resources: Resources, email: String) {
        viewModelScope.launch {
            resendVerifyCodeRequest(resources, email, this@ActivateUserViewModel)
        }
    }

    fun refreshDevices() {
        GlobalScope.launch(Dispatchers.IO) {
            refreshDevicesRequest()
        }
    }

    fun destroyUserFile() {
        AppResourceConfig.handle.loginModuleHandler?.destroyToken()
    }

    /**
     * Returns null when no user provider is registered or it has no user.
     */
    fun getUser(): User? = AppResourceConfig.handle.appResourceUserProvider?.user

    fun firebaseInit() {
        AppResourceConfig.handle.loginModuleHandler?.firebaseInit {
            // Push the new token only when it differs from the stored one (or none is stored)
            if (it != null && getUser()?.firebaseToken != it) {
                AppResourceConfig.handle.loginModuleHandler?.updateFireBaseToken(it)
            }
        }
    }

}
