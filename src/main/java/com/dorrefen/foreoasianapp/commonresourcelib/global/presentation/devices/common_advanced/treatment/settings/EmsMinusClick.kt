/*
 * Click handler that lowers a step's EMS intensity by one, within the treatment's EMS level range.
 * It then updates the intensity label and switches the minus and plus button colours through the
 * adapter.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class EmsMinusClick(private var item: StepX,
                             private var adapter: CommonTreatmentMultiTypeAdapter,
                             private var tvIntensityEms: TextView,
                             private var emsMinus: ImageButton,
                             private var emsPlus: ImageButton) : (View) -> Unit {
    override fun invoke(view: View) {
        // Missing intensity or levels default to 0. With min 0 and intensity 0, the guard below is
        // false and the click does nothing.
        var intensity = item.ems?.execute?.intensity ?: 0
        val minIntensity = adapter.treatment?.ems?.levels?.min ?: 0
        val maxIntensity = adapter.treatment?.ems?.levels?.max ?: 0
        if (intensity > minIntensity) {
            intensity -= 1
            // A value of 0 shows the ems_off string instead of a number. For example, going from 1
            // to 0 displays that text.
            tvIntensityEms.text = if (intensity == 0) {
                adapter.context.getString(R.string.ems_off)
            } else {
                "$intensity"
            }

            item.ems?.execute?.intensity = intensity
            // Reaching the minimum greys out minus, and any value below max makes plus active
            // again. Example with max 5: going from 5 to 4 re-enables plus.
            if (intensity == minIntensity) {
                adapter.inactiveColor(emsMinus)
            }
            if (intensity < maxIntensity) {
                adapter.activeColor(emsPlus)
            }
        }
    }

}
