/*
 * Click handler that lowers a step's motor (T-Sonic) intensity by one, within the treatment's
 * motor level range. It then updates the label and the minus and plus button colours through the
 * adapter.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class TsonicMinusClick(private var item: StepX,
                                private var adapter: CommonTreatmentMultiTypeAdapter,
                                private var tvIntensityTsonic: TextView,
                                private var tsonicMinus: ImageButton,
                                private var tsonicPlus: ImageButton) : (View) -> Unit {
    override fun invoke(view: View) {
        // Missing values default to 0. With no motor data, intensity and min are both 0, so the
        // guard fails and nothing changes.
        var intensity = item.motor?.execute?.intensity ?: 0

        val minIntensity = adapter.treatment?.motor?.levels?.min ?: 0
        val maxIntensity = adapter.treatment?.motor?.levels?.max ?: 0
        if (intensity > minIntensity) {
            intensity -= 1

            // The new value is stored before the label is set. A value of 0 displays the ems_off
            // string rather than a number.
            item.motor?.execute?.intensity = intensity
            tvIntensityTsonic.text = if (intensity == 0) {
                adapter.context.getString(R.string.ems_off)
            } else {
                "$intensity"
            }
            // Example with min 1 and max 3: going from 2 to 1 greys out minus, and because 1 is
            // below 3, plus becomes active.
            if (intensity == minIntensity) {
                adapter.inactiveColor(tsonicMinus)
            }
            if (intensity < maxIntensity) {
                adapter.activeColor(tsonicPlus)
            }
        }
    }


}
