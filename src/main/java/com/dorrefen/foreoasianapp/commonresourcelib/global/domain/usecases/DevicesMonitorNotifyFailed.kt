/*
 * Shared notify-failure handler that ignores the integer it receives.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

internal object DevicesMonitorNotifyFailed : (Int) -> Unit {
    override fun invoke(it: Int) {}
}
