package com.dorrefen.common.model.faq300

import com.dorrefen.common.model.common.Command
import com.dorrefen.common.model.common.Duration
import java.io.Serializable

/**
 * Regular (free) settings: the treatment modes, the auto-off time, the commands that switch to
 * this mode and try the red LED or T-Sonic, and the light type (red LED or laser).
 */
data class SettingsRegular(
    val lightType: String?,
    val resular_setting_desc_key: String?,
    val treatments_mode: SettingsTreatmentsMode?,
    val auto_off_time: SettingsModeCmd?,
    val settingsModeCmd: SettingsModeCmd?,
    val change_mode_cmd: SettingsModeCmd?,
    val redLed_try_cmd: Command?,
    val tSonic_try_cmd: Command?,
    val areaTextImages: AreaTextImages?
) : Serializable {

    fun isLaserType(): Boolean = "laser".equals(lightType, true)

    fun isRedLedType(): Boolean = "redLed".equals(lightType, true)
}
