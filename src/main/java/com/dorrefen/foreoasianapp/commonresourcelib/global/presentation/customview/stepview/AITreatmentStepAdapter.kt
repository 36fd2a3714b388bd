/*
 * Binds a list of StepX items to step rows and highlights the row at currentStepPosition, showing
 * its title, time and tinted background while the other rows are dimmed. Full binds in convert use
 * currentStepPosition, while updateStepData and updateStepTime push partial updates through
 * notifyItemChanged payloads. A Boolean payload switches a row's highlighted state and a Long
 * payload rewrites its seconds text, so callers move the highlight with updateStepData rather than
 * by setting the field alone.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview

import android.content.res.ColorStateList
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.foreoasianapp.commonresourcelib.R

class AITreatmentStepAdapter(data: MutableList<StepX>) :
    BaseQuickAdapter<StepX, BaseViewHolder>(R.layout.item_ai_treatment_step, data) {

    /**
     * Index of the highlighted row; a full bind compares it with the holder's layoutPosition, and
     * getCurrentStep reads the item here.
     */
    var currentStepPosition = 0

    override fun convert(holder: BaseViewHolder, item: StepX) {
        // 屏蔽异常数据和空数据
        if (!item.icon.isNullOrEmpty() ||
            !item.title.isNullOrEmpty() ||
            item.time != null
        ) {
            holder.setGone(R.id.const_content, false)
        } else {
            // Items with no icon, no title and no time keep a row but hide its content, and the
            // early return skips all further binding.
            holder.setGone(R.id.const_content, true)
            return
        }
        updateStepBackgroundView(holder, currentStepPosition != holder.layoutPosition)

        Glide.with(holder.itemView)
            .load(item.icon).into(holder.getView(R.id.current_step_icon))
        holder.setText(R.id.current_step_title, item.subTitle)
        // A null time is shown as 0 followed by the localized seconds suffix.
        holder.setText(
            R.id.current_step_time,
            (item.time ?: 0).toString() + holder.itemView.context.getString(R.string.seconds_unit_final)
        )
    }

    override fun convert(holder: BaseViewHolder, item: StepX, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payloads are applied in order, so one bind can update both the seconds text and the
        // highlight.
        payloads.forEach {
            if (it is Long) {
                holder.setText(
                    R.id.current_step_time,
                    String.format(
                        "%s%s",
                        it,
                        holder.itemView.context.getString(R.string.seconds_unit_final)
                    )
                )
            } else if (it is Boolean) {
                // The Boolean payload means "is current step", which is the opposite of the isGone
                // flag.
                updateStepBackgroundView(holder, !it)
            }
        }
    }


    /**
     * isGone true dims the row: title, time and step background are hidden, the icon drops to 0.6
     * alpha and its frame gets the lighter tint.
     */
    private fun updateStepBackgroundView(holder: BaseViewHolder, isGone: Boolean) {
        // 当前步骤显示内部布局
        holder.setGone(R.id.current_step_title, isGone)
        holder.setGone(R.id.current_step_time, isGone)
        holder.setGone(R.id.iv_step_bg, isGone)
        val stepBg = holder.getView<ImageView>(R.id.iv_step_bg)
        val stepIcon = holder.getView<ImageView>(R.id.current_step_icon)
        val stepIconLayout = holder.getView<FrameLayout>(R.id.current_step_icon_layout)
        // 根据是否为当前步骤设置背景状态
        if (!isGone) {
            stepIcon.alpha = 1f
            stepBg.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.white_30)
            )
            stepIconLayout.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.white_30)
            )
        } else {
            stepIcon.alpha = 0.6f
            stepBg.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.transparent)
            )
            stepIconLayout.backgroundTintList = ColorStateList.valueOf(
                context.getColor(R.color.white_20)
            )
        }
    }

    fun updateStepData(position: Int) {
        this.currentStepPosition = position
        // Sends the new step's time as a Long payload first; position must be a valid index, since
        // data[position] is read directly.
        updateStepTime(position, data[position].time?.toLong() ?: 0L)
        // 更新每一步的显示状态
        data.forEachIndexed { index, _ ->
            notifyItemChanged(index, index == position)
        }
    }

    fun updateStepTime(position: Int, time: Long) {
        // Positions equal to the EMPTY or END phase numbers get no time update.
        if (position == MassageProgramPhase.EMPTY.phaseNumber ||
            position == MassageProgramPhase.END.phaseNumber
        ) {
            return
        }
        notifyItemChanged(position, time)
    }

    /**
     * Returns null when currentStepPosition is outside the list.
     */
    fun getCurrentStep(): StepX? {
        return data.getOrNull(currentStepPosition)
    }
}
