/*
 * Lowers one step's motor intensity by one on a minus click. The limits are the motorMin and
 * motorMax given at construction. It then refreshes the label and both button colors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.dorrefen.common.model.StepX

internal class TsonicIntensityDecrementHandler(
    private val step: StepX,
    private val motorMin: Int,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val tsonicIntensityValueView: TextView,
    private val tsonicMinusButton: ImageButton,
    private val motorMax: Int,
    private val tsonicPlusButton: ImageButton
) : Function1<View,Unit> {

    override fun invoke(it: View) {
        // A missing intensity counts as 0, so with motorMin 1 a step without motor data is left
        // unchanged.
        var tsonicNum = step.motor?.execute?.intensity?: 0
        if (tsonicNum > motorMin) {
            adapter.onValueChange?.invoke()
            tsonicNum -= 1

            step.motor?.execute?.intensity = tsonicNum
            // The adapter formats the label text instead of showing the raw number.
            tsonicIntensityValueView.text = adapter.getIntensityValueText(tsonicNum)

            // Example with motorMin 1 and motorMax 3: going from 2 to 1 greys out minus and turns
            // plus active.
            if (tsonicNum == motorMin) {
                adapter.inactiveColor(tsonicMinusButton)
            }

            if (tsonicNum < motorMax) {
                adapter.activeColor(tsonicPlusButton)
            }
        }
    }

}
