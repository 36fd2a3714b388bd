/*
 * Raises one step's motor intensity by one on a plus click. The limits come from the adapter's
 * tMotor level range. It updates the step, the label and both button colors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX

internal class TsonicIntensityIncrementHandler(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tsonicIntensityValueView: TextView,
    private val tsonicPlusButton: ImageButton,
    private val tsonicMinusButton: ImageButton
) : Function1<View,Unit> {

    override fun invoke(it: View) {

        var tsonicNum = step.motor?.execute?.intensity?:0
        // Missing limits fall back to 0, so without tMotor the maximum is 0 and no increment
        // happens from 0 or above.
        val slowNum = adapter.tMotor?.levels?.min ?: 0
        val fastNum = adapter.tMotor?.levels?.max ?: 0
        if (tsonicNum < fastNum) {
            adapter.onValueChange?.invoke()
            tsonicNum += 1
            step.motor?.execute?.intensity = tsonicNum
            tsonicIntensityValueView.text = tsonicNum.toString()

            // Example with range 1..3: going from 2 to 3 turns plus inactive and leaves minus
            // active.
            if (tsonicNum == fastNum) {
                adapter.inactiveColor(tsonicPlusButton)
            }

            if (tsonicNum > slowNum) {
                adapter.activeColor(tsonicMinusButton)
            }
        }
    }
}
