/*
 * Binds each Device into a list row, using product data (color, image) read from local storage and
 * battery state from the shared CommonLibConfig map keyed by MAC address. The constructor's
 * deviceType picks one of two themes: 0 gives a light row with a product-colored start button, and
 * any other value gives a dark row with product-colored start text and the alternate placeholder
 * image. convert runs for each bound row and sets every themed property each time, so a recycled
 * holder does not keep the previous row's styling.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class DeviceListRvAdapter(val deviceType: Int, data: MutableList<Device>?) :
    BaseQuickAdapter<Device, DeviceListRvAdapter.DeviceListRvViewHolder>(
        R.layout.global_layout_device_list_rv_item,
        data
    ) {
    /**
     * init replaces this default: deviceType 0 keeps the plain placeholder, and any other value,
     * such as 1 or 2, selects the faq variant used for pending, failed and null loads.
     */
    private var placeHolderResId: Int = R.drawable.common_image_placeholder_with_bg

    init {
        placeHolderResId = when (deviceType) {
            0 -> {
                R.drawable.common_image_placeholder_with_bg
            }
            else -> {
                R.drawable.common_image_placeholder_with_bg_faq
            }
        }
    }

    override fun convert(helper: DeviceListRvViewHolder, item: Device) {
        // This is null when no product property is stored locally for this osProductId, and that
        // null drives both the gray color fallback and the photo fallback below.
        val ppc = context.readProductPropertyFromLocal(item.osProductId)
        val deviceColor = ppc?.deviceColor ?: "#CDD2D5"
        var ppcColor: ColorStateList
        // A stored color that Color.parseColor rejects, such as "abc", throws and falls back to
        // the same gray, so ppcColor is always a usable tint.
        try {
            ppcColor = ColorStateList.valueOf(Color.parseColor(deviceColor))
        } catch (e: Exception) {
            ppcColor = ColorStateList.valueOf(Color.parseColor("#CDD2D5"))
        }

        ViewCompat.setBackgroundTintList(helper.getView<View>(R.id.device_layout_bottom_line), ppcColor)

        // Without local product data the row shows the device's own photo instead of the product
        // image, and both loads use the theme placeholder.
        if (ppc == null || Glide.with(context)
                .load(ppc.productImage)
                .error(placeHolderResId)
                .placeholder(placeHolderResId)
                .fallback(placeHolderResId)
                .into(helper.getView<ImageView>(R.id.list_item_image_tyep2)) == null
        ) {
            Glide.with(context)
                .load(item.photo)
                .error(placeHolderResId)
                .placeholder(placeHolderResId)
                .fallback(placeHolderResId)
                .into(helper.getView<ImageView>(R.id.list_item_image_tyep2))
        }
        helper.getView<TextView>(R.id.tv_name).textSize = 17f
        helper.setText(R.id.tv_name, item.showName)
        // The test badge shows only when testing == 1; null or any other number hides it.
        helper.setVisible(R.id.iv_test_icon_big, item.testing != null && item.testing == 1)
        val batteryInfoView =helper.getView<BatteryInfoView>(R.id.iv_battery_info)
        val batteryInfoMap = CommonLibConfig.devicesBatteryInfoMap
        // A null MAC or a missing map gives no entry, which sends control to the run branch that
        // hides the indicator.
        val batteryInfo = item.mac?.let { mac -> batteryInfoMap?.get(mac) }
        batteryInfo?.let {batteryInfo->
            when {
                // NO_BATTERY_INFO hides the view, and any other status is drawn in the theme's
                // percent style before the view is shown.
                batteryInfo.status == "NO_BATTERY_INFO" -> {
                    batteryInfoView.setVisible(false)
                }
                else -> {
                    when (deviceType) {
                        0 -> {
                            batteryInfoView.setGlobalBatteryPercent(batteryInfo.status, batteryInfo.batteryPercent)
                        }
                        else -> {
                            batteryInfoView.setFAQBatteryPercent(batteryInfo.status, batteryInfo.batteryPercent)
                        }
                    }
                    batteryInfoView.setVisible(true)
                }
            }
        }?:run {
            batteryInfoView.setVisible(false)
        }
        val rootLayout = helper.getView<ConstraintLayout>(R.id.cl_root)
        val deviceNameTv = helper.getView<TextView>(R.id.tv_name)
        val startUseTv = helper.getView<TextView>(R.id.tv_start_use)
        // Both branches set the same four properties, so a recycled view does not mix the two
        // themes.
        if (deviceType == 0) {
            rootLayout.setBackgroundColor(context.resources.getColor(R.color.white))
            deviceNameTv.setTextColor(context.resources.getColor(R.color.slate))
            ViewCompat.setBackgroundTintList(startUseTv, ppcColor)
            startUseTv.setTextColor(context.resources.getColor(R.color.white))
        } else {
            rootLayout.setBackgroundColor(context.resources.getColor(R.color.color_242424))
            deviceNameTv.setTextColor(context.resources.getColor(R.color.white))
            ViewCompat.setBackgroundTintList(
                startUseTv,
                ColorStateList.valueOf(context.resources.getColor(R.color.color_39))
            )
            // Uses the already parsed color, which falls back to the default on malformed input
            startUseTv.setTextColor(ppcColor.defaultColor)
        }
    }

    class DeviceListRvViewHolder(itemView: View) : BaseViewHolder(itemView)
}
