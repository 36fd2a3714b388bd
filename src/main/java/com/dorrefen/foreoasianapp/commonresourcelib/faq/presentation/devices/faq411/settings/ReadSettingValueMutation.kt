package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.settings

import com.dorrefen.common.model.common.Duration
import com.dorrefen.common.model.common.Efficacy as DeviceEfficacy
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.getMinLevel

/**
 * Produces a new settings state from the read setting values.
 * @param duration       device duration, may be null
 * @param durationValue  stored duration value
 * @param motorPattern   motor pattern, may be null
 * @param firstMotorPatternId motor pattern id used when [motorPattern] has none
 * @param motorStepperLevelKey  stored motor level key
 * @param ledPattern     LED pattern, may be null
 * @param firstLedPatternId LED pattern id used when [ledPattern] has none
 * @param ledSegmentLevelKey  stored LED segment key
 * @param nirValue       stored NIR value
 * @param efficacyIndex  stored efficacy index
 * @param efficacyList   list of device efficacies, may be null
 * @param efficacy       selected efficacy, may be null
 * @param microcurrentPattern microcurrent pattern used for the selected efficacy
 * @param isProMicrocurrent  whether the selected efficacy uses the pro microcurrent
 */
class ReadSettingValueMutation(
    private val duration: Duration?,
    private val durationValue: String?,
    private val motorPattern: Pattern?,
    private val firstMotorPatternId: Int?,
    private val motorStepperLevelKey: String?,
    private val ledPattern: Pattern?,
    private val firstLedPatternId: Int?,
    private val ledSegmentLevelKey: String?,
    private val nirValue: String?,
    private val efficacyIndex: Int,
    private val efficacyList: List<DeviceEfficacy>?,
    private val efficacy: DeviceEfficacy?,
    private val microcurrentPattern: Pattern?,
    private val isProMicrocurrent: Boolean
) : (SettingsViewState) -> SettingsViewState {
    /**
     * durationLevel falls back to getMinLevel on the possibly null duration when there is no
     * duration or findLevel finds no match. Motor and LED cycle ids fall back to the first pattern
     * ids. The key, NIR and efficacy fields overwrite the state even when null. Only the efficacy
     * whose name key matches the selected one gets microcurrentPattern's id and isProMicrocurrent.
     * Every other efficacy takes its first pattern's id and false. A null efficacyList yields an
     * empty list.
     */
    override fun invoke(state: SettingsViewState): SettingsViewState =
        state.copy(
            durationLevel = duration?.findLevel(durationValue) ?: duration.getMinLevel(),
            motorCycleId = motorPattern?.pattern_id ?: firstMotorPatternId,
            motorStepperLevelKey = motorStepperLevelKey,
            redLedCycleId = ledPattern?.pattern_id ?: firstLedPatternId,
            redLedSegmentLevel = ledSegmentLevelKey,
            nirLevel = nirValue,
            efficacyIndex = efficacyIndex,
            efficacies = efficacyList?.map { app ->
                Efficacy(
                    app.efficacy_name_key,
                    if (app.efficacy_name_key == efficacy?.efficacy_name_key) microcurrentPattern?.pattern_id else app.pattern?.firstOrNull()?.pattern_id,
                    if (app.efficacy_name_key == efficacy?.efficacy_name_key) isProMicrocurrent else false
                )
            } ?: listOf()
        )
}
