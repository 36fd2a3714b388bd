/*
 * Shared read-failure handler that ignores the integer it receives.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

internal object DevicesMonitorReadFailed : (Int) -> Unit {
    override fun invoke(it: Int) {}
}
