package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The steps of a FAQ treatment in a row; the current step shows its title and time. _marginR runs
 * once the row is attached, and currentViewWidth is the width of a step, for centring it.
 */
class FaqTreatmentStepAdapter(
    list: MutableList<StepX>,
    private val _marginR: () -> Unit
) : BaseQuickAdapter<StepX, BaseViewHolder>(R.layout.item_treatment_step, list) {

    var currentStepPosition = 0
    var currentViewWidth = 0

    val currentStep: StepX?
        get() = data.getOrNull(currentStepPosition)

    override fun convert(holder: BaseViewHolder, item: StepX) {
        val isCurrent = holder.adapterPosition == currentStepPosition
        Glide.with(holder.itemView).load(item.icon).into(holder.getView<ImageView>(R.id.current_step_icon))
        holder.setText(R.id.current_step_title, item.subTitle)
        holder.setText(R.id.current_step_time, item.time?.let { it.toString() + holder.itemView.context.getString(R.string.seconds_unit_final) } ?: "")
        holder.setGone(R.id.current_step_title, !isCurrent)
        holder.setGone(R.id.current_step_time, !isCurrent)
        holder.setGone(R.id.iv_step_bg, !isCurrent)
        holder.itemView.post { currentViewWidth = holder.itemView.width }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _marginR.invoke()
    }

    /**
     * Makes the step at position the current one.
     */
    fun updateStepData(position: Int) {
        val previous = currentStepPosition
        currentStepPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }
}
