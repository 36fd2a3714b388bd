/*
 * Lowers the step's EMS intensity by one on click, never below the minimum from the adapter's
 * tEmsRedLedBean levels. It then writes the new value into the step, refreshes the label and
 * recolours the minus and plus buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class EmsMinusClick(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tvIntensityEms: TextView,
    private val emsMinus: ImageButton,
    private val emsPlus: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        var current = step.ems?.execute?.intensity ?: 0
        val minLevel = adapter.tEmsRedLedBean?.levels?.min ?: 0
        val maxLevel = adapter.tEmsRedLedBean?.levels?.max ?: 0
        // Missing values read as 0, so a step at intensity 0 does nothing. For example, with min 1
        // and intensity 2 the value becomes 1, the minus button goes inactive, and plus turns
        // active if max is above 1.
        if (current > minLevel) {
            adapter.onValueChange?.invoke()
            current -= 1
            tvIntensityEms.text = if (current == 0) adapter.context.getString(R.string.ems_off) else current.toString()
            step.ems?.execute?.apply {
                intensity = current
            }

            if (current == minLevel) adapter.inactiveColor(emsMinus)
            if (current < maxLevel) adapter.activeColor(emsPlus)
        }
    }
}
