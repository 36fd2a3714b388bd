/*
 * Lists the devices that a mask works with as text rows. Each compatible device name is mapped to
 * a device code, that code's show name is read from local product data, and the raw name is used
 * when no show name is found. Every row except the last gets a trailing "&", so the rows read as
 * one joined list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal

class MaskInfoWithDeviceAdapter(
    private val listItem: List<String>,
    private val context: Context,
) : RecyclerView.Adapter<MaskInfoWithDeviceAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.global_with_devices_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val nickName = getDeviceNameByCompatibleDeviceName(context, listItem[position])
            ?: listItem[position]
        // Only the last row has no "&". For example, with two names, row 0 shows "name0&" and row
        // 1 shows "name1".
        if (position == listItem.size - 1) {
            // A missing show name falls back to the compatible device name itself.
            holder.bindView(nickName.toString())
        } else {
            holder.bindView("$nickName&")
        }
    }

    fun getDeviceNameByCompatibleDeviceName(
        context: Context,
        compatibleDeviceName: String?
    ): String? {
        // This is a fixed table from compatible device names to device codes. A null name, or one
        // not listed here, gives a null code.
        val deviceCode = when (compatibleDeviceName) {
            "ufo_3_led" -> "F1504"
            "ufo_3_mini" -> "F1573"
            "ufo" -> "F3869"
            "ufo_2" -> "F9656"
            "ufo_3" -> "F1542"
            "ufo_mini_2" -> "F9687"
            "ufo_3_go" -> "F1603"
            "ufo_mini" -> "F4347"
            else -> null
        }
        // The show name comes from the locally stored product type bean for the code. A null bean
        // or a null show name makes the caller use the raw list entry instead.
        return context.readProductTypeBeanFromLocal(deviceCode)?.productTypeShowName
    }

    override fun getItemCount(): Int = listItem.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(item: String) {
            itemView.findViewById<TextView>(R.id.with_devices).text = item
        }
    }
}
