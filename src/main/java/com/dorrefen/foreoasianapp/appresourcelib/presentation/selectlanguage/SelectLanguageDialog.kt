/*
 * Shows a horizontal progress bar and a percent label, both built in code, that follow a value
 * stored in the fragment. setProgress stores the value and draws it only while the views exist.
 * onCreateView draws the stored value, so a value set before the dialog shows is still displayed.
 * The view references are dropped in onDestroyView, after which setProgress only stores the value.
 * The callback given to newInstance runs on each dismissal.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.selectlanguage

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

/**
 * Shows how far the switch to another language has come, in percent, while its texts load.
 * onDismiss runs when the dialog goes away.
 */
class SelectLanguageDialog : DialogFragment() {

    companion object {
        fun newInstance(onDismiss: () -> Unit): SelectLanguageDialog =
            SelectLanguageDialog().apply { this.onDismiss = onDismiss }
    }

    /**
     * Set only through newInstance; it stays null when the fragment is created any other way.
     */
    private var onDismiss: (() -> Unit)? = null
    /**
     * Kept within 0 to 100 by setProgress; renderProgress shows this value.
     */
    private var progress = 0
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        // Max is 100, so the stored value is also the percentage shown.
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
        }
        progressText = TextView(context).apply { gravity = Gravity.CENTER }
        renderProgress()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(progressText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Progress from 0 to 100; it may be set before the dialog shows.
     */
    fun setProgress(progress: Int) {
        // Clamped before it is shown: 130 shows as 100% and -5 as 0%.
        this.progress = progress.coerceIn(0, 100)
        renderProgress()
    }

    private fun renderProgress() {
        progressBar?.progress = progress
        progressText?.text = "$progress%"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    /**
     * Cleared before super so that later setProgress calls do not touch detached views.
     */
    override fun onDestroyView() {
        progressBar = null
        progressText = null
        super.onDestroyView()
    }
}
