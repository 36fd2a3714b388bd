/*
 * An Int callback that discards the error code it receives.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

private object IgnoreErrorCodeAction : (Int) -> Unit {
    override fun invoke(code: Int) {

    }
}
