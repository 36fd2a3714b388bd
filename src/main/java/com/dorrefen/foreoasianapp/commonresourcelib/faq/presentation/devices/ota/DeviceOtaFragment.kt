/*
 * Shows a non-cancelable dialog that fills the screen width and sits centred, with a title, a
 * description taken from release notes, and confirm and cancel buttons. newInstance stores its
 * values in the arguments bundle, and onViewCreated reads the release notes back from it. The
 * listener is set separately through setOnConfirmListener and is outside the bundle. Each button
 * calls the listener first and then dismisses.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ReleaseNote
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils

/**
 * Offers the firmware update available for an FAQ device, with its release notes. Only the two
 * buttons close it.
 */
class DeviceOtaFragment : DialogFragment() {

    // Kept only in memory; after the system recreates the dialog, the buttons only dismiss.
    private var onConfirmListener: OnConfirmListener? = null

    override fun onStart() {
        super.onStart()
        // With no dialog or window, as when the fragment is shown embedded, the window styling is
        // skipped.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            // The transparent window background lets the inflated layout's own shape show in place
            // of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        isCancelable = false
    }

    /**
     * Inflated with attachToRoot false, since the fragment manager attaches the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.global_fragment_device_ota, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.edit_upgrade_window_title)
        // The release note of the app language is shown, else the first one, else the default text.
        @Suppress("UNCHECKED_CAST")
        val releaseNotes = arguments?.getSerializable(ARG_RELEASE_NOTES) as? List<ReleaseNote>
        val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode
        // Example: with app language "de" and notes in "en" and "DE", the "DE" note is shown
        // because case is ignored. With only an "en" note, that note is shown. With null or empty
        // notes, the default text is shown.
        view.findViewById<TextView>(R.id.tv_desc).text =
            (releaseNotes?.firstOrNull { it.language.equals(languageCode, true) } ?: releaseNotes?.firstOrNull())
                ?.content ?: getString(R.string.ota_updating_firmware_desc)
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The listener runs before the dialog is dismissed.
            onConfirmListener?.onClickConfirm()
            // dismissAllowingStateLoss closes the dialog even after the host's state is saved,
            // instead of throwing.
            dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onConfirmListener?.onClickCancel()
            dismissAllowingStateLoss()
        }
    }

    /**
     * A later call replaces the earlier listener. Without a call, the buttons only dismiss.
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Implemented by the host. Only onClickConfirm must be written.
     */
    interface OnConfirmListener {
        fun onClickConfirm()

        /**
         * Cancel only closes the dialog unless the listener needs more.
         */
        fun onClickCancel() {}
    }

    companion object {
        private const val ARG_OTA_DEVICE_TYPE = "arg_ota_device_type"
        private const val ARG_DEVICE = "arg_device"
        private const val ARG_RELEASE_NOTES = "arg_release_notes"
        private const val ARG_CONNECT_NOT_DISCONNECT = "arg_connect_not_disconnect"

        /**
         * JvmStatic makes this callable from Java as a static method on the class.
         */
        @JvmStatic
        fun newInstance(
            otaDeviceType: Int,
            device: Device?,
            releaseNotes: List<ReleaseNote>? = null,
            connectNotDisconnect: Boolean = true
        ) =
            DeviceOtaFragment().apply {
                // Values are kept in the arguments bundle so they survive recreation of the
                // fragment.
                arguments = Bundle().apply {
                    putInt(ARG_OTA_DEVICE_TYPE, otaDeviceType)
                    putSerializable(ARG_DEVICE, device)
                    // The list is copied into an ArrayList so it can be stored as Serializable. A
                    // null list stays null and leads to the default description.
                    putSerializable(ARG_RELEASE_NOTES, releaseNotes?.let { ArrayList(it) })
                    putBoolean(ARG_CONNECT_NOT_DISCONNECT, connectNotDisconnect)
                }
            }
    }
}
