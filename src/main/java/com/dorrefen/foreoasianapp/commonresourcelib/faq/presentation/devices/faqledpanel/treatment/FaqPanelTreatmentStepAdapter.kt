package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The steps of an LED panel treatment in a row; the current step shows its title and time, and
 * once the treatment is completed (isCompleted) every step does. onAttach runs once the row is
 * attached to its list.
 */
class FaqPanelTreatmentStepAdapter(
    datasets: MutableList<StepX>,
    private val isCompleted: Boolean = false,
    private val onAttach: () -> Unit
) : BaseQuickAdapter<StepX, BaseViewHolder>(R.layout.item_treatment_step, datasets) {

    var currentStepPosition = 0

    /**
     * Null when the position is outside the list, for example when the list is empty.
     */
    val currentStep: StepX?
        get() = data.getOrNull(currentStepPosition)

    override fun convert(holder: BaseViewHolder, item: StepX) {
        val isCurrent = isCompleted || holder.bindingAdapterPosition == currentStepPosition
        Glide.with(holder.itemView).load(item.icon).into(holder.getView<ImageView>(R.id.current_step_icon))
        holder.setText(R.id.current_step_title, item.subTitle)
        holder.setText(R.id.current_step_time, item.time?.let { it.toString() + holder.itemView.context.getString(R.string.seconds_unit_final) } ?: "")
        holder.setGone(R.id.current_step_title, !isCurrent)
        holder.setGone(R.id.current_step_time, !isCurrent)
        holder.setGone(R.id.iv_step_bg, !isCurrent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        onAttach.invoke()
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
