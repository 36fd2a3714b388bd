/*
 * Click handler that raises a step's EMS intensity by one, up to the adapter's EMS level maximum,
 * then updates the label and greys or enables the plus and minus buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX

internal class EmsPlusClick(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tvIntensityEms: TextView,
    private val emsPlus: ImageButton,
    private val emsMinus: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        var current = step.ems?.execute?.intensity ?: 0
        // Missing level data gives 0 for both bounds, so an intensity of 0 (also the default) is
        // never incremented.
        val minLevel = adapter.tEmsRedLedBean?.levels?.min ?: 0
        val maxLevel = adapter.tEmsRedLedBean?.levels?.max ?: 0
        if (current < maxLevel) {
            adapter.onValueChange?.invoke()
            current += 1
            tvIntensityEms.text = current.toString()
            step.ems?.execute?.apply {
                intensity = current
            }

            // For example, with range 1..5 and intensity 4, the value becomes 5, plus is greyed
            // and minus is activated.
            if (current == maxLevel) adapter.inactiveColor(emsPlus)
            if (current > minLevel) adapter.activeColor(emsMinus)
        }
    }
}
