/*
 * Shows a centered, full-width download prompt that can't be cancelled and has confirm and cancel
 * buttons. newInstance puts the description into the fragment arguments, and onCreate reads it
 * back. init, called from onViewCreated, shows that text or a default string and wires the
 * buttons. The caller supplies the listener through setOnConfirmListener. It is held only in a
 * field, not in the arguments.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.global_fragment_download_prompt.*

class GlobalDownloadPromptFragment : DialogFragment(), AndroidExtensions {

    // This stays null when the fragment is created without newInstance, and init then shows the
    // default description string.
    private var desc: String? = null

    private var onConfirmListener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            desc = it.getString(ARG_DESC)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. A transparent window background lets the layout's own
        // background shape show.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Back presses and outside taps do not close the dialog, so it closes only through the two
        // buttons.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.global_fragment_download_prompt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    // This uses the synthetic view references, so it must run after the view is inflated.
    private fun init() {
        // 非全球版手动设置深色配色
        if (!CommonLibConfig.isGlobalType()) {
            cl_backgroundbg.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_202020))
            tv_desc.setTextColor(resources.getColor(R.color.white))
            tv_confirm.setTextColor(resources.getColor(R.color.color_F7F0D6))
            tv_confirm.setBackgroundColor(resources.getColor(R.color.bg_color_ff3b3b3b))
            tv_cancel.setTextColor(resources.getColor(R.color.color_666666))
            tv_cancel.setBackgroundColor(resources.getColor(R.color.bg_color_ff3b3b3b))
        }
        tv_desc.text = desc?: getString(R.string.download_file_about_device_desc)
        // The listener is called before dismiss, and with no listener set the button only closes
        // the dialog.
        cv_confirm.setOnClickListener {
            onConfirmListener?.onClickConfirm()
            dismiss()
        }
        cv_cancel.setOnClickListener {
            onConfirmListener?.onClickCancel()
            dismiss()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    companion object {
        const val ARG_DESC = "arg_desc"

        @JvmStatic
        fun newInstance(desc: String) =
            GlobalDownloadPromptFragment().apply {
                // The description is stored in the arguments, so onCreate can read it again after
                // the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_DESC, desc)
                }
            }
    }


    // Receives which button was pressed; both callbacks fire just before the dialog dismisses
    // itself.
    interface OnConfirmListener {

        fun onClickConfirm()
        fun onClickCancel()
    }

}
