/*
 * Binds each ReminderDetailBean to a reminder list row showing a combined title, the reminder
 * time, the repeat days and a product image, with the row's selected state mirroring whether the
 * reminder is active. Every bind first restyles the row from deviceType and then fills in data, so
 * recycled rows never keep the previous theme or content. A tap does not toggle anything here: the
 * row only reports the requested new state through setReminderSwitchCallback, and its look changes
 * only when the item is bound again.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.WrapBaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * deviceType picks the colour theme in setThemeStyle, with 0 set apart from any other value;
 * LoadMoreModule adds the list library's load-more support to this adapter.
 */
class ReminderListAdapter(
    val deviceType: Int,
    private val setReminderSwitchCallback: (Boolean, ReminderDetailBean) -> Unit
) :
    BaseQuickAdapter<ReminderDetailBean, WrapBaseViewHolder>(R.layout.layout_reminder_list_rv_item),
    LoadMoreModule {

    override fun convert(holder: WrapBaseViewHolder, item: ReminderDetailBean) {
        setThemeStyle(holder)
        val clItemRoot: ConstraintLayout = holder.getView(R.id.cl_item_root)
        val ivNotificationSwitch: View = holder.getView(R.id.iv_notification_switch)
        // The listener reads clItemRoot.isSelected at tap time, not bind time, so it sends the
        // inverse of the state last shown: a row bound with isEffect 1 sends false, any other row
        // sends true.
        ivNotificationSwitch.setSafeOnClickListener {
            setReminderSwitchCallback(!clItemRoot.isSelected, item)
        }
        // Only isEffect equal to 1 counts as on. A ViewGroup passes its selected flag down to its
        // children, so the state-list colours set in setThemeStyle can follow it.
        clItemRoot.isSelected = item.isEffect == 1
        val textByKey = holder.getTextByKey(item.titleKey, item.showTitle)
        // Without a product type key the looked-up text is used as is; with a key but no text, the
        // key alone; with both, for example key "A" and text "Morning", the title is "A -
        // Morning".
        val maskName = if (item.productTypeKey.isNullOrEmpty()) {
            textByKey
        } else {
            if (textByKey.isNullOrEmpty()) {
                item.productTypeKey
            } else {
                "${item.productTypeKey} - $textByKey"
            }
        }
        holder.setText(R.id.tv_mask_name, maskName)
        holder.setText(R.id.tv_reminder_alarm, item.timeDto?.setTime)
        // ReminderUtils turns the server week list into display text; context here is the
        // adapter's own context property.
        holder.setText(
            R.id.tv_reminder_repeat,
            ReminderUtils.parseServerWeekListToStr(context, item.weekList)
        )
        // Glide binds the load to the adapter's context and clears any earlier request on this
        // recycled ImageView before loading.
        Glide.with(context).load(item.productTypeImage)
            .into(holder.getView<ImageView>(R.id.iv_device))
    }

    /**
     * Applies one of two complete style sets to the row background, divider and the title, time
     * and repeat views: deviceType 0 uses the _global resources, any other value the _faq ones.
     * Both branches set the same seven properties, so no styling carries over between recycled
     * rows.
     */
    private fun setThemeStyle(helper: BaseViewHolder) {
        val context = helper.itemView.context
        // 设备名称（产品类型名称）
        val maskNameTextView = helper.getView<TextView>(R.id.tv_mask_name)
        // 提醒图标
        val reminderAlarmImageView = helper.getView<ImageView>(R.id.iv_reminder_alarm)
        // 提醒时间
        val reminderTimeTextView = helper.getView<TextView>(R.id.tv_reminder_alarm)
        // 重复图标
        val reminderRepeatImageView = helper.getView<ImageView>(R.id.iv_reminder_repeat)
        // 重复文本
        val reminderRepeatTextView = helper.getView<TextView>(R.id.tv_reminder_repeat)
        if (deviceType == 0) {
            helper.setBackgroundResource(R.id.cl_item_root, R.drawable.reminder_list_item_bg_global)
            // These are colour state lists, not fixed colours, so the views can change with their
            // state, such as the selected flag convert sets on the root.
            maskNameTextView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_reminder_list_title_bg_global
                )
            )
            helper.setBackgroundColor(
                R.id.view_split,
                ContextCompat.getColor(context, R.color.color_D9D9D9)
            )
            reminderAlarmImageView.imageTintList =
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_reminder_list_ic_color_global
                )
            reminderTimeTextView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_reminder_list_tv_color_global
                )
            )
            reminderRepeatImageView.imageTintList = ContextCompat.getColorStateList(
                context,
                R.color.selector_reminder_list_ic_color_global
            )
            reminderRepeatTextView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_reminder_list_tv_color_global
                )
            )
        } else {
            helper.setBackgroundResource(R.id.cl_item_root, R.drawable.reminder_list_item_bg)
            maskNameTextView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_reminder_list_title_bg_faq
                )
            )
            helper.setBackgroundColor(
                R.id.view_split,
                ContextCompat.getColor(context, R.color.color_424242)
            )
            reminderAlarmImageView.imageTintList = ContextCompat.getColorStateList(
                context,
                R.color.selector_reminder_list_ic_color_faq
            )
            reminderTimeTextView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_reminder_list_tv_color_faq
                )
            )
            reminderRepeatImageView.imageTintList = ContextCompat.getColorStateList(
                context,
                R.color.selector_reminder_list_ic_color_faq
            )
            reminderRepeatTextView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_reminder_list_tv_color_faq
                )
            )
        }
    }
}
