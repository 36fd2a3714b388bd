/*
 * Shows and edits a device's regular-mode settings: red LED intensity, T-Sonic intensity and
 * auto-off time. When the view is created, it reads the regular settings from targetResource,
 * fills the controls from their level lists, and connects control callbacks to the view model. It
 * then observes the view model's state to update the controls. The view model is set up in a
 * coroutine with the device, and a missing device or a failed setup shows an error through the
 * host's showMessage lambda. The base-class overrides reset, save and stopTryNow reach the view
 * model only after it has been created.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.regular

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.findRedledShowLevel
import com.dorrefen.common.model.faq300.findTSonicShowLevel
import com.dorrefen.common.model.faq300.getMaxDurationLevel
import com.dorrefen.common.model.faq300.getMaxDurationShowLevel
import com.dorrefen.common.model.faq300.getMinDurationLevel
import com.dorrefen.common.model.faq300.getMinDurationShowLevel
import com.dorrefen.common.model.faq300.getMinRedLedShowLevel
import com.dorrefen.common.model.faq300.getMinTSonicShowLevel
import com.dorrefen.common.model.faq300.getRedledLevelListNotNull
import com.dorrefen.common.model.faq300.getTSonicLevelListNotNull
import com.dorrefen.common.model.faq300.SettingsRegular
import com.dorrefen.common.model.luna4.Luna4HairSettingsResource
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.base.Faq300SettingsBaseFragment
import kotlinx.android.synthetic.main.fragment_luna4hair_regular_mode.*

class Luna4HairRegularModeFragment @JvmOverloads constructor(
    val device: Device? = null,
    val targetIndex: String? = null,
    val targetResource: Luna4HairSettingsResource? = null,
    private val navigateToInfo: ((Int) -> Unit)? = null,
    private val showMessage: ((title: String, msg: String) -> Unit)? = null,
    private val showLoading: ((isLoading: Boolean) -> Unit)? = null,
) : Faq300SettingsBaseFragment() {
    // Factory that passes every argument straight to the constructor, all of them optional.
    companion object {
        fun instance(
            device: Device? = null,
            targetIndex: String? = null,
            targetResource: Luna4HairSettingsResource? = null,
            navigateToInfo: ((Int) -> Unit)? = null,
            showMessage: ((title: String, msg: String) -> Unit)? = null,
            showLoading: ((isLoading: Boolean) -> Unit)? = null,
        ) = Luna4HairRegularModeFragment(
            device = device,
            targetIndex = targetIndex,
            targetResource = targetResource,
            navigateToInfo = navigateToInfo,
            showMessage = showMessage,
            showLoading = showLoading
        )
    }

    // Lateinit because it is assigned only when regular settings exist, so every override checks
    // isInitialized first.
    private lateinit var mViewModel : Luna4HairRegularModeViewModel
    private lateinit var regular : SettingsRegular

    override fun initLayoutResId(): Int = R.layout.fragment_luna4hair_regular_mode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no targetResource or no regular block, the method returns before the view model
        // exists, so the controls stay unset and save returns false.
        regular = targetResource?.regular ?: return
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(Luna4HairRegularModeViewModel::class.java)
        // Loading is turned on before setup and turned off at the end of the coroutine, whether
        // setup succeeded or not.
        showLoading?.invoke(true)
        // Falls back to false when there are no arguments or the "resetData" key is absent.
        val shouldResetData = arguments?.getBoolean("resetData", false) ?: false
        // Views are built before observers are attached, so value lists and starting levels are in
        // place before the first view state arrives.
        setupViews()
        setupListeners()
        setupObserves()
        lifecycleScope.launchWhenCreated {
            // Short-circuits: with a null device, setup is never called and the error message is
            // shown directly.
            if(device == null || !mViewModel.setup(device, targetResource, shouldResetData)) {
                showMessage?.invoke(
                    getString(R.string.popup_error),
                    getString(R.string.error_an_issue_with_device)
                )
            }
            showLoading?.invoke(false)
        }

    }

    private fun setupObserves() {
        mViewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            updateViews(state)
        })

        // Each control's try-now indicator follows its own running flag in the shared try-now
        // state.
        mViewModel.isTryNowState.observe(viewLifecycleOwner, Observer { tryNowState ->
            led_intensity_minusplus.setTryNowState(tryNowState.isRedledRunning)
            tsonic_intensity_minusplus.setTryNowState(tryNowState.isTsonicRunning)
        })
    }

    // Stored LED and T-Sonic levels are converted to show levels through the treatments_mode
    // lookups, while the auto-off level goes to the seekbar unchanged.
    private fun updateViews(state: Luna4HairRegularModeViewState) {
        led_intensity_minusplus.setShowLevel(
            regular.treatments_mode.findRedledShowLevel(state.ledLevel)
        )
        tsonic_intensity_minusplus.setShowLevel(
            regular.treatments_mode.findTSonicShowLevel(state.tSonicLevel)
        )
        auto_off_time_seekbar.setProgressValue(state.autoOffTimeLevel)
    }

    private fun setupListeners() {
        // The info target index is 1 for the LED control and 2 for the T-Sonic control.
        led_intensity_minusplus.navigateToInfo = {
            navigateToInfo?.invoke(1)
        }

        // The view model receives the selected show level, not the raw level.
        led_intensity_minusplus.listener = { v->
            mViewModel.modifyLedLevel(v.showLevel)
        }

        led_intensity_minusplus.onTryNowClicked = {
            mViewModel.setTryNowState(TryNow.Redled)
        }


        tsonic_intensity_minusplus.navigateToInfo = {
            navigateToInfo?.invoke(2)
        }

        tsonic_intensity_minusplus.listener = { v->
            mViewModel.modifyTsonicLevel(v.showLevel)
        }

        tsonic_intensity_minusplus.onTryNowClicked = {
            mViewModel.setTryNowState(TryNow.Tsonic)
        }


        // The auto-off level is sent only when the user releases the seekbar, not while dragging.
        auto_off_time_seekbar.setOnStopTrackingTouch {
            mViewModel.modifyAutoOffTimeLevel(it)
        }

    }

    private fun setupViews() {
        // Looks up localized text by key and uses the bundled description when the result is null
        // or blank.
        val desc =
            CommonEventDisposeUtils.languageInterface?.getText(regular.resular_setting_desc_key)
                .let { if(it.isNullOrBlank()) getString(R.string.luna4hair_setting_regular_desc) else it }
        text_description_view.text = desc.htmlFromSafe()

        // Each level entry keeps its level, show_level and value, and the control starts at the
        // minimum show level until view state replaces it.
        led_intensity_minusplus.valueList =
            regular.treatments_mode.getRedledLevelListNotNull().map {
                LevelValue(it.level, it.show_level, it.value)
            }
        led_intensity_minusplus.setShowLevel(
            regular.treatments_mode.getMinRedLedShowLevel()
        )


        tsonic_intensity_minusplus.valueList =
            regular.treatments_mode.getTSonicLevelListNotNull().map {
                LevelValue(it.level, it.show_level, it.value)
            }
        tsonic_intensity_minusplus.setShowLevel(
            regular.treatments_mode.getMinTSonicShowLevel()
        )


        auto_off_time_seekbar.setMinValue(
            regular.treatments_mode.getMinDurationLevel()
        )

        // When the minimum duration level is 0, the minimum label goes through getUiStringText;
        // otherwise the show level is used as the label.
        auto_off_time_seekbar.setMinShowText(
            if (regular.treatments_mode.getMinDurationLevel() == 0) getUiStringText(regular.treatments_mode.getMinDurationShowLevel()) else regular.treatments_mode.getMinDurationShowLevel()
        )
        auto_off_time_seekbar.setMaxValue(
            regular.treatments_mode.getMaxDurationLevel()
        )
        auto_off_time_seekbar.setMaxShowText(
            regular.treatments_mode.getMaxDurationShowLevel()
        )


    }

    override fun reset() {
        if (this::mViewModel.isInitialized) mViewModel.reset()
    }

    // Always returns true, whatever the current values are.
    override fun isSettingChanged(): Boolean {
        return true
    }

    override suspend fun save(): Boolean {
        // Reports the result of writing the treatments mode, or false when no view model was
        // created.
        return if (this::mViewModel.isInitialized) mViewModel.writeTreatmentsMode() else false
    }

    override suspend fun stopTryNow() {
        // Setting the try-now state to Nothing ends any running try-now.
        if (this::mViewModel.isInitialized) mViewModel.setTryNowState(TryNow.Nothing)
    }
}
