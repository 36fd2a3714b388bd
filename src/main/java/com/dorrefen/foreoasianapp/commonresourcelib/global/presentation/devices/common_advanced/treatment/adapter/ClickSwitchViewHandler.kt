/*
 * Handles a click on a step row: when built with collapsed false it first reports an event name
 * through the adapter's callback, then expands that row, collapses all others and redraws the
 * list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX

internal class ClickSwitchViewHandler(
    private val collapsed: Boolean,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val holder: BaseViewHolder
) : Function1<View,Unit> {

    override fun invoke(it: View) {
        if (!collapsed) {
            adapter.eventNameCallback?.invoke("treatmentAdvancedSetting_changeClick")
        }
        //只展开之前点中的view，之前点击的关闭
        for ((index, item) in adapter.data.withIndex()) {
            if (holder.adapterPosition == index) {
                // Flipping rather than setting lets a second click on the open row close it,
                // leaving no row open.
                adapter.data[index].isExpand = !adapter.data[index].isExpand
            } else {
                adapter.data[index].isExpand = false
            }
        }
        adapter.notifyDataSetChanged()
    }
}
