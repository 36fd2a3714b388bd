/*
 * Runs a remote-control screen for a device with two channels, a motor channel and an EMS channel,
 * each with an intensity stepper and a pattern picker, plus a start/stop button and an optional
 * front-camera mirror. onViewCreated gets the view model, passes it the navigation-argument device
 * and action data, and only then builds the UI, wires listeners and subscribes to LiveData,
 * because initUI and setListener read actionData back from the view model. User input writes
 * intensities and pattern ids into the view model's bean, and flipping isStartMotor drives the
 * observer that starts or stops EMS and motor control. Connection, battery and permission events
 * come back through observers, and the camera is stopped on close, on back press and in
 * onDestroyView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.dialog.Bear2PatternSelectDialog2
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getNavigationBarHeight
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.common.state.ConnectionState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalBear2FamilySmartControlFragment : BaseFragment() {

    companion object {
        /**
         * Request code passed to requestPermissions in cameraPermissionDialogButtonClick and
         * matched in onPermissionsResult; results under any other code are ignored there.
         */
        private const val CAMERA_PERMISSION_REQUEST = 222
    }

    /**
     * Assigned first thing in onViewCreated; every other member reads it afterwards, and an
     * earlier access would throw because it is lateinit.
     */
    internal lateinit var mViewModelGlobal: GlobalBear2FamilySmartControlViewModel

    private val args: GlobalBear2FamilySmartControlFragmentArgs by navArgs()

    /**
     * Read from the navigation arguments on first use and cached after that.
     */
    private val device: Device by lazy { args.device }

    /**
     * May be null, and then fbLog logs nothing at all.
     */
    private val functionName: String? by lazy { args.functionName }

    // 鏡頭
    private var camera: Fotoapparat? = null

    // 相機權限
    private val permissions = listOf(Manifest.permission.CAMERA)

    // 是否開啟設定頁
    var isGoSetPager = false

    // popUp Messaging
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    override fun initLayoutResId() = R.layout.global_bear_2_family_smart_control_fragment

    /**
     * Set only inside the block initUI posts to the toolbar, so it stays null until that block
     * runs; openCamera and closeCamera use safe calls and leave the sheet alone until then.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal = ViewModelProvider(
            this,
            viewModelFactory
        ).get(GlobalBear2FamilySmartControlViewModel::class.java)

        // When the guard fails, only the error popup is shown and no listeners or observers are
        // attached; its ok button leads to onBackPressed, which can still run because the view
        // model is already assigned above.
        if (device == null || args.actionData == null) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            return
        }

        mViewModelGlobal.initDevice(device, args.actionData.toString())
        // Paired with setRemoteControl(false) in onBackPressed.
        mViewModelGlobal.setRemoteControl(true)
        initUI()
        setListener()
        setObserver()
    }

    private fun setObserver() {
        // Errors are only written to the log, with the localized popup_error string as the tag;
        // nothing is shown to the user.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            Log.d(getString(R.string.popup_error), it)
        }

        // 藍芽狀態
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner, ::render)

        // 電量
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            // A battery state without a level is skipped, so the toolbar keeps whatever it showed
            // before.
            val batteryLevel = it.batteryLevel
            if (batteryLevel != null) {
                render(batteryLevel)
            }
        }

        // 相機權限
        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) {
            // true means the permission is held and the camera opens directly; false shows the
            // explanation popup, whose ok button requests the permission.
            when {
                it -> openCamera()
                !it -> showCameraPermissionDialog()
            }
        }

        // fbLog runs before the start or stop, so the action it logs is the new value: a change to
        // true logs "Start" and a change to false logs "Stop".
        mViewModelGlobal.isStartMotor.observe(viewLifecycleOwner) {
            fbLog()

            // Only the four Bear2 types send start or stop commands and change the button label;
            // for any other type the change is only logged.
            when (device.deviceType) {
                DeviceType.Bear2, DeviceType.Bear2Go, DeviceType.Bear2Eyes, DeviceType.Bear2Body -> {
                    if (it) {
                        mViewModelGlobal.startEmsAndMotorControl()
                        requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.stop_button)
                    } else {
                        mViewModelGlobal.stopEmsAndMotorControl()
                        requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.start_device)
                    }
                }
                else -> {}
            }
        }
    }

    private fun render(connectionViewState: ConnectionViewState) = with(connectionViewState) {
        when (connectionState) {
            is ConnectionState.DeviceReady -> {
                mViewModelGlobal.readBatteryLevel()
            }
            is ConnectionState.Disconnected -> {
                // The motor is stopped before the popup is shown: stopDeviceMotor sets
                // isStartMotor to false, and the observer above then sends stopEmsAndMotorControl.
                stopDeviceMotor()
                showDialogDisconnect()
            }
            else -> {}
        }
    }

    /**
     * Unknown puts the toolbar battery view into its not-available state. Any other level is cast
     * to BatteryLevel.Value, and its number is also stored in the static
     * GlobalAllDevicesFragment.BATTERY_LEVEL.
     */
    private fun render(batteryLevel: BatteryLevel) {
        if (batteryLevel == BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    private fun setListener() {
        // toolbar back
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.setClickListenersLeft {
            onBackPressed()
        }

        // motor intensity
        requireView().findViewById<View>(R.id.layout_tsonic).findViewById<BigMinusValuePlusView>(R.id.view_controller).apply {
            // Falls back to the range 0 to 5 when actionData has no motor levels.
            val minLevel = mViewModelGlobal.actionData?.motor?.levels?.min ?: 0
            val maxLevel = mViewModelGlobal.actionData?.motor?.levels?.max ?: 5
            valueList = mViewModelGlobal.getIntensityValueList(minLevel, maxLevel)
            // The default skips a leading zero. With values [0,1,2,3,4,5] it picks 1, with [2,3,4]
            // it picks 2, and a list with one element or none gives 0.
            val defaultValue = if (valueList.size > 1) {
                if (0 == valueList.first()) valueList[1] else valueList.first()
            } else {
                0
            }
            setDefaultValue(defaultValue)
            // The bean is given the default straight away, so a start made before any tap sends
            // this intensity.
            mViewModelGlobal.bean.setMotorIntensity(defaultValue)
            // Each change updates the bean. While the device is running, startMotor is sent again
            // so the new intensity applies at once; it is launched in viewModelScope, so the call
            // is not cancelled along with this fragment's view.
            listener = { value ->
                mViewModelGlobal.bean.setMotorIntensity(value)
                if (mViewModelGlobal.isStartMotor.value == true) {
                    mViewModelGlobal.viewModelScope.launch {
                        mViewModelGlobal.startMotor()
                    }
                }
                fbLog(true)
            }
        }
        // motor pattern select
        requireView().findViewById<View>(R.id.layout_tsonic).findViewById<View>(R.id.cl_pattern_select).apply {
            // Passing true asks the view model for the motor pattern list. The dialog opens with
            // the current motorPatternId selected, and MotorPatternIdListener receives the
            // confirmed choice.
            this.setSafeOnClickListener {
                val patternList = mViewModelGlobal.getPatternList(true)
                Bear2PatternSelectDialog2.show(
                    it.context,
                    mViewModelGlobal.bean.motorPatternId,
                    this@GlobalBear2FamilySmartControlFragment.context?.getString(R.string.bear2_select_pattern) ?: "",
                    patternList
                ).setConfirmCallback(MotorPatternIdListener(this@GlobalBear2FamilySmartControlFragment))
            }
        }

        // ems intensity
        requireView().findViewById<View>(R.id.layout_ems).findViewById<BigMinusValuePlusView>(R.id.view_controller).apply {
            // Same fallback range and default rule as the motor stepper, but read from the ems
            // levels.
            val minLevel = mViewModelGlobal.actionData?.ems?.levels?.min ?: 0
            val maxLevel = mViewModelGlobal.actionData?.ems?.levels?.max ?: 5
            valueList = mViewModelGlobal.getIntensityValueList(minLevel, maxLevel)
            val defaultValue = if (valueList.size > 1) {
                if (0 == valueList.first()) valueList[1] else valueList.first()
            } else {
                0
            }
            setDefaultValue(defaultValue)
            mViewModelGlobal.bean.setEmsIntensity(defaultValue)
            // Same as the motor listener, except that a running device is sent startEms with the
            // new EMS intensity.
            listener = { value ->
                mViewModelGlobal.bean.setEmsIntensity(value)
                if (mViewModelGlobal.isStartMotor.value == true) {
                    mViewModelGlobal.viewModelScope.launch {
                        mViewModelGlobal.startEms()
                    }
                }
                fbLog(true)
            }
        }
        // ems mode select
        requireView().findViewById<View>(R.id.layout_ems).findViewById<View>(R.id.cl_pattern_select).apply {
            this.setSafeOnClickListener {
                // Passing false asks for the EMS mode list; the current emsPatternId is
                // preselected and EmsPatternIdListener receives the choice.
                val patternList = mViewModelGlobal.getPatternList(false)
                Bear2PatternSelectDialog2.show(
                    it.context,
                    mViewModelGlobal.bean.emsPatternId,
                    this@GlobalBear2FamilySmartControlFragment.context?.getString(R.string.bear2_select_mode) ?: "",
                    patternList
                ).setConfirmCallback(EmsPatternIdListener(this@GlobalBear2FamilySmartControlFragment))
            }
        }

        // smart control mirror button
        requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
            // 開關鏡頭
            when (requireView().findViewById<TextView>(R.id.mirror_button).text) {
                // The button's label holds the camera state, and updateUI keeps it in step. The
                // start label runs the permission check, whose result opens the camera through
                // checkPermissionsEvent; any other label closes the camera.
                getString(R.string.luna_devices_start_mirror) -> mViewModelGlobal.checkPermissions(permissions)
                else -> closeCamera()
            }
            fbLog(true)
        }

        // smart control start button
        requireView().findViewById<TextView>(R.id.start_button).setOnClickListener {
            onStartClicked()
        }
    }

    internal fun showMotorPattern(motorPatternIcon: String?, motorPatternIconKey: String?, isTsonic: Boolean) {
        // launchWhenResumed holds the work until the fragment is resumed. initUI calls this during
        // onViewCreated, so the icon and title update happens only after resume.
        lifecycleScope.launchWhenResumed {
            if (isTsonic) {
                // isTsonic picks the motor task; false picks the EMS task.
                motorPatternTask(true, this@GlobalBear2FamilySmartControlFragment, motorPatternIcon, motorPatternIconKey)
            } else {
                emsPatternTask(this@GlobalBear2FamilySmartControlFragment, motorPatternIcon, motorPatternIconKey)
            }
        }
    }


    private fun initUI() {
        // layout_tsonic and layout_ems use the same child ids, so every lookup first picks the
        // parent layout and then the child view.
        requireView().findViewById<View>(R.id.layout_tsonic).findViewById<View>(R.id.tv_try_now_motor).setVisible(false)
        requireView().findViewById<View>(R.id.layout_ems).findViewById<View>(R.id.tv_try_now_motor).setVisible(false)

        // Despite their names, these four views come from the EMS layout and get their EMS icon
        // and texts below.
        val motorLottie = requireView().findViewById<View>(R.id.layout_ems).findViewById<AppCompatImageView>(R.id.iv_icon_set_bear_2)
        val motorTitle = requireView().findViewById<View>(R.id.layout_ems).findViewById<TextView>(R.id.tv_icon_set_bear_2)
        val motorIntensity = requireView().findViewById<View>(R.id.layout_ems).findViewById<TextView>(R.id.tv_text_set)
        val motorMode = requireView().findViewById<View>(R.id.layout_ems).findViewById<TextView>(R.id.view_text_pattern)

        // Posted so the toolbar has been measured when its height is used for expandedOffset.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.post {
            behavior = BottomSheetBehavior.from<View>(requireView().findViewById<NestedScrollView>(R.id.bottom_sheet_bear_2)).apply {
                // The collapsed sheet shows 150dp plus the navigation bar height; with no
                // navigation bar it is exactly 150dp in pixels.
                peekHeight = DensityUtils.dp2px(150) + (context?.getNavigationBarHeight() ?: 0)
            }.also {
                it.addBottomSheetCallback(BottomSheetStateCallback(this))
                // The sheet starts expanded and cannot be dragged; openCamera collapses it and
                // makes it draggable, and closeCamera undoes both.
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.isDraggable = false
                it.expandedOffset =
                    requireView().findViewById<GlobalToolbar>(R.id.toolbar).height + DensityUtils.dp2px(20)
            }
        }

        // 肌震動預設contorller icon & text顯示
        mViewModelGlobal.actionData?.motor?.pattern?.firstOrNull().apply {
            mViewModelGlobal.bean.setMotorPatternId(this?.patternId ?: 0)
            showMotorPattern(this?.patternIcon, this?.patternTitle, true)
        }

        // EMS預設contorller icon & text顯示
        motorLottie.setImageResource(R.drawable.ic_ems)
        motorTitle.text = getString(R.string.bear2_microcurrent)
        motorIntensity.text = getString(R.string.bear2_ems_intensity)
        motorMode.text = getString(R.string.bear2_mode)
        // The same default rule for the first EMS pattern, stored as emsPatternId.
        mViewModelGlobal.actionData?.ems?.pattern?.firstOrNull().apply {
            mViewModelGlobal.bean.setEmsPatternId(this?.patternId ?: 0)
            showMotorPattern(this?.patternIcon, this?.patternTitle, false)
        }
    }

    private fun closeCamera(isOnBackPressed: Boolean = false) {
        // On back press the UI reset is skipped, because the screen is being left anyway. The
        // camera is stopped in both cases.
        if (!isOnBackPressed) {
            updateUI(false)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.isDraggable = false
        }
        camera?.stop()
    }

    /** 開啟鏡頭  **/
    private fun openCamera() {
        updateUI(true)
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isDraggable = true
        try {
            // Any earlier instance is stopped before it is replaced, so it is not left running.
            camera?.stop()
            // Built with the front lens and rendered into cameraView_bear2.
            camera =
                Fotoapparat.with(requireContext()).into(requireView().findViewById<CameraView>(R.id.cameraView_bear2)).lensPosition(front()).build()
            camera?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            updateUI(false)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.isDraggable = false
        }
    }

    /** 開關鏡頭UX更新 **/
    private fun updateUI(isOpenCamera: Boolean) {
        requireView().findViewById<CameraView>(R.id.cameraView_bear2).setVisible(isOpenCamera)
        requireView().findViewById<ImageView>(R.id.iv_center_line).setVisible(isOpenCamera)
        // The label set here is what the mirror button handler and fbLog read as the camera state.
        // Closing also shows both control layouts again.
        if (isOpenCamera) {
            requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_stop_mirror)
            requireView().findViewById<TextView>(R.id.tv_pull_up)?.setVisible(true)
        } else {
            requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_start_mirror)
            requireView().findViewById<TextView>(R.id.tv_pull_up)?.setVisible(false)
            requireView().findViewById<View>(R.id.layout_tsonic)?.setVisible(true)
            requireView().findViewById<View>(R.id.layout_ems)?.setVisible(true)
        }
    }

    /** 開關裝置 **/
    private fun onStartClicked() {
        // While the device is ready or getting ready, tapping toggles isStartMotor, and a null
        // value counts as stopped, so the first tap sets it to true. Otherwise the connection-lost
        // popup is shown.
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            mViewModelGlobal.isStartMotor.value?.let {
                mViewModelGlobal.isStartMotor.value = it.not()
            } ?: run {
                mViewModelGlobal.isStartMotor.value = true
            }
        } else {
            disconnectDeviceDialog()
        }
    }

    /** 裝置關閉 **/
    private fun stopDeviceMotor() {
        // The value is written only when it is true, so the observer does not send a stop command
        // when the motor is already stopped or was never started.
        if (mViewModelGlobal.isStartMotor.value == true) {
            mViewModelGlobal.isStartMotor.value = false
        }
    }

    /** 裝置關閉提示popUp  **/
    private fun disconnectDeviceDialog() {
        // A new popup is made on each call and is not kept in popUpFragment, so the isAdded guard
        // used by the other popups does not limit this one.
        with(PopUpFragment.newInstance(::disconnectButtonClick)) {
            title = this@GlobalBear2FamilySmartControlFragment.resources.getString(R.string.warning_no_internet)
            line = true
            message = this@GlobalBear2FamilySmartControlFragment.resources.getString(R.string.connection_lost)
            addButton1("ok", this@GlobalBear2FamilySmartControlFragment.resources.getString(R.string.device_registration_bluetooth_permission_button))
            setCancelable(false)
            show(this@GlobalBear2FamilySmartControlFragment.childFragmentManager, "PopUpFragment")
        }
    }

    // 裝置關閉提示popUp ok button click
    internal fun disconnectButtonClick(popUpFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                popUpFragment.dismissAllowingStateLoss()
                // Pops back to globalAllDevicesFragment and keeps that screen on the stack
                // (inclusive is false).
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    // 訊息提示popUp
    private fun showMessage(title: String, message: String) {
        // While the stored popup is shown, further messages are dropped instead of stacking; a new
        // instance replaces it only once it is no longer added.
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
            popUpFragment.dialogBasic(title, message)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
            popUpFragment.isCancelable = false
        }
    }

    /** 斷線提示popUp  **/
    private fun showDialogDisconnect() {
        // Shares the stored popUpFragment and its isAdded guard with showMessage, so an error
        // message and the disconnect popup never show at the same time.
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::showDialogDisconnectButtonClick)
            popUpFragment.dialogBasic(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            popUpFragment.isCancelable = false
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    internal fun showDialogDisconnectButtonClick(popUpFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                // Dismisses both the stored popup and the one that was clicked, stops the camera,
                // then leaves this screen.
                this.popUpFragment.dismissAllowingStateLoss()
                popUpFragment.dismissAllowingStateLoss()
                // closeCamera(true) stops the camera without resetting the UI, since the screen is
                // being left.
                closeCamera(true)
                navigateBack()
            }
        }
    }

    internal fun onDialogButtonClick(popUpFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                // Dismisses the stored popup and the clicked one, then goes through onBackPressed,
                // which also turns remote control off.
                this.popUpFragment.dismissAllowingStateLoss()
                popUpFragment.dismissAllowingStateLoss()
                onBackPressed()
            }
        }
    }

    /** 鏡頭權限提示popUp  **/
    private fun showCameraPermissionDialog() {
        // Shown when the permission check fails. Its ok button sends the permission request.
        with(PopUpFragment.newInstance(::cameraPermissionDialogButtonClick)) {
            title = this@GlobalBear2FamilySmartControlFragment.getString(R.string.permission_enable_camera_title)
            message = formatContent(this@GlobalBear2FamilySmartControlFragment.getString(R.string.permission_camera_cleansing))
            line = true
            addButton1("ok", this@GlobalBear2FamilySmartControlFragment.getString(R.string.popup_ok))
            setCancelable(false)
            show(this@GlobalBear2FamilySmartControlFragment.childFragmentManager, "PopUpFragment")
        }
    }

    private fun formatContent(content: String): CharSequence {
        // The string resource is read as HTML, so any markup in it is shown as formatting.
        return content.htmlFromSafe()
    }

    internal fun cameraPermissionDialogButtonClick(popUpFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                // After sending the request, the fragment waits 250ms and records whether it is
                // still resumed. onPermissionsResult opens Settings only when this flag is true,
                // that is, when nothing else took the foreground after the request.
                requestPermissions(permissions.toTypedArray(), CAMERA_PERMISSION_REQUEST)
                lifecycleScope.launch {
                    delay(250)
                    isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
                }
            }
        }
        // Dismissed for every tag, not only "ok".
        popUpFragment.dismissAllowingStateLoss()
    }

    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                when (permissionsResult.permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> {
                        // A granted permission opens the camera and logs the action as "Adjust".
                        openCamera()
                        fbLog(true)
                    }
                    is PermissionsResultStatus.DeniedTemporarily -> {}
                    is PermissionsResultStatus.DeniedPermanently -> {
                        // Waits until the fragment is resumed and then another 500ms before
                        // reading isGoSetPager. A temporary denial does nothing.
                        lifecycleScope.launchWhenResumed {
                            delay(500)
                            if (isGoSetPager) {
                                goToApplicationSettings()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigate user to app Settings
     */
    private fun goToApplicationSettings() {
        try {
            // Opens the system details page for this app's package, found from the hosting
            // activity.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.activity?.packageName, null))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Any exception from building or starting the intent is ignored, and the user stays on
            // this screen.
            this.startActivity(intent)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 回上一頁
     */
    private fun navigateBack() {
        // Pops just this screen. The disconnect popup from onStartClicked pops further, back to
        // globalAllDevicesFragment.
        findNavController().popBackStack()
    }

    /**
     * 按下返回鍵
     */
    override fun onBackPressed() {
        // The camera is stopped without touching the UI, and remote control is turned off to undo
        // the setRemoteControl(true) in onViewCreated.
        closeCamera(true)
        mViewModelGlobal.setRemoteControl(false)
        navigateBack()
    }

    override fun onDestroyView() {
        // The camera is released with the view, whichever way the screen was left.
        camera?.stop()
        // Cleared so that later camera?.stop() calls do nothing.
        camera = null
        super.onDestroyView()
    }

    internal fun fbLog(actionAdjust: Boolean = false) {
        // Logs only when functionName was passed and the motor layout is found.
        functionName?.let {
            if (requireView().findViewById<View>(R.id.layout_tsonic) != null) {
                // The `with` receiver is the motor stepper's current value; it is passed as `this`
                // together with the EMS value and whether the camera is open.
                with(
                    requireView().findViewById<View>(R.id.layout_tsonic)!!
                        .findViewById<BigMinusValuePlusView>(R.id.view_controller).currentValue
                ) {
                    val emsIntensity =
                        requireView().findViewById<View>(R.id.layout_ems)!!
                            .findViewById<BigMinusValuePlusView>(R.id.view_controller).currentValue
                    val isOpenCamera = requireView().findViewById<TextView>(R.id.mirror_button).text.equals(getString(R.string.luna_devices_stop_mirror))
                    // With actionAdjust true the action is always "Adjust"; otherwise it is
                    // "Start" when isStartMotor is true and "Stop" when it is false or null.
                    val action =
                        if (actionAdjust) {
                            "Adjust"
                        } else {
                            if (mViewModelGlobal.isStartMotor.value == true) {
                                "Start"
                            } else {
                                "Stop"
                            }
                        }
                    // functionName is passed first, followed by the action, the motor value, the
                    // EMS value and the camera flag.
                    mViewModelGlobal.firebaseLog(it, action, this, emsIntensity, isOpenCamera)
                }
            }
        }
    }
}
