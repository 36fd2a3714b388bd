/*
 * Handles a tap on the plus button of a step's full-spectrum pulsed light. It moves the step's
 * intensity to the next entry of levels, shows that entry's text, and calls the adapter's
 * onValueChange when the value differs. It then greys the plus button at max and lights the minus
 * button above min.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.common.LevelsParameter

internal class AIEmsPlusClick(
    private val step: StepX,
    private val levels: List<LevelsParameter>?,
    private val intensityValueView: TextView,
    private val adapter: AITreatmentStepSettingAdapter,
    private val max: Int,
    private val plusButton: ImageButton,
    private val min: Int,
    private val minusButton: ImageButton
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A step without a pulsed-light execute counts as intensity 0.
        val currentIntensity = step.fullSpectrumPulsedLight?.execute?.intensity ?: 0
        levels?.let { levelList ->
            val currentIndex = levelList.indexOfFirst { it.intensity == currentIntensity }
            // An intensity not found in levels gives index -1, so the first level is picked; on
            // the last level the tap does nothing. Example: intensities 1, 3, 5 with current 3
            // give index 1, and the next intensity is 5.
            if (currentIndex < levelList.size - 1) {
                val next = levelList[currentIndex + 1]
                intensityValueView.text = adapter.getTextByKey(next.key)
                val intensity = next.intensity ?: 0
                if (intensity != currentIntensity) {
                    // Runs before the step is updated below, so the callback still sees the old
                    // intensity in the step.
                    adapter.onValueChange?.invoke()
                }
                step.fullSpectrumPulsedLight?.execute?.intensity = intensity
                if (intensity == max) {
                    adapter.inactiveColor(plusButton)
                }
                if (intensity > min) {
                    adapter.activeColor(minusButton)
                }
            }
        }
    }
}
