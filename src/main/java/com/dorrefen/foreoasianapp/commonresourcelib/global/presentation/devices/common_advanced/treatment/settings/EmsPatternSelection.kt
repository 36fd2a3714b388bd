/*
 * Callback that receives a chosen pattern id, with null treated as 0. It looks the pattern up
 * through the adapter and, only when the result is an EmsPatternX, notifies onValueChange if the
 * id changed, stores it in emsPatternId and redraws the holder.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.MyBasicTreatment

internal class EmsPatternSelection(
    private val adapter: BasicTreatmentAdapter,
    private val treatment: MyBasicTreatment,
    private val holder: BaseViewHolder
) : (Int?) -> Unit {

    override fun invoke(patternId: Int?) {
        (adapter.findPattern(
            treatment,
            treatment.tSonicOrEms,
            patternId ?: 0
        ) as? EmsPatternX)?.also {
            val pattern = it
            // Compared before the assignment below so a change is detectable; with stored 2 and a
            // null id, 0 differs from 2, so listeners fire and 0 is stored.
            if (adapter.bean.emsPatternId != patternId ?: 0) {
                adapter.onValueChange?.invoke()
            }
            adapter.bean.emsPatternId = patternId ?: 0
            adapter.showMotorPattern(holder, pattern.patternIcon, pattern.patternTitle)
        }
    }
}
