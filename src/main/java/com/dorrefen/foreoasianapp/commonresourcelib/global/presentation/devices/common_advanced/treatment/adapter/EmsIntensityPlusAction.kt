/*
 * Moves an EMS intensity up one level through the pattern's levels, mirroring the minus action. It
 * updates the label, stores the new intensity and recolors the plus and minus buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.common.Pattern

internal class EmsIntensityPlusAction(
    private val step: StepX,
    private val emsPattern: Pattern?,
    private val emsIntensityValueView: TextView,
    private val adapter: AITreatmentStepSettingAdapter,
    private val max: Int,
    private val emsPlusButton: ImageButton,
    private val min: Int,
    private val emsMinusButton: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        val preIntensity = step.ems?.execute?.intensity ?: 0
        val levels = emsPattern?.levels ?: return
        val index = levels.indexOfFirst {
            it.intensity == preIntensity
        }
        // An unmatched intensity gives index -1, which passes this check and jumps to the first
        // level. An empty list gives -1 < -1 and does nothing. With 10, 20, 30 at 30 the index is
        // 2 and nothing moves.
        if (index < levels.size - 1) {
            val parameter = levels[index + 1]
            emsIntensityValueView.text = adapter.getTextByKey(parameter.key)
            val newIntensity: Int = parameter.intensity ?: 0
            if (newIntensity != preIntensity) {
                adapter.onValueChange?.invoke()
            }
            step.ems?.execute?.intensity = newIntensity
            if (newIntensity == max) {
                adapter.inactiveColor(emsPlusButton)
            }
            if (newIntensity > min) {
                adapter.activeColor(emsMinusButton)
            }
        }
    }
}
