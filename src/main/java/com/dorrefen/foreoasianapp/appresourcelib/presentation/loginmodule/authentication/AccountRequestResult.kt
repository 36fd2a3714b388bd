package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication

import android.content.res.Resources
import com.dorrefen.common.Error
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent

/**
 * Hands a failed account request to the screen: no connection shows the network error dialog, a
 * server answer passes its body on as the message (the screens read the server's own text or its
 * errors list), anything else gives the generic error message.
 */
internal fun Error.postTo(
    resources: Resources,
    errorMessageEvent: SingleLiveEvent<String>,
    showNetworkErrorDialog: SingleLiveEvent<Boolean>
) {
    when (this) {
        is Error.ConnectionError -> showNetworkErrorDialog.postValue(true)
        is Error.HttpError -> errorMessageEvent.postValue(
            errorBody?.let { String(it) } ?: resources.getString(R.string.error_dialog_message)
        )
        else -> errorMessageEvent.postValue(resources.getString(R.string.error_dialog_message))
    }
}
