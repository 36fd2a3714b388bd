package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderCalendarListRequestEntity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.WrapBaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * The rows of the day picked on the reminder calendar: the reminders set for that day and the
 * treatments logged on it. Tapping a reminder hands it to onReminderClick; logged treatments are
 * not clickable. deviceType 0 uses the global colours, any other value the FAQ colours.
 */
class ReminderCalendarListRvAdapter(
    val deviceType: Int,
    private val onReminderClick: (ReminderCalendarListRequestEntity) -> Unit
) : BaseMultiItemQuickAdapter<ReminderCalendarItem, WrapBaseViewHolder>() {

    init {
        addItemType(ITEM_TYPE_REMINDER, R.layout.layout_reminder_list_rv_item)
        addItemType(ITEM_TYPE_LOG, R.layout.layout_reminder_list_rv_item)
    }

    override fun convert(holder: WrapBaseViewHolder, item: ReminderCalendarItem) {
        val entity = item.data ?: return
        val isReminder = holder.itemViewType == ITEM_TYPE_REMINDER
        holder.setBackgroundResource(
            R.id.cl_item_root,
            if (deviceType == 0) R.drawable.reminder_list_item_bg_global else R.drawable.reminder_list_item_bg
        )
        holder.setTextColor(
            R.id.tv_mask_name,
            ContextCompat.getColorStateList(
                context,
                if (deviceType == 0) R.color.selector_reminder_list_title_bg_global else R.color.selector_reminder_list_title_bg_faq
            )
        )
        // Logged treatments look like switched-off reminders.
        holder.getView<View>(R.id.cl_item_root).isSelected = isReminder && entity.isEffect == 1
        holder.setGone(R.id.iv_notification_switch, true)
        val textByKey = holder.getTextByKey(entity.titleKey, entity.showTitle ?: entity.treatmentTitle)
        holder.setText(
            R.id.tv_mask_name,
            if (entity.productTypeName.isNullOrEmpty()) textByKey
            else if (textByKey.isNullOrEmpty()) entity.productTypeName
            else "${entity.productTypeName} - $textByKey"
        )
        // A reminder shows its set time and repeat days; a log shows when the treatment was done.
        holder.setText(
            R.id.tv_reminder_alarm,
            if (isReminder) entity.timeDto?.setTime
            else String.format("%02d:%02d", entity.hour ?: 0, entity.minutes ?: 0)
        )
        holder.setGone(R.id.iv_reminder_repeat, !isReminder)
        holder.setGone(R.id.tv_reminder_repeat, !isReminder)
        if (isReminder) {
            holder.setText(R.id.tv_reminder_repeat, ReminderUtils.parseServerWeekListToStr(context, entity.weekList))
        }
        Glide.with(context).load(entity.productTypeImage).into(holder.getView<ImageView>(R.id.iv_device))
        holder.itemView.setSafeOnClickListener {
            if (isReminder) onReminderClick(entity)
        }
    }

    companion object {
        const val ITEM_TYPE_REMINDER = 0
        const val ITEM_TYPE_LOG = 1
    }
}
