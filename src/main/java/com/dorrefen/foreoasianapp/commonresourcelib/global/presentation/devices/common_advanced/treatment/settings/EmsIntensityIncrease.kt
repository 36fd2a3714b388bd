/*
 * Click handler that raises one step's EMS intensity by one, up to the treatment's EMS maximum,
 * and refreshes the label and the look of both buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX

internal class EmsIntensityIncrease(
    private val item: StepX,
    private val adapter: CommonTreatmentMultiTypeAdapter,
    private val tvIntensityEms: TextView,
    private val emsPlus: ImageButton,
    private val emsMinus: ImageButton
) : (View) -> Unit {
    override fun invoke(it: View) {
        var intValue = item.ems?.execute?.intensity ?: 0
        val min = adapter.treatment?.ems?.levels?.min ?: 0
        val max = adapter.treatment?.ems?.levels?.max ?: 0
        // Example: with min 0, max 3 and intensity 2, the value becomes 3, plus turns inactive and
        // minus active. At 3, further clicks do nothing.
        if (intValue < max) {
            intValue += 1
            tvIntensityEms.text = intValue.toString()
            item.ems?.execute?.intensity = intValue

            if (intValue == max) {
                adapter.inactiveColor(emsPlus)
            }
            // Any value above min means decreasing is possible again.
            if (intValue > min) {
                adapter.activeColor(emsMinus)
            }

        }
    }
}
