/*
 * newInstance stores the theme index, the device and the treatment title key in the arguments.
 * onViewCreated reads them back, asks FaqCareConfig for a treatment settings view, labels it with
 * a plan's name and adds it to the preview container. The view is kept in settingsView so that
 * onResume and onPause can tell it when the page becomes visible or hidden.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCarePage
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView

/**
 * The treatment settings page of the premium preview: the device's treatment settings card from
 * the app, for the treatment given. Empty when the app supplies no card.
 */
class PremiumSettingsPreviewFragment : Fragment() {

    companion object {
        private const val ARG_THEME_STYLE_INDEX = "themeStyleIndex"
        private const val ARG_DEVICE = "device"
        private const val ARG_TREATMENT_TITLE_KEY = "treatmentTitleKey"

        fun newInstance(themeStyle: ThemeStyle?, device: Device?, treatmentTitleKey: String?) =
            PremiumSettingsPreviewFragment().apply {
                arguments = bundleOf(
                    ARG_THEME_STYLE_INDEX to (themeStyle?.index ?: -1),
                    ARG_DEVICE to device,
                    ARG_TREATMENT_TITLE_KEY to treatmentTitleKey
                )
            }
    }

    /**
     * Stays null when FaqCareConfig returns no view. The visibility calls in onResume and onPause
     * then do nothing.
     */
    private var settingsView: FaqCareTreatmentStepSettingsView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_premium_settings_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val device = arguments?.getSerializable(ARG_DEVICE) as? Device
        val themeStyle = ThemeStyle.fromIndex(arguments?.getInt(ARG_THEME_STYLE_INDEX, -1) ?: -1)
        // Picks the first plan of the device whose showTreatmentSettings is 1. With no device or
        // no such plan, plan is null and the page gets a null name.
        val plan = device?.plans?.find { it.showTreatmentSettings == 1 }
        settingsView = FaqCareConfig.createFaqCareTreatmentStepSettingsView(
            requireContext(),
            device = device,
            treatmentTitleKey = arguments?.getString(ARG_TREATMENT_TITLE_KEY),
            themeStyle = themeStyle
        )?.also { settings ->
            if (settings.layoutParams == null) {
                // Used only when the view arrives without layout params: it fills the container's
                // width and takes its own height. Params the view already has are kept.
                settings.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            settings.setFaqCarePage(FaqCarePage.Manager(plan?.showName))
            // If the layout has no previewContainer, the view is still created and stored, but it
            // is not added to the screen.
            view.findViewById<FrameLayout>(R.id.previewContainer)?.addView(settings)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called after super.onResume, while onPause hides the view before super.onPause, so the
        // view counts as visible only inside the resumed span.
        settingsView?.onViewVisible(true)
    }

    override fun onPause() {
        settingsView?.onViewVisible(false)
        super.onPause()
    }
}
