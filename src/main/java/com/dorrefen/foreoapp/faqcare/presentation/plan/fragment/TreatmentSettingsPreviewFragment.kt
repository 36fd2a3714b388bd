/*
 * Shows a preview of a plan's treatment settings illustration. initViews copies the device, theme
 * and click callback given to the constructor onto the treatmentSettings view, converts the plan
 * with getToTreatmentSettings, and then starts playback. initListeners forwards taps to the
 * callback, and viewHeight reports the root's height, or 0 before the binding exists.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.base.PreviewFragment
import com.dorrefen.foreoapp.faqcare.databinding.TreatmentSettingsPreviewFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.getToTreatmentSettings
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * description: TREATMENT_SETTINGS 插图的预览页
 */
class TreatmentSettingsPreviewFragment @JvmOverloads constructor(
    val device: Device? = null,
    private val plan: PlanItem? = null,
    private val themeStyle: ThemeStyle? = null,
    private val onPreviewClick: (() -> Unit)? = null,
) : AppResourceBaseViewBindingFragment<TreatmentSettingsPreviewFragmentBinding>(),
    PreviewFragment {

    companion object {
        /**
         * Mirrors the constructor; every argument defaults to null, so a bare instance() gives a
         * preview with no device, plan, theme or click handling.
         */
        fun instance(
            device: Device? = null,
            plan: PlanItem? = null,
            themeStyle: ThemeStyle? = null,
            onPreviewClick: (() -> Unit)? = null
        ) = TreatmentSettingsPreviewFragment(device, plan, themeStyle, onPreviewClick)
    }

    override val viewHeight: Int get() = if (bindingCreated) binding.root.height else 0

    override val isSetFitsSystemWindows: Boolean = false

    override val isShowFakeStatusBar: Boolean = false

    override fun onLoginCallback(loginSuccess: Boolean) = Unit

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): TreatmentSettingsPreviewFragmentBinding {
        return TreatmentSettingsPreviewFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getThemeStyle(): ThemeStyle? = themeStyle

    override fun initViews() {
        binding.treatmentSettings.apply {
            themeStyle = this@TreatmentSettingsPreviewFragment.themeStyle
            // The qualified this picks the fragment's fields over the view's same-named properties
            // inside apply.
            device = this@TreatmentSettingsPreviewFragment.device
            data = plan.getToTreatmentSettings()
            // Called only after theme, device and data have been assigned on the view.
            startPlay()
        }
    }

    override fun initListeners() {
        // A null onPreviewClick makes the tap do nothing.
        binding.treatmentSettings.setSafeOnClickListener { onPreviewClick?.invoke() }
    }

}
