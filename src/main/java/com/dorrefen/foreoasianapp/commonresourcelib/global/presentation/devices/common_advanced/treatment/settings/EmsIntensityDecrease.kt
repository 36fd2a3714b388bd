/*
 * Click handler that lowers one step's EMS intensity by one, never below the treatment's EMS
 * minimum. It then shows the new value and uses the adapter's colour helpers to update both
 * buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class EmsValueDecrease(
    private val item: StepX,
    private val adapter: CommonTreatmentMultiTypeAdapter,
    private val tvIntensityValue: TextView,
    private val emsMinus: ImageButton,
    private val emsPlus: ImageButton
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A missing ems, execute or intensity counts as 0, and so do missing level bounds. With no
        // bounds, neither branch runs and nothing changes.
        var intValue: Int = item.ems?.execute?.intensity ?: 0
        val min = adapter.treatment?.ems?.levels?.min ?: 0
        val max = adapter.treatment?.ems?.levels?.max ?: 0

        // Example: with min 0, max 5 and intensity 1, the value becomes 0, the label shows the
        // ems_off string, minus turns inactive and plus turns active.
        if (intValue > min) {
            intValue -= 1
            item.ems?.execute?.intensity = intValue
            tvIntensityValue.text = if (intValue == 0)  adapter.context.getString(R.string.ems_off)  else intValue.toString()
            if (intValue == min) {
                adapter.inactiveColor(emsMinus)
            }
            if (intValue < max) {
                adapter.activeColor(emsPlus)
            }
        }

    }
}
