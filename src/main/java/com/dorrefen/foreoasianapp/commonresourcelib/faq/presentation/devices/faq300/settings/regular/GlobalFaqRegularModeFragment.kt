/*
 * Shows and edits one regular-mode settings page: an intensity minus/plus control and an
 * auto-off-time seekbar are built from the passed SettingsRegular, user edits go to
 * GlobalFaqRegularModeViewModel, and its viewState and isTryNowState redraw the controls.
 * onViewCreated gets the view model, fills the static content, wires listeners and observers, then
 * runs the view model's setup in a coroutine bracketed by showLoading true and false. A null
 * device or regular, or a false setup result, raises an error message through showMessage. The
 * base-class hooks save, reset and stopTryNow reach the view model only after it is initialized.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.regular

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SettingsRegular
import com.dorrefen.common.model.faq300.findShowLevel
import com.dorrefen.common.model.faq300.getLevelListNotNull
import com.dorrefen.common.model.faq300.getMaxLevel
import com.dorrefen.common.model.faq300.getMaxShowLevel
import com.dorrefen.common.model.faq300.getMinLevel
import com.dorrefen.common.model.faq300.getMinShowLevel
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.FaqMinusPlusValueLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.base.Faq300SettingsBaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getDrawableOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CommonNumberSeekbar

class GlobalFaqRegularModeFragment @JvmOverloads constructor(
        val device: Device? = null,
        val regular: SettingsRegular? = null,
        private val navigateToInfo: ((Int) -> Unit)? = null,
        private val showMessage: ((String, String) -> Unit)? = null,
        private val showLoading: ((Boolean) -> Unit)? = null
) : Faq300SettingsBaseFragment() {

    companion object {
        fun instance(
            device: Device? = null,
            regular: SettingsRegular? = null,
            navigateToInfo: ((Int) -> Unit)? = null,
            showMessage: ((String, String) -> Unit)? = null,
            showLoading: ((Boolean) -> Unit)? = null
        ): GlobalFaqRegularModeFragment {
            return GlobalFaqRegularModeFragment(
                device,
                regular,
                navigateToInfo,
                showMessage,
                showLoading
            )
        }
    }

    /**
     * Assigned in onViewCreated, so the overridden hooks check isInitialized before touching it.
     */
    private lateinit var mViewModel: GlobalFaqRegularModeViewModel
    override fun initLayoutResId(): Int = R.layout.global_faq_regular_mode_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(GlobalFaqRegularModeViewModel::class.java)
        // Loading is shown before setup starts and is hidden at the end of the coroutine, whether
        // setup succeeded or not.
        showLoading?.invoke(true)

        // setupViews and setupListeners look up views with requireView, so they must run after
        // super.onViewCreated; observers are attached after the defaults are set so that later
        // state emissions override them.
        setupViews()
        setupListeners()

        setupObserves()

        lifecycleScope.launchWhenCreated {
            // The null checks short-circuit, so setup runs only when both device and regular are
            // present.
            if (device == null || regular == null || !mViewModel.setup(device, regular)) {
                showMessage?.invoke(
                    getString(R.string.popup_error),
                    getString(R.string.error_an_issue_with_device)
                )
            }
            showLoading?.invoke(false)
        }
    }

    private fun setupObserves() {
        mViewModel.viewState.observe(viewLifecycleOwner) {
            updateViews(it)
        }

        mViewModel.isTryNowState.observe(viewLifecycleOwner) {
            // Only the intensity control carries a try-now button, and its state follows the red
            // LED flag.
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
                .setTryNowState(it.isRedledRunning)
        }
    }

    private fun updateViews(it: GlobalFaqRegularModeViewState) {
        // The state holds a raw LED level, which is converted back to a show level through the
        // mode command table before display.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .setShowLevel(regular?.settingsModeCmd.findShowLevel(it.ledLevel))

        requireView().findViewById<CommonNumberSeekbar>(R.id.auto_off_time_seekbar)
            .setProgressValue(it.autoOffTimeLevel)
    }

    private fun setupListeners() {
        // Info page index 1 is requested for the intensity control.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).navigateToInfo = {
            navigateToInfo?.invoke(1)
        }
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .listener = {
                mViewModel.modifyLedLevel(it.showLevel)
            }
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .onTryNowClicked = {
                mViewModel.setTryNowState(TryNow.Redled)
            }
        requireView().findViewById<CommonNumberSeekbar>(R.id.auto_off_time_seekbar)
            .setOnStopTrackingTouch {
                mViewModel.modifyAutoOffTimeLevel(it)
            }
    }

    private fun setupViews() {
        // The localized description is looked up by key; a missing or blank result falls back to
        // the bundled string, and either one is rendered as HTML.
        val description = CommonEventDisposeUtils.languageInterface?.getText(regular?.resular_setting_desc_key) ?: ""
        requireView().findViewById<TextView>(R.id.text_description_view).text =
                (description.ifBlank { getString(R.string.faq_300_setting_resular_desc) }).htmlFromSafe()

        val settingsModeCmd = regular?.settingsModeCmd

        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
                .titleText = (when {
                    regular?.isRedLedType() == true -> {
                        resources.getString(R.string.red_led_title)
                    }
                    regular?.isLaserType() == true -> {
                        resources.getString(R.string.laser_title)
                    }
                    else -> {
                        ""
                    }
                })

        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .iconDrawable = (when {
                regular?.isRedLedType() == true -> {
                    context.getDrawableOrNull(R.drawable.icon_faq_led)
                }
                regular?.isLaserType() == true -> {
                    context.getDrawableOrNull(R.drawable.icon_faq_laser_led)
                }
                else -> {
                    null
                }
            })
        // Each level entry is copied into a LevelValue of level, show level and value.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).valueList = (
            settingsModeCmd.getLevelListNotNull().map { level ->
                LevelValue(
                    level.level,
                    level.show_level,
                    level.value
                )
            }
        )
        // The control starts at the minimum show level until the view model emits a state.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .setShowLevel(settingsModeCmd.getMinShowLevel())

        // The description line appears only for the laser type.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).isShowDesc = regular?.isLaserType() == true

        requireView().findViewById<CommonNumberSeekbar>(R.id.auto_off_time_seekbar).setMinValue(
            regular?.auto_off_time.getMinLevel()
        )
        requireView().findViewById<CommonNumberSeekbar>(R.id.auto_off_time_seekbar).setMinShowText(
            if (regular?.auto_off_time.getMinLevel() == 0) {
                getUiStringText(regular?.auto_off_time.getMinShowLevel())
            } else {
                regular?.auto_off_time.getMinShowLevel()
            }
        )
        requireView().findViewById<CommonNumberSeekbar>(R.id.auto_off_time_seekbar).setMaxValue(
            regular?.auto_off_time.getMaxLevel()
        )
        requireView().findViewById<CommonNumberSeekbar>(R.id.auto_off_time_seekbar).setMaxShowText(
            regular?.auto_off_time.getMaxShowLevel()
        )
    }

    override suspend fun save(): Boolean {
        // Reports false when the view model is not ready yet, instead of writing anything.
        return if (::mViewModel.isInitialized) mViewModel.writeRegularMode() else false
    }

    override fun reset() {
        if (::mViewModel.isInitialized) {
            mViewModel.reset()
        }
    }

    override fun isSettingChanged(): Boolean {
        // Always returns true, so the page counts as changed whether or not the user edited
        // anything.
        return true
    }

    override suspend fun stopTryNow() {
        if (::mViewModel.isInitialized) {
            // Sets try-now to Nothing, which the isTryNowState observer reflects on the intensity
            // control.
            mViewModel.setTryNowState(TryNow.Nothing)
        }
    }
}
