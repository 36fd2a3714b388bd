package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import com.dorrefen.common.model.EmsLevelTreatment
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.MassageTreatment

/**
 * Massage settings of a Luna family device: auto-off time (seconds, -1 until read), the massage
 * motor pattern, the glow boost pattern and the EMS level of each massage mode.
 */
data class LunaFamilySettingsMassageViewState(
    val autoOfTime: Int,
    val massageTreatment: MassageTreatment?,
    val glowBoostTreatment: GlowBoostTreatment?,
    val emsLevel: EmsLevelTreatment?
)
