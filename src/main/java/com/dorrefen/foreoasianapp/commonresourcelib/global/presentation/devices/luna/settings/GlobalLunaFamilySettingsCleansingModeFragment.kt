/*
 * Lets the user edit a device's cleansing settings and try them on the device, reading the
 * device's values through the view model's cleansingViewStateEvent and rendering them into a
 * four-area CircularSettingsView, a gentle/deep view, a temperature view, an LED/NIR view and a
 * glow view. Three try-now modes share the motor: the regular one is driven by startTryNowEvent
 * and its observer, while the gentle/deep and LED/NIR ones call the view model directly and stop
 * the others. A save takes one of three write paths by device type and hides the loading on the
 * main thread. checkIfSaved compares the last read state, as JSON, with what the views hold.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.luna3.GlowTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusSoftVersionTypeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.Luna4GentleDeepSettingsView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.Luna4PlusLedTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.glow.GlowCustomView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.CircularSettingsView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.DurationIntensityView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.LunaFamilySettingsData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cleansing page of the LUNA settings screen: the cleansing, glow and LED/NIR heating
 * settings of the device, tried on the device while editing and written on save. It shares its
 * layout with the LUNA 3 plus (Telink) page.
 */
class GlobalLunaFamilySettingsCleansingModeFragment : BaseFragment() {

    companion object {

        /**
         * Builds the fragment with the two argument keys that onViewCreated reads back; the bean
         * may be null and is then passed on to the view model as null.
         */
        fun instance(
            device: Device,
            luna4MassageBean: Luna4MassageBean?,
        ) =
            GlobalLunaFamilySettingsCleansingModeFragment().apply {
                arguments = bundleOf(
                    "device" to device,
                    "LUNA_4_MASSAGE_BEAN" to luna4MassageBean
                )
            }
    }

    /**
     * Every id this class looks up with requireView().findViewById must exist in this layout,
     * since most lookups call a method straight on the result.
     */
    override fun initLayoutResId(): Int {
        return R.layout.global_fragment_luna_family_settings_cleansing_mode_luna3plus_temp
    }

    /**
     * Set in onViewCreated; onDestroyView and every callback use it, so any access before the view
     * is created throws UninitializedPropertyAccessException.
     */
    internal lateinit var mViewModelGlobal: GlobalLunaFamilySettingsCleansingModeViewModel

    /**
     * The per-area images for the circular view, taken from LunaFamilySettingsData for the device;
     * set only when the device argument is present.
     */
    private lateinit var deviceCleansingImages: List<Int>
    /**
     * Set only when the "device" argument is present; initUI, the save paths and
     * holdsHeatTreatment all read it, so onSaveClicked needs it set.
     */
    private lateinit var device: Device
    /**
     * Read from the arguments and only handed to the view model's initDevice.
     */
    private var luna4MassageBean: Luna4MassageBean? = null
    private var deviceColor = 0
    /**
     * Countdown of the regular try-now; created and started in onStartClicked, cancelled and
     * cleared by stopTimer.
     */
    private var timer: CountDownTimer? = null

    /**
     * showMessage replaces this with a fresh instance each time it shows a message, so this first
     * instance only serves the isAdded check before the first message.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }

    /**
     * When the arguments hold no Device under "device", only an error popup appears: the view
     * model is created, but nothing is initialised and no listeners or observers are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through the factory BaseFragment provides, so a recreated view
        // gets the same view model and its last emitted state.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[
                GlobalLunaFamilySettingsCleansingModeViewModel::class.java]

        (arguments?.getSerializable("device") as? Device)?.let {

            // The order matters: device must be set before initDevice and initUI, and the views
            // get their ranges and defaults in initUI before setObservers lets render overwrite
            // them with the device's values.
            device = it
            luna4MassageBean = arguments?.getSerializable("LUNA_4_MASSAGE_BEAN") as Luna4MassageBean?
            mViewModelGlobal.initDevice(device, luna4MassageBean)
            deviceCleansingImages = LunaFamilySettingsData.getCleansingImages(it)
            initUI()
            setListeners()
            setObservers()
            // Stores true under a key made of the constant and the device MAC each time the page
            // opens with a device.
            CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_SETTINGS_NO_FIRST + it.mac, true)
        } ?: showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
    }

    private fun initUI() {
        deviceColor = getProductColor(requireContext(), device.osProductId)
        // The placeholder image and the per-area images come from LunaFamilySettingsData for this
        // device.
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
            .setPhaseImages(LunaFamilySettingsData.getCleansingPlaceholderImage(device),
                deviceCleansingImages)

        (parentFragment as? GlobalLunaFamilySettingsFragment)?.showFullScreenLoading()
        // The full-screen loading shown on entry stays until render receives readable data, a save
        // reports back through afterSave, or onDestroyView runs.
        requireView().findViewById<TextView>(R.id.tv_settings_tip).visibility = View.GONE
        requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).setShowMode(true)
        // The temperature view is shown for every device here.
        requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).setVisible(true)

        // 设置Luna3 PLUS的四段马达时间与档位范围
        val motorTime = mViewModelGlobal.getLuna4MotorLevelAndTimeRange(1)

        // The range list holds intensity min and max at index 0 and duration min and max at index
        // 1; mode type 1 gives the ranges of the four-area regular mode.
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).setIntensityMin(motorTime[0].first)
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).setIntensityMax(motorTime[0].second)
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).setDurationMin(motorTime[1].first)
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).setDurationMax(motorTime[1].second)

        // 清洁模式部分，连续模式，初始化数据
        val continuousTime = mViewModelGlobal.getLuna4MotorLevelAndTimeRange(2)
        // Gentle takes the mode type 2 ranges and defaults; the default duration is converted with
        // toInt because the view takes Int durations.
        requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).setGentleIntensityDurationMinMax(
            continuousTime[0].first,
            continuousTime[0].second,
            continuousTime[1].first,
            continuousTime[1].second,
            Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(2),
            Luna4SettingsDataParseUtils().getDefaultDurationByModeType(2).toInt()
        )

        // 清洁模式部分，间歇模式，初始化数据
        val intermittentTime = mViewModelGlobal.getLuna4MotorLevelAndTimeRange(3)
        // Deep takes the mode type 3 ranges and defaults, the same way as gentle.
        requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).setDeepIntensityDurationMinMax(
            intermittentTime[0].first,
            intermittentTime[0].second,
            intermittentTime[1].first,
            intermittentTime[1].second,
            Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(3),
            Luna4SettingsDataParseUtils().getDefaultDurationByModeType(3).toInt()
        )
        // Gentle is the mode selected when the page opens, before any device data arrives.
        requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).setSelectMode(
            "MODE_GENTLE"
        )

        // 灯笼部分：显示分隔线，隐藏设置视图，并对灯笼的初始状态数据进行复位
        requireView().findViewById<View>(R.id.view_line_led_nir).setVisible(true)
        // The LED/NIR view is hidden but still gets its defaults, because save, checkIfSaved and
        // the try-now callbacks read its level, temperature and tryNowWorking even while it is
        // hidden.
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).setVisible(false)
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).setLedTemperatureDefaultValue(
            true,
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR,
            Luna4SettingsDataParseUtils.LUNA4_PLUS_LED_NIR_RANGE.first,
            Luna4SettingsDataParseUtils.LUNA4_PLUS_LED_NIR_RANGE.second,
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_TEMPERATURE
        )
    }

    /**
     * Every callback looks its views up again on each call, so the callbacks rely on the
     * fragment's view still existing when they fire.
     */
    private fun setListeners() {
        // Only opens the confirm dialog; resetDialogClick does the reset and write once the user
        // confirms.
        requireView().findViewById<CardView>(R.id.cv_reset).setSafeOnClickListener {
            showResetDialog()
        }

        // 点击试一下按钮时的事件回调
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).onTryNowClicked = {
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            val result: Else = if (readyOrGettingReady) {
                // 切换试一下的开始/停止状态
                mViewModelGlobal.startTryNowEvent.value = !(mViewModelGlobal.startTryNowEvent.value ?: false)
                // When the device is ready or getting ready, the toggle turns a stopped (false or
                // unset) try-now into a started one and vice versa, and the startTryNowEvent
                // observer then starts or stops the motor.
                NotDoElse(readyOrGettingReady)
            } else {
                // When the device is not ready, the result is built from false.
                DoElse(readyOrGettingReady)
            }
            result.elseLet {
                // Setting false goes through the startTryNowEvent observer, which stops the timer
                // and the circular view's try-now and, unless another try-now still runs, the
                // motor.
                mViewModelGlobal.startTryNowEvent.value = false
            }
        }

        // 温度部分点击事件回调
        requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).onSelectGearCallback = {
            // A LUNA 3 plus heats at the chosen level (0 when switched off) while it is set; the
            // view model takes it from no other device.
            mViewModelGlobal.changeTemperature(it)
            when (it) {
                // The temperature view's level is mirrored into the LED/NIR view as a gear: high
                // gives 3 and also shows the warning popup, medium gives 2, low gives 1;
                // setLedNirHeatingData maps the gears back the other way.
                CommonTemperatureView.LEVEL_HIGH -> {
                    showMessage(getString(R.string.popup_warning), getString(R.string.luna3_plus_temperature_warning))
                    requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)?.setLedNirData(3)
                }
                CommonTemperatureView.LEVEL_MEDIUM -> {
                    requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)?.setLedNirData(2)
                }
                CommonTemperatureView.LEVEL_LOW -> {
                    requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)?.setLedNirData(1)
                }
                else -> {
                    // Any other value, including the switched-off level, gives gear 0.
                    requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)?.setLedNirData(0)
                }
            }
        }


        //region 常规模式部分
        // 常规模式第一段部分的回调
        requireView().findViewById<DurationIntensityView>(R.id.first_phase)
            .onChangedIntensity = {
                if (mViewModelGlobal.startTryNowEvent.value == true) {
                    // An intensity change during a running regular try-now is sent to the motor at
                    // once; while no try-now runs, the change only stays in the view until a save.
                    onChangeIntensity()
                }
            }

        // 常规模式第二段部分的回调
        requireView().findViewById<DurationIntensityView>(R.id.second_phase)
            .onChangedIntensity = {
                if (mViewModelGlobal.startTryNowEvent.value == true) {
                    // onChangeIntensity reads the area at the circular view's currentPosition, not
                    // necessarily the area whose value changed, so the motor follows the selected
                    // area.
                    onChangeIntensity()
                }
            }

        // 常规模式第三段部分的回调
        requireView().findViewById<DurationIntensityView>(R.id.third_phase)
            .onChangedIntensity = {
                if (mViewModelGlobal.startTryNowEvent.value == true) {
                    // Same rule as the first area: the motor changes only while startTryNowEvent
                    // is true.
                    onChangeIntensity()
                }
            }

        // 常规模式第四段部分的回调
        requireView().findViewById<DurationIntensityView>(R.id.fourth_phase)
            .onChangedIntensity = {
                if (mViewModelGlobal.startTryNowEvent.value == true) {
                    // Same rule again for the fourth area.
                    onChangeIntensity()
                }
            }
        //endregion

        // 清洁模式部分，都收集在同一个Setting view里，均在此。

        // 清洁模式的回调
        requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)
            .tryNowCallback = { mode, speed, time ->
                if ((requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)?.isTryNowWorking == true)) {
                    // Starting gentle or deep first stops the regular try-now: setValue notifies
                    // an active observer before returning, and since gentle/deep now runs, the
                    // observer calls onStopClickedNotStopMotor, which keeps the motor on for the
                    // new speed set after it.
                    mViewModelGlobal.startTryNowEvent.value = false
                    // The LED/NIR view's tryNowWorking is read before luna4PLedNirStop stops that
                    // view, so the view model gets the state as it was.
                    mViewModelGlobal.setMotorSpeed(speed, requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).tryNowWorking)
                    luna4PLedNirStop()
                } else {
                    // Stopping gentle or deep sends speed 0, leaving the second argument to its
                    // default.
                    mViewModelGlobal.setMotorSpeed(0)
                }
            }

        // 灯笼部分回调
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)
            .tryNowCallback = { level, temperature ->
                if (requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)?.tryNowWorking == true) {
                    // 如果相应的backlight正在工作时，则需要把清洁模式的试一下关闭
                    when {
                        // LED/NIR try-now just started while gentle/deep runs: gentle/deep is
                        // stopped and the heating starts with the first flag true, as it does in
                        // the other branch only when a regular try-now was stopped.
                        requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).isTryNowWorking ->
                        {
                            requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).stopTryNowWorking()
                            val heatValue = Pair(
                                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentLedNirLevel(),
                                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentLedNirLevel()
                            )
                            // The temperature comes from the LED/NIR view as it is at the moment
                            // of the call.
                            mViewModelGlobal.startOrStopLedNirHeatingCleanMode(
                                true, true,
                                heatValue,
                                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentTemperature()
                            )
                        }
                        else -> {
                            // needPostValue records whether a regular try-now was running when the
                            // LED/NIR try-now started.
                            var needPostValue = false
                            if (mViewModelGlobal.startTryNowEvent.value == true) {
                                needPostValue = true
                                // With gentle/deep off and the LED/NIR try-now on, the observer
                                // takes the onStopClickedNotStopMotor path, so only the timer and
                                // the circular view's try-now stop here.
                                mViewModelGlobal.startTryNowEvent.value = false
                            }
                            val heatValue = Pair(
                                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentLedNirLevel(),
                                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentLedNirLevel()
                            )
                            mViewModelGlobal.startOrStopLedNirHeatingCleanMode(needPostValue, true, heatValue,
                                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentTemperature()
                            )
                        }
                    }
                } else {
                    // Turning the LED/NIR try-now off passes both flags false and no level or
                    // temperature.
                    mViewModelGlobal.startOrStopLedNirHeatingCleanMode(false, false)
                }
            }

        // 灯笼的回调
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).onSelectTemperatureGearCallback = { }
    }

    /**
     * All three observe viewLifecycleOwner, so they end with the view and a recreated view
     * registers them again without duplicates.
     */
    private fun setObservers() {
        // 数据获取失败的回调
        with(mViewModelGlobal) {
            // Each error goes to showMessage, which waits until the fragment is resumed and drops
            // it while another popup is showing.
            errorMessageEvent.observe(viewLifecycleOwner) { message ->
                showMessage(getString(R.string.popup_error), message)
            }

            // 常规模式的数据回传
            cleansingViewStateEvent.observe(viewLifecycleOwner) {
                // Every state the view model emits is rendered, including re-emissions of an
                // already read state.
                render(it)
            }

            // 试一下的相关事件回调
            startTryNowEvent.observe(viewLifecycleOwner) {
                // true starts the regular try-now and then stops the gentle/deep and LED/NIR
                // try-nows, so only one mode drives the motor.
                if (it) {
                    // onStartClicked reads the LED/NIR view's tryNowWorking before
                    // luna4PLedNirStop stops that view.
                    onStartClicked()
                    // 让清洁模式的tryNow停止,同时让Led也停止相关动作
                    requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).stopTryNowWorking()
                    luna4PLedNirStop()
                } else {
                    // false stops the motor only when neither the gentle/deep nor the LED/NIR
                    // try-now is still running; otherwise that mode keeps the motor and only the
                    // regular try-now's timer and view stop.
                    if (!requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).isTryNowWorking
                        && !requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).tryNowWorking
                    ) {
                        onStopClicked()
                    } else {
                        onStopClickedNotStopMotor()
                    }
                }
            }
        }
    }

    /**
     * Only changes the LED/NIR view's state; stopRemoteConfig pairs it with
     * startOrStopLedNirHeatingCleanMode(false, false) to stop the heating on the device as well.
     */
    private fun luna4PLedNirStop() {
        if (requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view) != null) {
                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).stopTryNowWorking()
        }
    }

    /**
     * The two branches exclude each other: a readable heat treatment fills the areas and
     * temperature, otherwise a readable regular treatment fills the areas and, when read,
     * gentle/deep and the LED/NIR gear. When neither is readable the loading stays on. The glow
     * value is applied in every case.
     */
    private fun render(viewState: LunaFamilySettingsTreatmentViewState) {
        // Does nothing on success or failure; it is handed to the automatic first save, whose
        // outcome is not shown to the user.
        val tmpSaveDataCallBack = object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            }

            override fun onWriteFailure(exception: BleException?) {
            }
        }
        // NO_DATA and ERROR both mean the heat treatment was not read, and control falls through
        // to the regular treatment.
        if ((viewState.cleansingHeatTreatment != CleansingHeatTreatment.NO_DATA)
            && (viewState.cleansingHeatTreatment != CleansingHeatTreatment.ERROR)
        ) {
            // 常规模式加热部分数据的初始化
            setCleansingData(viewState.cleansingHeatTreatment)
            (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()

            // 数据的初次存储动作（空数据初次下读取到，进行推送的动作）
            if (mViewModelGlobal.needInitDeviceData) {
                // When the view model flags needInitDeviceData, the values just shown are written
                // back once; the flag is cleared right after the call, not when the write
                // completes, so later emissions do not trigger another save.
                onSaveClicked(tmpSaveDataCallBack)
                mViewModelGlobal.needInitDeviceData = false
            }
        } else if ((viewState.cleansingTreatment != CleansingTreatment.NO_DATA)
            && (viewState.cleansingTreatment != CleansingTreatment.ERROR)
        ) {
            // 常规模式非加热部分数据的初始化
            setCleansingData(viewState.cleansingTreatment)
            // Gentle and deep are applied only when both were read; one readable without the other
            // leaves both views at their initUI defaults.
            if ((viewState.gentleCleansingTreatment != CleansingTreatment.NO_DATA)
                && (viewState.gentleCleansingTreatment != CleansingTreatment.ERROR)
                && (viewState.deepCleansingTreatment != CleansingTreatment.NO_DATA)
                && (viewState.deepCleansingTreatment != CleansingTreatment.ERROR)
            ) {
                // 清洁模式里的持续模式的数据初始化
                setGentleDeepCleansingData(viewState.gentleCleansingTreatment, viewState.deepCleansingTreatment)
            }

            // A negative half of the pair means the LED/NIR heating was not read; checkIfSaved
            // uses the same rule on the first half.
            if (viewState.ledNirHeatingSet.first >= 0
                && viewState.ledNirHeatingSet.second >= 0
            ) {
                // 灯笼部分的数据初始化
                setLedNirHeatingData(viewState.ledNirHeatingSet)
            }

            (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()

            // 数据的初次存储动作（空数据初次下读取到，进行推送的动作）
            if (mViewModelGlobal.needInitDeviceData) {
                // Same single first save as in the heat branch.
                onSaveClicked(tmpSaveDataCallBack)
                mViewModelGlobal.needInitDeviceData = false
            }
        }

        // 常规模式灯笼部分的数据初始化
        if (viewState.glowTreatment != GlowTreatment.NO_DATA) {
            // Applied even when neither treatment was readable, as long as the glow data itself
            // was read.
            setGlowDataUI(viewState.glowTreatment)
        }
    }

    private fun setTemperature(temperatureData: String) {
        // 灯笼部分设置温度数据
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).setTemperature(
            temperatureData
        )
    }

    /**
     * The gear is set on the LED/NIR view first, then turned into the temperature view's switch
     * and level; only the first half of the pair is used.
     */
    private fun setLedNirHeatingData(ledNirHeatingSet: Pair<Int, Int>) {
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)?.setLedNirData(ledNirHeatingSet.first)

        // The pair is switch state to level: gear 0 gives off with LEVEL_LOW kept as the level, 1
        // low, 2 medium, 3 high, and any other gear gives on at LEVEL_LOW. Example: gear 2 sets
        // gear 2 on the LED/NIR view and calls setHeatValue(LEVEL_MEDIUM, true).
        val heatValue = if (ledNirHeatingSet.first == 0) {
            false to CommonTemperatureView.LEVEL_LOW
        }  else if (ledNirHeatingSet.first == 1) {
            true to CommonTemperatureView.LEVEL_LOW
        } else if (ledNirHeatingSet.first == 2) {
            true to CommonTemperatureView.LEVEL_MEDIUM
        } else if (ledNirHeatingSet.first == 3) {
            true to CommonTemperatureView.LEVEL_HIGH
        } else {
            true to CommonTemperatureView.LEVEL_LOW
        }

        // setHeatValue takes the level first and the switch second, the reverse of the pair's
        // order.
        requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view)
            .setHeatValue(
                heatValue.second, heatValue.first
            )
    }

    /**
     * The device's raw intensity is mapped to the glow view's three values -1, 0 and 1, with its
     * own raw values per device type.
     */
    private fun setGlowDataUI(glowTreatment: GlowTreatment) {
        requireView().findViewById<GlowCustomView>(R.id.glow_view)
            .setIntensityValue(
                when (device.deviceType) {
                    // DeviceType.LunaMini3: 13 gives -1, 14 gives 0, any other value gives 1.
                    DeviceType.LunaMini3 -> {
                        when (glowTreatment.intensity) {
                            13 -> -1
                            14 -> 0
                            else -> 1
                        }
                    }

                    // DeviceType.LunaSmart2: 90 gives -1, 95 gives 0, any other value gives 1.
                    DeviceType.LunaSmart2 -> {
                        when (glowTreatment.intensity) {
                            90 -> -1
                            95 -> 0
                            else -> 1
                        }
                    }

                    else -> {
                        // Every other device type gets 1 whatever the treatment holds.
                        1
                    }
                }
            )
    }

    /**
     * Kotlin picks this overload or the next one by the argument's static type; this one also sets
     * the temperature view's level and switch from the treatment.
     */
    private fun setCleansingData(cleansingTreatment: CleansingHeatTreatment) {
        // 加热部分的常规数据初始化
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).setAreaValues(
            cleansingTreatment.segment1Intensity,
            cleansingTreatment.segment1Duration,
            cleansingTreatment.segment2Intensity,
            cleansingTreatment.segment2Duration,
            cleansingTreatment.segment3Intensity,
            cleansingTreatment.segment3Duration,
            cleansingTreatment.segment4Intensity,
            cleansingTreatment.segment4Duration
        )
        // 加热部分的常规温度数据初始化
        requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view)
            .setHeatValue(cleansingTreatment.heat, cleansingTreatment.heatSwitchState)
    }

    /**
     * Besides the areas, sets the LED/NIR view's regular total to the sum of the four durations,
     * e.g. 20 + 15 + 15 + 10 gives 60.
     */
    private fun setCleansingData(cleansingTreatment: CleansingTreatment) {
        // 非加热部分的常规数据初始化
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).setAreaValues(
            cleansingTreatment.segment1Intensity,
            cleansingTreatment.segment1Duration,
            cleansingTreatment.segment2Intensity,
            cleansingTreatment.segment2Duration,
            cleansingTreatment.segment3Intensity,
            cleansingTreatment.segment3Duration,
            cleansingTreatment.segment4Intensity,
            cleansingTreatment.segment4Duration
        )
        // 设置Luna4 Plus常规模式灯笼总时间
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).setRegularTotalDuration(
            cleansingTreatment.segment1Duration
                    + cleansingTreatment.segment2Duration
                    + cleansingTreatment.segment3Duration
                    + cleansingTreatment.segment4Duration
        )
    }

    /**
     * Nothing changes unless both are non-null; only segment 1 is read from each, the one segment
     * getCurrentGentleDeepCleansingTreatment fills when saving.
     */
    private fun setGentleDeepCleansingData(gentleCleansingTreatment: CleansingTreatment?, deepCleansingTreatment: CleansingTreatment?) {
        if (!(gentleCleansingTreatment == null || deepCleansingTreatment == null)) {
            // 清洁模式部分 - 持续模式的数据更新
            requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)
                .setGentleIntensityDuration(
                    gentleCleansingTreatment.segment1Intensity,
                    gentleCleansingTreatment.segment1Duration.toInt()
                )
            // 清洁模式部分 - 间歇模式的数据更新
            requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)
                .setDeepIntensityDuration(
                    deepCleansingTreatment.segment1Intensity,
                    deepCleansingTreatment.segment1Duration.toInt()
                )
        }
    }

    /**
     * Shows the loading and saves; the loading is hidden by afterSave when the chosen write path
     * reports back, and the callback may be null.
     */
    fun onSaveClicked(callback: BleWriteCallback?) {
        (parentFragment as? GlobalLunaFamilySettingsFragment)?.showFullScreenLoading()
        // The dispatch by device type happens inside, so callers only need this entry point.
        saveLuna4PlusCleansingData(callback)
    }

    /**
     * 针对Luna3 PLus温度设备，获取四段的参数，然后对获取到的数据进行存储处理
     */
    private fun saveLuna4PlusCleansingData(callback: BleWriteCallback?) {
        // The checks run in this order: a heat-holding device first, then DeviceType.LunaSmart2,
        // and every other device falls through to the combined write below.
        if (holdsHeatTreatment()) {
            saveLuna3PlusHeatCleansingData(callback)
            return
        }
        // Reached only by a device without a heat treatment.
        if (device.deviceType == DeviceType.LunaSmart2) {
            saveLunaSmart2CleansingData(callback)
            return
        }
        // 获取常规模式的四段数据
        val saveLuna3PlusCleansingTreatment = getCurrentLuna3CleansingTreatment()
        // 获取Luna3 Plus样式的清洁模式 - gentle阶段的数据
        val saveLuna3PlusGentleCleansingTreatment = getCurrentGentleDeepCleansingTreatment(2)
        // 获取Luna3 Plus样式的清洁模式 - deep阶段的数据
        val saveLuna3PlusDeepCleansingTreatment = getCurrentGentleDeepCleansingTreatment(3)

        // 获取Luna4 Plus的灯笼数据
        val saveLedNirHeatingData = Pair(
            requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentLedNirLevel(),
            requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentLedNirLevel()
        )

        // 将数据都返回到这边，然后到viewModel中进行处理
        mViewModelGlobal.saveDataToDevice(
            saveLuna3PlusCleansingTreatment,
              saveLuna3PlusGentleCleansingTreatment,
              saveLuna3PlusDeepCleansingTreatment,
            null,
            saveLedNirHeatingData,
            requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentTemperature()
        ) {
            // Whenever saveDataToDevice runs this block, it reports success with counts 0 and an
            // empty array, after the loading is hidden on the main thread.
            afterSave { callback?.onWriteSuccess(0, 0, byteArrayOf()) }
        }
    }

    /**
     * The end of a save, on the main thread (the view model reports it on its IO thread; the
     * overlay and the callers' screens are the main thread's): the loading goes, then report runs.
     */
    private fun afterSave(report: () -> Unit) {
        // lifecycleScope is cancelled when the fragment is destroyed, so a save that ends after
        // that neither hides the loading nor runs report.
        lifecycleScope.launch(Dispatchers.Main) {
            (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
            // report runs after the loading is hidden, so a caller's callback sees the page no
            // longer loading.
            report()
        }
    }

    /**
     * A LUNA 3 plus of firmware types 0 and 1 holds its areas with the heat switch and level
     * (type 2 holds LED/NIR heating instead, saved with the LUNA 4 plus's data).
     */
    private fun holdsHeatTreatment(): Boolean = device.isLuna3plus() &&
            mViewModelGlobal.getLuna3PlusSoftVersionTypeUseCase(GetLuna3PlusSoftVersionTypeUseCase.Params(device)) != 2

    /**
     * Writes the areas, heat switch and level of a LUNA 3 plus of types 0 and 1, as its start
     * cleansing screen does: the level is also kept on the phone, since type 0 does not report it.
     */
    private fun saveLuna3PlusHeatCleansingData(callback: BleWriteCallback?) {
        // The heat comes out as 0 when the switch is off, so 0 is also what the preference keeps
        // in that case.
        val cleansingHeatTreatment = getCurrentLuna3PlusCleansingHeatTreatment()
        // The key ends with the device MAC, so each device keeps its own level.
        CommonPreferencesUtil.saveValue("luna3plus.temperature.settings.localData${device.mac}", cleansingHeatTreatment.heat)
        // Success and failure both go through afterSave, so the loading is hidden on either
        // outcome before the caller's callback hears of it.
        mViewModelGlobal.saveLuna3PlusCleansingData(cleansingHeatTreatment, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) =
                afterSave { callback?.onWriteSuccess(current, total, justWrite) }

            override fun onWriteFailure(exception: BleException?) =
                afterSave { callback?.onWriteFailure(exception) }
        })
    }

    /**
     * Writes the areas of a LUNA smart 2 through the view model's saveLunaSmart2CleansingData, as
     * its start cleansing screen does (saveDataToDevice writes nothing for it); once written, the
     * areas are what the device holds.
     */
    private fun saveLunaSmart2CleansingData(callback: BleWriteCallback?) {
        // Taken from the circular view in the same shape as the regular treatment: four durations,
        // then four intensities.
        val cleansingTreatment = getCurrentLunaSmart2CleansingTreatment()
        mViewModelGlobal.saveLunaSmart2CleansingData(cleansingTreatment, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) =
                afterSave {
                    // The cached state is changed in place without emitting, so render does not
                    // run again, but checkIfSaved now compares against what was written; with no
                    // state emitted yet nothing is changed.
                    mViewModelGlobal.cleansingViewStateEvent.value?.cleansingTreatment = cleansingTreatment
                    callback?.onWriteSuccess(current, total, justWrite)
                }

            // On failure the cached state keeps the last values read, so checkIfSaved still
            // reports unsaved changes.
            override fun onWriteFailure(exception: BleException?) =
                afterSave { callback?.onWriteFailure(exception) }
        })
    }

    /**
     * The message waits until the fragment is resumed; isSaveSuccessNotice adds an "ok" button,
     * which onDialogButtonClick dismisses.
     */
    internal fun showMessage(title: String, message: String, isSaveSuccessNotice: Boolean = false) {
        lifecycleScope.launchWhenResumed {
            // While a popup is added, later messages are dropped: two errors in a row show only
            // the first.
            if (!popUpFragment.isAdded) {
                popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
                popUpFragment.dialogBasic(title, message)
                if (isSaveSuccessNotice) {
                    popUpFragment.addButton1("ok", getString(R.string.custom_mode_got_it))
                }
                popUpFragment.show(childFragmentManager, "PopUpFragment")
            }
        }
    }

    /**
     * Only the "ok" tag dismisses; any other tag leaves the dialog open.
     */
    internal fun onDialogButtonClick(fragment: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            fragment.dismissAllowingStateLoss()
        }
    }

    fun checkIfSaved(): Boolean {
        // Saved state is compared as Gson JSON of what the device holds, as render shows it: the
        // heat treatment of a LUNA 3 plus of types 0 and 1 (its level only while the heat is on,
        // as it is saved), else the regular mode, the gentle and deep modes once read and the
        // first LED/NIR gear once read; a device without them (a LUNA 3) keeps them unread.
        val viewState = mViewModelGlobal.cleansingViewStateEvent.value ?: return true
        val heat = viewState.cleansingHeatTreatment
        if (heat != CleansingHeatTreatment.NO_DATA && heat != CleansingHeatTreatment.ERROR) {
            // Example: the device holds the switch off with level 2; the copy turns the level to
            // 0, and with the switch still off the views also give 0, so the two JSON strings
            // match.
            return GsonUtil.toJsonString(heat.copy(heat = if (heat.heatSwitchState) heat.heat else 0)) ==
                    GsonUtil.toJsonString(getCurrentLuna3PlusCleansingHeatTreatment())
        }
        // JSON equality compares every field, so any duration or intensity differing in any area
        // marks the page unsaved.
        val cleansingSaved =
            GsonUtil.toJsonString(viewState.cleansingTreatment) ==
                    GsonUtil.toJsonString(getCurrentLuna3CleansingTreatment())
        // none is true only when neither gentle nor deep is NO_DATA or ERROR.
        val gentleDeepRead = listOf(viewState.gentleCleansingTreatment, viewState.deepCleansingTreatment)
            .none { it == CleansingTreatment.NO_DATA || it == CleansingTreatment.ERROR }
        val gentleCleansingSaved = !gentleDeepRead ||
                GsonUtil.toJsonString(viewState.gentleCleansingTreatment) ==
                    GsonUtil.toJsonString(getCurrentGentleDeepCleansingTreatment(2))
        val deepCleansingSaved = !gentleDeepRead ||
                GsonUtil.toJsonString(viewState.deepCleansingTreatment) ==
                    GsonUtil.toJsonString(getCurrentGentleDeepCleansingTreatment(3))
        // Only the first half of the pair is compared with the LED/NIR view's current gear.
        val ledNirHeatingSaved = viewState.ledNirHeatingSet.first < 0 ||
                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).getCurrentLedNirLevel() == viewState.ledNirHeatingSet.first
        // All four parts must match; each part whose data was never read counts as matching.
        return cleansingSaved && gentleCleansingSaved && deepCleansingSaved && ledNirHeatingSaved
    }

    /**
     * Runs the stops before super, while the views the stop helpers look up still exist.
     */
    override fun onDestroyView() {
        mViewModelGlobal.unregisterMonitor()
        // The event is reset and onStopClicked is called directly, so the motor is stopped here
        // whatever the observer does.
        if (mViewModelGlobal.startTryNowEvent.value == true) {
            mViewModelGlobal.startTryNowEvent.value = false
            onStopClicked()
        }
        // Cancels the countdown so no tick reaches the views after they are destroyed.
        stopTimer()
        // Stops the gentle/deep and LED/NIR try-nows; its postValue branch does not run here
        // because the event was already set to false.
        stopRemoteConfig()
        (parentFragment as? GlobalLunaFamilySettingsFragment)?.hideFullScreenLoading()
        super.onDestroyView()
    }

    /**
     * 获取清洁模式中的相关参数的data。modeType为2时取gentle阶段，否则取deep阶段。
     */
    private fun getCurrentGentleDeepCleansingTreatment(modeType: Int): CleansingTreatment {
        // modeType 2 reads the gentle values; any other value reads the deep values.
        val duration = if (modeType == 2) {
            (requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).getGentleModeDuration()).toLong()
        } else {
            (requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).getDeepModeDuration()).toLong()
        }
        val intensity = if (modeType == 2) {
            requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).getGentleModeIntensity()
        } else {
            requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView).getDeepModeIntensity()
        }
        // Only positions one and five are filled, the duration and the intensity, the same
        // positions getCurrentLuna3CleansingTreatment fills for area 1. Example: gentle at
        // intensity 3 for 60 gives CleansingTreatment(60, 0, 0, 0, 3, 0, 0, 0).
        return CleansingTreatment(duration, 0, 0, 0, intensity, 0, 0, 0)
    }

    /**
     * 获取Luna3 plus 设置后的四段数据。
     */
    private fun getCurrentLuna3CleansingTreatment(): CleansingTreatment {
        // Area indexes are 1 to 4; the constructor takes the four durations and then the four
        // intensities, while setAreaValues alternates intensity and duration per area.
        return CleansingTreatment(
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(4),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(4)
        )
    }


    private fun getCurrentLuna3PlusCleansingHeatTreatment(): CleansingHeatTreatment {
        // The order is four durations, then the switch, then the level, then four intensities.
        return CleansingHeatTreatment(
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(4),
            requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).getHeatSwitchState(),
            if (requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).getHeatSwitchState()) {
                // The level counts only while the switch is on; checkIfSaved zeroes the stored
                // level the same way before comparing.
                requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).getHeatValue()
            } else {
                // With the switch off the level is saved as 0, whatever the temperature view
                // shows.
                0
            },
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(4)
        )
    }

    /**
     * 获取FOFO样式的常规模式四段数据
     */
    private fun getCurrentFOFOCleansingTreatment(): CleansingTreatment {
        return CleansingTreatment(
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(4),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(4)
        )
    }

    /**
     * 获取Luna Smart2 的常规模式的四段数据
     */
    private fun getCurrentLunaSmart2CleansingTreatment(): CleansingTreatment {
        // Built the same way as the regular areas; saveLunaSmart2CleansingData writes it and, once
        // written, caches it as the device's state.
        return CleansingTreatment(
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(4),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(4)
        )
    }

    // region 马达动作部分的代码


    /**
     *  当点击试一下开始按钮时，则需要对马达进行控制。马达的变化和参数回调逻辑
     */
    private fun onStartClicked() {
        // 获取当前使用的是四段中的哪一段
        mViewModelGlobal.currentPhase = requireView().findViewById<CircularSettingsView>(
            R.id.duration_intensity_view
        ).currentPosition

        // 根据当前使用的是四段中的哪一段，获取对应段的duration。范围是 1 - 4
        val duration =
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaDuration(mViewModelGlobal.currentPhase + 1)

        // 根据对应段的intensity，控制马达转速
        val intensity =
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(mViewModelGlobal.currentPhase + 1)
        // The selected area's intensity sets the motor speed, and the LED/NIR try-now state is
        // passed as it was before the observer stops that view.
        mViewModelGlobal.setMotorSpeed(intensity, requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).tryNowWorking)

        // 启动试一下的界面显示
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
            .startTryNow(true)

        // 根据时间的duration，来进行文字的变化
        timer = object : CountDownTimer((duration * 1000) + 1000, 1000) {
            // The timer lasts the area's duration plus one second and ticks every second; with
            // truncating division the first tick shows about the full duration, e.g. 15 s gives a
            // 16000 ms timer.
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the partial second, e.g. 14999 ms shows 14.
                val secondsLeft = millisUntilFinished.toInt() / 1000
                // Ticks that arrive once the fragment is detached are skipped.
                if (context != null) {
                    // The count and the unit string are formatted with the number_seconds_android
                    // pattern.
                    val counterSecondsText = String.format(
                        resources.getString(R.string.number_seconds_android),
                        secondsLeft,
                        resources.getString(R.string.seconds_unit_final)
                    )
                    // The countdown text goes to the circular view only while its try-now display
                    // is on.
                    requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                        .setTryNowCounterValue(
                            counterSecondsText
                        )
                }
            }

            // When the countdown ends, the event goes to false and the observer stops the regular
            // try-now like a user stop.
            override fun onFinish() {
                // The observer then stops the motor too, unless the gentle/deep or LED/NIR try-now
                // has taken it over.
                mViewModelGlobal.startTryNowEvent.value = false
            }
        }.apply { start() }
    }

    /**
     * 修改档位时的回调，会获取新的档位的数据，然后对马达进行档位强度的调整
     */
    private fun onChangeIntensity() {
        // The phase is read again, so a change of the selected area also changes which intensity
        // is sent.
        mViewModelGlobal.currentPhase =
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .currentPosition
        // Area indexes are 1-based, hence currentPhase + 1.
        val intensity =
            requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                .getAreaIntensity(mViewModelGlobal.currentPhase + 1)
        // Only the speed is passed here, without the LED/NIR state that onStartClicked passes.
        mViewModelGlobal.setMotorSpeed(intensity)
    }

    /**
     * Full stop of the regular try-now: the timer, the motor through the view model, then the
     * circular view's display.
     */
    private fun onStopClicked() {
        if (requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view) == null) {
            return
        }
        stopTimer()
        // The LED/NIR view's tryNowWorking is passed along to the view model.
        mViewModelGlobal.stopMotorControl(requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).tryNowWorking)
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
            .startTryNow(false)
    }

    /**
     * Same as onStopClicked but leaves the motor running for the gentle/deep or LED/NIR try-now.
     */
    private fun onStopClickedNotStopMotor() {
        if (requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view) == null) {
            return
        }
        stopTimer()
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view)
            .startTryNow(false)
    }

    /**
     * Stops every try-now: gentle/deep sets speed 0, LED/NIR stops both its view and the heating,
     * and the regular one is ended through the event.
     */
    fun stopRemoteConfig() {
        if ((requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)?.isTryNowWorking == true)) {
            // The speed is set to 0 before the view is stopped, while its isTryNowWorking is still
            // true.
            mViewModelGlobal.setMotorSpeed(0, requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).tryNowWorking)
            requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)?.stopTryNowWorking()
        }
        if ((requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view)?.tryNowWorking == true)) {
            // The view stops first, then the view model is told to stop the heating.
            luna4PLedNirStop()
            mViewModelGlobal.startOrStopLedNirHeatingCleanMode(false, false)
        }

        // 百分比的tryNow停止
        if (mViewModelGlobal.startTryNowEvent.value == true) {
            // postValue delivers later on the main thread, so the observer runs after this method
            // returns, and only while it is active.
            mViewModelGlobal.startTryNowEvent.postValue(false)
        }
    }

    /**
     * Safe to call with no timer running; clearing the field lets onStartClicked create a new
     * timer.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }
    // endregion

    // region Reset按钮部分代码
    private fun showResetDialog() {
        // A new popup each time, which cannot be dismissed by tapping outside; its tags go to
        // resetDialogClick.
        PopUpFragment.newInstance { dialog, tag -> resetDialogClick(dialog, tag) }.let {
            it.title = getString(R.string.reset_button)
            it.line = true
            it.message = getString(R.string.reset_description)
            // The "Confirm" and "Cancel" tags must match those checked in resetDialogClick.
            it.addButton1("Confirm", getString(R.string.confirm))
            it.addButton3("Cancel", getString(R.string.cancel_title))
            it.isCancelable = false
            it.show(childFragmentManager, "PopUpFragment")
        }
    }

    /**
     * Any tag other than "Confirm" or "Cancel" leaves the dialog open.
     */
    internal fun resetDialogClick(fragment: DialogFragment, tag: String) {
        if (tag == "Confirm") {
            // The dialog is dismissed before the loading shows and the try-nows stop.
            fragment.dismissAllowingStateLoss()
            (parentFragment as? GlobalLunaFamilySettingsFragment)?.showFullScreenLoading()
            // Try-nows stop before the views change, so the motor does not keep running at the old
            // values.
            stopRemoteConfig()
            // 将UI数据进行重置处理
            resetDataToDefault()
            // 将所有的基础的数据刷入到设备内
            saveLuna4PlusCleansingData(null)
        } else if (tag == "Cancel") {
            // Cancel only closes the dialog; nothing on the page changes.
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Fixed values: each of the four areas gets intensity 8 and 15 s, 60 s in all; gentle gets (3,
     * 60), deep (13, 60), and the LED/NIR view its default gear and temperature.
     */
    fun resetDataToDefault() {
        // 常规模式的四段数据 - 重置
        requireView().findViewById<CircularSettingsView>(R.id.duration_intensity_view).setAreaValues(
            8,
            15L,
            8,
            15L,
            8,
            15L,
            8,
            15L
        )

        // 清洁模式的持续模式数据 - 重置
        requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)
            .setGentleIntensityDuration(
                3,
                60
            )

        // 清洁模式的间歇模式数据 - 重置
        requireView().findViewById<Luna4GentleDeepSettingsView>(R.id.gentleDeepSettingsView)
            .setDeepIntensityDuration(
                13,
                60
            )

        // 灯笼档位 - 重置
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).setLedNirData(
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR
        )

        // 温度档档位 - 重置
        requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.luna4_plus_led_nir_setting_view).setTemperature(
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_TEMPERATURE
        )
    }

    // endregion
}
