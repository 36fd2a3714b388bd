package com.dorrefen.foreoasianapp.commonresourcelib.utils.interval

/**
 * IDLE before start and after it ends, stops or is cancelled; ACTIVE while ticking; PAUSE between
 * pause and resume.
 */
enum class IntervalStatus {
    STATE_ACTIVE,
    STATE_IDLE,
    STATE_PAUSE
}
