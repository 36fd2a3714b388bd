/*
 * Shows and edits the massage-mode settings of a Luna-family device. Luna4, Luna4Men and Luna4Plus
 * get a regular/gentle/deep intensity-and-pattern view, with EMS levels added on Luna4Plus.
 * LunaMini4 instead gets a glow-boost view, and every type gets a shared duration seek bar.
 * onViewCreated reads the device and the optional bean from the arguments and passes them to the
 * view model, then fills the views with defaults and starts observing massageViewStateEvent so
 * that device values overwrite those defaults. The first rendered state with needInitData set
 * writes the view values back through saveData. Try-now callbacks drive the motor live, and
 * checkIfSaved compares the views against the last observed state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.EmsLevelTreatment
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.MassageTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.Luna4GentleRegularDeepSettingsView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.Luna4GlowBoostSettingsView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.LunaSettingDurationSeekItemView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.launch

class GlobalLunaFamilySettingsMassageModeFragment : BaseFragment() {
    /**
     * Set only when the "device" argument holds a Device. Every method other than onViewCreated
     * reads it, so they assume that branch ran.
     */
    private lateinit var device: Device
    /**
     * Optional timing source. When it is null, t1 and t2 fall back to
     * MassageTreatment.DEFAULT_TIME or GlowBoostTreatment.DEFAULT_TIME, depending on the path.
     */
    private var luna4MassageBean: Luna4MassageBean? = null
    /**
     * Only a placeholder until showMessage runs. showMessage replaces it with a new instance
     * whenever the current one is not added.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    /**
     * Assigned first in onViewCreated, before any argument check. onDestroyView relies on that
     * even when the device argument is missing.
     */
    private lateinit var mViewModelGlobal: GlobalLunaFamilySettingsMassageModeViewModel
    override fun initLayoutResId(): Int {
        return R.layout.global_fragment_luna_family_settings_massage_mode
    }

    /**
     * The view model must exist before the argument check, because the error branch skips
     * initialisation but onDestroyView still uses mViewModelGlobal.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalLunaFamilySettingsMassageModeViewModel::class.java]
        (arguments?.getSerializable("device") as? Device)?.let {
            // Device is required: if it is absent, none of the UI, listener or observer setup runs
            // and only an error popup is shown.
            device = it
            // The nullable cast returns null when the key is absent. A value of another type would
            // throw here.
            luna4MassageBean =
                (arguments?.getSerializable("LUNA_4_MASSAGE_BEAN") as Luna4MassageBean?)
            // initDevice runs before initUI because initUI asks the view model for ranges and
            // defaults that depend on the device.
            mViewModelGlobal.initDevice(device, luna4MassageBean)
            // Defaults are applied before setObservers, so the first observed state can overwrite
            // them with the values read from the device.
            initUI()
            setListeners()
            setObservers()
            // Marks the start-settings page as already visited for this device, keyed by its MAC
            // address.
            CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_SETTINGS_NO_FIRST + device.mac, true)
        } ?: showMessage(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem)
        )
    }

    private fun setObservers() {
        // Bound to viewLifecycleOwner so that render never touches a destroyed view after
        // onDestroyView.
        mViewModelGlobal.massageViewStateEvent.observe(viewLifecycleOwner) { state ->
            render(state)
        }
    }

    /**
     * Both callbacks read t1/t2 when they fire, not when they are registered, so they use whatever
     * bean is current.
     */
    private fun setListeners() {
        // The view reports motor level, pattern and EMS level. The local isTryNowWorking check
        // turns the same call into a stop: when try-now is off, motor and EMS are sent as 0.
        requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            .tryNowCallback = { _: String, motorLevel: Int, pattern: String, emsLevel: Int ->
                val isTryNowWorking =
                    requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
                        ?.isTryNowWorking()
                val t1 = luna4MassageBean?.t1 ?: MassageTreatment.DEFAULT_TIME
                val t2 = luna4MassageBean?.t2 ?: MassageTreatment.DEFAULT_TIME
                val motorLevel = if (isTryNowWorking == true) motorLevel else 0
                val emsLevelLevel = if (isTryNowWorking == true) emsLevel else 0
                if (device.isLuna4plus()) {
                    // Only Luna4Plus sends EMS along with the pattern. For example, with try-now
                    // on, motor 3 and EMS 2 go out unchanged; with it off, 0 and 0 go out.
                    mViewModelGlobal.startOrStopMotorWithPatternAndEms(
                        t1,
                        t2,
                        motorLevel,
                        pattern,
                        emsLevelLevel
                    )
                } else {
                    // Other Luna4 types get no EMS parameter, and emsLevelLevel is ignored.
                    mViewModelGlobal.startOrStopMotorWithPattern(
                        t1,
                        t2,
                        motorLevel,
                        pattern
                    )
                }
            }

        // For the glow-boost view, the flag comes in as the callback argument instead of being
        // read from the view.
        requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
            .tryCallback = { isTryNowWorking: Boolean ->

                val t1 = luna4MassageBean?.t1 ?: GlowBoostTreatment.DEFAULT_TIME
                val t2 = luna4MassageBean?.t2 ?: GlowBoostTreatment.DEFAULT_TIME
                val mLunaSettingsData = Luna4SettingsDataParseUtils()
                val view = requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                if (isTryNowWorking) {
                    // The current glow mode is mapped to a motor level, and the pattern mode to a
                    // pattern type, through Luna4SettingsDataParseUtils.
                    mViewModelGlobal.startOrStopMotorWithPattern(
                        t1,
                        t2,
                        mLunaSettingsData.getMotorLevelByGlowBoostMode(
                            view.getCurrentGlowMode()
                        ),
                        mLunaSettingsData.getGlowBoostPatternTypeByPatternMode(
                            view.getCurrentPatternMode()
                        )
                    )

                } else {
                    // Stopping still sends the current pattern type, but with motor level 0.
                    mViewModelGlobal.startOrStopMotorWithPattern(
                        t1,
                        t2,
                        0,
                        mLunaSettingsData.getGlowBoostPatternTypeByPatternMode(
                            view.getCurrentPatternMode()
                        )
                    )
                }
            }
    }

    /**
     * Shows the parent's full-screen loading, which render or saveData later hides once device
     * data arrives or a write finishes.
     */
    private fun initUI() {
        (parentFragment as? GlobalLunaFamilySettingsFragment)?.showFullScreenLoading()
        // The three Luna4 variants share one layout branch. LunaMini4 is handled separately below,
        // and any other type leaves every optional view hidden.
        if (device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men || device.deviceType == DeviceType.Luna4Plus) {
            requireView().findViewById<TextView>(R.id.tv_settings_tip)
                .setVisible(true)
            requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
                .setVisible(true)
            // mode types: 1 = regular, 2 = gentle, 3 = deep
            setMassageIntensityPatternEmsDefaultValue(1)
            // Each call loads range and defaults for one mode, so all three calls are needed
            // before the view is complete.
            setMassageIntensityPatternEmsDefaultValue(2)
            setMassageIntensityPatternEmsDefaultValue(3)
            // The Luna4 auto-off range is set in "MIN_MODE" before the current duration, so the
            // default falls inside the new bounds.
            val timeRange = mViewModelGlobal.getLuna4AutoOfTimeRange()
            requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                .setMinMaxDuration(timeRange.first, timeRange.second, "MIN_MODE")
            requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                .setCurrentDuration(mViewModelGlobal.getLuna4AutoOfTimeDefaultTime())
        }
        // LunaMini4 uses the glow-boost view with medium glow and constant pattern as defaults.
        if (device.deviceType == DeviceType.LunaMini4) {
            requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                .setVisible(true)
            requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                .setCurrentGlowMode("GLOW_MODE_MEDIUM")
            requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                .setCurrentPatternMode("PATTERN_CONSTANT")
            // The LunaMini4 range is in "SEC_MODE". The default duration of 70 is set after the
            // range so it is checked against those bounds.
            val lunaMiniTimeRange = mViewModelGlobal.getLunaMini4AutoOfTimeRange()
            requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                .setMinMaxDuration(lunaMiniTimeRange.first, lunaMiniTimeRange.second, "SEC_MODE")
            requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                .setCurrentDuration(70)
        }
    }

    /**
     * Configures one mode of the gentle/regular/deep view from view-model ranges and parser
     * defaults. Values other than 1, 2 or 3 are fetched but match no branch.
     */
    private fun setMassageIntensityPatternEmsDefaultValue(modeType: Int) {

        val mLunaSettingsData= Luna4SettingsDataParseUtils()
        // Only the first pair of the returned list is used, as the motor-level min and max for
        // this mode.
        val timeRandomList = mViewModelGlobal.getLuna4MotorLevelAndTimeRange(modeType)

        val motorLevelMin = timeRandomList[0].first
        val motorLevelMax = timeRandomList[0].second

        // The defaults come from a fresh parser instance; the view model supplies only the motor
        // range.
        val motorLevelDefault = mLunaSettingsData.getDefaultIntensityByModeType(modeType)
        val patternDefault = mLunaSettingsData.getDefaultPatternByModeType(modeType)
        val emsDefault = mLunaSettingsData.getDefaultEmsByModeType(modeType)
        // The EMS range is fetched for every device but applied only on Luna4Plus.
        val emsRangeList = mLunaSettingsData.getEmsRangeByModeType(modeType)
        val gentleRegularDeepView = requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)

        // The view exposes separate setters per mode, so modeType picks the regular, gentle or
        // deep set.
        when (modeType) {
            1 -> {
                gentleRegularDeepView.setRegularIntensityDurationMinMaxAndPattern(motorLevelMin, motorLevelMax, motorLevelDefault, patternDefault)
                if (device.isLuna4plus()) {
                    gentleRegularDeepView.setRegularEmsMinMax(emsRangeList.first, emsRangeList.second, emsDefault)
                }
            }
            2 -> {
                gentleRegularDeepView.setGentleIntensityDurationMinMaxAndPattern(motorLevelMin, motorLevelMax, motorLevelDefault, patternDefault)
                if (device.isLuna4plus()) {
                    gentleRegularDeepView.setGentleEmsMinMax(emsRangeList.first, emsRangeList.second, emsDefault)
                }
            }
            3 -> {
                gentleRegularDeepView.setDeepIntensityDurationMinMaxAndPattern(motorLevelMin, motorLevelMax, motorLevelDefault, patternDefault)
                if (device.isLuna4plus()) {
                    gentleRegularDeepView.setDeepEmsMinMax(emsRangeList.first, emsRangeList.second, emsDefault)
                }
            }

        }
    }

    /**
     * Pushes an observed state into the views. A null state only hides the parent loading.
     */
    private fun render(lunaFamilySettingsMassageViewState: LunaFamilySettingsMassageViewState?) {
        lunaFamilySettingsMassageViewState?.let {
            // Both callbacks are empty. Passing a non-null callback into saveData still matters,
            // because it suppresses the save-success popup during the initial sync.
            val callbackWriteSuccessWrite = object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                }

                override fun onWriteFailure(exception: BleException?) {
                }
            }
            // A state where auto-off is -1 and both treatments are ERROR leaves the views and the
            // loading indicator untouched.
            if (lunaFamilySettingsMassageViewState.autoOfTime == -1
                && lunaFamilySettingsMassageViewState.massageTreatment == MassageTreatment.ERROR
                && lunaFamilySettingsMassageViewState.glowBoostTreatment == GlowBoostTreatment.ERROR
            ) {
                return
            }
            // -1 marks an auto-off time that could not be read, so the seek bar keeps its current
            // value.
            if (lunaFamilySettingsMassageViewState.autoOfTime != -1) {
                setAutoOfTime(lunaFamilySettingsMassageViewState.autoOfTime)
            }
            // Each part is applied on its own when it is present and not ERROR. For example, a
            // state with a valid massage and an ERROR glow boost updates only the massage views.
            lunaFamilySettingsMassageViewState.massageTreatment?.let { massage ->
                if (lunaFamilySettingsMassageViewState.massageTreatment != MassageTreatment.ERROR)
                    setMotorPattern(massage)
            }
            lunaFamilySettingsMassageViewState.glowBoostTreatment?.let { glowBoost ->
                if (lunaFamilySettingsMassageViewState.glowBoostTreatment != GlowBoostTreatment.ERROR)
                    setGlowBoost(glowBoost)
            }
            lunaFamilySettingsMassageViewState.emsLevel?.let { emsLevel ->
                if (lunaFamilySettingsMassageViewState.emsLevel != EmsLevelTreatment.ERROR)
                    setEmsLevel(emsLevel)
            }
            // The first state after initialisation triggers a write of the current view values to
            // the device, and the flag is then cleared. Later states only hide the loading.
            if (mViewModelGlobal.needInitData) {
                saveData(callbackWriteSuccessWrite)
                mViewModelGlobal.needInitData = false
            } else
                (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
        } ?: (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
    }

    /**
     * The three EMS levels map one-to-one onto the regular, gentle and deep controls.
     */
    private fun setEmsLevel(emsLevel: EmsLevelTreatment) {
        requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            .setRegularEmsLevel(emsLevel.regularEmsLevel)
        requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            .setGentleEmsLevel(emsLevel.gentleEmsLevel)
        requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            .setDeepEmsLevel(emsLevel.deepEmsLevel)
    }

    /**
     * Converts the stored pattern type and motor intensity back into the glow-boost view's mode
     * strings. This is the reverse of the glowBoostTreatment getter.
     */
    private fun setGlowBoost(glowBoostTreatment: GlowBoostTreatment) {
        val mLunaSettingsData = Luna4SettingsDataParseUtils()
        requireView()
            .findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
            .setCurrentPatternMode(
                mLunaSettingsData
                    .getGlowBoostPatternModeByPatternType(
                        glowBoostTreatment.patternType
                    )
            )

        // The intensity is mapped back to a glow mode, so only levels the parser knows become a
        // distinct mode.
        requireView()
            .findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
            .setCurrentGlowMode(
                mLunaSettingsData.getGlowBoostModeByMotorLevel(
                    glowBoostTreatment.intensity
                )
            )
    }

    /**
     * Sets intensity and pattern for all three modes. Timing fields in the treatment are not shown
     * in the UI.
     */
    private fun setMotorPattern(massageTreatment: MassageTreatment) {
        requireView()
            .findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            .setRegularIntensityAndPattern(
                massageTreatment.regularIntensity,
                massageTreatment.regularPatternType
            )

        requireView()
            .findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            .setGentleIntensityAndPattern(
                massageTreatment.gentleIntensity,
                massageTreatment.gentlePatternType
            )

        requireView()
            .findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            .setDeepIntensityAndPattern(
                massageTreatment.deepIntensity,
                massageTreatment.deepPatternType
            )
    }

    /**
     * Passes the value unchanged to the seek bar, which interprets it in the unit set by
     * setMinMaxDuration.
     */
    private fun setAutoOfTime(autoOfTime: Int) {
        requireView()
            .findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
            .setCurrentDuration(autoOfTime)
    }

    /**
     * Collects the current view values for the device type and hands them to the view model
     * together with a completion callback. If the view is gone, it only shows the loading.
     */
    fun saveData(callbackWriteSuccessWrite: BleWriteCallback?) {
        (parentFragment as? GlobalLunaFamilySettingsFragment)?.showFullScreenLoading()
        // Every getter below reads views through requireView, so they can only run while the view
        // exists.
        if (view != null) {
            // saveDataToDevice calls this on its IO worker: the views are touched on the main thread,
            // also while another tab shows.
            val successCallback: () -> Unit = {
                lifecycleScope.launch {
                    (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
                    // A caller-supplied callback gets a placeholder success report with zero
                    // counts and an empty array.
                    callbackWriteSuccessWrite?.onWriteSuccess(0, 0, byteArrayOf())
                    // The user-facing success popup appears only on explicit saves, where no
                    // callback is passed.
                    if (callbackWriteSuccessWrite == null) {
                        showMessage(
                            getString(R.string.custom_mode_setting_hint_title)
                            , getString(
                                R.string.luna_setting_save_success_new, device.getShowName()
                            ), true
                        )
                    }
                }
            }
            // Luna4 sends duration and massage only. Luna4Plus adds EMS, and LunaMini4 sends glow
            // boost without massage. A device matching none of these three checks sends nothing.
            if (device.isLuna4()) {
                mViewModelGlobal.saveDataToDevice(
                    requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                        .getCurrentDuration(),
                    massageTreatment,
                    null,
                    null,
                    successCallback
                )
            } else if (device.isLuna4plus()) {
                mViewModelGlobal.saveDataToDevice(
                    requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                        .getCurrentDuration(),
                    massageTreatment,
                    null,
                    emsLevelTreatment,
                    successCallback
                )
            } else if (device.isLunaMini4()) {
                mViewModelGlobal.saveDataToDevice(
                    requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                        .getCurrentDuration(),
                    null,
                    glowBoostTreatment,
                    null,
                    successCallback
                )
            }
        }
    }

    /**
     * Built from the views on each access, so it always reflects the current controls rather than
     * saved data.
     */
    private val emsLevelTreatment: EmsLevelTreatment
        get() = EmsLevelTreatment(
            requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
                .getRegularEmsLevel(),
            requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
                .getGentleEmsLevel(),
            requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
                .getDeepEmsLevel()
        )

    /**
     * Recomputed on each read. Both mode strings go through new parser instances, and the timing
     * fields come from the bean or from GlowBoostTreatment.DEFAULT_TIME.
     */
    private val glowBoostTreatment: GlowBoostTreatment
        get() = GlowBoostTreatment(
            patternType = Luna4SettingsDataParseUtils().getGlowBoostPatternTypeByPatternMode(
                requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                    .getCurrentPatternMode()
            ),
            intensity = Luna4SettingsDataParseUtils().getMotorLevelByGlowBoostMode(
                requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                    .getCurrentGlowMode()
            ),
            t1 = luna4MassageBean?.t1 ?: GlowBoostTreatment.DEFAULT_TIME,
            t2 = luna4MassageBean?.t2 ?: GlowBoostTreatment.DEFAULT_TIME
        )

    /**
     * Assembled from the view on each access so that checkIfSaved and saveData see unsaved edits.
     */
    private val massageTreatment: MassageTreatment
        get() {
            // When the bean is null, both t1 and t2 become MassageTreatment.DEFAULT_TIME.
            val t1 = luna4MassageBean?.t1 ?: MassageTreatment.DEFAULT_TIME
            val t2 = luna4MassageBean?.t2 ?: MassageTreatment.DEFAULT_TIME
            val gentleRegularDeepView = requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
            val regularIntensity = gentleRegularDeepView.getRegularIntensity()
            val gentleIntensity = gentleRegularDeepView.getGentleIntensity()
            val deepIntensity = gentleRegularDeepView.getDeepIntensity()
            val regularPatternType = gentleRegularDeepView.getRegularPatternType()
            val gentlePatternType = gentleRegularDeepView.getGentlePatternType()
            val deepPatternType = gentleRegularDeepView.getDeepPatternType()
            // The constructor takes three t1 values, then three t2 values, then intensities and
            // patterns in regular, gentle, deep order. Each mode gets the same two times.
            return MassageTreatment(
                t1,
                t1,
                t1,
                t2,
                t2,
                t2,
                regularIntensity,
                gentleIntensity,
                deepIntensity,
                regularPatternType,
                gentlePatternType,
                deepPatternType
            )
        }

    /**
     * Shows a basic dialog once the fragment is resumed. isSaveSuccessNotice adds a single "ok"
     * button that onDialogButtonClick dismisses.
     */
    private fun showMessage(
        title: String,
        message: String,

        isSaveSuccessNotice: Boolean = false
    ) {
        // Waiting for the resumed state keeps the dialog from being shown while the fragment
        // cannot commit transactions.
        lifecycleScope.launchWhenResumed {
            // Skipped while a dialog is already added, so repeated messages do not stack.
            if (!popUpFragment.isAdded) {
                // A new instance is created each time, since a dialog fragment that was dismissed
                // is not reused here.
                popUpFragment =
                    PopUpFragment.newInstance(::onDialogButtonClick)
                popUpFragment.dialogBasic(
                    title, message
                )
                if (isSaveSuccessNotice) {
                    popUpFragment.addButton1("ok", getString(R.string.custom_mode_got_it))
                }
                popUpFragment.show(childFragmentManager, "PopUpFragment")
            }
        }
    }

    /**
     * Returns whether the on-screen values match the last observed state. With no view, or for a
     * device type with no editable values, it returns true.
     */
    fun checkIfSaved(): Boolean {
        if (view != null) {
            // Types outside the Luna4 family reach the LunaMini4 check. Any other type returns
            // true.
            if (device.deviceType != DeviceType.Luna4 && device.deviceType != DeviceType.Luna4Men && device.deviceType != DeviceType.Luna4Plus) {
                if (device.deviceType == DeviceType.LunaMini4) {
                    val autoOfTime =
                        requireView().findViewById<LunaSettingDurationSeekItemView>(R.id.duration_seek_bar_view)
                            .getCurrentDuration()
                    val massageViewState = mViewModelGlobal.massageViewStateEvent.value
                    // With no observed state yet, isAutoSame is false, so unsaved changes are
                    // reported even when nothing was edited.
                    val isAutoSame = if (massageViewState != null) {
                        (autoOfTime == massageViewState.autoOfTime)
                    } else false

                    // The treatments are compared as JSON strings, field by field. A null saved
                    // treatment serialises differently from any built treatment.
                    val treatmentJson = GsonUtil.toJsonString(glowBoostTreatment)
                    val savedTreatmentJson = GsonUtil.toJsonString(massageViewState?.glowBoostTreatment)
                    val isMotorSame = treatmentJson == savedTreatmentJson
                    return isAutoSame
                            && isMotorSame
                } else {
                    return true
                }
            } else {
                // The Luna4 family compares duration and massage values, and Luna4Plus also
                // compares EMS.
                val autoOfTime = requireView().findViewById<LunaSettingDurationSeekItemView>(
                    R.id.duration_seek_bar_view
                )
                    .getCurrentDuration()
                val massageTreatment = this.massageTreatment

                val massageViewState = mViewModelGlobal.massageViewStateEvent.value
                val isAutoSame = if (massageViewState != null) {
                    (autoOfTime == massageViewState.autoOfTime)
                } else false
                val treatmentJson = GsonUtil.toJsonString(massageTreatment)
                val savedTreatmentJson = GsonUtil.toJsonString(massageViewState?.massageTreatment)
                val isMotorSame = treatmentJson == savedTreatmentJson
                // The EMS comparison reads the LiveData value again rather than the local
                // massageViewState. Both refer to the same current value.
                if (device.isLuna4plus()) {
                    val isEmsSame =
                        GsonUtil.toJsonString(emsLevelTreatment) == GsonUtil.toJsonString(
                            mViewModelGlobal.massageViewStateEvent.value?.emsLevel
                        )
                    return isAutoSame
                            && isMotorSame
                            && isEmsSame
                } else {
                    return isAutoSame
                            && isMotorSame
                }
            }
        }
        // Reached only when the view is null; without it, nothing can be compared.
        return true
    }

    /**
     * Stops any running try-now output before leaving. Each view is checked on its own, and a stop
     * is sent only for the ones still running.
     */
    fun stopRemoteConfig() {
        // The safe call compares against true, so a missing view counts as not working.
        val isGentleRegularDeepWorking =
            requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
                ?.isTryNowWorking() == true
        if (isGentleRegularDeepWorking) {
            val t1 = luna4MassageBean?.t1 ?: MassageTreatment.DEFAULT_TIME
            val t2 = luna4MassageBean?.t2 ?: MassageTreatment.DEFAULT_TIME
            // The stop uses motor 0, an empty pattern and, on Luna4Plus, EMS 0, with the bean's
            // times or the defaults.
            if (device.isLuna4plus()) {
                mViewModelGlobal.startOrStopMotorWithPatternAndEms(
                    t1,
                    t2,
                    0,
                    "",
                    0
                )
            } else {
                mViewModelGlobal.startOrStopMotorWithPattern(
                    t1,
                    t2,
                    0,
                    ""
                )
            }
            requireView().findViewById<Luna4GentleRegularDeepSettingsView>(R.id.gentleRegularDeepSettingsView)
                .stopTryNowWorking()
        }
        // The glow-boost stop also sends zero times, unlike the massage stop, which keeps t1 and
        // t2.
        val isGlowBoostWorking =
            requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                ?.tryNowWorking
        if (isGlowBoostWorking == true) {
            mViewModelGlobal.startOrStopMotorWithPattern(
                0,
                0,
                0,
                ""
            )
            // Resets the view's try state so that its button matches the stopped motor.
            requireView().findViewById<Luna4GlowBoostSettingsView>(R.id.glow_boost_view)
                ?.resetTryWorking()
        }
    }

    /**
     * Handles button clicks of the pop-up dialog.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag is handled; other tags leave the dialog open.
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Use instance() so that onViewCreated finds both arguments under the keys it reads.
     */
    companion object {
        fun instance(device: Device, luna4MassageBean: Luna4MassageBean?): GlobalLunaFamilySettingsMassageModeFragment {
            return GlobalLunaFamilySettingsMassageModeFragment().apply {
                // The bean may be null; onViewCreated then falls back to default times.
                arguments = bundleOf("device" to device, "LUNA_4_MASSAGE_BEAN" to luna4MassageBean)
            }
        }
    }

    /**
     * Unregisters the view-model monitor and clears the parent's loading before the view goes,
     * whatever state the last write was in.
     */
    override fun onDestroyView() {
        // The view model is always initialised by onViewCreated, so this is valid even when the
        // device argument was missing.
        mViewModelGlobal.unregisterMonitor()
        (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
        super.onDestroyView()
    }
}
