/*
 * Pattern callback that matches TsonicPatternUpdate step for step: it stores the motor pattern id,
 * asks the adapter for the pattern with true, and redraws the icon through updatePatternView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.StepX

internal class TsonicPatternUpdateDirect(
    private val item: StepX,
    private val adapter: CommonTreatmentMultiTypeAdapter,
    private val ivPatternTsonic: ImageView,
    private val holder: BaseViewHolder
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        item.motor?.execute?.pattern = integer
        val findPattern = adapter.findPattern(true, item)
        // The lookup must return a MotorPatternX for the icon to change. The id written above
        // remains either way.
        if(findPattern !is MotorPatternX){
            return
        }
        adapter.updatePatternView(ivPatternTsonic, holder, findPattern.patternIcon)
    }
}
