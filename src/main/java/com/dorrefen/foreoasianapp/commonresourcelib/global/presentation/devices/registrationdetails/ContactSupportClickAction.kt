/*
 * A shared no-argument handler that posts a CHAT_WITH_US event on the common Rx bus, then logs a
 * contactSupport_click analytics event with source "device info".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import androidx.core.util.Pair
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus

/**
 * [来源] GlobalRegistrationDetailsFragment
 */
internal object ContactSupportClickAction : Function0<Unit> {
    override fun invoke() {
        // The bus event goes out first, so it is already sent even if the analytics call throws.
        CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
        FbAnalyzeUtils.logEvent(
            "contactSupport_click",
            Pair("source", "device info")
        )
    }
}
