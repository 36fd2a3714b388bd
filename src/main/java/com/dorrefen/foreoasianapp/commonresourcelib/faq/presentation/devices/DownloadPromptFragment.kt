/*
 * Shows a centered confirmation dialog that cannot be cancelled, with a description and two cards,
 * confirm and cancel. newInstance stores the description in the arguments, onCreate reads it back,
 * and onViewCreated binds the text and both click handlers. A caller registers
 * setOnConfirmListener to learn which card was tapped. Each card reports to the listener first and
 * then dismisses the dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

class DownloadPromptFragment : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * This listener is kept only in this field, not in the arguments; while it is null, both cards
     * simply dismiss.
     */
    private var onConfirmListener: OnConfirmListener? = null
    private var desc: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            desc = it.getString(ARG_DESC)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // With a transparent window, only the inflated layout's own background is visible.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Back presses and outside touches do not close the dialog, so the two cards are the only
        // way out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.faq_fragment_download_prompt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Init
     */
    private fun init() {
        val tvDesc: TextView = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)
        // The default string is used when no description argument exists, such as when the
        // fragment is built with its no-arg constructor instead of newInstance.
        tvDesc.text = desc ?: getString(R.string.download_file_about_device_desc)

        val cvConfirm = findViewByIdCached(this, R.id.cv_confirm, CardView::class.java)
        val cvCancel = findViewByIdCached(this, R.id.cv_cancel, CardView::class.java)
        cvConfirm.setOnClickListener {
            onConfirmListener?.onClickConfirm()
            dismiss()
        }
        cvCancel.setOnClickListener {
            onConfirmListener?.onClickCancel()
            dismiss()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    /**
     * Listener
     */
    interface OnConfirmListener {
        fun onClickConfirm()
        fun onClickCancel()
    }

    companion object {

        /**
         * This Bundle key links newInstance to onCreate.
         */
        const val ARG_DESC = "arg_desc"

        @JvmStatic
        fun newInstance(desc: String): DownloadPromptFragment {
            return DownloadPromptFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DESC, desc)
                }
            }
        }
    }
}
