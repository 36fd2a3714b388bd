/*
 * Shows and edits premium mode: red LED, T-Sonic and duration levels for four head areas, plus a
 * try-now for the area the layout has selected. The device, the premium resource and the two
 * callbacks come through the constructor. onViewCreated fills the layout's level lists from
 * premium.treatments_mode and routes layout changes into the view model. It also observes
 * viewState, turning stored levels into list positions for the layout, and isTryNowState, starting
 * or stopping try-now. Setup runs in lifecycleScope; the loading callback is shown before it and
 * hidden after it, and the error callback fires when setup cannot run or fails. The overrides
 * guard on mViewModel being initialized, because the host may call them before this page's view
 * exists.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.premium

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SettingsLevelEntity
import com.dorrefen.common.model.faq300.SettingsPremium
import com.dorrefen.common.model.faq300.getMinRedLedShowLevel
import com.dorrefen.common.model.faq300.getMinTSonicShowLevel
import com.dorrefen.common.model.faq300.getRedledLevelListNotNull
import com.dorrefen.common.model.faq300.getTSonicLevelListNotNull
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings.FaqSettingsAdvancedModeLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.base.Faq300SettingsBaseFragment

/**
 * Premium mode of the settings: red LED, T-Sonic and duration for each of the four head areas
 * (0 top, 1 right, 2 back, 3 left), with a try-now for the selected area.
 */
class GlobalFaqPremiumModeFragment @JvmOverloads constructor(
    val device: Device? = null,
    val premium: SettingsPremium? = null,
    private val showMessage: ((String, String) -> Unit)? = null,
    private val showLoading: ((Boolean) -> Unit)? = null
) : Faq300SettingsBaseFragment() {

    companion object {
        /**
         * Passes its arguments straight to the constructor.
         */
        fun instance(
            device: Device? = null,
            premium: SettingsPremium? = null,
            showMessage: ((String, String) -> Unit)? = null,
            showLoading: ((Boolean) -> Unit)? = null
        ): GlobalFaqPremiumModeFragment {
            return GlobalFaqPremiumModeFragment(device, premium, showMessage, showLoading)
        }
    }

    /**
     * Assigned in onViewCreated; the overrides below check isInitialized before using it.
     */
    private lateinit var mViewModel: GlobalFaqPremiumModeViewModel
    /**
     * Together with the two lists below, this holds the levels in the layout's display order; the
     * layout works with positions in these lists, and indexOfLevel maps stored levels to them.
     */
    private var redledList: List<LevelValue> = emptyList()
    private var tsonicList: List<LevelValue> = emptyList()
    private var durationList: List<LevelValue> = emptyList()

    /**
     * Looked up on each access, so it is null whenever the fragment has no view.
     */
    private val advancedModeLayout: FaqSettingsAdvancedModeLayout?
        get() = view?.findViewById(R.id.advanced_mode_layout)

    override fun initLayoutResId(): Int = R.layout.global_faq_premium_mode_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(GlobalFaqPremiumModeViewModel::class.java)
        // Hidden again in the coroutine below, whether setup succeeded or not.
        showLoading?.invoke(true)

        setupViews()
        setupListeners()
        setupObserves()

        lifecycleScope.launchWhenCreated {
            // Short-circuits, so setup is not called when device or premium is missing; the
            // message only appears if a showMessage callback was given.
            if (device == null || premium == null || !mViewModel.setup(device, premium)) {
                showMessage?.invoke(
                    getString(R.string.popup_error),
                    getString(R.string.error_an_issue_with_device)
                )
            }
            showLoading?.invoke(false)
        }
    }

    /**
     * Keeps each entry's level, show_level and value.
     */
    private fun List<SettingsLevelEntity>.toLevelValues() =
        map { LevelValue(it.level, it.show_level, it.value) }

    private fun setupViews() {
        // Falls back to an empty string when there is no language interface or no text for the
        // key.
        val description = CommonEventDisposeUtils.languageInterface?.getText(premium?.premium_setting_desc_key) ?: ""
        requireView().findViewById<TextView>(R.id.text_description_view).text = description.htmlFromSafe()

        val treatmentsMode = premium?.treatments_mode
        redledList = treatmentsMode.getRedledLevelListNotNull().toLevelValues()
        tsonicList = treatmentsMode.getTSonicLevelListNotNull().toLevelValues()
        // Unlike the other two lists, duration entries with a null or blank show_level are left
        // out, so their positions shift accordingly.
        durationList = treatmentsMode?.durationLevel.orEmpty()
            .filter { !it.show_level.isNullOrBlank() }.toLevelValues()
        // The three fields are already set at this point, so updateViews can still map levels even
        // when the layout is missing.
        val layout = advancedModeLayout ?: return
        layout.setList(redledList, tsonicList, durationList)
        layout.setMinShowText(
            treatmentsMode.getMinRedLedShowLevel(),
            treatmentsMode.getMinTSonicShowLevel()
        )
        // Images that are null are left out; the rest keep the order top, right, back, left.
        premium?.areaTextImages?.let {
            layout.setAreaImages(
                areaTextImageList = listOfNotNull(
                    it.area_text_image_top,
                    it.area_text_image_right,
                    it.area_text_image_back,
                    it.area_text_image_left
                )
            )
        }
    }

    private fun setupListeners() {
        // With no layout present, no change or try-now listener is set.
        val layout = advancedModeLayout ?: return
        // The layout reports the area index and the new level, not the list index.
        layout.onChangedRedledLevel = { area, level -> mViewModel.modifyRedledLevel(area, level) }
        layout.onChangedTsonicLevel = { area, level -> mViewModel.modifyTSonicLevel(area, level) }
        layout.onChangedDurationLevel = { area, level -> mViewModel.modifyDurationLevel(area, level) }
        // Only toggles the view model's state; the actual start or stop happens in the
        // isTryNowState observer.
        layout.onTryNowClicked = { mViewModel.switchTryNowRunningState() }
    }

    private fun setupObserves() {
        mViewModel.viewState.observe(viewLifecycleOwner) { updateViews(it) }
        mViewModel.isTryNowState.observe(viewLifecycleOwner) { running ->
            advancedModeLayout?.startTryNow(running)
            // On start, the levels of the layout's current area are used, or area 0 when there is
            // no layout.
            if (running) startTryNow(advancedModeLayout?.currentPosition ?: 0) else mViewModel.launchStopTryNow()
        }
    }

    /**
     * Starts try-now with the levels of the given area (0 top, 1 right, 2 back, 3 left).
     */
    private fun startTryNow(area: Int) {
        // Nothing starts until a view state exists; an area outside 0 to 3 matches no branch and
        // is ignored.
        val state = mViewModel.viewState.value ?: return
        when (area) {
            0 -> mViewModel.launchStartTryNow(state.topRedledLevel, state.topTSonicLevel)
            1 -> mViewModel.launchStartTryNow(state.rightRedledLevel, state.rightTSonicLevel)
            2 -> mViewModel.launchStartTryNow(state.backRedledLevel, state.backTSonicLevel)
            3 -> mViewModel.launchStartTryNow(state.leftRedledLevel, state.leftTSonicLevel)
        }
    }

    private fun List<LevelValue>.indexOfLevel(level: Int): Int =
        indexOfFirst { it.level == level }.coerceAtLeast(0)

    private fun updateViews(state: GlobalFaqPremiumModeViewState) {
        // The arguments run area by area (top, right, back, left), each as red LED, T-Sonic and
        // duration positions.
        advancedModeLayout?.setValue(
            redledList.indexOfLevel(state.topRedledLevel),
            tsonicList.indexOfLevel(state.topTSonicLevel),
            durationList.indexOfLevel(state.topDurationLevel),
            redledList.indexOfLevel(state.rightRedledLevel),
            tsonicList.indexOfLevel(state.rightTSonicLevel),
            durationList.indexOfLevel(state.rightDurationLevel),
            redledList.indexOfLevel(state.backRedledLevel),
            tsonicList.indexOfLevel(state.backTSonicLevel),
            durationList.indexOfLevel(state.backDurationLevel),
            redledList.indexOfLevel(state.leftRedledLevel),
            tsonicList.indexOfLevel(state.leftTSonicLevel),
            durationList.indexOfLevel(state.leftDurationLevel),
        )
    }

    override suspend fun save(): Boolean {
        // Reports false when the view model was never created.
        return if (::mViewModel.isInitialized) mViewModel.save() else false
    }

    override fun reset() {
        if (::mViewModel.isInitialized) mViewModel.reset()
    }

    override fun isSettingChanged(): Boolean {
        // Reports no change before the view model exists.
        return ::mViewModel.isInitialized && mViewModel.hasChangedTreatmentsValue()
    }

    override suspend fun stopTryNow() {
        if (::mViewModel.isInitialized) mViewModel.stopTryNow()
        // The layout is set to not running even when the view model was never created; this does
        // nothing once the view is gone.
        advancedModeLayout?.startTryNow(false)
    }
}
