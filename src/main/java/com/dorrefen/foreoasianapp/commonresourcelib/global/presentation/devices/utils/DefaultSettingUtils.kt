package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils

import android.content.Context
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FaqSettingUtil

/**
 * The settings a device starts with, written into its per-MAC SharedPreferences before it is
 * connected. A value the user already saved is kept; otherwise the default its readers use is
 * stored.
 */
object DefaultSettingUtils {

    fun saveLocalSpDefaultValue(context: Context, device: Device) {
        val mac = device.mac ?: return
        FaqSettingUtil.saveFaqRFValue(mac, FaqSettingUtil.getFaqRFValue(mac, true))
        FaqSettingUtil.saveFaqEMSValue(mac, FaqSettingUtil.getFaqEMSValue(mac, true))
        FaqSettingUtil.saveFaqLEDPulseValue(mac, FaqSettingUtil.getFaqLEDPulseValue(mac, 0))
        FaqSettingUtil.saveFaqMotorValue(mac, FaqSettingUtil.getFaqMotorValue(mac, 0))
        FaqSettingUtil.saveFaqTsonictValue(mac, FaqSettingUtil.getFaqTsonictValue(mac, 1))
        FaqSettingUtil.saveFaqLightIntensityGearValue(mac, FaqSettingUtil.getFaqLightIntensityGearValue(mac, 1))
    }
}
