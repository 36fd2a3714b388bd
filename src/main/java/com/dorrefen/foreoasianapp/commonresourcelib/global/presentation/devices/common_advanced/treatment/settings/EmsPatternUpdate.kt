/*
 * Callback for a picked EMS pattern id. It writes the id, which may be null, onto the step, then
 * asks the adapter for the matching pattern (false selects the EMS side) and shows that pattern's
 * icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.StepX

internal class EmsPatternUpdate(private val item: StepX, private val adapter:CommonTreatmentMultiTypeAdapter, private val ivPatternEms: ImageView, private val holder: BaseViewHolder) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        item.ems?.execute?.pattern = integer
        val findPattern = adapter.findPattern(false, item)
        // Any result other than an EmsPatternX leaves the image as it was, though the id is
        // already stored.
        if(findPattern !is EmsPatternX){
            return
        }
        adapter.updatePatternView( ivPatternEms, holder, findPattern.patternIcon)
    }
}
