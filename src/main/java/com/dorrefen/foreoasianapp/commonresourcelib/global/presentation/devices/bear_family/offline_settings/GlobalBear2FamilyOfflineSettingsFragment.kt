/*
 * Edits a device's offline settings: motor level, motor pattern, basic or pro intensity mode and
 * auto-off time. Controls are drawn from the Bear2FamilyOfflineSettingsBean that the ViewModel
 * emits, and user edits are written straight back into mViewModelGlobal.bean. The isTryNowMotor
 * LiveData is the switch that starts or stops the motor online. Level and pattern edits also
 * resend motor parameters while that switch is on. Saving pushes the bean to the device behind a
 * loading overlay, and leaving with unsaved changes asks whether to save first. A single
 * popUpFragment field holds message popups, and a separate field holds the save prompt.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.dialog.Bear2PatternSelectDialog2
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.second2MinString
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class GlobalBear2FamilyOfflineSettingsFragment : BaseFragment() {

    private val args: GlobalBear2FamilyOfflineSettingsFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments, so args are only touched on first use, after the
     * fragment has its arguments.
     */
    private val device: Device by lazy { args.device }

    /**
     * Assigned at the start of onViewCreated, before the null check. Every listener, observer and
     * onDestroyView reads it, so none may run before the view is created.
     */
    private lateinit var mViewModelGlobal: GlobalBear2FamilyOfflineSettingsViewModel

    override fun initLayoutResId(): Int {
        return R.layout.global_bear_2_family_offline_settings_fragment
    }

    /**
     * Kept apart from popUpFragment so the save prompt is not dismissed or replaced by showMessage
     * or showDisconnectedMessage.
     */
    private var saveSettingsPopUpFragment: PopUpFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalBear2FamilyOfflineSettingsViewModel::class.java)
        // Setup runs only when this check passes. Otherwise the screen keeps its layout defaults
        // with no listeners or observers attached.
        if (device != null && args.actionData != null) {
            // init must come before initUI, which reads settingsDataBean for the level range and
            // the maximum auto-off time.
            mViewModelGlobal.init(device, args.actionData.toString())
            // The overlay stays up until deviceDataShowLiveData first emits, because the observer
            // for that LiveData is what hides it.
            showFullScreenLoading()
            initUI()
            setListeners()
            setObservers()
        }
    }

    /**
     * 初始化界面
     * @return Unit
     */
    private fun initUI() {
        // One accent colour is applied to both radio buttons, the seek bar's progress layer and
        // its thumb.
        val mColor = resources.getColor(R.color.lightCyan)
        requireView().findViewById<DynamicColorRadioButton>(R.id.radio_button_basic).setSelectedColor(mColor)
        requireView().findViewById<DynamicColorRadioButton>(R.id.radio_button_pro).setSelectedColor(mColor)
        val pro =requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).progressDrawable
        // The cast requires the progress drawable to be a LayerDrawable with at least three
        // layers. Index 2, the third layer, is the one tinted.
        val layerDrawable = pro as LayerDrawable
        layerDrawable.getDrawable(2).colorFilter =
            PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_IN)
        requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).thumb.colorFilter =
            PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_IN)

        // The minimum label is always 1 plus the minutes suffix, whatever the settings say.
        requireView().findViewById<AppCompatTextView>(R.id.view_text_min_level)
            .text = "1" + getString(R.string.luna3_massage_min)
        // A motor range that starts at 0 makes the controller show a cancel state at zero. Zero is
        // also the value that turns try-now off in the listener below.
        mViewModelGlobal.settingsDataBean?.motor?.levels?.min?.let {
            if (it == 0) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_controller).zeroShowCancel = true
            }
        }
        mViewModelGlobal.settingsDataBean?.maxAutoOffTime?.let {
            // Maps the maximum auto-off time onto seek bar steps of 30 starting at 60. For
            // example, 300 gives max (300 - 60) / 30 = 8, and the label shows (8 * 30 + 60) / 60 = 5
            // minutes.
            val maxAutoOff = (it - 60) / 30
            requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).max = maxAutoOff
            requireView().findViewById<AppCompatTextView>(R.id.view_text_max_level).text =
                (maxAutoOff * 30 + 60).second2MinString() + getString(R.string.luna3_massage_min)
        } ?: run {
            requireView().findViewById<AppCompatTextView>(R.id.view_text_max_level).text =
                "5" + getString(R.string.luna3_massage_min)
        }
    }

    /**
     * 设置监听
     * @return Unit
     */
    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText((args.functionNameKey))
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            popBackStack()
        }

        // Each controller change is stored as the bean's motor level before the try-now button is
        // updated.
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_controller).listener = { value ->
            mViewModelGlobal.bean.motorLevel = value
            if (value == 0) {
                requireView().findViewById<TextView>(R.id.tv_try_now_motor).isEnabled = false
                requireView().findViewById<TextView>(R.id.tv_try_now_motor).setBackgroundResource(R.drawable.shape_rect_corner4_solid_f0f2f3)
                mViewModelGlobal.isTryNowMotor.value = false
            } else {
                // A nonzero level re-enables the button but does not turn try-now on. It only
                // refreshes the parameters of a motor that is already running.
                requireView().findViewById<TextView>(R.id.tv_try_now_motor).isEnabled = true
                requireView().findViewById<TextView>(R.id.tv_try_now_motor).setBackgroundResource(R.drawable.shape_rect_corner4_solid_8fdddf)
                if (mViewModelGlobal.isTryNowMotor.value == true) {
                    // 如果是开启状态,就设置马达参数
                    mViewModelGlobal.startMotorOnline()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_try_now_motor).setSafeOnClickListener {
            // The toggle acts only when the LiveData already holds a value. Clicks before the
            // ViewModel sets one change nothing. The observer in setObservers performs the actual
            // start or stop.
            mViewModelGlobal.isTryNowMotor.value?.let {
                mViewModelGlobal.isTryNowMotor.value = !it
            }
        }

        // The dialog opens with the bean's current pattern id selected and the ViewModel's pattern
        // list.
        requireView().findViewById<ConstraintLayout>(R.id.cl_pattern_select).setOnClickListener { view ->
            Bear2PatternSelectDialog2.show(view.context,
            mViewModelGlobal.bean.motorPatternId,context?.getString(R.string.bear2_select_pattern)?: "",
                mViewModelGlobal.getPatternList())
                .setConfirmCallback { index ->
                    mViewModelGlobal.bean.motorPatternId = index ?: 0
                    // A null index is stored as 0, and showMotorPattern also maps null to 0, so
                    // the display and the bean agree.
                    showMotorPattern(index)
                    if (mViewModelGlobal.isTryNowMotor.value == true) {
                        // 如果是开启状态,就设置马达参数
                        mViewModelGlobal.startMotorOnline()
                    }
                }
        }

        requireView().findViewById<RadioGroup>(R.id.radio_group_intensity)
            .setOnCheckedChangeListener { _, checkedId ->
                mViewModelGlobal.bean.isBearSeriesProMode = checkedId == R.id.radio_button_pro
            }

        requireView().findViewById<AppCompatTextView>(R.id.view_action_pro_is_what).setOnClickListener {
            showMessage(
                getString(R.string.custom_mode_setting_hint_title),
                getString(R.string.bear_basic_pro_mode)
            )
        }

        requireView().findViewById<SeekBar>(R.id.view_action_seek_bar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress becomes seconds in steps of 30 from 60, so progress 3 gives 150.
                    // fromUser is not checked, so progress set by showAutoCloseTime also rewrites
                    // bean.autoCloseTime with the step-rounded value.
                    val currentAutoOff = progress * 30 + 60
                    val currentAutoOffString = currentAutoOff.second2MinString()
                    requireView().findViewById<AppCompatTextView>(R.id.view_text_current_level).text = currentAutoOffString
                    mViewModelGlobal.bean.autoCloseTime = currentAutoOff
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        // After the save completes, a success popup is shown that includes the device's showName.
        requireView().findViewById<TextView>(R.id.button_save).setOnClickListener {
            onSaveButtonClicked {
                showMessage(
                    getString(R.string.bear_saved_success_title),
                    getString(R.string.bear_saved_device_success_new, device.showName)
                )
            }
        }
    }

    /**
     * 设置LiveData监听
     * @return Unit
     */
    private fun setObservers() {
        with(mViewModelGlobal) {
            // The event's payload is ignored, and every error shows the same generic text.
            errorMessageEvent.observe(viewLifecycleOwner) {
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            }
            batteryLevel.observe(viewLifecycleOwner) {
                showBattery(it)
            }

            // 以下的刷新UI是按照组件最后需要的值来搞
            deviceDataShowLiveData.observe(viewLifecycleOwner) {
                // The first emission ends the loading started in onViewCreated. Each later
                // emission redraws every control from the new bean.
                hideFullScreenLoading()
                showDeviceData(it)
            }
            // This is the only place that starts or stops the motor from the try-now state. The
            // level and pattern handlers call startMotorOnline only to refresh a running motor.
            isTryNowMotor.observe(viewLifecycleOwner) {
                updateTryNowMotorText(it)
                if (it) {
                    // 试用开启时打开Motor,否则关闭
                    mViewModelGlobal.startMotorOnline()
                } else {
                    mViewModelGlobal.stopMotorOnline()
                }
            }
        }
    }

    /**
     * The button reads stop while the trial is running and try now otherwise.
     */
    internal fun updateTryNowMotorText(isTryNow: Boolean) {
        if (isTryNow) {
            requireView().findViewById<TextView>(R.id.tv_try_now_motor).text = resources.getString(R.string.stop)
        } else {
            requireView().findViewById<TextView>(R.id.tv_try_now_motor).text = resources.getString(R.string.try_now)
        }
    }

    /**
     * The level list is set before the default level is applied. The connection check runs last,
     * so a disconnect popup appears over fully drawn controls.
     */
    private fun showDeviceData(bean: Bear2FamilyOfflineSettingsBean) {
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_controller).valueList = bean.motorLevelRange
        showMotorPattern(bean.motorPatternId)
        showAutoCloseTime(bean.autoCloseTime)
        showBasicOrProMode(bean.isBearSeriesProMode)
        showMotorLevel(bean.motorState, bean.motorLevel)
        observeConnectionState(bean.isConnection)
    }

    /**
     * 设置马达模式的显示
     * @param patternId Int?
     * @return Unit
     */
    internal fun showMotorPattern(patternId: Int?) {
        // A null id falls back to 0. Whatever findPattern returns is passed on unchecked to Glide
        // and to the language lookup for the title.
        val pattern = mViewModelGlobal.findPattern(patternId ?: 0)
        requireView().findViewById<ImageView>(R.id.iv_pattern).background = resources.getDrawable(R.drawable.shape_massage_pattern_bg)
        Glide.with(requireView().findViewById<ImageView>(R.id.iv_pattern)).load(pattern?.patternIcon)
            .into(requireView().findViewById<ImageView>(R.id.iv_pattern))
        requireView().findViewById<TextView>(R.id.tv_pattern_name).text =
            CommonEventDisposeUtils.languageInterface?.getText(pattern?.patternTitle)
    }

    /**
     * 设置AutoOff的显示
     * @param autoCloseTime Int
     * @return Unit
     */
    private fun showAutoCloseTime(autoCloseTime: Int) {
        // This is the inverse of the seek bar mapping: 180 gives (180 - 60) / 30 = 4. Off-step
        // values truncate, so 100 gives 1, which the seek bar listener then turns back into 90.
        val autoOff = (autoCloseTime - 60) / 30
        requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).progress = autoOff
    }

    /**
     * 设置Motor的显示
     * @param motorLevel Int
     * @return Unit
     */
    private fun showMotorLevel(motorState: Boolean,motorLevel: Int) {
        // When the motor state is off, the controller shows 0 regardless of the stored level.
        if (motorState) {
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_controller).setDefaultValue(motorLevel)
        } else {
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_controller).setDefaultValue(0)
        }
    }

    /**
     * 通过Pro模式的值来设置电机的Radio
     * @param bearSeriesProMode Boolean
     * @return Unit
     */
    private fun showBasicOrProMode(bearSeriesProMode: Boolean) {
        if (bearSeriesProMode) {
            requireView().findViewById<RadioGroup>(R.id.radio_group_intensity)
                .check(R.id.radio_button_pro)
        } else {
            requireView().findViewById<RadioGroup>(R.id.radio_group_intensity)
                .check(R.id.radio_button_basic)
        }
    }

    /**
     * 显示电池电量
     * @param batteryLevel BatteryLevel
     * @return Unit
     */
    private fun showBattery(batteryLevel: BatteryLevel) {
        // Only BatteryLevel.Value updates the toolbar and the shared level. Any other state shows
        // not-available and leaves the shared value unchanged.
        if (batteryLevel is BatteryLevel.Value) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView
                ?.let { it.setBatteryLevel(batteryLevel.batteryLevel) }
            // Writes to a static field on GlobalAllDevicesFragment, so the value outlives this
            // screen and is visible to other code that reads it.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
        }
    }

    private fun observeConnectionState(connection: Boolean) {
        // A disconnected device gets a popup whose ok button also leaves this screen.
        if (!connection) {
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    private fun onSaveButtonClicked(callbacks: () -> Unit) {
        showFullScreenLoading()
        // The loading overlay stays up until saveSetToDevice invokes its callback.
        // launchWhenResumed then holds hiding and the caller's action until the fragment is
        // resumed, so popups and navigation do not run while it is paused.
        mViewModelGlobal.saveSetToDevice {
            lifecycleScope.launchWhenResumed {
                hideFullScreenLoading()
                callbacks()
            }
        }
    }

    /**
     * This initial instance gives the isVisible checks an object before any message has been
     * shown. Each message replaces it with a fresh instance.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { dialog, tag ->
        onDialogButtonClick(dialog, tag)
    }

    internal fun showMessage(title: String, message: String) {
        // Only one message popup is open at a time: a visible one is dismissed before a new one is
        // shown under the same tag.
        if (popUpFragment.isVisible) popUpFragment.dismissAllowingStateLoss()
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }
        with(popUpFragment) {
            dialogBasic(title, message)
            isCancelable = false
            show(this@GlobalBear2FamilyOfflineSettingsFragment.childFragmentManager, "PopUpFragment")
        }
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the exact tag ok dismisses the dialog. Other tags are ignored.
        if (tag.compareTo("ok") == 0) dialog.dismissAllowingStateLoss()
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        if (popUpFragment.isVisible) popUpFragment.dismissAllowingStateLoss()
        // This matches showMessage except for the button handler, which also navigates back.
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogDisconnectedButtonClick(dialog, tag)
        }
        with(popUpFragment) {
            dialogBasic(title, message)
            isCancelable = false
            show(this@GlobalBear2FamilyOfflineSettingsFragment.childFragmentManager, "PopUpFragment")
        }
    }

    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        // On ok, the dialog is dismissed and the screen is popped, because editing makes no sense
        // without a connection.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
            popBackStack()
        }
    }

    override fun onDestroyView() {
        // Stops a running trial before the view is torn down, since the isTryNowMotor observer is
        // removed with the view lifecycle and would not stop it.
        if (mViewModelGlobal.isTryNowMotor.value == true) {
            mViewModelGlobal.stopMotorOnline()
        }
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // With no changes the screen closes at once. Otherwise the user is asked whether to save.
        if (mViewModelGlobal.isSettingNoChanged()) {
            popBackStack()
        } else {
            showSaveSettingMessage(
                getString(R.string.custom_mode_setting_hint_title),
                getString(R.string.luna_try_now_popup)
            )
        }
    }

    private fun showSaveSettingMessage(title: String, message: String) {
        // A new prompt is created on each call without dismissing an earlier one. It is
        // cancelable, so dismissing it without yes or no keeps the user on the screen.
        saveSettingsPopUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onSaveSettingsDiaDialogButtonClick(dialog, tag)
        }

        saveSettingsPopUpFragment?.title = title
        saveSettingsPopUpFragment?.line = true
        saveSettingsPopUpFragment?.message = message
        with(saveSettingsPopUpFragment) {
            this?.isCancelable = true
            this?.addButton1("yes", this@GlobalBear2FamilyOfflineSettingsFragment.resources.getString(R.string.save))
            this?.addButton3("no", this@GlobalBear2FamilyOfflineSettingsFragment.resources.getString(R.string.popup_cancel))
        }
        saveSettingsPopUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onSaveSettingsDiaDialogButtonClick(dialog: DialogFragment?, tag: String) {
        dialog?.dismissAllowingStateLoss()
        // Yes saves and pops only after the save callback, no leaves without saving, and any other
        // tag only dismisses the dialog.
        if (tag.compareTo("yes") == 0) {
            onSaveButtonClicked {
                popBackStack()
            }
        } else if (tag.compareTo("no") == 0) {
            popBackStack()
        }
    }
}
