/*
 * Handles a connect timeout. It first reports the result text to the fragment, then shows the
 * cannot-connect text underlined. Tapping that text opens a BLEConnectFailedDialog for the
 * fragment's device that cannot be cancelled. The dialog is stored on the fragment before it is
 * shown, so the fragment's getter can reach it later.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog

internal class ConnectTimeoutHandler(
    private val fragment: GlobalFindDeviceFragment
) {

    /**
     * Call this only while the fragment has a view, because each requireView call throws
     * otherwise.
     */
    fun run() {
        fragment.reportConnectResult("connect time out")
        fragment.requireView().findViewById<TextView>(R.id.cannot_connect_text).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.cannot_connect_text)
            .paint.flags = Paint.UNDERLINE_TEXT_FLAG
        fragment.requireView().findViewById<TextView>(R.id.cannot_connect_text).setOnClickListener {
            try {
                fragment.setBleConnectFailedDialog(BLEConnectFailedDialog.newInstance(
                    true,
                    fragment.args.device
                ) as DialogFragment)
                fragment.getBleConnectFailedDialog()?.isCancelable = false
                fragment.getBleConnectFailedDialog()?.show(fragment.parentFragmentManager, "BLEConnectFailedDialog")
            } catch (e: Exception) {
                Log.d("BLEConnectingDialog", e.toString())
            }
        }
    }
}
