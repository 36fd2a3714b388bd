package com.dorrefen.common.model.luna4

import com.dorrefen.common.model.faq300.SettingsPremium
import com.dorrefen.common.model.faq300.SettingsRegular
import java.io.Serializable

/**
 * Settings of a LUNA 4 hair: the regular (free) and premium modes.
 */
data class Luna4HairSettingsResource(
    @get:JvmName("regularValue")
    val regular: SettingsRegular? = null,
    @get:JvmName("premiumValue")
    val premium: SettingsPremium? = null
) : Serializable {

    fun getRegular(): SettingsRegular? = regular

    fun getPremium(): SettingsPremium? = premium
}
