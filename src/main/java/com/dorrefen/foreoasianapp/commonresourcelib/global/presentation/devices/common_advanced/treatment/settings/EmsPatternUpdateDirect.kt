/*
 * Pattern callback with the same steps as EmsPatternUpdate: it stores the EMS pattern id on the
 * step, looks up the pattern through the adapter with false, and redraws the icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.StepX

internal class EmsPatternUpdateDirect(private val item: StepX, private val adapter:CommonTreatmentMultiTypeAdapter, private val ivPatternEms: ImageView,private val holder: BaseViewHolder) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        item.ems?.execute?.pattern = integer
        val findPattern = adapter.findPattern(false, item)
        // The icon changes only when the lookup returns an EmsPatternX. The stored id is kept
        // either way.
        if(findPattern !is EmsPatternX){
            return
        }
        adapter.updatePatternView( ivPatternEms, holder, findPattern.patternIcon)
    }
}
