/*
 * Runs a massage-control screen for a connected device: it sets motor and EMS levels, starts and
 * stops the device, and can show a front-camera mirror behind the controls. onViewCreated needs
 * both a Device and an "actionData" argument; with both it builds the UI, listeners and observers
 * in that order, and otherwise it shows an error popup whose OK leads back. The view model's
 * isStartMotor LiveData is the single switch for running: the start button toggles it, pause, back
 * and view teardown clear it, and its observer sends the combined EMS/motor command and relabels
 * the button. The mirror button's text doubles as the camera-on flag, and onResume, fbLog and the
 * permission observer all read it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.massage

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning.CommonWarningTipsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.Luna4PatternSelectDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.massage.GlobalMassagesViewModel

class GlobalTelinkLuna3PlusMassagesFragment : BaseFragment() {

    /**
     * Created in onViewCreated before the device check, so the teardown paths that use it work
     * even when the error popup is shown.
     */
    internal lateinit var mViewModelGlobal: GlobalMassagesViewModel
    /**
     * Assigned only when the "device" argument deserialises to a Device; methods reached from the
     * error path do not read it.
     */
    internal lateinit var device: Device
    /**
     * Stays null until openCamera succeeds, and is never reset to null, so onResume also checks
     * the mirror label before restarting it.
     */
    private var camera: Fotoapparat? = null
    private var cautionDialog: CommonWarningTipsDialogFragment? = null
    /**
     * Shared by showMessage, showDialogDisconnect and showWarningMessage; each replaces it with a
     * new instance, and their isAdded checks mean a second popup is not shown while one is already
     * attached.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    /**
     * The settings panel inflated in initUI; it is kept here so it can be moved between
     * fl_normal_set and fl_mirror_set when the mirror turns on and off.
     */
    private var settingView: View? = null

    private val args: GlobalTelinkLuna3PlusMassagesFragmentArgs by navArgs()
    /**
     * When this is null, fbLog sends nothing.
     */
    val functionName: String? by lazy { args.functionName }
    /**
     * Filled by parseActionData; while it is null initUI leaves the controls as the layout defines
     * them and the pattern dialog gets a null list.
     */
    private var luna4MassageBean: Luna4MassageBean? = null

    @SuppressLint("FragmentBackPressed")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // The view model is scoped to this fragment and built with BaseFragment's factory.
        mViewModelGlobal = ViewModelProvider(this,  viewModelFactory)[GlobalMassagesViewModel::class.java]
        (arguments?.getSerializable("device") as? Device)?.let {
            device = it
            mViewModelGlobal.initDevice(device)
            // Only the presence of "actionData" is checked; its value is not read, and its
            // presence marks the session as remote control.
            arguments?.getSerializable("actionData")?.let {
                mViewModelGlobal.isRemoteControl = true
                context?.let {
                    // Looks up the locally stored functions for the fixed product key "F1238" and
                    // takes the first entry whose Android target page is the advanced-massage
                    // page; its resources hold the bean JSON.
                    val product = it.readProductFunctionsListFromLocal("F1238")
                    product?.firstOrNull {
                        it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_ADVANCE_MASSAGE
                    }?.let { parseActionData(it) }
                }
                // initUI runs before setObservers because LiveData hands its current value to a
                // new observer at once, and the isStartMotor observer reads motor_view and
                // ems_view, which must already have their value lists.
                initUI()
                setListeners()
                setObservers()
                // The key includes the device MAC, so the flag is stored per device, and it is
                // written only on the success path.
                CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_MASSAGE_NO_FIRST + device.mac, true)
            } ?: run {
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            }
        } ?: run {
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping the motor here sets isStartMotor to false, so its observer sends the zero-level
        // command before the screen leaves the foreground.
        camera?.stop()
        stopDeviceMotor()
    }

    override fun onResume() {
        super.onResume()
        // The camera restarts only if the mirror was on when paused, which is known from the
        // mirror button still showing the stop label; the motor is not restarted on resume.
        if (camera != null && requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_stop_mirror)) {
            camera?.start()
        }
    }

    /**
     * Accepts only native targets (type "1"); if several resources have the key "data", each later
     * one overwrites the earlier, so the last one wins.
     */
    private fun parseActionData(item: NewProductFunctions) {
        if (item.targetPageTypeNative == "1") {
            item.targetPageResources?.let { list ->
                for (resource in list) {
                    if (item.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_ADVANCE_MASSAGE && resource.key == "data") {
                        luna4MassageBean = GsonUtil.jsonToBean(resource.value, Luna4MassageBean::class.java)
                    }
                }
            }
        }
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_telink_luna3plus_message_fragment
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        val flNormalSet = requireView().findViewById<FrameLayout>(R.id.fl_normal_set)
        // Inflated with attachToRoot false and added on the next line, so the reference in
        // settingView is the panel itself rather than its parent.
        settingView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_mirror_set, flNormalSet, false)
        requireView().findViewById<FrameLayout>(R.id.fl_normal_set).addView(settingView)
        // Glide's into returns a target, so this is true whenever a local product property exists;
        // the device photo is used only when there is no property or no context.
        val loadImgSuccess = context?.let {
            val ppc = it.readProductPropertyFromLocal(device.osProductId)
            null != ppc && Glide.with(requireView().findViewById<ImageView>(R.id.img_device).context)
                .load(ppc.productBackgroundImage)
                .into(requireView().findViewById<ImageView>(R.id.img_device)) != null
        } ?: false
        if (!loadImgSuccess) {
            Glide.with(requireView().findViewById<ImageView>(R.id.img_device).context)
                .load(device.photo).into(requireView().findViewById<ImageView>(R.id.img_device))
        }
        luna4MassageBean?.let {
            mViewModelGlobal.luna4MassageBean = it
            val descriptionKey = it.description ?: ""
            // The bean's description holds a string-resource name; getIdentifier returns 0 for an
            // unknown or empty name, and then the layout's text is kept.
            val stringId = resources.getIdentifier(descriptionKey, "string", context?.packageName)
            if (stringId != 0) {
                requireView().findViewById<TextView>(R.id.massage_description).text = getString(stringId)
            }

            val luna4SettingsDataParseUtils = Luna4SettingsDataParseUtils()
            // The pattern shown at first is DEEP_TISSUE whatever the bean's pattern list contains.
            val defaultPattern = "DEEP_TISSUE"
            val defaultImageResId = luna4SettingsDataParseUtils.getPatternImageResByPatternType(defaultPattern)
            requireView().findViewById<ImageView>(R.id.iv_pattern).setImageResource(defaultImageResId)
            requireView().findViewById<TextView>(R.id.tv_pattern).text =
                getString(luna4SettingsDataParseUtils.getPatternTitleResByPatternType(defaultPattern, device))

            // The EMS group is hidden here, and the bean's ems flag below then decides its final
            // visibility.
            requireView().findViewById<Group>(R.id.view_group_motor_state).setVisible(false)
            requireView().findViewById<Group>(R.id.view_group_ems).setVisible(false)
            requireView().findViewById<Group>(R.id.view_group_pattern_select).setVisible(true)

            val minMotorValue = it.minMotorValue
            val maxMotorValue = it.maxMotorValue
            // The bean's bounds give an inclusive range, so min 3 and max 10 give the values 3 to
            // 10; if either bound is missing the list is 1 to 16, and min above max gives an empty
            // list.
            if (minMotorValue != null && maxMotorValue != null) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).valueList = (minMotorValue..maxMotorValue).toList()
            } else {
                requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).valueList = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)
            }
            // The starting motor level is 8 whatever range the bean gives.
            requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).setDefaultValue(8)
            // EMS controls show only when ems is exactly 1; null or any other value hides them.
            if (it.ems == null || it.ems != 1) {
                requireView().findViewById<Group>(R.id.view_group_ems).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id.view_group_ems).visibility = View.VISIBLE
            }
            val minEmsValue = it.minEmsValue
            val maxEmsValue = it.maxEmsValue
            // Same range rule as the motor, with a fallback of 0 to 15; 0 is a real choice here
            // and is shown as the "off" text.
            if (minEmsValue != null && maxEmsValue != null) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).valueList = (minEmsValue..maxEmsValue).toList()
            } else {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).valueList = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
            }
            // Starts at level 1, so EMS is on by default when a session starts.
            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).setDefaultValue(1)
            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).zeroShowText = resources.getString(R.string.ems_off)
        }
    }

    private fun setListeners() {
        // The toolbar title comes from the navigation argument functionNameKey, not from
        // functionName.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }
        // A new level goes to the device only while it is connected and running; otherwise the
        // value just stays in the view and is sent by the isStartMotor observer on the next start.
        requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).listener = {
            val motorValue = requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
            if (mViewModelGlobal.isReadyOrGettingReady()) {
                if (mViewModelGlobal.isStartMotor().value == true) {
                    mViewModelGlobal.startMotorControlLuna4Plus(device, motorValue)
                    requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.stop_button)
                }
            }
            fbLog(true)
        }
        // The EMS listener follows the same rule as the motor listener, sending only the EMS level
        // while running.
        requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).listener = {
            val emsValue = requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
            if (mViewModelGlobal.isReadyOrGettingReady()) {
                if (mViewModelGlobal.isStartMotor().value == true) {
                    mViewModelGlobal.startEmsControlLuna4Plus(device, emsValue)
                    requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.stop_button)
                }
            }
            fbLog(true)
        }
        requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
            // The start label means the mirror is off; the permission check answers through
            // checkPermissionsEvent, which opens the camera.
            if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_start_mirror)) {
                mViewModelGlobal.checkPermissions(permissions)
            } else {
                closeCamera()
                fbLog(true)
            }
        }
        requireView().findViewById<TextView>(R.id.start_button).setOnClickListener {
            onStartClicked()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_pattern_select).let { layout ->
            layout.setSafeOnClickListener { view ->
                Luna4SettingsDataParseUtils.availableSettingsPatternList = luna4MassageBean?.pattern
                Luna4PatternSelectDialog.show(view.context, mViewModelGlobal.currentPatternString)
                    .setConfirmCallback { }
            }
        }
    }

    /**
     * Sends one analytics record of the current state; with actionAdjust true it is skipped only
     * when isStartMotor is false, so a null value still logs.
     */
    private fun fbLog(actionAdjust: Boolean) {
        if (actionAdjust) {
            if (mViewModelGlobal.isStartMotor().value == false) {
                return
            }
        }

        functionName?.let {
            // Motor is logged as 0 when the view model reports the motor off, and EMS as -1 when
            // its controls are hidden; for example an adjustment at motor 8 with EMS hidden and no
            // mirror logs "Adjust", 8, -1, false.
            val motorValue = if (!mViewModelGlobal.getMotorState()) 0
                else requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
            val emsValue: Int = if (requireView().findViewById<Group>(R.id.view_group_ems).visibility != View.VISIBLE) -1
                else requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
            val isRunMirror = requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_stop_mirror)
            // Adjustments are always "Adjust"; otherwise the label follows isStartMotor, so a null
            // value logs "Stop".
            val stateValue = if (actionAdjust) "Adjust" else {
                if (mViewModelGlobal.isStartMotor().value == true) {
                    "Start"
                } else {
                    "Stop"
                }
            }
            // The logging call runs on the IO dispatcher in the fragment's lifecycle scope, so it
            // is cancelled when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                mViewModelGlobal.firebaseLog(it, stateValue, motorValue, emsValue, isRunMirror)
            }
        }
    }

    private fun closeCamera() {
        // The Fotoapparat object is stopped but kept; showRoutines puts back the start label, so
        // onResume will not restart it.
        camera?.stop()
        showRoutines()
    }

    private fun setObservers() {
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            // Errors are only logged, with the popup_error text as the tag; no dialog is shown.
            Log.d(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner, { render(it) })
        // States without a battery level are ignored, so the toolbar keeps its last reading.
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner, { state ->
            state.batteryLevel?.let { render(it) }
        })
        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) {
            if (it) {
                openCamera()
                // openCamera swallows exceptions before hideRoutines runs, so a failed start
                // leaves the start label and this return skips the log and the panel move.
                if (requireView().findViewById<TextView>(R.id.mirror_button).text != getString(R.string.luna_devices_stop_mirror)) {
                    return@observe
                }
                fbLog(true)
                // The panel is moved only if it still sits in fl_normal_set, so a repeated grant
                // does not add it to the mirror frame twice.
                settingView?.also { view ->
                    view.parent?.also { parent ->
                        if (parent == requireView().findViewById<FrameLayout>(R.id.fl_normal_set)) {
                            requireView().findViewById<FrameLayout>(R.id.fl_normal_set).removeAllViews()
                            requireView().findViewById<FrameLayout>(R.id.fl_mirror_set).addView(view)
                            requireView().findViewById<FrameLayout>(R.id.fl_mirror_set).visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // Denial shows an explanation dialog; its OK asks the system for the permission,
                // and the answer arrives in onPermissionsResult.
                showCameraPermissionDialog()
            }
        }
        mViewModelGlobal.isStartMotor().observe(viewLifecycleOwner) {
            // Called before the command is sent; with false it never returns early, so every
            // change of isStartMotor logs "Start" or "Stop".
            fbLog(false)
            if (it) {
                val motorValue = requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                val emsValue = requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
                // The last argument says whether EMS is active; for example EMS 0 and motor 8 send
                // (0, 8, false). The EMS value is read from ems_view even when its controls are
                // hidden.
                mViewModelGlobal.startOrStopEmsAndMotorControlLuna4Plus(device, emsValue, motorValue, emsValue != 0)
                requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.stop_button)
            } else {
                // Stopping sends zero for both levels, while the flag still reflects whether
                // ems_view is non-zero.
                mViewModelGlobal.startOrStopEmsAndMotorControlLuna4Plus(device, 0, 0, requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue != 0)
                requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.start_device)
            }
        }
    }

    private fun openCamera() {
        try {
            // Any previous camera is stopped before a new one is built, so only one instance holds
            // the front lens.
            camera?.stop()
            camera = Fotoapparat
                .with(requireContext())
                .into(requireView().findViewById<CameraView>(R.id.cameraView))
                .lensPosition(front())
                .build()
            // hideRoutines runs only after start returns without an exception; on failure the UI
            // stays in non-mirror mode and nothing is reported.
            camera?.start()
            hideRoutines()
        } catch (e: Exception) {
        }
    }

    /**
     * Switches the screen to mirror mode: the preview shows, the scroll content hides, text turns
     * white, and the mirror label changes to stop, which is the state the other methods check.
     */
    private fun hideRoutines() {
        requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.mainScroll).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.view_shadow_line).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_stop_mirror)
        requireView().findViewById<TextView>(R.id.mirror_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<AppCompatTextView>(R.id.view_text_t_sonic)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<TextView>(R.id.view_text_motor)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<TextView>(R.id.view_text_pattern)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<TextView>(R.id.view_text_ems)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<TextView>(R.id.start_button),
            ContextCompat.getColorStateList(requireContext(), R.color.white)
        )
        requireView().findViewById<TextView>(R.id.start_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
    }

    /**
     * Puts normal mode back, the reverse of hideRoutines, and moves the panel back only if it is
     * in fl_mirror_set, so calling it while the mirror is off only resets colours and labels.
     */
    private fun showRoutines() {
        requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.INVISIBLE
        requireView().findViewById<ScrollView>(R.id.mainScroll).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_shadow_line).visibility = View.VISIBLE
        settingView?.also { view ->
            view.parent?.also { parent ->
                if (parent == requireView().findViewById<FrameLayout>(R.id.fl_mirror_set)) {
                    requireView().findViewById<FrameLayout>(R.id.fl_mirror_set).removeAllViews()
                    requireView().findViewById<FrameLayout>(R.id.fl_normal_set).addView(view)
                    requireView().findViewById<FrameLayout>(R.id.fl_mirror_set).visibility = View.GONE
                }
            }
        }
        requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_start_mirror)
        requireView().findViewById<TextView>(R.id.mirror_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        requireView().findViewById<AppCompatTextView>(R.id.view_text_t_sonic)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        requireView().findViewById<TextView>(R.id.view_text_motor)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        requireView().findViewById<TextView>(R.id.view_text_pattern)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        requireView().findViewById<TextView>(R.id.view_text_ems)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<TextView>(R.id.start_button),
            ContextCompat.getColorStateList(requireContext(), R.color.slate)
        )
        requireView().findViewById<TextView>(R.id.start_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun render(batteryLevel: BatteryLevel) {
        when (batteryLevel) {
            is BatteryLevel.Unknown -> requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
            is BatteryLevel.Value -> {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(batteryLevel.batteryLevel)
                // The level is also stored in GlobalAllDevicesFragment's static BATTERY_LEVEL, so
                // that screen can show the last value read here.
                GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
            }
        }
    }

    private fun onStartClicked() {
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            // Toggles only when isStartMotor has a value; null leaves it unchanged. The observer
            // then sends the command.
            mViewModelGlobal.isStartMotor().value?.let { mViewModelGlobal.isStartMotor().value = !it }
        } else {
            disconnectDeviceDialog()
        }
    }

    private fun render(state: ConnectionViewState) {
        when (state.connectionState) {
            is ConnectionState.DeviceReady -> {
                // Battery is read each time the device reports ready, including after a reconnect.
                mViewModelGlobal.readBatteryLevel()
            }
            is ConnectionState.Disconnected -> {
                // Stopping before the popup sets isStartMotor to false and logs "Stop".
                stopDeviceMotor()
                showDialogDisconnect()
            }
            else -> Unit
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun showDialogDisconnect() {
        // If another popup is already attached, the disconnect message is not shown.
        if (popUpFragment.isAdded) {
            return
        }
        popUpFragment = PopUpFragment.newInstance(::showDialogDisconnectButtonClick)
        popUpFragment.dialogBasic(getString(R.string.popup_error),
            getString(R.string.error_device_disconnected))
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showDialogDisconnectButtonClick(
        fragment: DialogFragment,
        type: String
    ) {
        // Only "ok" is handled; the shared popup and the clicked dialog are both dismissed, then
        // the screen pops.
        if (type == "ok") {
            popUpFragment.dismissAllowingStateLoss()
            fragment.dismissAllowingStateLoss()
            navigateBack()
        }
    }

    private fun showMessage(tittle: String, message: String) {
        if (popUpFragment.isAdded) {
            return
        }
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(tittle, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    private fun onDialogButtonClick(fragment: DialogFragment, type: String) {
        if (type == "ok") {
            popUpFragment.dismissAllowingStateLoss()
            fragment.dismissAllowingStateLoss()
            onBackPressed()
        }
    }

    /**
     * Same single-popup rule as showMessage, but its OK only dismisses and the screen stays open.
     */
    private fun showWarningMessage(tittle: String, message: String) {
        if (popUpFragment.isAdded) {
            return
        }
        popUpFragment = PopUpFragment.newInstance(::onWarningDialogButtonClick)
        popUpFragment.dialogBasic(tittle, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    private fun onWarningDialogButtonClick(fragment: DialogFragment, type: String) {
        if (type == "ok") {
            popUpFragment.dismissAllowingStateLoss()
            fragment.dismissAllowingStateLoss()
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onBackPressed() {
        // Camera and motor are stopped and the remote-control flag is cleared before the screen is
        // popped.
        closeCamera()
        mViewModelGlobal.isRemoteControl = false
        stopDeviceMotor()
        navigateBack()
    }

    private fun stopDeviceMotor() {
        // Writes false only when the motor is running; setting a LiveData value notifies observers
        // even if it is the same, so this keeps the stop command and "Stop" log from repeating.
        if (mViewModelGlobal.isStartMotor().value == true) {
            mViewModelGlobal.isStartMotor().value = false
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so closeCamera and stopDeviceMotor can still reach the
        // views and observers.
        closeCamera()
        stopDeviceMotor()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        super.onDestroyView()
    }
    private fun disconnectDeviceDialog() {
        // Shown when start is pressed without a ready connection; this dialog is not stored in
        // popUpFragment, so the isAdded guard does not apply.
        val dialog = PopUpFragment.newInstance(::disconnectButtonClick)
        dialog.title = resources.getString(R.string.warning_no_internet)
        dialog.line = true
        dialog.message = resources.getString(R.string.connection_lost)
        dialog.addButton1("ok", resources.getString(R.string.device_registration_bluetooth_permission_button))
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }
    private fun disconnectButtonClick(fragment: DialogFragment, type: String) {
        if (type == "ok") {
            fragment.dismissAllowingStateLoss()
            // Pops back to the all-devices screen and keeps it on the stack.
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }

    /**
     * Set 250 ms after a permission request and read 500 ms after a permanent denial to decide
     * whether to open app settings.
     */
    var isGoSetPager: Boolean = false

    private val permissions = listOf(Manifest.permission.CAMERA)
    private fun showCameraPermissionDialog() {
        val cameraPermissionDialog = PopUpFragment.newInstance(::cameraPermissionDialogButtonClick)
        cameraPermissionDialog.title = getString(R.string.permission_enable_camera_title)
        // The permission text is parsed as HTML so its markup is shown as formatting.
        cameraPermissionDialog.message = formatContent(getString(R.string.permission_camera_cleansing))
        cameraPermissionDialog.line = true
        cameraPermissionDialog.addButton1("ok", getString(R.string.popup_ok))
        cameraPermissionDialog.isCancelable = false
        cameraPermissionDialog.show(childFragmentManager, "PopUpFragment")
    }
    private fun formatContent(message: String): CharSequence {
        return message.htmlFromSafe()
    }
    private fun cameraPermissionDialogButtonClick(fragment: DialogFragment, type: String) {
        if (type == "ok") {
            // Request code 211 sends the answer to onPermissionsResult.
            requestPermissions(permissions.toTypedArray(), CAMERA_PERMISSION_REQUEST)
            // If the fragment is still resumed shortly after the request, no system dialog was shown
            lifecycleScope.launch {
                delay(250)
                // For example, a request at 0 ms gives this flag at 250 ms, before the 500 ms
                // check in onPermissionsResult reads it.
                isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
            }
        }
        // Every button type dismisses the dialog; only "ok" requests the permission.
        fragment.dismissAllowingStateLoss()
    }
    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                when (permissionsResult.permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> {
                        // Unlike the checkPermissionsEvent path, this does not move settingView
                        // into fl_mirror_set.
                        openCamera()
                        fbLog(true)
                    }
                    is PermissionsResultStatus.DeniedTemporarily -> {
                    }
                    is PermissionsResultStatus.DeniedPermanently -> {
                        // Waits until the fragment is resumed, then 500 ms more, so the 250 ms
                        // flag from cameraPermissionDialogButtonClick is already set.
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
    private fun goToApplicationSettings() {
        try {
            // Opens the system details page for this app's package in a new task; any failure to
            // start it is ignored.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity?.packageName, null))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
        }
    }
    companion object {
        /**
         * Request code used for the camera request, checked in onPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST = 211
    }
}
