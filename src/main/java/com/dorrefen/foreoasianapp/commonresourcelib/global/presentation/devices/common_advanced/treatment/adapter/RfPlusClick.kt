/*
 * Raises the step's RF intensity by one on click, up to the adapter's tRf maximum, saving it into
 * the step and updating the label and button colours.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX

internal class RfPlusClick(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tvIntensityEms: TextView,
    private val rfPlus: ImageButton,
    private val rfMinus: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        var current = step.rf?.execute?.intensity ?: 0
        val minLevel = adapter.tRf?.levels?.min ?: 0
        val maxLevel = adapter.tRf?.levels?.max ?: 0
        // Missing values read as 0. For example, with max 5 and intensity 4 the value becomes 5,
        // plus goes inactive, and minus turns active if min is below 5.
        if (current < maxLevel) {
            adapter.onValueChange?.invoke()
            current += 1
            tvIntensityEms.text = current.toString()
            step.rf?.execute?.apply {
                intensity = current
            }

            if (current == maxLevel) adapter.inactiveColor(rfPlus)
            if (current > minLevel) adapter.activeColor(rfMinus)
        }
    }
}
