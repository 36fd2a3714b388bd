/*
 * Shows a bottom-sheet dialog listing Bluetooth devices grouped under headings, where each group
 * row holds its own nested, non-scrolling list of device rows. The constructor supplies the groups
 * and the show and dismiss callbacks, onViewCreated sets up the outer list and the ways to close
 * the dialog, and render then attaches the adapters. Tapping a device row passes that device to
 * onItemClickListener. Both the outside area and the back key close the dialog through
 * dismissDialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.registerdevice.BluetoothDevice
import com.dorrefen.common.model.registerdevice.BluetoothDeviceGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ViewBluetoothDevicesDialogBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingBottomDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class ViewBluetoothDevicesDialog @JvmOverloads constructor(
    private val bluetoothDeviceGroupList: List<BluetoothDeviceGroup>? = null,
    private val onShowListener: ((dialog: ViewBluetoothDevicesDialog) -> Unit)? = null,
    private val onDismissListener: (() -> Unit)? = null
) : BaseViewBindingBottomDialogFragment<ViewBluetoothDevicesDialogBinding>() {

    /**
     * This is read at click time rather than at bind time, so a callback assigned after the rows
     * are bound still receives clicks.
     */
    var onItemClickListener: ((BluetoothDevice) -> Unit)? = null
    /**
     * The isShowing guard stops onDismissListener from firing when the dialog is not showing, and
     * the listener runs before the superclass dismisses the dialog.
     */
    override fun dismissDialog() {
        if (isShowing()) {
            onDismissListener?.invoke()
        }
        super.dismissDialog()
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = ViewBluetoothDevicesDialogBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deviceGroupRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ViewBluetoothDevicesDialog.context, RecyclerView.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every group row, the last one included, gets a 30 dp gap below it, converted
                    // to pixels for the current screen density.
                    outRect.bottom = this@ViewBluetoothDevicesDialog.dip2px(30)
                }
            })
        }

        binding.touchOutside.setSafeOnClickListener {
            dismissDialog()
        }
        // The callback receives this fragment rather than the underlying Dialog.
        dialog?.setOnShowListener {
            onShowListener?.invoke(this)
        }
        // Back key closes the dialog through dismissDialog so the dismiss listener is notified
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        render()
    }


    private fun render() {
        binding.deviceGroupRecyclerView.adapter = object : BaseQuickAdapter<BluetoothDeviceGroup, BaseViewHolder>(
            R.layout.adapter_deviceresource_dialog_view_bluetooth_devices,
            bluetoothDeviceGroupList?.toMutableList()
        ) {
            // Each group gets a heading and a child list whose adapter is rebuilt from that
            // group's devices.
            override fun convert(holder: BaseViewHolder, item: BluetoothDeviceGroup) {
                holder.setText(R.id.device_group_name_view, getTextByKey(item.groupName))
                holder.getViewOrNull<RecyclerView>(R.id.device_RecyclerView)?.apply {
                    // Layout manager and decoration are set up only once per recycled view
                    if (adapter == null) {
                        layoutManager = object : LinearLayoutManager(context) {
                            // Vertical scrolling is disabled so the child list does not scroll on
                            // its own and the outer list handles scrolling.
                            override fun canScrollVertically() = false
                        }
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                outRect.bottom = this@ViewBluetoothDevicesDialog.dip2px(20)
                            }
                        })
                    }
                    // A fresh adapter replaces any adapter left from a recycled group. Because the
                    // adapter is non-null after the first bind, later binds skip the setup above
                    // and do not stack extra decorations.
                    adapter = BluetoothDeviceAdapter(item.list)
                }
            }
        }
    }

    /**
     * It is an inner class so that its rows can reach the dialog's onItemClickListener.
     */
    inner class BluetoothDeviceAdapter(bluetoothDeviceList: List<BluetoothDevice>? = null) : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(
        R.layout.adapter_deviceresource_dialog_view_bluetooth_devices_item,
        bluetoothDeviceList?.toMutableList()
    ) {
        override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
            // If the layout has no icon view, the image load is skipped.
            holder.getViewOrNull<ImageView>(R.id.device_icon_view)?.let {
                Glide.with(context)
                    .load(item.deviceIconUrl)
                    .into(it)
            }
            holder.setText(R.id.device_name_view, item.deviceName)
            // The listener is set again on every bind, so a recycled row reports its current
            // device and not the one it showed before.
            holder.itemView.setSafeOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }

    }
}
