/*
 * Shows a fixed failure dialog whose layout is inflated in onCreateView. Its button is wired in
 * onViewCreated, after the view exists. Window width and background dim are applied in onStart,
 * once the dialog window is available. Tapping the button closes the dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.bleconnectdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.android.synthetic.main.lelo_dialog_ble_connect_failed.*

class BLEConnectFailedDialog : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    companion object {
        /**
         * Takes no arguments or callback, so every instance shows the same content.
         */
        fun newInstance() = BLEConnectFailedDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.lelo_dialog_ble_connect_failed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // On a 1080-pixel-wide screen this gives 1080 * 0.85 = 918 pixels after truncation, while
        // the height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()

        val height = resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val params = dialog?.window?.attributes
        // The attributes are edited and then assigned back so the window applies the 0.75 dim
        // behind the dialog.
        params?.dimAmount = 0.75f
        dialog?.window?.attributes = params
    }

    private fun setViews() {
        // The button is looked up through the synthetic view accessors, so this must run only
        // after onCreateView has inflated the layout.
        button.setOnClickListener {
            dismissAllowingStateLoss()
            dismiss()
        }
    }
}
