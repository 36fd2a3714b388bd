/*
 * Applies a newly picked EMS pattern to a step. The adapter's change listener fires only when the
 * value differs. It then shows the matching pattern's icon with Glide.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.StepX

internal class EmsPatternSelectedHandler(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val holder: BaseViewHolder,
    private val emsPatternImageView: ImageView
) : Function1<Int?,Unit> {

    override fun invoke(integer: Int?) {
        if (step.ems?.execute?.pattern != integer) {
            adapter.onValueChange?.invoke()
        }
        step.ems?.execute?.pattern = integer
        // The lookup runs after the step is written, so it finds the new pattern. A result that is
        // not an EmsPatternX leaves the image unchanged.
        val emsPattern = adapter.findPattern(FindPatternType.EMS_RED_LED,step)
        if(emsPattern is EmsPatternX){
            Glide.with(holder.itemView).load(emsPattern.patternIcon).into(emsPatternImageView)
        }
    }
}
