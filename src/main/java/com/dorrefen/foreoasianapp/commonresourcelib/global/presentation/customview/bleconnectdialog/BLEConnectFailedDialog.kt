package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus

/**
 * Tells the user the device could not be connected. During registration it also offers to chat
 * with support about the device.
 */
class BLEConnectFailedDialog : DialogFragment() {

    // The values are kept in the arguments, so a dialog the system recreates (after rotation or
    // process death) through the no-argument constructor still has them.
    private val fromRegister: Boolean get() = arguments?.getBoolean("fromRegister") ?: false
    private val device: Device? get() = arguments?.getSerializable("device") as? Device

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (resources.displayMetrics.density * 20).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(R.string.connecting_device_cannot_connect)
                gravity = Gravity.CENTER
            })
            if (fromRegister) {
                addView(TextView(context).apply {
                    setText(R.string.support_chat_with_us)
                    gravity = Gravity.CENTER
                    setPadding(0, padding, 0, 0)
                    setOnClickListener {
                        dismissAllowingStateLoss()
                        // Event 20 opens the chat with support; the tag names the device
                        CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US, device?.serialNumber))
                    }
                })
            }
            addView(TextView(context).apply {
                setText(R.string.popup_ok)
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, 0)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // 85% of the screen wide, as high as its content
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        fun newInstance(fromRegister: Boolean, device: Device?): BLEConnectFailedDialog =
            BLEConnectFailedDialog().also {
                it.arguments = bundleOf("fromRegister" to fromRegister, "device" to device)
            }
    }
}
