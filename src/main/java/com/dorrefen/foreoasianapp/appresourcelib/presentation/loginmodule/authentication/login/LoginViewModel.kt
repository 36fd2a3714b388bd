/*
 * Starts login, social login and device refresh work, and exposes one-shot events for the screen
 * to observe. Both login calls launch on viewModelScope and pass this view model to their body
 * functions, which can reach its events. refreshDevices runs on GlobalScope with the IO
 * dispatcher. The current user is read from AppResourceConfig each time it is needed rather than
 * stored here.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.SocialLoginProfile
import com.dorrefen.common.model.User
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MySingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor() : ViewModel() {

    private val TAG = "LoginViewModel"

    val loggedInEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()
    val navigateAccountEvent = MySingleLiveEvent<Unit>()
    val showNetworkErrorDialog = SingleLiveEvent<Boolean>()
    /**
     * Read through a getter on each access, so it reflects the provider's current user and is null
     * when there is no provider or no user.
     */
    val user: User? get() = AppResourceConfig.handle.appResourceUserProvider?.user

    fun login (resources: Resources, email:String, password:String) {
        viewModelScope.launch {
            loginBody(email, password, resources, this@LoginViewModel)
        }
    }

    fun loginSocial (resources: Resources, socialLoginProfile: SocialLoginProfile){
        viewModelScope.launch {
            loginSocialBody(socialLoginProfile, resources, this@LoginViewModel)
        }
    }

    fun refreshDevices () {
        // Work started here is not tied to viewModelScope, so it is not cancelled when the view
        // model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            refreshDevicesBody()
        }
    }

    /**
     * Returns false when user is null, because null never equals 1.
     */
    fun isActivateUser () = user?.status == 1

    // Pushes a new Firebase token when there is no stored one or it has changed
    fun firebaseInit (){
        // A null token from the callback is ignored, and nothing happens at all when
        // loginModuleHandler is null.
        AppResourceConfig.handle.loginModuleHandler?.firebaseInit { token ->
            if (token != null && user?.firebaseToken != token){
                AppResourceConfig.handle.loginModuleHandler?.updateFireBaseToken(token)
            }
        }
    }
}
