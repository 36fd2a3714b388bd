/*
 * Shows the basic treatment settings screen for one device: onViewCreated reads the device and
 * treatment arguments, asks the view model for the matching treatment, and keeps its regular part.
 * The four setting cards (motor, microcurrent, pulsed light, red LED) are reordered by their sort
 * values, then steppers and a segment group are filled from the patterns and levels of that
 * regular treatment. User picks are written straight into viewModel.viewState. The start and stop
 * buttons report back through onButtonClick, passing a ButtonClickState and the state of the "do
 * not show again" checkbox. The lateinit fields are only assigned in onViewCreated, so every other
 * method depends on it having run to the end.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.basic

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.common.findEfficacy
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.getEfficacyNameKeyList
import com.dorrefen.common.model.common.isSegment
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.isStepper
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.treatment.RegularTreatment
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.CommonBasicTreatmentSettingFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.ButtonClickState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getSpValue
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.launch

/**
 * The settings cards come from `regular`, and the user's current choices live in the view model's
 * viewState rather than in this fragment.
 */
class CommonBasicTreatmentSettingFragment : BaseViewBindingFragment<CommonBasicTreatmentSettingFragmentBinding>() {

    // region params
    private lateinit var viewModel: CommonBasicTreatmentSettingViewModel
    /**
     * Set by the host. The Boolean is the "do not show again" checkbox state, and while this is
     * null both buttons do nothing visible.
     */
    var onButtonClick: ((ButtonClickState, Boolean) -> Unit)? = null
    private lateinit var treatment: Treatment
    private lateinit var regular: RegularTreatment
    /**
     * Also used as the suffix of the preference key for the "do not show again" checkbox, so that
     * choice is stored per treatment.
     */
    private var treatmentKey: String? = null
    private lateinit var device: Device

    /**
     * Read from the "actionType" argument and passed to findTreatment, init and
     * TechnologiesDialog.
     */
    private var targetIndex: String? = null

    /**
     * Only sent along with the change-value analytics event, and it may be null.
     */
    private var source: String? = null

    /**
     * Decides whether the "do not show again" row is shown and which theme colour the cards use.
     */
    private var isFullScreen = false
    /**
     * Null means the start flow, so the stop button is hidden and the result label is "start". Any
     * value means the apply flow, with the stop button shown and the label "apply".
     */
    private var currentStep: Int? = null
    // endregion

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): CommonBasicTreatmentSettingFragmentBinding {
        return CommonBasicTreatmentSettingFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created first because findTreatment and init below both need it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CommonBasicTreatmentSettingViewModel::class.java)
        // Without a Device argument this returns early, so super.onViewCreated is skipped and the
        // lateinit fields stay unset.
        val deviceModel = arguments?.getSerializable("device") as? Device ?: return
        device = deviceModel
        treatmentKey = arguments?.getString("treatmentKey", "")
        targetIndex = arguments?.getString("actionType", "")
        source = arguments?.getString("source")
        // Yields null when the key is missing or holds a non-Int value, which selects the start
        // flow.
        currentStep = arguments?.get("currentStep") as? Int
        isFullScreen = arguments?.getBoolean("isFullScreen", false) ?: false
        // If no treatment matches the device, action type and key, setup stops here as well.
        treatment = viewModel.findTreatment(deviceModel, targetIndex, treatmentKey) ?: return
        viewModel.init(deviceModel, targetIndex, treatment)
        // Every card below reads `regular`, so setup also stops when the view model has none.
        regular = viewModel.regular ?: return
        // Reordering needs both `regular` and the binding, which onCreateViewBinding has already
        // inflated.
        adjustViewOrder()
        super.onViewCreated(view, savedInstanceState)
        // Copies the view model's current intensities and indices into the steppers and the
        // segment group.
        renderViewState(viewModel.viewState)
    }

    /**
     * Cards with a higher sort come first. A missing or non-numeric sort counts as 1. Example:
     * motor "2", microcurrent "3", the others missing gives microcurrent, motor, pulsed light, red
     * LED, because sortedByDescending keeps list order for the tied cards.
     */
    private fun adjustViewOrder() {
        val list = listOf(
                binding.motorLayout to (regular.motor?.sort?.toIntOrNull() ?: 1),
                binding.microcurrentLayout to (regular.microcurrent?.sort?.toIntOrNull() ?: 1),
                binding.pulsedLightLayout to (regular.fullSpectrumPulsedLight?.sort?.toIntOrNull() ?: 1),
                binding.redLEDLayout to (regular.faq500Led?.sort?.toIntOrNull() ?: 1)
        )
        // The layouts must be detached before being added again, because addView refuses a child
        // that already has a parent.
        binding.settingLayout.removeAllViews()
        val sortedList = list.sortedByDescending { it.second }
        sortedList.forEach { binding.settingLayout.addView(it.first) }
    }

    override fun initViews() {
        // A missing or non-Boolean stored value leaves the box unchecked.
        requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain).isChecked = getSpValue("start_not_show_again_settings", key = "start_not_show_again_settings${treatmentKey}", default = false) as? Boolean
                ?: false
        val doNotShowAgainLayout = requireView().findViewById<ConstraintLayout>(R.id.clDoNotShowAgainLayout)
        doNotShowAgainLayout.setVisible(isFullScreen)
        // Switch header information
        binding.description.text = getString(R.string.treatment_setting_basic_title)
        // Start flow: only the start button is shown, labelled as a start.
        if (currentStep == null) {
            binding.stopButton.visibility = View.GONE
            binding.startButton.text = context?.getString(R.string.treatment_setting_start)
        }
        else {
            // Apply flow: stop becomes available and the main button saves and applies the
            // settings.
            binding.stopButton.visibility = View.VISIBLE
            binding.stopButton.text = context?.getString(R.string.stop_button)
            binding.startButton.text = context?.getString(R.string.treatment_setting_save_apply)
        }

        // Full screen uses the plain background colour, while the other mode uses the variant
        // colour.
        val cardBackgroundColor = if (isFullScreen) {
            context.getThemeAttrColor(R.attr.commonBackgroundColor)
        }
        else {
            context.getThemeAttrColor(R.attr.commonBackgroundColor6)
        }
        val motor = regular.motor
        // A card is hidden when its section is absent. The safe calls below then leave the title
        // and icon null instead of throwing.
        binding.motorLayout.isVisible = motor != null
        binding.motorLayout.backgroundTintList = ColorStateList.valueOf(cardBackgroundColor)
        binding.motorTitleView.title = getTextByKey(motor?.title_key)
        binding.motorTitleView.iconUrl = motor?.icon
        binding.motorTitleView.isShowTip = motor.isShowTip()
        binding.motorStepper.isVisible = motor.isStepper()

        val microcurrent = regular.microcurrent
        binding.microcurrentLayout.isVisible = microcurrent != null
        binding.microcurrentLayout.backgroundTintList = ColorStateList.valueOf(cardBackgroundColor)
        binding.microcurrentTitleView.title = getTextByKey(microcurrent?.title_key)
        binding.microcurrentTitleView.iconUrl = microcurrent?.icon
        binding.microcurrentTitleView.isShowTip = microcurrent.isShowTip()
        // The efficacy selector only appears when there are at least two efficacies, for example
        // it is hidden for 1 and shown for 2. Index 0 is preselected.
        val efficacyCount = microcurrent?.efficacy?.size ?: 0
        val showEfficacy = efficacyCount >= 2
        binding.microcurrentEfficacy.textKeyList = microcurrent.getEfficacyNameKeyList()
        binding.microcurrentEfficacy.isVisible = showEfficacy
        binding.microcurrentEfficacyDivider.isVisible = showEfficacy
        binding.microcurrentEfficacy.checked = 0

        val fullSpectrumPulsedLight = regular.fullSpectrumPulsedLight
        binding.pulsedLightLayout.isVisible = fullSpectrumPulsedLight != null
        binding.pulsedLightLayout.backgroundTintList = ColorStateList.valueOf(cardBackgroundColor)
        binding.pulsedLightTitleView.title = getTextByKey(fullSpectrumPulsedLight?.title_key)
        binding.pulsedLightTitleView.iconUrl = fullSpectrumPulsedLight?.icon
        binding.pulsedLightTitleView.isShowTip = fullSpectrumPulsedLight.isShowTip
        // The stepper is named with the same title key as the card header.
        binding.pulsedLightStepper.name = getTextByKey(fullSpectrumPulsedLight?.title_key)


        // The red LED card uses a segment group instead of a stepper, and its name also comes from
        // the title key.
        val faq500Led = regular.faq500Led
        binding.redLEDLayout.isVisible = faq500Led != null
        binding.redLEDLayout.backgroundTintList = ColorStateList.valueOf(cardBackgroundColor)
        binding.redLEDTitleView.title = getTextByKey(faq500Led?.title_key)
        binding.redLEDTitleView.iconUrl = faq500Led?.icon
        binding.redLEDTitleView.isShowTip = faq500Led.isShowTip()
        binding.redLEDSegmentGroup.name = getTextByKey(faq500Led?.title_key)
    }

    override fun initListeners() {
        // The settings flow runs in lifecycleScope, so it is tied to this fragment's lifecycle.
        binding.startButton.setSafeOnClickListener {
            lifecycleScope.launch {
                startSettingsFlow(this@CommonBasicTreatmentSettingFragment)
            }
        }
        // Stop reports Close(true) with the checkbox state. It does not write the chosen values
        // into the treatment.
        binding.stopButton.setSafeOnClickListener {
            onButtonClick?.invoke(ButtonClickState.Close(true),
                    requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain).isChecked)
        }
        // Each title tip opens TechnologiesDialog with that section's technical description.
        binding.motorTitleView.navigateToTip = {
            navigateToTechnologiesfragment(regular.motor?.technical_desc)
        }
        // Motor
        binding.motorStepper.onValueChanged = {
            if (viewModel.viewState.motorIntensity != it.level ?: 0) {
                // A null level counts as 0, and the event is only logged for a real change.
                // Example: with intensity 2 stored, choosing 2 logs nothing, while choosing 3 logs
                // the event and stores 3.
                reportChangeValue()
            }
            viewModel.viewState.motorIntensity = it.level ?: 0
        }
        binding.microcurrentTitleView.navigateToTip = {
            navigateToTechnologiesfragment(regular.microcurrent?.technical_desc)
        }
        // EMS IQ
        binding.microcurrentEfficacy.onCheckedChanged = { _, index ->
            viewModel.viewState.efficacyIndex = index
            renderMicrocurrent(viewModel.viewState)
            true
        }
        // Follows the same compare, log, then store pattern as the motor stepper.
        binding.microcurrentStepper.onValueChanged = {
            if (viewModel.viewState.microcurrentIntensity != it.level ?: 0) {
                reportChangeValue()
            }
            viewModel.viewState.microcurrentIntensity = it.level ?: 0
        }
        // Full spectrum
        binding.pulsedLightTitleView.navigateToTip = {
            navigateToTechnologiesfragment(regular.fullSpectrumPulsedLight?.technical_desc)
        }
        // Follows the same pattern for the pulsed light intensity.
        binding.pulsedLightStepper.onValueChanged = {
            if (viewModel.viewState.pulsedLightIntensity != it.level ?: 0) {
                reportChangeValue()
            }
            viewModel.viewState.pulsedLightIntensity = it.level ?: 0
        }
        // Segments
        binding.redLEDTitleView.navigateToTip = {
            navigateToTechnologiesfragment(regular.faq500Led?.technical_desc)
        }
        // A null selection is ignored. Red LED stores a level index rather than an intensity.
        binding.redLEDSegmentGroup.onValueChanged = {
            if (it != null) {
                if (viewModel.viewState.redledIntensityIndex != it.levelIndex ?: 0) {
                    reportChangeValue()
                }
                viewModel.viewState.redledIntensityIndex = it.levelIndex ?: 0
            }
        }
    }

    /**
     * Each render reads only its own section of `regular` together with the shared view state.
     */
    private fun renderViewState(viewState: CommonBasicTreatmentSettingViewState) {
        renderMotor(viewState)
        renderMicrocurrent(viewState)
        renderPulsedLight(viewState)
        renderFaq500RedLED(viewState)
    }

    /**
     * Levels come from the pattern matching motorPatternId, and no matching pattern gives an empty
     * list. The stored intensity is then selected by level value, not by position.
     */
    private fun renderMotor(viewState: CommonBasicTreatmentSettingViewState) {
        // Obtain the pattern currently required
        val motorPattern = regular.motor.findPattern(viewState.motorPatternId)
        // Show options
        val motorValueList = motorPattern?.levels
                ?.mapIndexed { index, motorLevel ->
                    LevelValue(
                            level = motorLevel.intensity,
                            commandValue = motorLevel.motorParameters,
                            levelIndex = index,
                            showLevelKey = motorLevel.key,
                    )
                } ?: emptyList()
        binding.motorStepper.valueList = motorValueList
        binding.motorStepper.setCheckLevel(viewState.motorIntensity)
    }

    /**
     * The stepper starts hidden and is only shown when viewState.efficacy is a stepper type.
     * Otherwise it stays hidden.
     */
    private fun renderMicrocurrent(viewState: CommonBasicTreatmentSettingViewState) {
        binding.microcurrentStepper.visibility = View.GONE
        // Current EMS IQ
        val emsIq = regular.microcurrent.findEfficacy(viewState.efficacyIndex)
        // Obtain the pattern currently required
        val emsIqPattern = emsIq.findPattern(viewState.microcurrentPatternId)
        // Levels are taken from the pattern of the efficacy chosen by efficacyIndex, and each
        // LevelValue carries the EMS parameters as its command value.
        if (viewState.efficacy.isStepper()) {
            // Step adjustable
            binding.microcurrentStepper.visibility = View.VISIBLE
            // Show options
            val emsValueList = emsIqPattern?.levels
                    ?.mapIndexed { index, percent ->
                        LevelValue(
                                level = percent.intensity,
                                commandValue = percent.emsParameters,
                                levelIndex = index,
                                showLevelKey = percent.key,
                        )
                    } ?: emptyList()
            binding.microcurrentStepper.valueList = emsValueList
            binding.microcurrentStepper.setCheckLevel(viewState.microcurrentIntensity)
        }
    }

    /**
     * Works like the microcurrent card, except that the levels come from the pattern's basic
     * section.
     */
    private fun renderPulsedLight(viewState: CommonBasicTreatmentSettingViewState) {
        binding.pulsedLightStepper.visibility = View.GONE
        // Current Full Spectrum
        val pulsedLight = regular.fullSpectrumPulsedLight.findEfficacy(viewState.pulsedLightEfficacyIndex)
        // Obtain the pattern currently required
        val pulsedLightPattern = pulsedLight.findPattern(viewState.pulsedLightPatternId)
        // Visibility depends on viewState.pulsedLightEfficacy, while the level list comes from the
        // efficacy found by pulsedLightEfficacyIndex.
        if (viewState.pulsedLightEfficacy.isStepper()) {
            // Adjustable step
            binding.pulsedLightStepper.visibility = View.VISIBLE
            // Show options
            val pulsedLightValueList = pulsedLightPattern?.basic?.levels
                    ?.mapIndexed { index, percent ->
                        LevelValue(
                                level = percent.intensity,
                                commandValue = percent.pulsedLightParameters,
                                levelIndex = index,
                                showLevelKey = percent.key,
                        )
                    } ?: emptyList()
            binding.pulsedLightStepper.valueList = pulsedLightValueList
            binding.pulsedLightStepper.setCheckLevel(viewState.pulsedLightIntensity)
        }
    }

    /**
     * Only segment-type red LED sections show the group. Levels come from the first pattern only.
     */
    private fun renderFaq500RedLED(viewState: CommonBasicTreatmentSettingViewState) {
        binding.redLEDSegmentGroup.visibility = View.GONE
        if (regular.faq500Led.isSegment()) {
            binding.redLEDSegmentGroup.visibility = View.VISIBLE
            // No intensity is set here, so the values are matched by index.
            val DicomList = regular.faq500Led?.pattern?.firstOrNull()?.levels
                    ?.mapIndexed { index, percent ->
                        LevelValue(
                                commandValue = percent.ledParameters,
                                levelIndex = index,
                                showLevelKey = percent.key,
                        )
                    } ?: emptyList()
            // The selection is restored by position, using redledIntensityIndex.
            binding.redLEDSegmentGroup.valueList = DicomList
            // Display selected options
            binding.redLEDSegmentGroup.checkedIndex = viewState.redledIntensityIndex
        }
    }

    /**
     * With a null technical the dialog still opens for this device and action type.
     */
    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        TechnologiesDialog(targetIndex, device, technical).showDialog(childFragmentManager)
    }

    /**
     * membership is 1 for an active subscription and 0 otherwise, and source may be null.
     */
    private fun reportChangeValue() {
        FbAnalyzeUtils.logEvent("treatmentSettings_changeValue", bundleOf("membership"
                to if(device.isSubscriptionActive()) 1 else 0,"source" to source))
    }


    /**
     * Writes the chosen values into the treatment's steps and stores it, then hands the treatment
     * to the caller to start or apply, with the "do not show again" choice.
     */
    private fun startSettingsFlow(fragment: CommonBasicTreatmentSettingFragment) {
        // The view model applies the view-state choices to the treatment steps before the host
        // receives the treatment.
        fragment.viewModel.modifyTreatmentSteps()
        fragment.onButtonClick?.invoke(
            ButtonClickState.Start(if (fragment.currentStep == null) "start" else "apply", fragment.treatment),
            fragment.requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain).isChecked
        )
    }

    companion object {
        /**
         * This creates the fragment without arguments, so unless the caller sets arguments,
         * onViewCreated stops at the device check.
         */
        fun newInstance() = CommonBasicTreatmentSettingFragment()
    }
}
