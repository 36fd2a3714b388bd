/*
 * Full-screen dialog fragment for the device-registration flow: it fills its texts and barcode
 * images from the optional RegisterInfo, logs an analytics event each time the dialog window is
 * shown, and routes the outside-area tap, the close button and the back key through dismissDialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import com.dorrefen.common.model.RegisterInfo
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.BarcodeRecognitionFailedDialogBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class BarcodeRecognitionFailedDialog(
    private val type: String? = null,
    private val registerInfo: RegisterInfo? = null,
    private val onShowListener: ((BarcodeRecognitionFailedDialog) -> Unit)? = null,
    private val onDismissListener: (() -> Unit)? = null,
) : BaseViewBindingDialogFragment<BarcodeRecognitionFailedDialogBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): BarcodeRecognitionFailedDialogBinding = BarcodeRecognitionFailedDialogBinding.inflate(inflater, parent, false)

    override fun dismissDialog() {
        // The dismiss callback fires only while isShowing() is true and runs before the base
        // dismissal, so calls made when it is false skip it.
        if (isShowing()) onDismissListener?.invoke()

        super.dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.touchOutside.setSafeOnClickListener { dismissDialog() }

        binding.warningClose.setSafeOnClickListener {
            dismissDialog()
        }

        // Registered in onViewCreated, so it fires on each showing; the caller's listener gets
        // this fragment before the analytics event is sent.
        dialog?.setOnShowListener {
            onShowListener?.invoke(this)
            reportDisplay()
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only ACTION_UP dismisses and consumes the back key; ACTION_DOWN returns false,
                // so one press triggers a single dismissal.
                if (event.action == KeyEvent.ACTION_UP) {
                    dismissDialog()

                    true
                } else false
            } else false
        }

        render()
    }

    private fun render() {
        // With a null registerInfo every key here is null, and the image layout also receives a
        // null list.
        binding.warningDesc.text = getTextByKey(registerInfo?.scanErrorDesc)

        binding.findBarcodeDesc.text = getTextByKey(registerInfo?.findDesc)

        binding.barcodeImageLayout.render(registerInfo?.iconList)
    }

    private fun reportDisplay() {
        FbAnalyzeUtils.logEvent(
            "deviceRegister_guidancePopup",
            bundleOf(
                "series_name" to registerInfo?.groupName,
                "type" to type
            )
        )
    }

    override fun onStart() {
        super.onStart()

        // The window is sized here, in onStart, so it spans the whole screen and the touchOutside
        // view can cover the area around the content.
        dialog?.apply {
            window?.apply {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setWindowAnimations(R.style.DeviceResource_DialogAlphaAnimation)
                setGravity(Gravity.CENTER)

                StatusBarUtils.setTextDark(this, true)
                // The second immersive argument is null for the global type and false otherwise.
                this.immersive(0, if (CommonLibConfig.isGlobalType()) null else false)

                this.navigationBar().light(CommonLibConfig.isGlobalType())
            }
        }

        // With cancelling disabled, the framework's own back and outside-touch cancelling is off,
        // leaving dismissDialog as the close path.
        isCancelable = false
    }
}
