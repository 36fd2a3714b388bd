/*
 * Raises one step's EMS intensity by one on a plus click. The limits come from the adapter's EMS
 * bean. It updates the step, the label and both button colors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX

internal class EmsIntensityIncrementHandler(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val emsIntensityValueView: TextView,
    private val emsPlusButton: ImageButton,
    private val emsMinusButton: ImageButton
) : Function1<View,Unit> {

    override fun invoke(it: View) {
        // Missing values count as 0, so with no EMS bean the maximum is 0 and an intensity at or
        // above 0 is left unchanged.
        var emsIntensity = step.ems?.execute?.intensity ?: 0
        val slowNum = adapter.tEmsRedLedBean?.levels?.min ?: 0
        val fastNum = adapter.tEmsRedLedBean?.levels?.max ?: 0
        if (emsIntensity < fastNum) {
            adapter.onValueChange?.invoke()
            emsIntensity += 1
            step.ems?.execute?.intensity = emsIntensity
            emsIntensityValueView.text = emsIntensity.toString()

            // Example with range 1..5: going from 4 to 5 turns plus inactive and leaves minus
            // active.
            if (emsIntensity == fastNum) {
                adapter.inactiveColor(emsPlusButton)
            }

            if (emsIntensity > slowNum) {
                adapter.activeColor(emsMinusButton)
            }
        }
    }
}
