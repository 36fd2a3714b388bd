package com.dorrefen.common.model.faq300

import com.dorrefen.common.model.common.Command
import java.io.Serializable

/**
 * Premium settings: the treatment modes, the commands that switch to this mode and try it.
 * premium_setting_available 1 makes them free, 2 needs a plan.
 */
data class SettingsPremium(
    val premium_setting_available: Int?,
    val premium_setting_desc_key: String?,
    val treatments_mode: SettingsTreatmentsMode?,
    val change_mode_cmd: SettingsModeCmd?,
    val try_cmd: Command?,
    val areaTextImages: AreaTextImages?
) : Serializable
