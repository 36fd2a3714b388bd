package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil

/**
 * The settings of an FAQ device the user last saved, kept per device: the key is the MAC address
 * followed by the setting's suffix. Each getter gives the default passed when nothing is stored.
 */
object FaqSettingUtil {

    private const val RF = "Setting_RF"
    private const val EMS = "Setting_EMS"
    private const val LED_PULSE = "Setting_LED_Pulse"
    private const val LED_LIGHT = "Setting_LED_Light"
    private const val MOTOR = "Setting_Motor"
    private const val TSONICT = "Setting_Tsonict"
    private const val LIGHT_INTENSITY_GEAR = "Setting_Light_Intensity_Gear"

    /**
     * Whether RF runs in the basic (true) or the pro (false) program.
     */
    fun getFaqRFValue(mac: String?, value: Boolean): Boolean = CommonPreferencesUtil.getValue(mac + RF, value) as Boolean

    fun saveFaqRFValue(mac: String?, value: Boolean) = CommonPreferencesUtil.saveValue(mac + RF, value)

    /**
     * Whether EMS runs in the basic (true) or the pro (false) program.
     */
    fun getFaqEMSValue(mac: String?, value: Boolean): Boolean = CommonPreferencesUtil.getValue(mac + EMS, value) as Boolean

    fun saveFaqEMSValue(mac: String?, value: Boolean) = CommonPreferencesUtil.saveValue(mac + EMS, value)

    fun getFaqLEDPulseValue(mac: String?, value: Int): Int = CommonPreferencesUtil.getValue(mac + LED_PULSE, value) as Int

    fun saveFaqLEDPulseValue(mac: String?, value: Int) = CommonPreferencesUtil.saveValue(mac + LED_PULSE, value)

    /**
     * The LED colors switched on, as the JSON of their byte array.
     */
    fun getFaqLEDLightValue(mac: String?, value: String): String =
        CommonPreferencesUtil.getValue(mac + LED_LIGHT, value) as String

    fun saveFaqLEDLightValue(mac: String?, value: String) = CommonPreferencesUtil.saveValue(mac + LED_LIGHT, value)

    fun getFaqMotorValue(mac: String?, value: Int): Int = CommonPreferencesUtil.getValue(mac + MOTOR, value) as Int

    fun saveFaqMotorValue(mac: String?, value: Int) = CommonPreferencesUtil.saveValue(mac + MOTOR, value)

    fun getFaqTsonictValue(mac: String?, value: Int): Int = CommonPreferencesUtil.getValue(mac + TSONICT, value) as Int

    fun saveFaqTsonictValue(mac: String?, value: Int) = CommonPreferencesUtil.saveValue(mac + TSONICT, value)

    fun getFaqLightIntensityGearValue(mac: String?, value: Int): Int =
        CommonPreferencesUtil.getValue(mac + LIGHT_INTENSITY_GEAR, value) as Int

    fun saveFaqLightIntensityGearValue(mac: String?, value: Int) =
        CommonPreferencesUtil.saveValue(mac + LIGHT_INTENSITY_GEAR, value)
}
