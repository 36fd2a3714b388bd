/*
 * Runs the login screen's requests through the login handler in AppResourceConfig, signing in
 * either by e-mail and password or by a social profile. Both logins post the same loggedInEvent on
 * success, so the event does not tell which way was used. Failures go through postTo to the view
 * model's error events. Without a handler nothing is sent or posted.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login

import android.content.res.Resources
import com.dorrefen.common.Result
import com.dorrefen.common.model.SocialLoginProfile
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.postTo

/**
 * Signs in with e-mail and password through the app's login handler and reports the outcome on
 * the view model's events.
 */
internal suspend fun loginBody(
    email: String,
    password: String,
    resources: Resources,
    viewModel: LoginViewModel
) {
    val handler = AppResourceConfig.handle.loginModuleHandler ?: return
    when (val result = handler.login(email, password)) {
        is Result.Success -> viewModel.loggedInEvent.postValue(Unit)
        is Result.Failure -> result.error.postTo(resources, viewModel.errorMessageEvent, viewModel.showNetworkErrorDialog)
    }
}

/**
 * Same flow as loginBody, with the social profile passed to the handler as it is.
 */
internal suspend fun loginSocialBody(
    socialLoginProfile: SocialLoginProfile,
    resources: Resources,
    viewModel: LoginViewModel
) {
    val handler = AppResourceConfig.handle.loginModuleHandler ?: return
    when (val result = handler.loginSocial(socialLoginProfile)) {
        is Result.Success -> viewModel.loggedInEvent.postValue(Unit)
        is Result.Failure -> result.error.postTo(resources, viewModel.errorMessageEvent, viewModel.showNetworkErrorDialog)
    }
}

/**
 * Posts nothing, so the caller learns of neither success nor failure.
 */
internal suspend fun refreshDevicesBody() {
    AppResourceConfig.handle.loginModuleHandler?.refreshDevices()
}
