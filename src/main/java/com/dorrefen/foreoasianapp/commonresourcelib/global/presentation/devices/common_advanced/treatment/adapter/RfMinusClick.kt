/*
 * Lowers the step's RF intensity by one on click, bounded below by the adapter's tRf minimum,
 * storing it in the step and updating the label and the two buttons' active colours.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class RfMinusClick(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tvIntensityEms: TextView,
    private val rfMinus: ImageButton,
    private val rfPlus: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        var current = step.rf?.execute?.intensity ?: 0
        val minLevel = adapter.tRf?.levels?.min ?: 0
        val maxLevel = adapter.tRf?.levels?.max ?: 0
        if (current > minLevel) {
            // Fired only when a decrement happens, and before the new value is stored.
            adapter.onValueChange?.invoke()
            current -= 1
            // A result of 0 shows the ems_off string instead of the digit.
            tvIntensityEms.text = if (current == 0) adapter.context.getString(R.string.ems_off) else current.toString()
            step.rf?.execute?.apply {
                intensity = current
            }

            if (current == minLevel) adapter.inactiveColor(rfMinus)
            if (current < maxLevel) adapter.activeColor(rfPlus)
        }
    }
}
