package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils

/**
 * The safety warnings shown before an FAQ 100 device is first used: a heading and the warning
 * paragraphs, which the user confirms to go on or dismisses to leave.
 */
class CommonWarningTipsDialogFragment() : DialogFragment() {

    // The framework recreates dialogs through the no-argument constructor; the actions then stay
    // null.
    private var finishJobAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        inflater.inflate(R.layout.global_common_warning_tips_list_item_header, content, false).also {
            it.findViewById<AppCompatTextView>(R.id.text_title).text = getString(R.string.popup_warning)
            content.addView(it)
        }
        warningParagraphs().forEach { paragraph ->
            inflater.inflate(R.layout.global_common_warning_tips_list_item_paragraph_item, content, false).also {
                it.findViewById<AppCompatTextView>(R.id.view_text_content).text = paragraph
                content.addView(it)
            }
        }
        content.addView(AppCompatButton(context).apply {
            setText(R.string.confirm)
            setOnClickListener {
                dismissAllowingStateLoss()
                finishJobAction?.invoke()
            }
        })
        content.addView(AppCompatButton(context).apply {
            setText(R.string.cancel)
            setOnClickListener {
                dismissAllowingStateLoss()
                cancelAction?.invoke()
            }
        })
        return ScrollView(context).apply { addView(content) }
    }

    /**
     * The warning paragraphs, numbered from 1 in the language texts, up to the first missing one
     * (the language texts answer a key they lack with the key itself).
     */
    private fun warningParagraphs(): List<String> =
        generateSequence(1) { it + 1 }
            .map { WARNING_KEY_PREFIX + it }
            .map { key -> CommonEventDisposeUtils.languageInterface?.getText(key)?.toString()?.takeIf { it != key } }
            .takeWhile { !it.isNullOrEmpty() }
            .filterNotNull()
            .toList()

    companion object {
        private const val KEY_DEVICE = "device"
        private const val WARNING_KEY_PREFIX = "faq_warning_tips_"

        /**
         * finishJobAction runs when the user confirms the warnings, cancelAction when the user
         * leaves.
         */
        fun newInstance(
            mDevice: Device,
            finishJobAction: () -> Unit,
            cancelAction: () -> Unit
        ): CommonWarningTipsDialogFragment = CommonWarningTipsDialogFragment().apply {
            arguments = bundleOf(KEY_DEVICE to mDevice)
            this.finishJobAction = finishJobAction
            this.cancelAction = cancelAction
        }
    }
}
