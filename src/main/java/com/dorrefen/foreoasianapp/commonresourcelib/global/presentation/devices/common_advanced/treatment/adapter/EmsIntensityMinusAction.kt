/*
 * Moves an EMS intensity down one level within the pattern's levels list. It updates the label,
 * the intensity stored on the step, and the look of the minus and plus buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.common.Pattern

internal class EmsIntensityMinusAction(
    private val step: StepX,
    private val emsPattern: Pattern?,
    private val emsIntensityValueView: TextView,
    private val adapter: AITreatmentStepSettingAdapter,
    private val min: Int,
    private val emsMinusButton: ImageButton,
    private val max: Int,
    private val emsPlusButton: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        val preIntensity = step.ems?.execute?.intensity ?: 0
        val levels = emsPattern?.levels ?: return
        val index = levels.indexOfFirst {
            it.intensity == preIntensity
        }
        // indexOfFirst gives -1 when the current intensity is not a listed level, so only a match
        // past the first entry moves. For example, intensities 10, 20, 30 at 20 give index 1 and
        // step to 10.
        if (index > 0) {
            val parameter = levels[index - 1]
            emsIntensityValueView.text = adapter.getTextByKey(parameter.key)
            val newIntensity: Int = parameter.intensity ?: 0
            if (newIntensity != preIntensity) {
                adapter.onValueChange?.invoke()
            }
            step.ems?.execute?.intensity = newIntensity
            if (newIntensity == min) {
                adapter.inactiveColor(emsMinusButton)
            }
            if (newIntensity < max) {
                adapter.activeColor(emsPlusButton)
            }
        }
    }
}
