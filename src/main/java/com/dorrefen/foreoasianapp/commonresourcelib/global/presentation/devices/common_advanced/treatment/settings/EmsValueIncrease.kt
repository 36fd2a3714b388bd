/*
 * Click handler that raises a step's EMS intensity by one, capped at the treatment's EMS maximum.
 * It updates the displayed number and the state of the plus and minus buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX

internal class EmsValueIncrease(
    private val item: StepX,
    private val adapter: CommonTreatmentMultiTypeAdapter,
    private val tvIntensityValue: TextView,
    private val emsPlus: ImageButton,
    private val emsMinus: ImageButton
) : (View) -> Unit {
    override fun invoke(it: View) {
        var intValue = item.ems?.execute?.intensity ?: 0
        val min = adapter.treatment?.ems?.levels?.min ?: 0
        val max = adapter.treatment?.ems?.levels?.max ?: 0
        // Missing intensity or bounds count as 0. Example: with min 1, max 4 and intensity 4,
        // nothing happens. With intensity 3, the value becomes 4 and plus goes inactive.
        if (intValue < max) {
            intValue += 1
            tvIntensityValue.text = intValue.toString()
            item.ems?.execute?.intensity = intValue

            if (intValue == max) {
                adapter.inactiveColor(emsPlus)
            }
            // Above min, minus is always made active again.
            if (intValue > min) {
                adapter.activeColor(emsMinus)
            }

        }
    }
}
