/*
 * Handles a motor pattern choice the same way as TsonicPatternSelected: it stores the id, notifies
 * on change, looks up the pattern and shows its icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX

internal class TsonicPatternSelectedAlt(
    private val step: StepX,
    private val adapter: AITreatmentStepSettingAdapter,
    private val holder: BaseViewHolder,
    private val patternImageView: ImageView
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        val lastPattern = step.motor?.execute?.pattern
        // The comparison is nullable, so a change from a pattern to null, or from null to a
        // pattern, also fires onValueChange.
        if (lastPattern != it) {
            adapter.onValueChange?.invoke()
        }
        step.motor?.execute?.pattern = it
        val resultPattern = adapter.findPattern(FindPatternType.MOTOR, step)
        // If findPattern returns null, Glide is given a null model.
        Glide.with(holder.itemView).load(resultPattern?.pattern_icon).into(patternImageView)
    }
}
