/*
 * Lowers one step's EMS intensity by one on a minus click. The lower and upper limits come from
 * the adapter's EMS bean. It then updates the shown value and both button colors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal class EmsIntensityDecrementHandler(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val emsIntensityValueView: TextView,
    private val emsMinusButton: ImageButton,
    private val emsPlusButton: ImageButton
) : Function1<View,Unit> {

    override fun invoke(it: View) {
        // Missing values fall back to 0. For example, with no EMS bean the minimum is 0, so a step
        // at 3 drops to 2 but a step at 0 stays unchanged.
        var emsIntensity = step.ems?.execute?.intensity ?: 0
        val slowNum = adapter.tEmsRedLedBean?.levels?.min ?: 0
        val fastNum = adapter.tEmsRedLedBean?.levels?.max ?: 0
        if (emsIntensity > slowNum) {
            adapter.onValueChange?.invoke()
            emsIntensity -= 1
            // Zero is shown as the ems_off string instead of a number, so going from 1 to 0 shows
            // the off text.
            emsIntensityValueView.text =
                if (emsIntensity == 0) adapter.context.getString(R.string.ems_off) else emsIntensity.toString()
            step.ems?.execute?.intensity = emsIntensity
            // Reaching the minimum greys out minus, and any value below the maximum turns plus
            // active again.
            if (emsIntensity == slowNum) {
                adapter.inactiveColor(emsMinusButton)
            }

            if (emsIntensity < fastNum) {
                adapter.activeColor(emsPlusButton)
            }
        }
    }
}
