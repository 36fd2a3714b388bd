/*
 * Click handler that raises a step's motor (T-Sonic) intensity by one, up to the treatment's motor
 * maximum. It updates the label and the plus and minus button colours through the adapter.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.dorrefen.common.model.StepX

internal class TsonicPlusClick(private var item: StepX,
                               private var adapter: CommonTreatmentMultiTypeAdapter,
                               private var tvIntensityTsonic: TextView,
                               private var tsonicPlus: ImageButton,
                               private var tsonicMinus: ImageButton) : (View) -> Unit{
    override fun invoke(view: View) {
        var intensity = item.motor?.execute?.intensity ?: 0

        val minIntensity = adapter.treatment?.motor?.levels?.min ?: 0
        val maxIntensity = adapter.treatment?.motor?.levels?.max ?: 0
        // With no treatment or levels, max defaults to 0, so a non-negative intensity never
        // increases. The label always shows the plain number here.
        if (intensity < maxIntensity) {
            intensity += 1

            tvIntensityTsonic.text = "$intensity"
            item.motor?.execute?.intensity = intensity

            // Example with min 0 and max 3: going from 2 to 3 greys out plus, and because 3 is
            // above 0, minus becomes active.
            if (intensity == maxIntensity) {
                adapter.inactiveColor(tsonicPlus)
            }
            if (intensity > minIntensity) {
                adapter.activeColor(tsonicMinus)
            }
        }
    }

}
