package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

/**
 * Whether the light of the remote control runs.
 */
enum class FAQRemoteControlStatus {
    STATE_IDLE,
    STATE_RUN,
    STATE_PAUSE
}
