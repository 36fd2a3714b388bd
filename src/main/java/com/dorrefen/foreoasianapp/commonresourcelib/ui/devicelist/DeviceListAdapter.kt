/*
 * Binds one Device to each list row. It tints the bottom line and the start button with the
 * product's stored colour, loads an image with a fallback, and sets the name at 17sp. It also
 * shows a test icon and a battery indicator whose data is looked up by MAC in the shared
 * CommonLibConfig.devicesBatteryInfoMap. Product data is read by osProductId through
 * readProductPropertyFromLocal. Battery state is read only while binding, so a row shows new
 * battery data only after it is rebound.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.spToPx
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class DeviceListAdapter(data: MutableList<Device>?) :
    BaseQuickAdapter<Device, DeviceListAdapter.DeviceListRvViewHolder>(R.layout.adapter_dorrefen_layout_device_list, data) {

    override fun convert(helper: DeviceListRvViewHolder, item: Device) {
        val productProperty = context.readProductPropertyFromLocal(item.osProductId)
        // A stored colour is used only if it is non-blank and starts with "#": "#1A2B3C" is kept,
        // while "red", a blank value or a missing property falls back to "#CDD2D5".
        val deviceColor = if (
            !productProperty?.deviceColor.isNullOrBlank() &&
            productProperty?.deviceColor?.startsWith("#") == true
        ) {
            productProperty?.deviceColor ?: "#CDD2D5"
        } else {
            "#CDD2D5"
        }
        val colorStateList = ColorStateList.valueOf(Color.parseColor(deviceColor))
        ViewCompat.setBackgroundTintList(helper.getView(R.id.device_layout_bottom_line), colorStateList)
        ViewCompat.setBackgroundTintList(helper.getView(R.id.tv_start_use), colorStateList)
        // The locally stored product image is preferred; the device photo is used when no product
        // property exists or its image is missing or fails to load.
        productProperty?.apply {
            Glide.with(context).load(productImage).error(Glide.with(context)
                .load(item.photo)).into(helper.getView<ImageView>(R.id.list_item_image_tyep2))
        } ?: run {
            Glide.with(context).load(item.photo).into(helper.getView<ImageView>(R.id.list_item_image_tyep2))
        }
        // The size is converted from 17sp to pixels on every bind, so the row keeps 17sp whatever
        // size the layout declares.
        helper.getView<TextView>(R.id.tv_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, 17f.spToPx(context))
        helper.setText(R.id.tv_name, item.showName)
        // Only a testing value of exactly 1 shows the icon; any other value hides it.
        helper.setVisible(R.id.iv_test_icon_big, item.testing == 1)
        val batteryInfoView = helper.getView<BatteryInfoView>(R.id.iv_battery_info)
        val devicesBatteryInfoMap = CommonLibConfig.devicesBatteryInfoMap
        val deviceMac = item.mac

        // The battery view is hidden when the map or the MAC is null, when the map has no entry
        // for that MAC, or when the status is "NO_BATTERY_INFO". Every path sets the visibility,
        // so a recycled row does not keep the previous device's indicator.
        devicesBatteryInfoMap?.takeIf { deviceMac != null }?.apply {
            get(deviceMac)?.apply {
                if (status == "NO_BATTERY_INFO") {
                    batteryInfoView.setVisible(false)
                } else {
                    batteryInfoView.setGlobalBatteryPercent(this.status, this.batteryPercent)
                    batteryInfoView.setVisible(true)
                }
            } ?: run {
                batteryInfoView.setVisible(false)
            }
        } ?: run {
            batteryInfoView.setVisible(false)
        }
    }

    class DeviceListRvViewHolder(itemView: View) : BaseViewHolder(itemView)

}
