/*
 * Reads two arguments: "productBean" builds the list and "device" feeds the navigation, and device
 * is read again on each tap. Each row loads the same product image with Glide and shows one
 * Bluetooth name, and the tapped position picks the product name sent on.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar

/**
 * The Bluetooth devices of the product being registered (the "productBean" the serial-number
 * screen passes): the product's image with each of its Bluetooth names. A tap on one looks for the
 * device over Bluetooth (as a Bluetooth device chosen on the serial-number screen does); back
 * returns to the serial-number screen.
 */
class BluetoothDeviceListFragment : BaseFragment() {

    override fun initLayoutResId(): Int = R.layout.fragment_bluetooth_device_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed productBean leaves the list empty rather than failing,
        // because the adapter then gets a null list.
        val productBean = arguments?.getSerializable("productBean") as? ProductTypeBean
        view.findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            popBackStack()
        }
        view.findViewById<RecyclerView>(R.id.device_RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The rows come from a copy of productBluetoothName, so later changes to the product's
            // list do not show here.
            adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.adapter_deviceresource_dialog_view_bluetooth_devices_item,
                productBean?.productBluetoothName?.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.getViewOrNull<ImageView>(R.id.device_icon_view)?.let {
                        // Every row shows productTypeImage, the image of the whole product, not
                        // one image per Bluetooth name.
                        Glide.with(context).load(productBean?.productTypeImage).into(it)
                    }
                    holder.setText(R.id.device_name_view, item)
                }
            }.apply {
                setOnItemClickListener { _, _, position ->
                    val device = arguments?.getSerializable("device") as? Device ?: return@setOnItemClickListener
                    // The position indexes productBluetoothName, the same list the rows were built
                    // from, so getOrNull returns null only if that list is missing. groupName
                    // comes from the device, not from the product.
                    navigate(
                        R.id.action_bluetoothDeviceListFragment_to_findDeviceFragment,
                        bundleOf(
                            "device" to device,
                            "source" to "bluetooth device list",
                            "productName" to productBean?.productBluetoothName?.getOrNull(position),
                            "groupName" to device.registerInfo?.groupName
                        )
                    )
                }
            }
        }
    }
}
