/*
 * Shows a full-screen dialog whose only content is a FaqCareOrderFragment, opened with the device
 * and the page type "proMode". onViewCreated sets up the window. It then either rewires an
 * existing child fragment or adds a new one. The dialog cannot be cancelled, so the child's
 * toolbar back action is what closes it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dorrefen.common.model.Device
import com.dorrefen.foreoapp.faqcare.presentation.FaqCareOrderFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * The device is kept in a field and in the saved state, and is passed on to the child page as an argument.
 */
class GlobalOfflineSettingsDialogFragment(var device: Device? = null) : BaseDialogFragment() {
    override fun initLayoutResId(): Int = R.layout.global_offline_settings_dialog_dragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value passed to the constructor wins. After recreation the no-argument constructor
        // leaves the device null, so the saved state fills it.
        if (device == null) device = savedInstanceState?.get("device") as? Device
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null device is stored as a null entry under the same key.
        outState.putAll(bundleOf("device" to device))
    }

    override fun getTheme(): Int {
        // The style depends on whether the app is in dark theme each time it is asked.
        return if (AppResourceConfig.isDarkTheme()) R.style.CommonDialogStyleFaqStyle else R.style.CommonDialogGlobalStyle
    }

    fun show(manager: FragmentManager) {
        if (!manager.isDestroyed) {
            show(manager, "GlobalOfflineSettingsDialogFragment")
        }
    }


    val isShowing: Boolean get() = dialog?.isShowing == true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
        // After recreation the child is restored by childFragmentManager but loses its lambda, so
        // the back action is set again and no second child is added.
        val restored = childFragmentManager.findFragmentById(R.id.container) as? FaqCareOrderFragment
        if (restored != null) {
            restored.toolbarBackClick = { dismissDialog() }
            return
        }
        val proModeFragment = FaqCareOrderFragment().apply {
            arguments = bundleOf(
                "device" to device,
                "pageType" to "proMode"
            )
            toolbarBackClick = {
                dismissDialog()
            }
        }
        // commitNow attaches the child synchronously inside onViewCreated.
        childFragmentManager.beginTransaction().add(R.id.container, proModeFragment).commitNow()
    }

    private fun initWindow() {
        dialog?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setWindowAnimations(R.style.CommonDialogBottomAnimator)
            it.setGravity(Gravity.BOTTOM)
            StatusBarUtils.setTextDark(it, true)
            // immersive is called with 0.
            it.immersive(0)
        }
        // Back presses and outside taps do not close the dialog, leaving dismissDialog as the only
        // way out.
        setCancelable(false)
    }

    private fun dismissDialog() {
        if (isShowing) {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }
}
