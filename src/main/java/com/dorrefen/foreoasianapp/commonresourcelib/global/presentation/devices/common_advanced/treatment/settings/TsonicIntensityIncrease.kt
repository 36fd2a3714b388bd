/*
 * Click handler that raises one step's motor intensity by one, up to the treatment's motor
 * maximum, and updates the label and both buttons' look.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX

internal class TsonicIntensityIncrease(
    private val item: StepX,
    private val adapter: CommonTreatmentMultiTypeAdapter,
    private val tvIntensityTsonic: TextView,
    private val emsPlus: ImageButton,
    private val tsonicMinus: ImageButton
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Missing intensity or bounds count as 0, so with no motor levels nothing changes.
        var intValue = item.motor?.execute?.intensity ?: 0
        val min = adapter.treatment?.motor?.levels?.min ?: 0
        val max = adapter.treatment?.motor?.levels?.max ?: 0
        if (intValue < max) {intValue += 1
            tvIntensityTsonic.text = intValue.toString()
            item.motor?.execute?.intensity = intValue

            // Example: with min 0, max 2 and intensity 1, the value becomes 2, the button passed
            // as emsPlus turns inactive and tsonicMinus turns active.
            if (intValue == max) {
                adapter.inactiveColor(emsPlus)
            }
            if (intValue > min) {
                adapter.activeColor(tsonicMinus)
            }

        }
    }
}
