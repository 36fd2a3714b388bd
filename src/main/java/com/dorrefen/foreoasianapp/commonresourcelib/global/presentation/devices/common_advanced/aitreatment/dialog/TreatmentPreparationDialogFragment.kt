/*
 * Shows a centered, non-cancelable preparation dialog before an AI treatment and reports the
 * user's choice through a callback. onViewCreated sizes the window, wires the close and start
 * buttons and picks the phone icon by theme. onStart then turns off cancelling by outside touch,
 * and onBackPressed swallows the back key. The callback receives the dialog itself, so the caller
 * decides when to call dismissDialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R

class TreatmentPreparationDialogFragment(
    private val dialogButtonClick: ((TreatmentPreparationDialogFragment, Boolean) -> Unit)? = null
) :
    BaseDialogFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.treatment_preparation_dialog_dragment
    }

    override fun getTheme(): Int {
        return if (AppResourceConfig.isDarkTheme()) {
            R.style.CommonDialogStyleFaqStyle
        } else {
            R.style.CommonDialogGlobalStyle
        }
    }

    fun show(manager: FragmentManager) {
        // A destroyed manager cannot host the dialog, so the request is dropped.
        if (!manager.isDestroyed) {
            show(manager, "GlobalOfflineSettingsDialogFragment")
        }
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        initWindow()

        view.findViewById<AppCompatImageView>(
            R.id.ivClose
        ).setSafeOnClickListener {
            dialogButtonClick?.invoke(this@TreatmentPreparationDialogFragment, false)
        }
        view.findViewById<TextView>(
            R.id.tvStart
        ).setSafeOnClickListener {
            dialogButtonClick?.invoke(this@TreatmentPreparationDialogFragment, true)
        }

        view.findViewById<AppCompatImageView>(
            R.id.ivPhone
        ).setImageResource(
            if (isDarkTheme()) {
                R.drawable.icon_ai_treatment_iphone_white
            } else {
                R.drawable.icon_ai_treatment_iphone_black
            }
        )
    }

    override fun onBackPressed() {}

    private fun initWindow() {
        dialog?.window?.apply {
            setLayout(
                requireContext().getScreenWidth() - DensityUtils.dp2px(50),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setWindowAnimations(R.style.CommonDialogBottomAnimator)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so these flags are set here. With isCancelable false,
        // closing depends on the button callbacks.
        dialog?.setCanceledOnTouchOutside(false)
        this.isCancelable = false
    }

    fun dismissDialog() {
        if (isShowing()) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }
}
