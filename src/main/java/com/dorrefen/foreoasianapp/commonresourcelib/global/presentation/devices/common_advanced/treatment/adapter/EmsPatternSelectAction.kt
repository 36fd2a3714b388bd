/*
 * Pattern picker callback that stores the chosen EMS pattern id on the step and reloads the red
 * LED pattern icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX

internal class EmsPatternSelectAction(
    private val step: StepX,
    private val adapter: AITreatmentStepSettingAdapter,
    private val holder: BaseViewHolder,
    private val emsPatternImageView: ImageView
) : (Int?) -> Unit {

    override fun invoke(it: Int?) {
        if (step.ems?.execute?.pattern != it) {
            adapter.onValueChange?.invoke()
        }
        // The id is stored before findPattern runs, so the lookup is given the step with the new
        // choice. onValueChange fires above only when the id actually changed.
        step.ems?.execute?.pattern = it
        val redPattern =
            adapter.findPattern(FindPatternType.EMS_RED_LED, step)
        Glide.with(holder.itemView)
            .load(redPattern?.pattern_icon)
            .into(emsPatternImageView)
    }
}
