/*
 * Runs a remote-control screen for KIWI-family devices. It reads a device and action data from
 * navigation arguments and passes them to GlobalKiwiFamilySmartControlViewModel. It then builds
 * pump, blue-light or T-Sonic, and pulse controls whose choices are written into the view model's
 * bean. The start button toggles the isStartMotor LiveData, whose observer starts or stops output,
 * and control changes made while running are resent at once. Connection observers read the battery
 * when the device is ready, and on disconnect they stop output and show a dialog. A mirror button
 * opens the front camera after a permission check, and every exit turns remote control off before
 * navigating back.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getNavigationBarHeight
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalKiwiFamilySmartControlFragment : BaseFragment() {
    private val args: GlobalKiwiFamilySmartControlFragmentArgs by navArgs()
    /**
     * Read lazily so the navigation arguments are only touched on first use, which happens in
     * onViewCreated.
     */
    private val device: Device by lazy { args.device }
    /**
     * The only permission this screen asks for; it is passed both to the view model's check and to
     * requestPermissions.
     */
    private val permissions = listOf(Manifest.permission.CAMERA)
    /**
     * Assigned only inside the toolbar post in initUI, so it is null until that post runs; every
     * use goes through safe calls and does nothing before then.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Holds the running camera; openCamera stops any earlier instance before replacing it, and
     * closeCamera stops it but keeps the reference.
     */
    private var camera: Fotoapparat? = null
    private lateinit var mViewModelGlobal: GlobalKiwiFamilySmartControlViewModel
    /**
     * Shared by showMessage and showDialogDisconnect, which replace it with a fresh instance only
     * when the current one is not added, so at most one of those two dialogs shows at a time.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
    /**
     * Set 250 ms after the permission request to whether the fragment was still resumed; read
     * after a permanent denial to decide whether to open the app settings.
     */
    private var isGoSetPager = false
    override fun initLayoutResId(): Int {
        return R.layout.global_kiwi_family_smart_control_fragment
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Routes system back through the onBackPressed override below, so the camera is stopped
        // and remote control turned off.
        setHandleBackPressedEnable(true)
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalKiwiFamilySmartControlViewModel::class.java]
        // Without action data the screen only shows an error, and none of the controls or
        // observers are wired.
        if (device == null || args.actionData == null) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            return
        }
        // Must run before setListener, which reads mViewModelGlobal.actionData and bean to seed
        // the controls.
        mViewModelGlobal.initDevice(device, args.actionData.toString())
        // Every exit path, onBackPressed and disconnectButtonClick, sets this back to false.
        mViewModelGlobal.setRemoteControl(true)
        // initUI sets which intensity view is visible, setListener seeds the bean values, and
        // observers are attached last so an immediate emission sees the seeded bean.
        initUI()
        setListener()
        setObserver()
    }

    private fun setObserver() {
        // Errors are only logged under the error title, never shown to the user.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) { event ->
            Log.d(getString(R.string.popup_error), event.toString())
        }
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            // A null battery level is ignored, leaving the toolbar battery view as it was.
            it.batteryLevel?.let { render(it) }
        }
        // True opens the camera straight away; false shows an explanation dialog whose OK button
        // triggers the system permission request.
        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) {
            if (it) {
                openCamera()
            } else {
                showCameraPermissionDialog()
            }
        }
        // Only KIWI-series devices react. The button text becomes the stop label while running,
        // and the control listeners read this same LiveData to decide whether to resend values.
        mViewModelGlobal.isStartMotor.observe(viewLifecycleOwner) { isReady ->
            if (device.isKIWISeries()) {
                if (isReady!!) {
                    mViewModelGlobal.startPUMPAndBlueOrMotor()
                    requireView().findViewById<TextView>(R.id.start_button)
                        .apply { text = getString(R.string.stop_button) }
                } else {
                    mViewModelGlobal.stopPUMPAndBlueOrMotor()
                    requireView().findViewById<TextView>(R.id.start_button)
                        .apply { text = getString(R.string.start_device) }
                }
            }
        }
    }

    /**
     * A ready state triggers a battery read whose result arrives through batteryViewState. A
     * disconnect forces isStartMotor to false, which makes the observer send stop, and then shows
     * the disconnect dialog. All other states are ignored.
     */
    private fun render(viewState: ConnectionViewState) {
        when (viewState.connectionState) {
            is ConnectionState.DeviceReady -> {
                mViewModelGlobal.readBatteryLevel()
            }
            is ConnectionState.Disconnected -> {
                stopDeviceMotor()
                showDialogDisconnect()
            }
            else -> {}
        }
    }

    /**
     * Unknown shows a not-available state. Any other level is treated as BatteryLevel.Value, shown
     * in the toolbar and also stored in GlobalAllDevicesFragment's companion BATTERY_LEVEL, which
     * is shared with that screen.
     */
    private fun render(batteryLevel: BatteryLevel) {
        if (batteryLevel == BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                .batteryView?.setNotAvailableState()
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                .batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.Companion.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    private fun setListener() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)
            ?.setClickListenersLeft {
                onBackPressed()
            }
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_pump_controller).apply {
            // Without pump levels in the action data the range falls back to 0 through 5.
            val min = mViewModelGlobal.actionData?.pump?.levels?.min ?: 0
            val max = mViewModelGlobal.actionData?.pump?.levels?.max ?: 5
            valueList = mViewModelGlobal.getIntensityValueList(min, max)
            // Default to the first non-zero level when more than one level exists
            val pumpDefaultLevel = if (valueList.size > 1) {
                // For example, values 0 to 5 give a default of 1, values 2, 3, 4 give 2, and a
                // single value gives 0.
                if (valueList.first().toInt() == 0) {
                    valueList[1].toInt()
                } else {
                    valueList.first().toInt()
                }
            } else {
                0
            }
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_pump_controller)
                .setDefaultValue(pumpDefaultLevel)
            // The bean keeps whatever getLevel returns for the pump config and the chosen step,
            // both here and in the listener below.
            mViewModelGlobal.bean.pumpLevel =
                mViewModelGlobal.getLevel(mViewModelGlobal.actionData?.pump, pumpDefaultLevel)
            // While running, a change is sent to the pump immediately; when stopped, the value
            // waits in the bean for the next start.
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_pump_controller)
                .listener = {
                    mViewModelGlobal.bean.pumpLevel =
                        mViewModelGlobal.getLevel(mViewModelGlobal.actionData?.pump, it)
                    if (mViewModelGlobal.isStartMotor.value == true) {
                        mViewModelGlobal.startPump {}
                    }
                }
        }
        // One pulse radio group serves both device kinds; the id radio_group_pulse is also looked
        // up inside view_blue_intensity, so each lookup is scoped to its parent view.
        val pulseRadioGroup = requireView().findViewById<View>(R.id.view_pulse_mode)
            .findViewById<RadioGroup>(R.id.radio_group_pulse)
        if (device.isKIWI()) {
            requireView().findViewById<ImageView>(R.id.iv_icon_tsonic)
                .setImageResource(R.drawable.ic_blue_light)
            requireView().findViewById<TextView>(R.id.tv_tsonic_or_blue).text =
                context?.getString(R.string.kiwi_blue_light)
            val blueIntensityRadioGroup = requireView().findViewById<View>(R.id.view_blue_intensity)
                .findViewById<RadioGroup>(R.id.radio_group_pulse)
            val blueIntensityRadioGroupRealRadio = blueIntensityRadioGroup as ViewGroup
            // The Low, Medium and High labels are set only when exactly three buttons exist.
            if (blueIntensityRadioGroupRealRadio.childCount == 3) {
                (blueIntensityRadioGroupRealRadio[0] as DynamicColorRadioButton).text =
                    context?.getString(R.string.low)
                (blueIntensityRadioGroupRealRadio[1] as DynamicColorRadioButton).text =
                    context?.getString(R.string.medium)
                (blueIntensityRadioGroupRealRadio[2] as DynamicColorRadioButton).text =
                    context?.getString(R.string.high)
            }

            // Seeded from the first configured blue level, or 50; the radio check below can
            // overwrite it.
            mViewModelGlobal.bean.motorOrBlueLevel =
                mViewModelGlobal.actionData?.blueLight?.level?.firstOrNull() ?: 50
            val fixedBlueLevel = mViewModelGlobal.getFixedBlueLevel()
            // The three buttons map to getFixedBlueLevel entries 0, 1 and 2, falling back to 50,
            // 75 and 100; any other id gives 50. While running, the new level is resent at once.
            blueIntensityRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                mViewModelGlobal.bean.motorOrBlueLevel = when {
                    checkedId == R.id.radio_button_0 -> {
                        fixedBlueLevel[0] ?: 50
                    }

                    checkedId == R.id.radio_button_1 -> {
                        fixedBlueLevel[1] ?: 75
                    }

                    checkedId == R.id.radio_button_2 -> {
                        fixedBlueLevel[2] ?: 100
                    }

                    else -> {
                        50
                    }
                }
                if (mViewModelGlobal.isStartMotor.value == true) {
                    mViewModelGlobal.startMotorOrBlue()
                }
            }
            // Called after the listener is set, so if button 0 was not already checked the
            // listener fires and the bean takes fixedBlueLevel[0], or 50.
            blueIntensityRadioGroup.check(R.id.radio_button_0)
            mViewModelGlobal.bean.motorOrBluePulse =
                mViewModelGlobal.actionData?.blueLight?.pulse?.firstOrNull() ?: 0
        } else if (device.isKIWIDerma()) {
            requireView().findViewById<ImageView>(R.id.iv_icon_tsonic)
                .setImageResource(R.drawable.ic_t_sonic)
            requireView().findViewById<TextView>(R.id.tv_tsonic_or_blue).text =
                context?.getString(R.string.t_sonic_tm2)
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity).apply {
                val min = mViewModelGlobal.actionData?.motor?.levels?.min ?: 0
                val max = mViewModelGlobal.actionData?.motor?.levels?.max ?: 5
                valueList = mViewModelGlobal.getIntensityValueList(min, max)
                // Default to the first non-zero level when more than one level exists
                val tSonicDefaultLevel = if (valueList.size > 1) {
                    // Same default rule as the pump: the first non-zero step when there are
                    // several values, otherwise 0.
                    if (valueList.first().toInt() == 0) {
                        valueList[1].toInt()
                    } else {
                        valueList.first().toInt()
                    }
                } else {
                    0
                }
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity)
                    .setDefaultValue(tSonicDefaultLevel)
                mViewModelGlobal.bean.motorOrBlueLevel =
                    mViewModelGlobal.getLevel(mViewModelGlobal.actionData?.motor, tSonicDefaultLevel)
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity)
                    .listener = {
                        mViewModelGlobal.bean.motorOrBlueLevel =
                            mViewModelGlobal.getLevel(mViewModelGlobal.actionData?.motor, it)
                        if (mViewModelGlobal.isStartMotor.value == true) {
                            mViewModelGlobal.startMotorOrBlue()
                        }
                    }
            }
            // Pulse is seeded from the first motor pulse entry, or 0; the KIWI branch seeds it
            // from the blue-light pulse instead.
            mViewModelGlobal.bean.motorOrBluePulse =
                mViewModelGlobal.actionData?.motor?.pulse?.firstOrNull() ?: 0
            // The safe casts leave the label unchanged for any child that is not a
            // DynamicColorRadioButton.
            val pulseRadioGroupRealRadio = pulseRadioGroup as ViewGroup
            (pulseRadioGroupRealRadio[0] as? DynamicColorRadioButton)?.text =
                context?.getString(R.string.kiwi_d_pulse_off)
            (pulseRadioGroupRealRadio[1] as? DynamicColorRadioButton)?.text =
                context?.getString(R.string.kiwi_d_pulse_low)
            (pulseRadioGroupRealRadio[2] as? DynamicColorRadioButton)?.text =
                context?.getString(R.string.kiwi_d_pulse_high)
        }
        // This listener applies to both device kinds. Buttons 0, 1 and 2 map to fixedPulse
        // entries, falling back to 0, 2 and 1. It is not triggered during setup, so the seeded
        // pulse stays until the user picks one.
        val fixedPulse = mViewModelGlobal.getFixedPulse()
        pulseRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            mViewModelGlobal.bean.motorOrBluePulse = when {
                checkedId == R.id.radio_button_0 -> {
                    fixedPulse[0] ?: 0
                }

                checkedId == R.id.radio_button_1 -> {
                    fixedPulse[1] ?: 2
                }

                checkedId == R.id.radio_button_2 -> {
                    fixedPulse[2] ?: 1
                }

                else -> {
                    0
                }
            }
            if (mViewModelGlobal.isStartMotor.value == true) {
                mViewModelGlobal.startMotorOrBlue()
            }
        }

        requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
            // The button text doubles as the mirror state, and updateUI keeps it in sync. With the
            // start text, permissions are checked and the camera opens through the
            // checkPermissionsEvent observer; otherwise the camera closes.
            if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_start_mirror)) {
                mViewModelGlobal.checkPermissions(permissions)
            } else {
                closeCamera(false)
            }
        }

        requireView().findViewById<TextView>(R.id.start_button).setOnClickListener {
            onStartClicked()
        }
    }

    private fun initUI() {
        // Posting defers the setup until the toolbar is laid out, so its height is known for
        // expandedOffset.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.post {
            behavior =
                BottomSheetBehavior.from(requireView().findViewById<NestedScrollView>(R.id.bottom_sheet_kiwi))
            // The peek height is 150 dp plus the navigation bar height, or just 150 dp when there
            // is no context.
            behavior?.peekHeight = DensityUtils.dp2px(150) + (context?.getNavigationBarHeight() ?: 0)
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The controls container is shown only when the sheet is expanded and hidden
                    // when it is collapsed; other states leave it unchanged.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            requireView().findViewById<ConstraintLayout>(R.id.const_pump_tsonic_blue)
                                ?.setVisible(true)
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            requireView().findViewById<ConstraintLayout>(R.id.const_pump_tsonic_blue)
                                ?.setVisible(false)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            // The sheet starts expanded and locked; only openCamera unlocks it and collapses it.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.isDraggable = false
            // Places the expanded sheet 20 dp below the toolbar's height. For example, a 168 px
            // toolbar on a 3x density screen gives 168 + 60 = 228 px.
            behavior?.expandedOffset =
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).height + DensityUtils.dp2px(
                    20
                )
        }
        // A device that is neither KIWI nor Derma keeps the layout's default visibility.
        if (device.isKIWI()) {
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity)
                .setVisible(false)
            requireView().findViewById<View>(R.id.view_blue_intensity).setVisible(true)
        } else if (device.isKIWIDerma()) {
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity)
                .setVisible(true)
            requireView().findViewById<View>(R.id.view_blue_intensity).setVisible(false)
        }
    }

    /**
     * When leaving the screen (true), the UI reset is skipped and only the camera is stopped.
     */
    private fun closeCamera(isOnBackPressed: Boolean) {
        if (!isOnBackPressed) {
            updateUI(false)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.isDraggable = false
        }
        camera?.stop()
    }

    /**
     * The UI switches to camera mode before the camera is built. On any exception it reverts to
     * the expanded, locked sheet and the start-mirror text.
     */
    private fun openCamera() {
        updateUI(true)
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isDraggable = true
        try {
            // Stops any earlier instance so a repeated open does not leave two cameras running.
            camera?.stop()
            camera = Fotoapparat.with(requireContext())
                .into(requireView().findViewById<CameraView>(R.id.cameraView_kiwi))
                .lensPosition(front())
                .build()
            camera?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            updateUI(false)
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.isDraggable = false
        }
    }

    /**
     * Toggles the camera view, center line, pull-up hint and mirror label. Closing also reshows
     * the controls container that collapsing the sheet had hidden.
     */
    private fun updateUI(isOpenCamera: Boolean) {
        requireView().findViewById<CameraView>(R.id.cameraView_kiwi)?.setVisible(isOpenCamera)
        requireView().findViewById<ImageView>(R.id.iv_center_line)?.setVisible(isOpenCamera)
        if (isOpenCamera) {
            requireView().findViewById<TextView>(R.id.mirror_button)
                .apply { text = getString(R.string.luna_devices_stop_mirror) }
            requireView().findViewById<TextView>(R.id.tv_pull_up)?.setVisible(true)
        } else {
            requireView().findViewById<TextView>(R.id.mirror_button)
                .apply { text = getString(R.string.luna_devices_start_mirror) }
            requireView().findViewById<TextView>(R.id.tv_pull_up)?.setVisible(false)
            requireView().findViewById<ConstraintLayout>(R.id.const_pump_tsonic_blue)
                ?.setVisible(true)
        }
    }

    private fun onStartClicked() {
        // The toggle happens only when the view model reports ready or getting ready; otherwise
        // the connection-lost dialog is shown.
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            // A null value counts as off, so the first press starts the device; each later press
            // flips the value, and the observer sends start or stop.
            mViewModelGlobal.isStartMotor.value?.let {
                mViewModelGlobal.isStartMotor.value = !it
            } ?: let {
                mViewModelGlobal.isStartMotor.value = true
            }
        } else {
            disconnectDeviceDialog()
        }
    }

    private fun stopDeviceMotor() {
        // Writes only when running, so the observer is not asked to stop an already stopped
        // device.
        if (mViewModelGlobal.isStartMotor.value == true) {
            mViewModelGlobal.isStartMotor.value = false
        }
    }

    private fun disconnectDeviceDialog() {
        val popup = PopUpFragment.newInstance { dialog, tag -> disconnectButtonClick(dialog, tag) }
        popup.title = resources.getString(R.string.warning_no_internet)
        popup.line = true
        popup.message = resources.getString(R.string.connection_lost)
        popup.addButton1(
            "ok",
            resources.getString(R.string.device_registration_bluetooth_permission_button)
        )
        // The dialog cannot be cancelled, so its single ok button is the only way out.
        popup.setCancelable(false)
        popup.show(childFragmentManager, "PopUpFragment")
    }

    private fun disconnectButtonClick(
        dialogFragment: DialogFragment,
        tag: String,
    ) {
        // Closes the camera without a UI reset, turns remote control off, and pops back to
        // globalAllDevicesFragment while keeping that destination.
        if (tag == "ok") {
            dialogFragment.dismissAllowingStateLoss()
            closeCamera(true)
            mViewModelGlobal.setRemoteControl(false)
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }

    private fun showMessage(title: String, message: String) {
        // Skipped while the shared dialog is already added, so repeated errors do not stack
        // dialogs.
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
            popUpFragment.dialogBasic(title, message)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
            popUpFragment.setCancelable(false)
        }
    }

    private fun showDialogDisconnect() {
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance { dialog, tag -> showDialogDisconnectButtonClick(dialog, tag) }
            popUpFragment.dialogBasic(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
            popUpFragment.setCancelable(false)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    private fun showDialogDisconnectButtonClick(
        dialogFragment: DialogFragment,
        tag: String,
    ) {
        // Dismisses both the shared dialog and the dialog passed in, then leaves through
        // onBackPressed.
        if (tag == "ok") {
            popUpFragment.dismissAllowingStateLoss()
            dialogFragment.dismissAllowingStateLoss()
            onBackPressed()
        }
    }

    private fun onDialogButtonClick(
        dialogFragment: DialogFragment,
        tag: String,
    ) {
        if (tag == "ok") {
            popUpFragment.dismissAllowingStateLoss()
            dialogFragment.dismissAllowingStateLoss()
            onBackPressed()
        }
    }

    private fun showCameraPermissionDialog() {
        val popup = PopUpFragment.newInstance { dialog, tag -> cameraPermissionDialogButtonClick(dialog, tag) }
        popup.title = getString(R.string.permission_enable_camera_title)
        popup.message = formatContent(getString(R.string.permission_camera_cleansing))
        popup.line = true
        popup.addButton1("ok", getString(R.string.popup_ok))
        popup.setCancelable(false)
        popup.show(childFragmentManager, "PopUpFragment")
    }

    private fun formatContent(s: String): CharSequence {
        return s.htmlFromSafe()
    }

    /**
     * Read by the permanent-denial branch of onPermissionsResult.
     */
    fun isGoSetPager(): Boolean {
        return this.isGoSetPager
    }

    fun setGoSetPager(isSet: Boolean) {
        this.isGoSetPager = isSet
    }

    private fun cameraPermissionDialogButtonClick(
        dialogFragment: DialogFragment,
        tag: String,
    ) {
        if (tag == "ok") {
            // A system permission prompt would pause the fragment. Still being resumed 250 ms
            // later means no prompt appeared, and that flag lets a permanent denial open the app
            // settings.
            requestPermissions(permissions.toTypedArray(), CAMERA_PERMISSION_REQUEST)
            lifecycleScope.launch {
                delay(250)
                setGoSetPager(lifecycle.currentState == Lifecycle.State.RESUMED)
            }
        }
        // The dialog is dismissed whatever button tag arrives.
        dialogFragment.dismissAllowingStateLoss()
    }

    override fun onPermissionsResult(
        requestCode: Int,
        permissionsResult: PermissionsResult,
    ) {
        // Only the camera request code is handled; other codes fall through silently.
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                when (permissionsResult.permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> {
                        openCamera()
                    }

                    is PermissionsResultStatus.DeniedPermanently -> {
                        // Waits until the fragment is resumed plus 500 ms, then opens settings
                        // only if the flag set after the request is true. Other result statuses do
                        // nothing.
                        lifecycleScope.launchWhenResumed {
                            delay(500)
                            if (isGoSetPager()) goToApplicationSettings()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun goToApplicationSettings() {
        try {
            // Opens this app's details page in system settings, identified by a package URI built
            // from the activity's package name.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", activity?.packageName, null)
            })
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Request code shared by requestPermissions and the matching branch in
         * onPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST: Int = 222
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onBackPressed() {
        // Stops the camera without a UI reset and turns remote control off before popping a single
        // back-stack entry.
        closeCamera(true)
        mViewModelGlobal.setRemoteControl(false)
        navigateBack()
    }
}
