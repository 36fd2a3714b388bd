package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceReminderTreatmentBean

/**
 * The product types a reminder can be set for, one picture each, in the gallery of the reminder
 * edit screen.
 */
class ReminderDeviceListRvAdapter :
    BaseQuickAdapter<DeviceReminderTreatmentBean, BaseViewHolder>(R.layout.layout_reminder_device_list_rv_item) {

    override fun convert(holder: BaseViewHolder, item: DeviceReminderTreatmentBean) {
        Glide.with(context).load(item.treatment?.productTypeImage)
            .into(holder.getView<ImageView>(R.id.iv_device))
    }
}
