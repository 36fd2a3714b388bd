package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

/**
 * Sets the duration level, keeping the current one when [level] is null.
 * @param level level value
 */
class DurationLevelMutation(private val level: Int?) : (SettingsViewState) -> SettingsViewState {
    /**
     * A null level keeps the current durationLevel instead of clearing it.
     */
    override fun invoke(state: SettingsViewState): SettingsViewState {
        return state.copy(
            durationLevel = level ?: state.durationLevel
        )
    }
}
