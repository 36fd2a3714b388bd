/*
 * Click handler that lowers one step's motor intensity by one, never below the treatment's motor
 * minimum. It refreshes the label and uses the adapter's colour helpers on the minus button and on
 * the button passed as emsPlus.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class TsonicIntensityDecrease(
    private val item: StepX,
    private val adapter: CommonTreatmentMultiTypeAdapter,
    private val tvIntensityTsonic: TextView,
    private val tsonicMinus: ImageButton,
    private val emsPlus: ImageButton
) : (View) -> Unit {
    override fun invoke(it: View) {

            // Reads the step's motor values, not its EMS values. Missing intensity or bounds count
            // as 0, so a step with no bounds ignores clicks.
            var intValue: Int = item.motor?.execute?.intensity ?: 0
            val min = adapter.treatment?.motor?.levels?.min ?: 0
            val max = adapter.treatment?.motor?.levels?.max ?: 0

            if (intValue > min) {
                intValue -= 1
                item.motor?.execute?.intensity = intValue
                // At 0 the label shows the ems_off string instead of a number.
                tvIntensityTsonic.text = if (intValue == 0) adapter.context.getString(R.string.ems_off) else intValue.toString()

                // Example: with min 0, max 3 and intensity 1, the value becomes 0, minus turns
                // inactive and emsPlus turns active.
                if (intValue == min) {
                    adapter.inactiveColor(tsonicMinus)
                }
                if (intValue < max) {
                    adapter.activeColor(emsPlus)
                }
            }
    }
}
