/*
 * Callback for a picked motor pattern id. It saves the id, which may be null, onto the step's
 * motor settings, then asks the adapter for the matching pattern (true selects the motor side) and
 * displays that pattern's icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.StepX

internal class TsonicPatternUpdate(
    private val item: StepX,
    private val adapter: CommonTreatmentMultiTypeAdapter,
    private val ivPatternTsonic: ImageView,
    private val holder: BaseViewHolder
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        item.motor?.execute?.pattern = integer
        val findPattern = adapter.findPattern(true, item)
        // Any result other than a MotorPatternX leaves the image unchanged, while the new id stays
        // stored.
        if(findPattern !is MotorPatternX){
            return
        }
        adapter.updatePatternView( ivPatternTsonic, holder, findPattern.patternIcon)
    }
}
