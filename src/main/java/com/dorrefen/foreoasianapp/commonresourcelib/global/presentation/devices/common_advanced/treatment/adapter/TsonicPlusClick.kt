/*
 * Click handler that raises a step's motor intensity by one, up to the adapter's motor level
 * maximum, with button handling that mirrors TsonicMinusClick at the upper bound.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX

internal class TsonicPlusClick(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tvIntensityTsonic: TextView,
    private val tsonicPlus: ImageButton,
    private val tsonicMinus: ImageButton
) : (View) -> Unit {

    override fun invoke(it: View) {
        var current = step.motor?.execute?.intensity ?: 0
        // Bounds are read from adapter.tMotor on every click rather than fixed at construction,
        // and a missing range gives 0, which blocks increments from 0.
        val motorMin: Int = adapter.tMotor?.levels?.min ?: 0
        val motorMax: Int = adapter.tMotor?.levels?.max ?: 0
        if (current < motorMax) {
            adapter.onValueChange?.invoke()
            current += 1
            // The label shows the plain number here, while the minus handler formats it through
            // getIntensityValueText.
            tvIntensityTsonic.text = current.toString()

            step.motor?.execute?.apply {
                intensity = current
            }
            if (current == motorMax) adapter.inactiveColor(tsonicPlus)
            if (current > motorMin) adapter.activeColor(tsonicMinus)
        }
    }
}
