/*
 * Runs the activation screen's requests through the login handler in AppResourceConfig and hands
 * each outcome to ActivateUserViewModel's events, with failures going through postTo. Without a
 * login handler each function returns without sending or posting anything.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.activate

import android.content.res.Resources
import com.dorrefen.common.Result
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.postTo

/**
 * Activates the account with the e-mailed code through the app's login handler and reports the
 * outcome on the view model's events.
 */
internal suspend fun verifyAccountRequest(
    resources: Resources,
    code: String,
    email: String?,
    viewModel: ActivateUserViewModel
) {
    // No handler means no request and no event, so the screen sees neither success nor error.
    val handler = AppResourceConfig.handle.loginModuleHandler ?: return
    when (val result = handler.activateUser(code, email)) {
        is Result.Success -> viewModel.verifyAccountSuccessEvent.postValue(Unit)
        is Result.Failure -> result.error.postTo(resources, viewModel.errorMessageEvent, viewModel.showNetworkErrorDialog)
    }
}

/**
 * Asks for a new activation code by e-mail; success fires resendVerifyCodeEvent, and failure is
 * reported as in verifyAccountRequest.
 */
internal suspend fun resendVerifyCodeRequest(
    resources: Resources,
    email: String,
    viewModel: ActivateUserViewModel
) {
    val handler = AppResourceConfig.handle.loginModuleHandler ?: return
    when (val result = handler.sendActivationCode(email)) {
        is Result.Success -> viewModel.resendVerifyCodeEvent.postValue(Unit)
        is Result.Failure -> result.error.postTo(resources, viewModel.errorMessageEvent, viewModel.showNetworkErrorDialog)
    }
}

/**
 * Posts no event, so the caller learns of neither success nor failure.
 */
internal suspend fun refreshDevicesRequest() {
    AppResourceConfig.handle.loginModuleHandler?.refreshDevices()
}
