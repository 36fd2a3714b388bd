/*
 * Renders test-device spinner items with one layout for both the closed spinner and its drop-down
 * list. Each row loads the item's product image through Glide and shows its display name and
 * product id. A row with no item falls back to a built-in icon and "Unknown". The last row gets
 * extra bottom padding.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.commonresourcelib.R

class AddTestDeviceAdapter(context: Context, items: List<AddTestDeviceSpinnerItem>) :
    ArrayAdapter<AddTestDeviceSpinnerItem>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A recycled view is reused as is; a new one is inflated only when none is given, without
        // attaching it to the parent.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.test_device_spinner_item_layout, parent, false)
        }

        val item = getItem(position)
        val imageView = view!!.findViewById<ImageView>(R.id.imageView)
        val textView = view.findViewById<TextView>(R.id.textView)

        // Set the image and text for the item at this position
        item?.apply {
            Glide.with(imageView).load(item.productImage).into(imageView)
            textView.text = "${item.showName}    ${item.productId}"
        } ?: kotlin.run {
            imageView.setImageResource(R.drawable.ic_devices)
            textView.text = "Unknown"
        }

        // With 5 items only position 4 gets 100 px of bottom padding; the others are reset to 0
        // because a recycled view may still carry the last row's padding.
        if (position == (count - 1)) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 100)
        } else {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        }

        return view
    }
}
