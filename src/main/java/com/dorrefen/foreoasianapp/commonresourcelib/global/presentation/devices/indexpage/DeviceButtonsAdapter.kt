package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils

/**
 * The function buttons of the device page: each function's icon and name. While the buttons are
 * pushed aside to their narrowest, only the icons are shown.
 */
class DeviceButtonsAdapter(
    val device: Device,
    buttonsIndices: List<NewProductFunctions>
) : BaseQuickAdapter<NewProductFunctions, BaseViewHolder>(
    R.layout.global_device_buttons,
    buttonsIndices.toMutableList()
) {

    private var isIconOnly = false

    override fun convert(holder: BaseViewHolder, item: NewProductFunctions) {
        Glide.with(holder.itemView).load(item.functionIcon)
            .into(holder.getView<ImageView>(R.id.device_button_image))
        holder.setText(
            R.id.device_button_text,
            CommonEventDisposeUtils.languageInterface?.getText(item.functionNameKey)
        )
        holder.setGone(R.id.device_button_text, isIconOnly)
    }

    /**
     * true once the buttons have been pushed to their narrowest position.
     */
    fun setFlags(isIconOnly: Boolean) {
        if (this.isIconOnly != isIconOnly) {
            this.isIconOnly = isIconOnly
            notifyDataSetChanged()
        }
    }

    companion object {
        // Preference key prefixes (followed by the device's MAC), set once a page has been opened.
        const val PAGE_LUNA_START_CLEANSING_NO_FIRST = "page_luna_start_cleansing_no_first"
        const val PAGE_LUNA_START_SETTINGS_NO_FIRST = "page_luna_start_settings_no_first"
        const val PAGE_LUNA_START_MASSAGE_NO_FIRST = "page_luna_start_massage_no_first"
        const val PAGE_UFO_SMART_CONTROL_NO_FIRST = "page_ufo_smart_control_no_first"
    }
}
