/*
 * Stores and reads per-device remote-control settings through CommonPreferencesUtil. Each key is
 * the device's mac string followed by a fixed suffix, with no separator, so mac "AA" with LED_Gear
 * gives "AARemote_led_Gear". Saving an LED, RF, EMS or TSonic gear value first sets that mode's
 * availability flag to true. The light intensity gear and the Nir flag are saved on their own.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol

import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil

object FaqRemoteUtil {

    val LED_Gear = "Remote_led_Gear"
    val RF_Gear = "Remote_RF_Gear"
    val EMS_Gear = "Remote_EMS_Gear"
    val TSonic_Gear = "Remote_TSonic_Gear"
    val Light_Intensity_Gear = "Remote_Light_Intensity_Gear"

    public val LED_Available = "Remote_led_Available"
    public val RF_Available = "Remote_RF_Available"
    public val EMS_Available = "Remote_EMSAvailable"
    public val TSonic_Available = "Remote_TSonic_Available"
    public val Nir_Available = "Remote_Nir_Available"


    /**
     * The flag is written before the gear value, so a later getFaqLEDAvailableValue for this mac
     * returns true even if the caller never set it.
     */
    fun saveFaqLEDGearValue(mac: String, value: Int) {
        saveFaqLEDAvailableValue(mac, true)
        saveValue(mac + LED_Gear, value)
    }

    fun saveFaqRFGearValue(mac: String, value: Int) {
        saveFaqRFAvailableValue(mac, true)
        saveValue(mac + RF_Gear, value)
    }

    fun saveFaqEMSGearValue(mac: String, value: Int) {
        saveFaqEMSAvailableValue(mac, true)
        saveValue(mac + EMS_Gear, value)
    }

    fun saveFaqTsonicGearValue(mac: String, value: Int) {
        saveFaqTSonicAvailableValue(mac, true)
        saveValue(mac + TSonic_Gear, value)
    }

    /**
     * value is handed on as the default. The cast throws if getValue yields null or a non-Int,
     * such as a Boolean stored under the same key.
     */
    fun getFaqLEDGearValue(mac: String, value: Int): Int {
        return getValue(mac + LED_Gear, value) as Int
    }

    fun getFaqRFGearValue(mac: String, value: Int): Int {
        return getValue(mac + RF_Gear, value) as Int
    }

    fun getFaqEMSGearValue(mac: String, value: Int): Int {
        return getValue(mac + EMS_Gear, value) as Int
    }

    fun getFaqTsonicGearValue(mac: String, value: Int): Int {
        return getValue(mac + TSonic_Gear, value) as Int
    }

    public fun saveFaqLEDAvailableValue(mac: String, value: Boolean) {
        saveValue(mac + LED_Available, value)
    }

    public fun saveFaqRFAvailableValue(mac: String, value: Boolean) {
        saveValue(mac + RF_Available, value)
    }

    public fun saveFaqEMSAvailableValue(mac: String, value: Boolean) {
        saveValue(mac + EMS_Available, value)
    }

    public fun saveFaqTSonicAvailableValue(mac: String, value: Boolean) {
        saveValue(mac + TSonic_Available, value)
    }

    public fun saveFaqNirAvailableValue(mac: String, value: Boolean) {
        saveValue(mac + Nir_Available, value)
    }

    /**
     * Unlike the four mode gear setters, this one leaves every availability flag unchanged.
     */
    public fun saveFaqLightIntensityGearValue(mac: String, value: Int) {
        saveValue(mac + Light_Intensity_Gear, value)
    }

    /**
     * value is handed on as the default, and the cast throws if the result is null or not a
     * Boolean.
     */
    public fun getFaqLEDAvailableValue(mac: String, value: Boolean): Boolean {
        return getValue(mac + LED_Available, value) as Boolean
    }

    public fun getFaqRFAvailableValue(mac: String, value: Boolean): Boolean {
        return getValue(mac + RF_Available, value) as Boolean
    }

    public fun getFaqEMSAvailableValue(mac: String, value: Boolean): Boolean {
        return getValue(mac + EMS_Available, value) as Boolean
    }

    public fun getFaqTSonicAvailableValue(mac: String, value: Boolean): Boolean {
        return getValue(mac + TSonic_Available, value) as Boolean
    }

    public fun getFaqNirAvailableValue(mac: String, value: Boolean): Boolean {
        return getValue(mac + Nir_Available, value) as Boolean
    }

    public fun getFaqLightIntensityGearValue(mac: String, value: Int): Int {
        return getValue(mac + Light_Intensity_Gear, value) as Int
    }

    /**
     * Every setter and getter here goes through this pair, so any change to how keys are stored
     * belongs in these two methods.
     */
    fun saveValue(key: String, value: Any) {
        CommonPreferencesUtil.saveValue(key, value)
    }

    fun getValue(key: String, default: Any): Any? {
        return CommonPreferencesUtil.getValue(key, default)
    }

    /**
     * Forwards to CommonPreferencesUtil.clear without filtering by mac or suffix. This differs
     * from remove, which deletes one full key that the caller must build as mac plus suffix.
     */
    fun clear() {
        CommonPreferencesUtil.clear()
    }

    fun remove(key: String) {
        CommonPreferencesUtil.remove(key)
    }
}
