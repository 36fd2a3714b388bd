package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * Shown while the app connects to a device. A "cannot connect" link opens the connect-failed
 * dialog; cancelling runs the cancel callback. When the device reports it is charging, the
 * dialog says so.
 */
class BLEConnectingDialog : DialogFragment() {

    private var onCancelCallback: (() -> Unit)? = null
    private var messageView: TextView? = null
    private var charging = false

    /**
     * The connect-failed dialog opened from this one, while it exists.
     */
    var bleConnectFailedDialog: BLEConnectFailedDialog? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (resources.displayMetrics.density * 20).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            messageView = TextView(context).apply {
                setText(if (charging) R.string.device_charging_desc else R.string.reconnecting)
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, 0)
            }
            addView(messageView)
            addView(TextView(context).apply {
                setText(R.string.connecting_device_cannot_connect)
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, 0)
                setOnClickListener {
                    val failedDialog = BLEConnectFailedDialog.newInstance(false, null)
                    bleConnectFailedDialog = failedDialog
                    failedDialog.show(parentFragmentManager, "BLEConnectFailedDialog")
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onDestroyView() {
        messageView = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback?.invoke()
    }

    /**
     * Tells the user the device is charging and cannot connect until it is unplugged.
     */
    fun setChargingStatus() {
        charging = true
        messageView?.setText(R.string.device_charging_desc)
    }

    companion object {
        fun newInstance(onCancelCallback: () -> Unit): BLEConnectingDialog =
            BLEConnectingDialog().also { it.onCancelCallback = onCancelCallback }
    }
}
