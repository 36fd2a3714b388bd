/*
 * Click handler that leaves the clicked row as the only expanded one, or closes it if it was
 * already open, then redraws the whole list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX

internal class ClickSwitchViewAction(
    private val collapsed: Boolean,
    private val adapter: AITreatmentStepSettingAdapter,
    private val holder: BaseViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.apply {
            if(collapsed.not()) {
                eventNameCallback?.invoke("treatmentAdvancedSetting_changeClick")
            }
            // Only the row at holder.adapterPosition flips and every other row is forced closed.
            // For example, with row 1 open, clicking row 2 leaves only row 2 open.
            data.forEachIndexed { i, v ->
                if (holder.adapterPosition == i) {
                    adapter.data[i].isExpand = !adapter.data[i].isExpand
                } else {
                    adapter.data[i].isExpand = false
                }
            }

            adapter.notifyDataSetChanged()
        }
    }
}
