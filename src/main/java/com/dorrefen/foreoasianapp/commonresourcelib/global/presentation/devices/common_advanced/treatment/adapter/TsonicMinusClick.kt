/*
 * Click handler that lowers a step's motor intensity by one, never below the motorMin passed in by
 * the caller, and refreshes the label and button states.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX

internal class TsonicMinusClick(
    private val step: StepX,
    private val motorMin: Int,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tvIntensityTsonic: TextView,
    private val tsonicMinus: ImageButton,
    private val motorMax: Int,
    private val tsonicPlus: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        val current = step.motor?.execute?.intensity ?: 0
        if (current > motorMin) {
            // The change callback fires before the step is modified, and only when a decrement
            // actually happens.
            adapter.onValueChange?.invoke()
            val value = current - 1
            step.motor?.execute?.intensity = value
            tvIntensityTsonic.text = adapter.getIntensityValueText(value)

            // For example, with min 1, max 5 and intensity 2, the value becomes 1, minus is greyed
            // and plus is activated.
            if (value == motorMin) adapter.inactiveColor(tsonicMinus)
            if (value < motorMax) adapter.activeColor(tsonicPlus)
        }
    }
}
