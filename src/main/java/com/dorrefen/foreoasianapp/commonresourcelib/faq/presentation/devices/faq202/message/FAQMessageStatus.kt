package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

/**
 * Where a light treatment on the device stands.
 */
enum class FAQMessageStatus {
    /** Not started. */
    STATE_IDLE,

    /** Running. */
    STATE_RUN,

    /** Paused by the user. */
    STATE_PAUSE,

    /** Stopped before its end. */
    STATE_STOP,

    /** Run to its end. */
    STATE_COMPLETE,

    /** Running on while the app is in the background. */
    STATE_CONTINUE_BACKGROUND
}
