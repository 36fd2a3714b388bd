/*
 * Shows a battery icon chosen from a device's charge level and whether it is charging.
 * setBatteryPercent picks one of two drawable sets, from the given theme or else from
 * CommonLibConfig, and hands off to the matching setter. Each setter maps the percent to one of
 * four bands and the status to a charging or not-charging image. The view keeps no state of its
 * own beyond the image it last set.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * Only the two-argument constructor exists, so the view is built by layout inflation and not from
 * a Context alone.
 */
class BatteryInfoView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet){

    init {
        // Scales each icon to fit inside the view while keeping its aspect ratio.
        scaleType = ImageView.ScaleType.FIT_CENTER
    }


    /**
     * An explicit theme wins. FAQ and LELO use the _faq drawables, and DORREFEN and CNFOREO use the
     * global ones. A null or other theme falls back to CommonLibConfig.isFaqType().
     */
    fun setBatteryPercent(deviceStatus: String, batteryPercent: Int, themeStyle: ThemeStyle? = null){
        if (themeStyle == ThemeStyle.FAQ || themeStyle == ThemeStyle.LELO) {
            setFAQBatteryPercent(deviceStatus, batteryPercent)
        } else if (themeStyle == ThemeStyle.DORREFEN || themeStyle == ThemeStyle.CNFOREO) {
            setGlobalBatteryPercent(deviceStatus, batteryPercent)
        } else {
            if (CommonLibConfig.isFaqType()) {
                setFAQBatteryPercent(deviceStatus, batteryPercent)
            } else {
                setGlobalBatteryPercent(deviceStatus, batteryPercent)
            }
        }
    }

    /**
     * Bands are 0..25 low, 26..50 medium and 51..75 high; every other value falls to full, so 76
     * and 100 show full, and so do -1 and 150 because no range catches them.
     */
    fun setGlobalBatteryPercent(deviceStatus: String, batteryPercent: Int){
        when {
            batteryPercent in 0..25 -> {
                // The test is an exact, case-sensitive match, so a status such as "charging" in
                // lowercase shows the not-charging icon.
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_low_charging)
                else
                    setImageResource(R.drawable.ic_battery_low_not_charging)
            }
            batteryPercent in 26..50 -> {
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_medium_charging)
                else
                    setImageResource(R.drawable.ic_battery_medium_not_charging)
            }
            batteryPercent in 51..75 -> {
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_high_charging)
                else
                    setImageResource(R.drawable.ic_battery_high_not_charging)
            }
            else -> {
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_full_charging)
                else
                    setImageResource(R.drawable.ic_battery_full_not_charging)
            }
        }
    }

    /**
     * Uses the same bands and status test as setGlobalBatteryPercent but with the _faq drawables,
     * so a change to the bands must be made in both.
     */
    fun setFAQBatteryPercent(deviceStatus: String, batteryPercent: Int) {
        when {
            batteryPercent in 0..25 -> {
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_low_charging_faq)
                else
                    setImageResource(R.drawable.ic_battery_low_not_charging_faq)
            }
            batteryPercent in 26..50 -> {
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_medium_charging_faq)
                else
                    setImageResource(R.drawable.ic_battery_medium_not_charging_faq)
            }
            batteryPercent in 51..75 -> {
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_high_charging_faq)
                else
                    setImageResource(R.drawable.ic_battery_high_not_charging_faq)
            }
            else -> {
                if (deviceStatus == "CHARGING")
                    setImageResource(R.drawable.ic_battery_full_charging_faq)
                else
                    setImageResource(R.drawable.ic_battery_full_not_charging_faq)
            }
        }

    }
}
