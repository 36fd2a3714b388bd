/*
 * Ignores notify-failure status codes given to the monitor's callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

internal object NotifyFailedNoOp : (Int) -> Unit {
    override fun invoke(status: Int) {
        // no op
    }
}
