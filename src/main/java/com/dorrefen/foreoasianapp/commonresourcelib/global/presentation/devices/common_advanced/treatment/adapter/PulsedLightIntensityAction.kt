/*
 * Lowers the full-spectrum pulsed light intensity by one entry in the given levels list, the same
 * way the EMS minus action does. It updates the label, the step value and the button colors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.common.LevelsParameter

internal class PulsedLightIntensityAction(
    private val step: StepX,
    private val levels: List<LevelsParameter>?,
    private val emsIntensityValueView: TextView,
    private val adapter: AITreatmentStepSettingAdapter,
    private val min: Int,
    private val emsMinusButton: ImageButton,
    private val max: Int,
    private val emsPlusButton: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        val preIntensity = step.fullSpectrumPulsedLight?.execute?.intensity ?: 0
        val levels = levels ?: return
        val index = levels.indexOfFirst {
            it.intensity == preIntensity
        }
        // Only a match after the first entry moves down. An unmatched intensity (-1) or the lowest
        // level (0) leaves everything unchanged. For example, levels 1, 2, 3 at 2 step to 1 and
        // grey the minus button if min is 1.
        if (index > 0) {
            val parameter = levels[index - 1]
            emsIntensityValueView.text = adapter.getTextByKey(parameter.key)
            val newIntensity: Int = parameter.intensity ?: 0
            if (newIntensity != preIntensity) {
                adapter.onValueChange?.invoke()
            }
            step.fullSpectrumPulsedLight?.execute?.intensity = newIntensity
            if (newIntensity == min) {
                adapter.inactiveColor(emsMinusButton)
            }
            if (newIntensity < max) {
                adapter.activeColor(emsPlusButton)
            }
        }
    }
}
