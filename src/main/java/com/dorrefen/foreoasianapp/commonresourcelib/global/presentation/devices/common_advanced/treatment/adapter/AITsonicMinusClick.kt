/*
 * Handles a tap on the minus button of a step's motor. It steps the intensity down to the previous
 * level of motorPattern, shows that level's text, and reports a real change through onValueChange.
 * It then greys the minus button at min and lights the plus button below max.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.common.Pattern

internal class AITsonicMinusClick(
    private val step: StepX,
    private val motorPattern: Pattern?,
    private val intensityValueView: TextView,
    private val adapter: AITreatmentStepSettingAdapter,
    private val min: Int,
    private val minusButton: ImageButton,
    private val max: Int,
    private val plusButton: ImageButton
) : (View) -> Unit {
    override fun invoke(it: View) {
        val currentIntensity = step.motor?.execute?.intensity ?: 0
        motorPattern?.levels?.let { levels ->
            val currentIndex = levels.indexOfFirst { it.intensity == currentIntensity }
            // Stops at the first level, and also ignores the tap when the current intensity is not
            // in the list (index -1). Example: intensities 2, 4, 6 with current 4 give previous 2,
            // and with min 2 the minus button goes grey.
            if (currentIndex > 0) {
                val previous = levels[currentIndex - 1]
                intensityValueView.text = adapter.getTextByKey(previous.key)
                val intensity = previous.intensity ?: 0
                if (intensity != currentIntensity) {
                    adapter.onValueChange?.invoke()
                }
                step.motor?.execute?.intensity = intensity
                if (intensity == min) adapter.inactiveColor(minusButton)
                if (intensity < max) adapter.activeColor(plusButton)
            }
        }
    }
}
