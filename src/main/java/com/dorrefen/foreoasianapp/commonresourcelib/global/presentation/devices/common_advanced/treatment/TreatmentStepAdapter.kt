/*
 * Binds a list of StepX treatment steps into RecyclerView rows, showing each step's icon, subtitle
 * and time, and highlighting one current step. A full bind in convert hides the content block when
 * a step has no icon, title or time; otherwise isExpand decides whether the details are shown.
 * updateStepData moves the highlight by sending Boolean payloads to a row and its neighbours, and
 * updateCurrentStepTime sends a Long payload to the current row. The payload convert applies only
 * these partial changes. onAttach runs whenever the adapter is attached to a RecyclerView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class TreatmentStepAdapter(
    data: MutableList<StepX>,
    private val onAttach: () -> Unit,
    private val onItemClick: (() -> Unit) ? =null
) : BaseQuickAdapter<StepX, BaseViewHolder>(R.layout.item_treatment_step, data) {
    /**
     * Index into data of the current step. It is set only by updateStepData and read by
     * updateCurrentStepTime and getCurrentStep.
     */
    var currentStepPosition = 0
    override fun convert(holder: BaseViewHolder, item: StepX) {
        with(holder){
            // The check uses title, but the row displays subTitle.
            if (item.icon.isNullOrEmpty() && item.title.isNullOrEmpty() && item.time == null ) {
                setGone(R.id.const_content, true)
            }else{
                setGone(R.id.const_content, false)
                // The inverse of isExpand is passed because the helper takes an isGone flag.
                updateStepBackgroundView(holder,item.isExpand.not())
                Glide.with(itemView).load(item.icon).into(getView<ImageView>(R.id.current_step_icon))
                setText(R.id.current_step_title, item.subTitle)
                // For example, a time of 30 shows as "30" followed by the seconds unit. A null
                // time gives empty text, so a recycled view does not keep an old value.
                setText(R.id.current_step_time, item.time?.let { it.toString() + itemView.context.getString(R.string.seconds_unit_final) } ?: "")
            }

            // The listener is reset on every bind, and the callback receives no position or item.
            itemView.setSafeOnClickListener {
                onItemClick?.invoke()
            }

        }

    }

    override fun convert(holder: BaseViewHolder, item: StepX, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        // A Long payload rewrites only the time text. A Boolean payload of true makes this row the
        // highlighted current step.
        payloads.forEach { payload ->
            when (payload) {
                is Long -> {
                    holder.setText(R.id.current_step_time, String.format(
                        "%s%s",
                        payload.toString(),
                        holder.itemView.context.getString(R.string.seconds_unit_final)
                    ))
                }

                is Boolean -> {
                    holder.itemView.alpha = 1.0f
                    updateStepBackgroundView(holder,payload.not())
                }

            }
        }

    }

    /**
     * true hides the title, time and step background and uses the 65 oval. false shows them and
     * uses the current-step oval only when isGlobalType.
     */
    private fun updateStepBackgroundView(
        holder: BaseViewHolder,
        isGone: Boolean
    ) {
        holder.setGone(R.id.current_step_title, isGone)
        holder.setGone(R.id.current_step_time, isGone)
        holder.setGone(R.id.iv_step_bg, isGone)
        if (!isGone) {
            if (CommonLibConfig.isGlobalType()) {
                holder.setBackgroundResource(
                    R.id.current_step_icon_layout,
                    R.drawable.shape_oval_step_current
                )
            }else{
                holder.setBackgroundResource(
                    R.id.current_step_icon_layout,
                    R.drawable.shape_oval_step_65
                )
            }
        } else {
            if (CommonLibConfig.isGlobalType()) {
                holder.setBackgroundResource(
                    R.id.current_step_icon_layout,
                    R.drawable.shape_oval_step_65
                )
            } else {
                holder.setBackgroundResource(
                    R.id.current_step_icon_layout,
                    R.drawable.shape_oval_step_65
                )
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        onAttach.invoke()
    }

    fun updateStepData(position: Int) {
        currentStepPosition = position
        // Only the rows next to the new position are set back to false, so a previous current row
        // further away stays highlighted.
        notifyItemChanged(position - 1, false)
        notifyItemChanged(position, true)
        notifyItemChanged(position + 1, false)
    }

    fun updateCurrentStepTime(time: Long) {
        // For example, passing 12 rewrites the current row's time as "12" plus the unit without
        // reloading its icon.
        notifyItemChanged(currentStepPosition, time)
    }

    fun getCurrentStep(): StepX? {
        // Returns null when currentStepPosition is outside data.
        return data.getOrNull(currentStepPosition)
    }

}
