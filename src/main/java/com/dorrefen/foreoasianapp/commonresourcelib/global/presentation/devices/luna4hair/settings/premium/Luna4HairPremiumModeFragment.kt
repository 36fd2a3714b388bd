/*
 * Shows and edits the premium treatment settings of a LUNA 4 hair device: red LED, T-Sonic and
 * duration levels for four head areas. The fragment builds three level lists from the premium
 * resource and hands them to the advanced-mode layout. Each slider change is forwarded to the view
 * model by area. View-model state comes back as levels, which are turned into list positions for
 * the layout. Try-now is toggled through the view model, and its running state drives both the
 * layout and the start or stop command; the view model exists only when a premium resource was
 * given, so every override checks for it first.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.premium

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SettingsLevelEntity
import com.dorrefen.common.model.faq300.SettingsPremium
import com.dorrefen.common.model.faq300.getMinRedLedShowLevel
import com.dorrefen.common.model.faq300.getMinTSonicShowLevel
import com.dorrefen.common.model.faq300.getRedledLevelListNotNull
import com.dorrefen.common.model.faq300.getTSonicLevelListNotNull
import com.dorrefen.common.model.luna4.Luna4HairSettingsResource
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.base.Faq300SettingsBaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.customview.Luna4HairSettingsAdvancedModeLayout

/**
 * Premium mode of the LUNA 4 hair settings: red LED, T-Sonic and duration for each of the four
 * head areas (0 top, 1 right, 2 back, 3 left), with a try-now for the selected area.
 */
class Luna4HairPremiumModeFragment @JvmOverloads constructor(
    val device: Device? = null,
    val targetIndex: String? = null,
    val targetResource: Luna4HairSettingsResource? = null,
    private val messageConsumer: ((title: String, message: String) -> Unit)? = null,
    private val executeLoading: ((isLoading: Boolean) -> Unit)? = null,
) : Faq300SettingsBaseFragment() {
    companion object {
        /**
         * Passes the arguments straight to the constructor; the callbacks are optional, so a null
         * consumer or loader silently drops messages and loading changes.
         */
        fun instance(
            device: Device? = null,
            targetIndex: String? = null,
            targetResource: Luna4HairSettingsResource? = null,
            messageConsumer: ((title: String, message: String) -> Unit)? = null,
            executeLoading: ((isLoading: Boolean) -> Unit)? = null,
        ) = Luna4HairPremiumModeFragment(
            device = device,
            targetIndex = targetIndex,
            targetResource = targetResource,
            messageConsumer = messageConsumer,
            executeLoading = executeLoading
        )
    }

    private lateinit var mViewModel: Luna4HairPremiumModeViewModel
    private lateinit var premium: SettingsPremium
    /**
     * The three lists keep the order of the resource; a layout position is an index into them, and
     * updateViews maps levels back to those indices.
     */
    private var redledList: List<LevelValue> = emptyList()
    private var tsonicList: List<LevelValue> = emptyList()
    private var durationList: List<LevelValue> = emptyList()

    /**
     * Looked up on each access, so it is null before the view exists or after it is destroyed, and
     * every use here tolerates that.
     */
    private val advancedModeLayout: Luna4HairSettingsAdvancedModeLayout?
        get() = view?.findViewById(R.id.advanced_mode_layout)

    override fun initLayoutResId(): Int = R.layout.fragment_luna4hair_premium_mode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a premium resource the view model is never created; the overrides below check
        // isInitialized for that reason.
        val resource = targetResource ?: return
        premium = resource.premium ?: return
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(Luna4HairPremiumModeViewModel::class.java)
        setupViews(resource)
        setupListeners()
        setupObserves()
        // Loading is shown before setup starts and hidden after it ends, whether setup succeeded
        // or not.
        executeLoading?.invoke(true)
        // launchWhenCreated runs the block once the lifecycle is at least CREATED and suspends it
        // while the lifecycle is below that state.
        lifecycleScope.launchWhenCreated {
            val device = device
            // A missing device and a failed setup both end in the same device-issue message.
            if (device == null || !mViewModel.setup(device, resource)) {
                messageConsumer?.invoke(
                    getString(R.string.popup_error),
                    getString(R.string.error_an_issue_with_device)
                )
            }
            executeLoading?.invoke(false)
        }
    }

    private fun List<SettingsLevelEntity>.toLevelValues() =
        map { LevelValue(it.level, it.show_level, it.value) }

    private fun setupViews(resource: Luna4HairSettingsResource) {
        val treatmentsMode = premium.treatments_mode
        redledList = treatmentsMode.getRedledLevelListNotNull().toLevelValues()
        tsonicList = treatmentsMode.getTSonicLevelListNotNull().toLevelValues()
        // Duration entries without a shown level are dropped, and a missing duration list gives an
        // empty list rather than null.
        durationList = treatmentsMode?.durationLevel.orEmpty()
            .filter { !it.show_level.isNullOrBlank() }.toLevelValues()
        val layout = advancedModeLayout ?: return
        // A null regular resource counts as not laser type.
        layout.changeLightIntensityLayoutTheme(resource.regular?.isLaserType() == true)
        layout.setList(redledList, tsonicList, durationList)
        layout.setMinShowText(
            treatmentsMode.getMinRedLedShowLevel(),
            treatmentsMode.getMinTSonicShowLevel()
        )
        // listOfNotNull drops absent images, so the layout can receive fewer than four; the order
        // top, right, back, left matches the area indices.
        premium.areaTextImages?.let {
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
        val layout = advancedModeLayout ?: return
        // The layout reports the area index and the new level value, not the list index.
        layout.onChangedRedledLevel = { area, level -> mViewModel.modifyRedledLevel(area, level) }
        layout.onChangedTsonicLevel = { area, level -> mViewModel.modifyTSonicLevel(area, level) }
        layout.onChangedDurationLevel = { area, level -> mViewModel.modifyDurationLevel(area, level) }
        // Tapping try-now only flips the running state; the command itself is sent by the
        // isTryNowState observer.
        layout.onTryNowClicked = { mViewModel.switchTryNowRunningState() }
    }

    private fun setupObserves() {
        mViewModel.viewState.observe(viewLifecycleOwner) { state -> updateViews(state) }
        mViewModel.isTryNowState.observe(viewLifecycleOwner) { running ->
            advancedModeLayout?.startTryNow(running)
            // Starting uses the layout's current area and falls back to area 0 (top) when the
            // layout is gone; stopping needs no area.
            if (running) startTryNow(advancedModeLayout?.currentPosition ?: 0) else mViewModel.launchStopTryNow()
        }
    }

    /**
     * Starts try-now with the levels of the given area (0 top, 1 right, 2 back, 3 left).
     */
    private fun startTryNow(area: Int) {
        // Without a state there are no levels to apply, so nothing is started.
        val state = mViewModel.viewState.value ?: return
        // Area numbers outside 0..3 start nothing, and duration is not part of a try-now.
        when (area) {
            0 -> mViewModel.launchStartTryNow(state.topRedledLevel, state.topTSonicLevel)
            1 -> mViewModel.launchStartTryNow(state.rightRedledLevel, state.rightTSonicLevel)
            2 -> mViewModel.launchStartTryNow(state.backRedledLevel, state.backTSonicLevel)
            3 -> mViewModel.launchStartTryNow(state.leftRedledLevel, state.leftTSonicLevel)
        }
    }

    /**
     * A level missing from the list maps to position 0. For example, with levels 1, 2, 3 and a
     * level of 5, indexOfFirst gives -1, which is coerced to 0.
     */
    private fun List<LevelValue>.indexOfLevel(level: Int): Int =
        indexOfFirst { it.level == level }.coerceAtLeast(0)

    private fun updateViews(state: Luna4HairPremiumModeViewState) {
        // Positions go in top, right, back, left order, each area as red LED, T-Sonic, duration.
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

    override fun reset() {
        if (this::mViewModel.isInitialized) mViewModel.reset()
    }

    override fun isSettingChanged(): Boolean {
        // Reports a change on every call, whatever the current levels are.
        return true
    }

    override suspend fun save(): Boolean {
        // Without a view model nothing is written and the save counts as failed.
        return if (this::mViewModel.isInitialized) mViewModel.save() else false
    }

    override suspend fun stopTryNow() {
        if (this::mViewModel.isInitialized) mViewModel.stopTryNow()
        // The layout's try-now display is cleared even when no view model exists.
        advancedModeLayout?.startTryNow(false)
    }
}
