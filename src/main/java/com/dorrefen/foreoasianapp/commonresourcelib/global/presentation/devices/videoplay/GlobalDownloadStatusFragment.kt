package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * Shows the progress of a video download, with a button that cancels it. A new download (START)
 * shows 0 %; progress set before the view exists is shown once it is created.
 */
class GlobalDownloadStatusFragment : DialogFragment() {

    private var progress: Int = 0

    // Kept only in memory; after the system recreates the dialog, cancel only dismisses.
    private var onDownloadCancelListener: OnDownloadCancelListener? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Only the cancel button closes the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.global_fragment_download_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onDownloadCancelListener?.onDownloadCancel()
            dismissAllowingStateLoss()
        }
        renderProgress()
    }

    fun setStatus(status: DownloadStatus) {
        if (status == DownloadStatus.START) setProgress(0)
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        if (view != null) renderProgress()
    }

    fun setOnDownloadCancelListener(onDownloadCancelListener: OnDownloadCancelListener) {
        this.onDownloadCancelListener = onDownloadCancelListener
    }

    private fun renderProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = progress
        requireView().findViewById<TextView>(R.id.tv_progress).text = "$progress%"
    }

    interface OnDownloadCancelListener {
        fun onDownloadCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GlobalDownloadStatusFragment()
    }
}
