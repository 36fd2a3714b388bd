/*
 * Forwards a serial number string to CommonRxBus as a CommonEvent with code 5, so subscribers on
 * that bus receive it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus

internal object SerialNumberHandler : (String) -> Unit {
    override fun invoke(serialNumber: String) {
        CommonRxBus.send(
            CommonEvent(
                5,
                serialNumber
            )
        )
    }
}
