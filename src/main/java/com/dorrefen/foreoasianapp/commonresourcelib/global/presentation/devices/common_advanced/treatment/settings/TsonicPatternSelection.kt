/*
 * Callback for choosing a motor pattern, with a null id taken as 0. Only a lookup result of
 * MotorPatternX is applied: onValueChange fires when the id differs from motorPatternId, the id is
 * stored and the holder shows the pattern.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.MyBasicTreatment

internal class TsonicPatternSelection(
    private val adapter: BasicTreatmentAdapter,
    private val treatment: MyBasicTreatment,
    private val holder: BaseViewHolder
) : (Int?) -> Unit {

    override fun invoke(patternId: Int?) {
        (adapter.findPattern(treatment, treatment.tSonicOrEms, patternId ?: 0) as? MotorPatternX)?.also {
            // Checked before overwriting motorPatternId; reselecting the current id updates the
            // view without notifying.
            if (adapter.bean.motorPatternId != patternId ?: 0) {
                adapter.onValueChange?.invoke()
            }
            adapter.bean.motorPatternId = patternId ?: 0
            adapter.showMotorPattern(holder, it.patternIcon, it.patternTitle)
        }
    }
}
