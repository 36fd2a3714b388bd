/*
 * Applies a newly picked motor pattern to a step. The adapter's change listener fires only when
 * the pattern differs. It then loads the matching pattern icon into the image view with Glide.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.StepX

internal class TsonicPatternSelectedHandler(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val holder: BaseViewHolder,
    private val tsonicPatternImageView: ImageView
) : Function1<Int?,Unit> {

    override fun invoke(integer: Int?) {
        if (step.motor?.execute?.pattern != integer) {
            adapter.onValueChange?.invoke()
        }
        step.motor?.execute?.pattern = integer
        // The lookup runs after the write, so it finds the new pattern. If the result is not a
        // MotorPatternX, the image keeps its old icon.
        val motorPattern = adapter.findPattern(FindPatternType.MOTOR,step)
        if(motorPattern is MotorPatternX){
            Glide.with(holder.itemView).load(motorPattern.patternIcon).into(tsonicPatternImageView)
        }
    }

}
