/*
 * Callback for the contact-support control: it emits a chat-with-us event on the shared Rx bus,
 * then records the click for analytics.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register

import androidx.core.util.Pair

import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus

private object ContactSupportAction : () -> Unit{
    override fun invoke() {
        CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
        // The source parameter marks the click as coming from device info.
        FbAnalyzeUtils.logEvent("contactSupport_click",
            Pair("source","device info"))
    }
}
