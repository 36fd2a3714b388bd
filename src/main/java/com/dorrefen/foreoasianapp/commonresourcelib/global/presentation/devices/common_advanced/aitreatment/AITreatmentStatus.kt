/*
 * Five AI treatment states: idle, prepare, run, pause and complete.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

enum class AITreatmentStatus {
    STATE_IDLE,
    STATE_PREPARE,
    STATE_RUN,
    STATE_PAUSE,
    STATE_COMPLETE
}
