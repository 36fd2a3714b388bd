/*
 * Fills one pager page for each FAQ device item with a test badge, a battery indicator, and the
 * product image, accent colour and name. The battery indicator is looked up by the device's mac in
 * the shared CommonLibConfig battery map. Product data read locally by osProductId takes
 * precedence. Only when that read returns null, or the item has no device, does binding fall back
 * to the item's own drawable, colour resource and name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.bean.FaqDeviceItem
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * The constructor hands the base adapter a new mutable copy of the list, so later changes to the
 * caller's list do not reach the adapter.
 */
class HomeDevicesViewPagerAdapter(data: List<FaqDeviceItem>) :
    BaseQuickAdapter<FaqDeviceItem, HomeDevicesViewPagerAdapter.HomeDevicesViewHolder>(
        R.layout.common_faq_vierpager2_home_list_item, data.toMutableList()
    ) {
    class HomeDevicesViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun convert(helper: HomeDevicesViewHolder, item: FaqDeviceItem) {
        /**
         * The badge shows only when testing is exactly 1; null or any other value hides it.
         */
        helper.setVisible(R.id.iv_test_icon_big, item.testing != null && item.testing == 1)
        val batteryInfoView: BatteryInfoView = helper.getView(R.id.iv_battery_info)
        var deviceBatteryInfo: DeviceBatteryInfo?
        val map = CommonLibConfig.devicesBatteryInfoMap

        val mac = item.devide?.mac
        /**
         * Without the shared map or a mac there is nothing to look up, so the battery view is
         * hidden.
         */
        if (map == null || mac == null) {
            batteryInfoView.setVisible(false)
        } else {
            deviceBatteryInfo = map[mac]
            if (deviceBatteryInfo != null) {
                // This status string marks a device with no battery data, so the view is hidden
                // instead of showing a percentage.
                if (deviceBatteryInfo.status == "NO_BATTERY_INFO") {
                    batteryInfoView.setVisible(false)

                } else {
                    batteryInfoView.setFAQBatteryPercent(
                        deviceBatteryInfo.status,
                        deviceBatteryInfo.batteryPercent
                    )
                    batteryInfoView.setVisible(true)
                }
            } else {
                batteryInfoView.setVisible(false)
            }
        }
        // Prefer the locally stored product properties; fall back to the item's own resources
        item.devide?.let { device ->
            context.readProductPropertyFromLocal(device.osProductId)?.apply {
                // Reached only when a local product property exists; its productImage replaces the
                // item's drawable.
                Glide.with(context)
                    .load(productImage)
                    .into(helper.getView<ImageView>(R.id.list_item_image_tyep2))
                deviceColor?.let {
                    // A blank colour is skipped, but a non-blank one must be a string
                    // Color.parseColor accepts, such as "#RRGGBB", or it throws.
                    if (it.isNotBlank()) {
                        val parseColor = Color.parseColor(it)
                        val colorStateList = ColorStateList.valueOf(parseColor)
                        // One parsed colour tints the bottom line's background and colours the
                        // start-use text.
                        ViewCompat.setBackgroundTintList(
                            helper.getView<View>(R.id.device_layout_bottom_line),
                            colorStateList
                        )
                        helper.setTextColor(R.id.tv_start_use, parseColor)
                    }
                }

                // The name comes from the device here, but from the item in the fallback path.
                helper.setText(R.id.tv_name, device.showName)
                // Returning here keeps the fallback below from overwriting the locally read image,
                // colours and name.
                return
            }
        }

        item.productDrawableRes?.let {
            helper.setImageResource(R.id.list_item_image_tyep2, it)
        }
        /**
         * textColorRes is used as a colour resource id for both the bottom-line tint and the text
         * colour.
         */
        item.textColorRes?.let { it ->
            val colorStateList = ColorStateList.valueOf(
                context.resources.getColor(
                    it.toInt()
                )
            )
            ViewCompat.setBackgroundTintList(
                helper.getView<View>(R.id.device_layout_bottom_line),
                colorStateList
            )
            helper.setTextColor(R.id.tv_start_use, context.resources.getColor(it))
        }

        helper.setText(R.id.tv_name, item.showName)
    }

}
