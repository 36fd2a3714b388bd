/*
 * Builds a SettingsViewState reducer that overwrites the device settings with values captured when
 * it is constructed, and keeps every other field of the state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import com.dorrefen.common.model.common.Pattern

internal class DeviceValueStateUpdater(private val durationIndex: Int,
                                       private val motorPattern: Pattern?,
                                       private val firstMotorPatternId: Int?,
                                       private val motorIntensityKey: String?,
                                       private val ledPattern: Pattern?,
                                       private val ledIntensityKey: String?,
                                       private val nirValue: String?,
                                       private val microcurrentPattern: Pattern?,
                                       private val isProMicrocurrent: Boolean,
                                       private val isRegularMode: Boolean) : (SettingsViewState) -> (SettingsViewState) {
    /**
     * The arguments go into copy by position, so their order must match the leading constructor
     * parameters of SettingsViewState; only isRegularMode is passed by name. Each pattern is
     * reduced to its pattern_id. A null motor pattern falls back to firstMotorPatternId, so a null
     * motorPattern with firstMotorPatternId 3 gives 3, while a null LED or microcurrent pattern
     * gives a null id.
     */
    override fun invoke(state: SettingsViewState) = state.copy(durationIndex,
                                                               motorPattern?.pattern_id ?: firstMotorPatternId,
                                                               motorIntensityKey,
                                                               ledPattern?.pattern_id,
                                                               ledIntensityKey,
                                                               nirValue,
                                                               microcurrentPattern?.pattern_id,
                                                               isProMicrocurrent,
                                                               isRegularMode = isRegularMode)
}
