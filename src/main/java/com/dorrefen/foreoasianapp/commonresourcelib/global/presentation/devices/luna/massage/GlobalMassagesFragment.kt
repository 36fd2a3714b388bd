/*
 * Runs a massage control screen for one connected device. onViewCreated reads a Device and a JSON
 * action payload from the arguments and parses the payload into one of three bean types picked by
 * device type. It then calls initUI, setListeners and setObservers in that order. Slider and radio
 * changes reach GlobalMassagesViewModel only while it reports ready and its isStartMotor LiveData
 * is true; the observer on that LiveData does the actual start and stop and sets the start button
 * text. A mirror mode shows the front camera after a permission check and moves the shared
 * settingView between two containers, while lifecycle callbacks stop the motor and the camera.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.massage

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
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
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.bear.BearMassageBean
import com.dorrefen.common.model.luna3.Luan3menMessageBean
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning.CommonWarningTipsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.Luna4PatternSelectDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Expects the argument keys "device" and "actionData" plus GlobalMassagesFragmentArgs, which
 * supplies functionName and functionNameKey. If either argument is missing, only an error pop-up
 * is shown and no UI, listener or observer is set up.
 */
class GlobalMassagesFragment : BaseFragment() {
    /**
     * Set only when the "device" argument deserializes, so onBackPressed and onDestroyView check
     * isInitialized before using it.
     */
    lateinit var device: Device
    /**
     * Assigned first thing in onViewCreated; every other method relies on it being set.
     */
    internal lateinit var mViewModelGlobal: GlobalMassagesViewModel
    /**
     * Replaced by showMessage, showWarningMessage and showDialogDisconnect with a new instance
     * bound to the matching click callback. Their isAdded checks keep a second pop-up from
     * stacking on a visible one.
     */
    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    private var cautionDialog: CommonWarningTipsDialogFragment? = null
    /**
     * At most one of these three beans is non-null, chosen by device type in onViewCreated; initUI
     * and the listeners branch on whichever one is set.
     */
    private var massageLunaBean: Luan3menMessageBean? = null
    private var luna4MassageBean: Luna4MassageBean? = null
    private var massageBearBean: BearMassageBean? = null

    private val args: GlobalMassagesFragmentArgs by navArgs()
    /**
     * Lazy so args are read only on first use; fbLog skips analytics entirely while this is null.
     */
    val functionName by lazy { args.functionName }

    companion object {
        /**
         * Passed to requestPermissions and matched again in onPermissionsResult to route the
         * camera result.
         */
        private const val CAMERA_PERMISSION_REQUEST = 211
    }

    /**
     * Used both for the view model's checkPermissions call and for the explicit requestPermissions
     * call after the explanation dialog.
     */
    private val permissions = listOf(
        Manifest.permission.CAMERA
    )

    override fun initLayoutResId(): Int {
        return R.layout.global_message_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)

        //get ViewModel
        mViewModelGlobal = ViewModelProvider(
            this,
            viewModelFactory
        )[GlobalMassagesViewModel::class.java]

        //get device
        val deviceTmp = arguments?.getSerializable("device") as? Device
        // A missing or non-Device argument ends setup here; the pop-up's ok button then runs
        // onBackPressed.
        if (deviceTmp != null) {
            device = deviceTmp
            // The view model must know the device before any listener or observer below calls into
            // it.
            mViewModelGlobal.initDevice(device)

            // get action data
            val actionData = arguments?.getSerializable("actionData")
            // The payload is turned into text with toString() and parsed as JSON, so the argument
            // is expected to carry the JSON string itself.
            if (actionData != null) {
                // enable remote control for supported devices
                if (device.isLuna3plus() || device.isLuna4() || device.isLunaMini4() || device.isLuna4plus()) {
                    // Bear devices get remote control separately, through openOrCloseRemoteControl
                    // in initUI.
                    mViewModelGlobal.setRemoteControl(true)
                }

                //handle bean for different devices
                val deviceType = device.deviceType
                // Example: DeviceType.Luna4Men fills luna4MassageBean and DeviceType.BearMini
                // fills massageBearBean. Any type outside these three groups leaves all beans
                // null, so initUI only loads the device picture.
                if (deviceType == DeviceType.Luna3 || deviceType == DeviceType.Luna3Men || deviceType == DeviceType.Luna3Plus) {
                    massageLunaBean =
                        GsonUtil.jsonToBean(actionData.toString(), Luan3menMessageBean::class.java)
                } else if (deviceType == DeviceType.Luna4 || deviceType == DeviceType.Luna4Men || deviceType == DeviceType.Luna4Plus) {
                    luna4MassageBean =
                        GsonUtil.jsonToBean(actionData.toString(), Luna4MassageBean::class.java)
                } else if (deviceType == DeviceType.Bear || deviceType == DeviceType.BearMini) {
                    massageBearBean =
                        GsonUtil.jsonToBean(actionData.toString(), BearMassageBean::class.java)
                }

                //init ui
                initUI()

                //setListeners
                setListeners()

                //observers
                setObservers()

                // remember that the massage page has been opened for this device
                CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_MASSAGE_NO_FIRST + device.mac, true)
            } else {
                // Reached when actionData is absent; its ok button leaves the screen through
                // onDialogButtonClick.
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_app_problem)
                )
            }
        } else {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
        }
    }

    /**
     * Sets widget ranges and defaults for whichever bean is set. It must run before setObservers,
     * because the isStartMotor observer reads the current slider values.
     */
    private fun initUI() {
        // Inflated with attachToRoot false and added by hand, so the same view can later be
        // detached and re-added to fl_mirror_set.
        settingView = LayoutInflater.from(context)
            .inflate(R.layout.layout_mirror_set, requireView().findViewById(R.id.fl_normal_set), false)
        requireView().findViewById<FrameLayout>(R.id.fl_normal_set).addView(settingView)

        // When no local product property exists for osProductId, the device's own photo is loaded
        // instead.
        val ppc = context?.readProductPropertyFromLocal(device.osProductId)

        // device picture
        val deviceImage: ImageView = requireView().findViewById(R.id.img_device)
        if (ppc != null) {
            Glide.with(deviceImage.context).load(ppc.productBackgroundImage).into(deviceImage)
        } else {
            Glide.with(deviceImage.context).load(device.photo).into(deviceImage)
        }

        // The Luna4 branch also stores the bean in the view model, whose currentPatternString
        // feeds the pattern dialog.
        if (luna4MassageBean != null) {
            mViewModelGlobal.luna4MassageBean = luna4MassageBean!!
            val subDescription = luna4MassageBean?.description ?: ""
            requireView().findViewById<TextView>(R.id.massage_description).text =
                CommonEventDisposeUtils.languageInterface?.getText(subDescription)

            // show the default pattern
            requireView().findViewById<ImageView>(R.id.iv_pattern)
                .setImageResource(Luna4SettingsDataParseUtils().getPatternImageResByPatternType("DEEP_TISSUE"))
            // The pattern shown first is always DEEP_TISSUE, whatever the bean's pattern list
            // holds, until the user picks another one.
            val messageTitle: String = getString(
                Luna4SettingsDataParseUtils().getPatternTitleResByPatternType(
                    "DEEP_TISSUE",
                    device
                )
            )

            requireView().findViewById<TextView>(R.id.tv_pattern).text = messageTitle

            // The EMS group is hidden here and then shown again below only when the bean's ems
            // flag equals 1.
            requireView().findViewById<Group>(R.id.view_group_motor_state).setVisible(false)

            requireView().findViewById<Group>(R.id.view_group_ems).setVisible(false)

            requireView().findViewById<Group>(R.id.view_group_pattern_select)
                .setVisible(true)

            //MOTOR
            val minMotorValue = luna4MassageBean?.minMotorValue
            val maxMotorValue = luna4MassageBean?.maxMotorValue
            // Example: min 1 and max 16 give 16 steps, 1 to 16. If min is greater than max, the
            // range is empty and so is valueList.
            if (minMotorValue != null && maxMotorValue != null) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view)
                    .valueList = (minMotorValue..maxMotorValue).toList()
            } else {
                // use default list value
                requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view)
                    .valueList = (1..16).toList()
            }
            // The starting value is fixed at 8, independent of the bean's motor range.
            requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view)
                .setDefaultValue(8)

            //EMS
            val luna4Ems = luna4MassageBean!!.ems
            // Only ems == 1 shows the EMS controls; 0 or any other value hides them, and fbLog
            // then reports the EMS step as -1.
            if (luna4Ems != 1) {
                requireView().findViewById<Group>(R.id.view_group_ems).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id.view_group_ems).visibility = View.VISIBLE
            }

            val minEmsValue = luna4MassageBean?.minEmsValue
            val maxEmsValue = luna4MassageBean?.maxEmsValue
            if (minEmsValue != null && maxEmsValue != null) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .valueList = (minEmsValue..maxEmsValue).toList()
            } else {
                // The fallback EMS range starts at 0, giving 16 steps from 0 to 15.
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .valueList = (0..15).toList()
            }
            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                .setDefaultValue(1)

            // With this text set, the EMS value 0 is displayed as the "EMS off" string.
            if (device.isLuna4plus()) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .zeroShowText = resources.getString(R.string.ems_off)
            }
        }

        // The Luna3 branch keeps the pattern group in its layout default and does not give its
        // bean to the view model.
        if (massageLunaBean != null) {
            requireView().findViewById<TextView>(R.id.massage_description).text =
                CommonEventDisposeUtils.languageInterface
                    ?.getText(massageLunaBean!!.description)

            val luna4Ems = massageLunaBean!!.ems
            if (luna4Ems != 1) {
                requireView().findViewById<Group>(R.id.view_group_ems).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id.view_group_ems).visibility = View.VISIBLE
            }

            requireView().findViewById<Group>(R.id.view_group_motor_state).setVisible(false)
            //MOTOR
            val minMotorValue = massageLunaBean!!.minMotorValue
            val maxMotorValue = massageLunaBean!!.maxMotorValue
            if (minMotorValue != null && maxMotorValue != null) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view)
                    .valueList = (minMotorValue..maxMotorValue).toList()
            } else {
                // use default list value
                requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view)
                    .valueList = (1..16).toList()
            }
            requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view)
                .setDefaultValue(8)

            //EMS
            val minEmsValue = massageLunaBean!!.minEmsValue
            val maxEmsValue = massageLunaBean!!.maxEmsValue
            if (minEmsValue != null && maxEmsValue != null) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .valueList = (minEmsValue..maxEmsValue).toList()
            } else {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .valueList = (0..15).toList()
            }
            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).setDefaultValue(1)

            // Only Luna3Plus shows the "EMS off" label at zero, in the same way as Luna4Plus
            // above.
            if (device.isLuna3plus()) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .zeroShowText = resources.getString(R.string.ems_off)
            }
        }
        // Bear devices hide the motor level slider and use the motor state controls instead. The
        // EMS slider becomes an index into the bean's per-level lists.
        if (massageBearBean != null) {
            requireView().findViewById<TextView>(R.id.massage_description).text =
                CommonEventDisposeUtils.languageInterface
                    ?.getText(massageBearBean!!.description)
            requireView().findViewById<Group>(R.id.view_group_motor_level).visibility = View.GONE
            requireView().findViewById<Group>(R.id.view_group_motor_state).visibility = View.VISIBLE
            // Bear has 10 EMS steps and BearMini has 6. These must not exceed the sizes of
            // emslevel and newEmslevel, because the EMS listener indexes those lists with value
            // minus one.
            if (device.deviceType == DeviceType.Bear) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .valueList = (1..10).toList()
            } else if (device.deviceType == DeviceType.BearMini) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view)
                    .valueList = (1..6).toList()
            }

            // first-version devices only switch the motor on or off
            if (mViewModelGlobal.isFirstVersion()) {
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_t_sonic).setVisible(false)
                val selectedColor = resources.getColor(R.color.lightCyan, null)
                requireView().findViewById<DynamicColorRadioButton>(R.id.view_motor_on)
                    .setSelectedColor(selectedColor)
                requireView().findViewById<DynamicColorRadioButton>(R.id.view_motor_off)
                    .setSelectedColor(selectedColor)
                // Checking "on" here fires the radio listener once as soon as setListeners
                // attaches it only if the state changes later. This call runs before the listener
                // exists, so it only sets the initial selection.
                requireView().findViewById<RadioGroup>(R.id.view_group_motor_select)
                    .check(R.id.view_motor_on)
            } else {
                requireView().findViewById<RadioGroup>(R.id.view_group_motor_select).setVisible(false)
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_t_sonic).valueList =
                    mViewModelGlobal.getCustomMotorLevelRange()
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_t_sonic)
                    .setDefaultValue(1)
            }
            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).setDefaultValue(1)

            // enable remote control
            mViewModelGlobal.openOrCloseRemoteControl(true)
            // EMS default value 1 maps to list index 0, the same value-minus-one mapping the EMS
            // listener uses. An empty list throws here.
            val defaultEmsLevel = massageBearBean!!.emslevel[0]
            mViewModelGlobal.setEmsLevel(defaultEmsLevel)
            val defaultEmsNewList = massageBearBean!!.newEmslevel[0]
            mViewModelGlobal.setEmsNewLevelList(defaultEmsNewList)
            // The initial motor state (on) and motor level 1 match the checked radio button and
            // the slider default set above.
            mViewModelGlobal.setMotorState(true)
            mViewModelGlobal.setMotorLevel(1)
        }
    }

    /**
     * Attaches all user input handlers. Most handlers send new values only while the device is
     * ready and already running; otherwise the change waits until the isStartMotor observer starts
     * the device with the current slider values.
     */
    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)
            .setClickListenersLeft { onBackPressed() }
        // Bear types fall to the empty branch, because their motor is driven by view_t_sonic or
        // the radio group instead.
        requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).listener = {
            when (device.deviceType) {
                DeviceType.Luna3Plus -> {
                    val motorStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                    val emsStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        if (mViewModelGlobal.isStartMotor().value == true) {
                            // Luna3Plus always sends EMS and motor together, so a motor change
                            // resends the current EMS step as well.
                            mViewModelGlobal.startMotorControlLuna3Plus(
                                device,
                                emsStep,
                                motorStep,
                                massageLunaBean
                            )
                            // The button already reads stop while running; setting it again keeps
                            // the label matching the running state.
                            requireView().findViewById<TextView>(R.id.start_button)
                                .text = resources.getString(R.string.stop_button)

                        }
                    }
                }

                DeviceType.Luna4Plus -> {
                    val motorStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        if (mViewModelGlobal.isStartMotor().value == true) {
                            mViewModelGlobal.startMotorControlLuna4Plus(
                                device,
                                motorStep
                            )
                            requireView().findViewById<TextView>(R.id.start_button)
                                .text = resources.getString(R.string.stop_button)
                        }
                    }
                }

                DeviceType.Luna3,
                DeviceType.Luna3Men,
                DeviceType.Luna4,
                DeviceType.Luna4Men -> {
                    val motorStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        if (mViewModelGlobal.isStartMotor().value == true) {
                            // These four types share a single motor-only command, which also
                            // serves to stop them when it receives 0.
                            mViewModelGlobal.startOrStopDevice(
                                motorStep
                            )
                            requireView().findViewById<TextView>(R.id.start_button)
                                .text = resources.getString(R.string.stop_button)
                        }
                    }
                }

                else -> {}
            }
            fbLog(true)
        }
        // DeviceType.Luna4 and Luna4Men have no branch here, so their EMS changes are only logged.
        requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).listener = {
            when (device.deviceType) {
                DeviceType.Luna3Plus -> {
                    val motorStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                    val emsStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        if (mViewModelGlobal.isStartMotor().value == true) {
                            mViewModelGlobal.startMotorControlLuna3Plus(
                                device,
                                emsStep,
                                motorStep,
                                massageLunaBean
                            )
                            requireView().findViewById<TextView>(R.id.start_button)
                                .text = resources.getString(R.string.stop_button)
                        }
                    }
                }

                DeviceType.Luna4Plus -> {
                    val emsStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        if (mViewModelGlobal.isStartMotor().value == true) {
                            // Luna4Plus sends EMS on its own, unlike Luna3Plus, which resends both
                            // values.
                            mViewModelGlobal.startEmsControlLuna4Plus(
                                device,
                                emsStep
                            )
                            requireView().findViewById<TextView>(R.id.start_button)
                                .text = resources.getString(R.string.stop_button)
                        }
                    }
                }

                DeviceType.Luna3,
                DeviceType.Luna3Men -> {
                    // Luna3 and Luna3Men resend only the motor step when EMS changes.
                    val motorStep =
                        requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        if (mViewModelGlobal.isStartMotor().value == true) {
                            mViewModelGlobal.startOrStopDevice(
                                motorStep
                            )
                            requireView().findViewById<TextView>(R.id.start_button)
                                .text = resources.getString(R.string.stop_button)

                        }
                    }
                }

                DeviceType.Bear, DeviceType.BearMini -> {
                    val bean = massageBearBean
                    // The lambda argument is the new EMS slider value. Example: Bear value 3 picks
                    // emslevel[2] and newEmslevel[2]. A null bean falls back to 0 and four zeros,
                    // while a list shorter than the slider range throws.
                    mViewModelGlobal.setEmsLevel(bean?.emslevel?.get(it - 1) ?: 0)
                    mViewModelGlobal.setEmsNewLevelList(
                        bean?.newEmslevel?.get(it - 1) ?: listOf(0, 0, 0, 0)
                    )
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        if (mViewModelGlobal.isStartMotor().value == true) {
                            // The integer passed to startBearMotorAndEms differs by caller: 0 for
                            // EMS changes, 1 for motor changes and 2 when starting.
                            mViewModelGlobal.startBearMotorAndEms(0)
                        }
                    }
                }

                else -> {}
            }
            fbLog(true)
        }
        // The button's current text is the only record of mirror mode. The start-mirror text
        // triggers a permission check whose result comes back through checkPermissionsEvent.
        requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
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

        // The off button or any unknown id counts as motor off; only view_motor_on counts as on.
        requireView().findViewById<RadioGroup>(R.id.view_group_motor_select)
            .setOnCheckedChangeListener { _, checkedId ->
                mViewModelGlobal.setMotorState(
                    when (checkedId) {
                        R.id.view_motor_off -> false
                        R.id.view_motor_on -> true
                        else -> false
                    }
                )
                if (mViewModelGlobal.isReadyOrGettingReady()) {
                    if (mViewModelGlobal.isStartMotor().value == true) {
                        mViewModelGlobal.startBearMotorAndEms(1)
                    }
                }
                fbLog(true)
            }
        // The motor level is stored even while stopped, so the next start uses it.
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_t_sonic).listener = {
            mViewModelGlobal.setMotorLevel(it)
            if (mViewModelGlobal.isReadyOrGettingReady()) {
                if (mViewModelGlobal.isStartMotor().value == true) {
                    mViewModelGlobal.startBearMotorAndEms(1)
                }
            }
            fbLog(true)
        }
        // The Luna4 bean's pattern list is placed in a companion field of
        // Luna4SettingsDataParseUtils before the dialog opens. A non-Luna4 bean leaves that field
        // null, and PatternTypeSelectedListener receives the choice.
        requireView().findViewById<ConstraintLayout>(R.id.cl_pattern_select).setSafeOnClickListener {
            val patternList = luna4MassageBean?.pattern
            Luna4SettingsDataParseUtils.availableSettingsPatternList = patternList
            Luna4PatternSelectDialog.show(
                it.context, mViewModelGlobal.currentPatternString
            ).setConfirmCallback(PatternTypeSelectedListener(this))
        }
    }

    /**
     * Builds one analytics record from the current controls; true marks a value adjustment and
     * false a start or stop. It reads the views on the calling thread and only sends the record on
     * Dispatchers.IO.
     */
    private fun fbLog(actionAdjust: Boolean) {
        if (functionName != null) {
            run {
                // Example: with motor state off the step is 0. A non-Bear device reads motor_view,
                // a later-version Bear reads view_t_sonic and a first-version Bear asks the view
                // model for its level.
                val motorStep =
                    if (!mViewModelGlobal.getMotorState()) 0 else if (!device.isBearSeries()) requireView().findViewById<BigMinusValuePlusView>(
                        R.id.motor_view
                    ).currentValue else if (!mViewModelGlobal.isFirstVersion()) requireView().findViewById<BigMinusValuePlusView>(
                        R.id.view_t_sonic
                    ).currentValue else mViewModelGlobal.getBearMotorLevel()
                // A hidden EMS group is logged as -1, which keeps "no EMS" apart from an EMS step
                // of 0.
                val emsStep =
                    if (requireView().findViewById<Group>(R.id.view_group_ems).visibility == View.VISIBLE) requireView().findViewById<BigMinusValuePlusView>(
                        R.id.ems_view
                    ).currentValue else -1
                // Mirror mode is inferred from the mirror button text, the same test
                // isMirrorActive uses.
                val isMirrorModel =
                    requireView().findViewById<TextView>(R.id.mirror_button).text.equals(
                        getString(R.string.luna_devices_stop_mirror)
                    )
                val actionType = if (actionAdjust) {
                    "Adjust"
                } else {
                    // Called from the isStartMotor observer, so the value is already the new state
                    // and a start logs "Start".
                    if (mViewModelGlobal.isStartMotor().value == true) "Start" else "Stop"
                }

                lifecycleScope.launch(Dispatchers.IO) {
                mViewModelGlobal.firebaseLog(
                    functionName ?: "",
                    actionType,
                    motorStep,
                    emsStep,
                    isMirrorModel
                )
                }
            }
        }
    }

    /**
     * Stops the preview but keeps the camera reference, then restores the normal layout; it is
     * safe to call when the camera was never opened.
     */
    private fun closeCamera() {
        camera?.stop()
        showRoutines()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are not duplicated when the view is recreated.
     */
    private fun setObservers() {
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            // Error messages are only written to logcat, with the error title string as tag; the
            // user is not shown them.
            Log.d(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner) {
            render(it)
        }
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            // A battery state without a level is ignored rather than rendered.
            it.batteryLevel?.let { batteryLevel ->
                render(batteryLevel)
            }
        }
        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) {
            if (it) {
                openCamera()
                fbLog(true)

                // settingView
                settingView?.takeIf { camera != null }?.also { child ->
                    (child.parent as? ViewGroup)?.takeIf { it == requireView().findViewById<FrameLayout>(R.id.fl_normal_set) }
                        ?.also {
                            requireView().findViewById<FrameLayout>(R.id.fl_normal_set)
                                .removeAllViews()
                            requireView().findViewById<FrameLayout>(R.id.fl_mirror_set)
                                .addView(child)
                            requireView().findViewById<FrameLayout>(R.id.fl_mirror_set).visibility =
                                View.VISIBLE
                        }
                }
            } else {
                // A denied check shows an explanation first; its ok button asks the system for the
                // permission.
                showCameraPermissionDialog()
            }
        }
        // The single place where the device is actually started or stopped. onStartClicked and
        // stopDeviceMotor only toggle this LiveData.
        mViewModelGlobal.isStartMotor().observe(viewLifecycleOwner) {
            // Logged before any command is sent, with the start or stop action taken from the new
            // value.
            fbLog(false)
            when (device.deviceType) {
                DeviceType.Luna3Plus -> {
                    if (it) {
                        val motorStep =
                            requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                        val emsStep =
                            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
                        mViewModelGlobal.startMotorControlLuna3Plus(
                            device,
                            emsStep,
                            motorStep,
                            massageLunaBean
                        )
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.stop_button)
                    } else {
                        mViewModelGlobal.stopMotorControlLuna3(device)
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.start_device)
                    }
                }

                DeviceType.Luna4Plus -> {
                    if (it) {
                        val motorStep =
                            requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                        val emsStep =
                            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue

                        // The last argument is true only when the EMS slider is not 0. Example:
                        // EMS 0 and motor 5 sends 0, 5 and false.
                        mViewModelGlobal.startOrStopEmsAndMotorControlLuna4Plus(
                            device,
                            emsStep,
                            motorStep,
                            emsStep != 0
                        )
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.stop_button)
                    } else {
                        val emsStep =
                            requireView().findViewById<BigMinusValuePlusView>(R.id.ems_view).currentValue
                        // Stopping sends zero levels but still passes whether the EMS slider is
                        // non-zero.
                        mViewModelGlobal.startOrStopEmsAndMotorControlLuna4Plus(
                            device,
                            0,
                            0,
                            emsStep != 0
                        )
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.start_device)
                    }
                }

                DeviceType.Luna3,
                DeviceType.Luna3Men,
                DeviceType.Luna4,
                DeviceType.Luna4Men -> {
                    if (it) {
                        val motorStep =
                            requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
                        mViewModelGlobal.startOrStopDevice(motorStep)
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.stop_button)
                    } else {
                        // A motor step of 0 is how these types are stopped.
                        mViewModelGlobal.startOrStopDevice(0)
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.start_device)
                    }
                }

                DeviceType.Bear, DeviceType.BearMini -> {
                    if (it) {
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.stop_button)
                        // Starting Bear relies on the EMS and motor values already stored in the
                        // view model by initUI and the listeners.
                        mViewModelGlobal.startBearMotorAndEms(2)
                    } else {
                        requireView().findViewById<TextView>(R.id.start_button).text =
                            resources.getString(R.string.start_device)
                        mViewModelGlobal.stopBearMotorAndEms()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Null until mirror mode first opens, and reset to null after a failed open.
     */
    private var camera: Fotoapparat? = null
    private var settingView: View? = null // settings panel, moved between the normal and the mirror container

    private fun openCamera() {
        // On any failure an error pop-up is shown. hideRoutines is then skipped and the screen stays in normal
        // mode.
        try {
            // An earlier instance is stopped before a new one is bound to the same CameraView.
            if (camera != null) {
                camera!!.stop()
            }
            camera = Fotoapparat
                .with(requireContext())
                .into(requireView().findViewById<CameraView>(R.id.cameraView))
                .lensPosition(front())      // (optional) define an initial camera lens
                .build()
            // hideRoutines runs only after start() returns, so the mirror layout appears only once
            // the camera has started.
            camera!!.start()
            hideRoutines()
        } catch (e: Exception) {
            // Clearing the reference makes the checkPermissionsEvent observer leave the settings
            // panel where it is.
            camera = null
            showWarningMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
        }
    }

    /**
     * Switches to mirror mode: the camera preview shows, the scroll content is hidden, and labels
     * turn white over the preview. The mirror button text changes to stop-mirror, which is the
     * mode flag read elsewhere.
     */
    private fun hideRoutines() {
        requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.mainScroll).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.view_shadow_line).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.mirror_button).text =
            getString(R.string.luna_devices_stop_mirror)
        requireView().findViewById<TextView>(R.id.mirror_button).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.view_text_t_sonic).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.view_text_motor).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.view_text_pattern).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        requireView().findViewById<TextView>(R.id.view_text_ems).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<TextView>(R.id.start_button),
            ContextCompat.getColorStateList(requireContext(), R.color.white)
        )
        requireView().findViewById<TextView>(R.id.start_button).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.slate
            )
        )
    }

    /**
     * Reverses hideRoutines and moves the settings panel back only if it is currently inside
     * fl_mirror_set.
     */
    private fun showRoutines() {
        requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.INVISIBLE
        requireView().findViewById<ScrollView>(R.id.mainScroll).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_shadow_line).visibility = View.VISIBLE

        //settingView
        settingView?.also { child ->
            (child.parent as? ViewGroup)?.takeIf { it == requireView().findViewById<FrameLayout>(R.id.fl_mirror_set) }
                ?.also {
                    requireView().findViewById<FrameLayout>(R.id.fl_mirror_set).removeAllViews()
                    requireView().findViewById<FrameLayout>(R.id.fl_normal_set).addView(child)
                    requireView().findViewById<FrameLayout>(R.id.fl_mirror_set).visibility = View.GONE
                }
        }

        // Resetting this text clears the mirror flag that isMirrorActive, fbLog and the mirror
        // click handler read.
        requireView().findViewById<TextView>(R.id.mirror_button).text =
            getString(R.string.luna_devices_start_mirror)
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


    /**
     * Any level other than Unknown is treated as BatteryLevel.Value. The value is also written to
     * the shared BATTERY_LEVEL field of GlobalAllDevicesFragment.
     */
    private fun render(batteryLevel: BatteryLevel) {
        if (batteryLevel == BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }


    /**
     * Flips isStartMotor and leaves the device commands to its observer. A null current value does
     * nothing, and a device that is not ready shows the connection-lost dialog.
     */
    private fun onStartClicked() {
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            val isStart = mViewModelGlobal.isStartMotor().value
            if (isStart != null) {
                mViewModelGlobal.isStartMotor().value = !isStart
            }
        } else {
            disconnectDeviceDialog()
        }
    }

    /**
     * A ready connection triggers a battery read. A disconnect first sets the motor state to
     * stopped and then shows a dialog that cannot be dismissed except through its button.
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

            else -> Unit
        }
    }

    /**
     * Not cancelable, so the user leaves only through ok, which pops one back-stack entry.
     */
    private fun showDialogDisconnect() {
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::showDialogDisconnectButtonClick)
            popUpFragment.dialogBasic(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
            popUpFragment.setCancelable(false)
            popUpFragment.show(
                childFragmentManager,
                "PopUpFragment"
            )
        }
    }

    /**
     * Dismisses both the tracked pop-up and the dialog passed in, since the callback may belong to
     * an instance other than the current popUpFragment.
     */
    fun showDialogDisconnectButtonClick(
        dialog: DialogFragment,
        tag: String
    ) {
        when (tag) {
            "ok" -> {
                popUpFragment.dismissAllowingStateLoss()
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    /**
     * Its ok button routes through onDialogButtonClick, which leaves the screen.
     */
    private fun showMessage(title: String, message: String) {
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
            popUpFragment.dialogBasic(title, message)
            popUpFragment.show(
                childFragmentManager,
                "PopUpFragment"
            )
            popUpFragment.setCancelable(false)
        }
    }

    /**
     * Leaves through onBackPressed rather than navigateBack, so the camera is closed and remote
     * control and the motor are stopped first.
     */
    fun onDialogButtonClick(
        dialog: DialogFragment,
        tag: String
    ) {
        when (tag) {
            "ok" -> {
                popUpFragment.dismissAllowingStateLoss()
                dialog.dismissAllowingStateLoss()
                onBackPressed()
            }
        }
    }

    /**
     * Unlike showMessage, ok here only closes the pop-up and the user stays on the screen.
     */
    private fun showWarningMessage(title: String, message: String) {
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onWarningDialogButtonClick)
            popUpFragment.dialogBasic(title, message)
            popUpFragment.show(
                childFragmentManager,
                "PopUpFragment"
            )
            popUpFragment.setCancelable(false)
        }
    }

    fun onWarningDialogButtonClick(
        dialog: DialogFragment,
        tag: String
    ) {
        when (tag) {
            "ok" -> {
                popUpFragment.dismissAllowingStateLoss()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * The order matters: the camera closes first, and remote control is turned off only when a
     * device was loaded. The motor is stopped for every type except Luna4plus and Luna4 before
     * popping the back stack.
     */
    override fun onBackPressed() {
        closeCamera()
        if (::device.isInitialized) mViewModelGlobal.setRemoteControl(false)
        if (::device.isInitialized && !device.isLuna4plus() && !device.isLuna4()) {
            stopDeviceMotor()
        }
        navigateBack()
    }

    /**
     * On pause the motor stops for every device type, unlike back and destroy, which leave Luna4
     * devices running. The camera pauses only in mirror mode.
     */
    override fun onPause() {
        super.onPause()

        //on pause device should always stop
        stopDeviceMotor()
        if (isMirrorActive()) {
            camera?.stop()
        }
    }

    /**
     * Restarts the camera only if mirror mode was active, using the same button-text test.
     */
    override fun onResume() {
        super.onResume()
        if (isMirrorActive()) {
            camera?.start()
        }
    }

    /**
     * Uses view? so that it returns false instead of throwing when no view exists.
     */
    private fun isMirrorActive(): Boolean =
        view?.findViewById<TextView>(R.id.mirror_button)?.text == getString(R.string.luna_devices_stop_mirror)

    /**
     * Writes only on a true-to-false change, because writing false again would make the
     * isStartMotor observer send another stop command.
     */
    private fun stopDeviceMotor() {
        if (mViewModelGlobal.isStartMotor().value == true) {
            mViewModelGlobal.isStartMotor().value = false
        }
    }

    /**
     * Mirrors onBackPressed for the camera and motor. It also closes Bear remote control, pairing
     * with openOrCloseRemoteControl(true) in initUI.
     */
    override fun onDestroyView() {
        closeCamera()
        if (::device.isInitialized && !device.isLuna4plus() && !device.isLuna4()) {
            stopDeviceMotor()
        }
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        if (massageBearBean != null) {
            mViewModelGlobal.openOrCloseRemoteControl(false)
        }
        super.onDestroyView()
    }


    /**
     * Shown when start is pressed while the device is not ready. A new instance is created on each
     * call and is not tracked in popUpFragment.
     */
    private fun disconnectDeviceDialog() {
        val dialogFragment = PopUpFragment.newInstance(::disconnectButtonClick)
        dialogFragment.title = resources.getString(R.string.warning_no_internet)
        dialogFragment.line = true
        dialogFragment.message = resources.getString(R.string.connection_lost)
        dialogFragment.addButton1(
            "ok",
            resources.getString(R.string.device_registration_bluetooth_permission_button)
        )
        dialogFragment.setCancelable(false)
        dialogFragment.show(childFragmentManager, "PopUpFragment")
    }

    //Disconnect device dialog button click
    fun disconnectButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                // Pops back to globalAllDevicesFragment and keeps that destination on the stack.
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    //Camera permissions

    var isGoSetPager = false
    /**
     * Explains the camera permission before the system request. The message string is rendered as
     * HTML through htmlFromSafe.
     */
    private fun showCameraPermissionDialog() {
        val dialogFragment = PopUpFragment.newInstance(::cameraPermissionDialogButtonClick)
        dialogFragment.title = this.getString(R.string.permission_enable_camera_title)
        dialogFragment.message =
            formatContent(
                this.getString(R.string.permission_camera_cleansing)
            )
        dialogFragment.line = true
        dialogFragment.addButton1(
            "ok", this.getString(R.string.popup_ok)
        )
        dialogFragment.setCancelable(false)
        dialogFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun formatContent(content: String): CharSequence = content.htmlFromSafe()

    /**
     * After requesting the permission, it waits 250 ms and records whether the fragment is still
     * resumed. A system permission prompt normally pauses it, so staying resumed suggests no
     * prompt appeared.
     */
    fun cameraPermissionDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                requestPermissions(
                    permissions.toTypedArray(),
                    CAMERA_PERMISSION_REQUEST
                )
                lifecycleScope.launch {
                    delay(250)
                    isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
                }
            }
        }
        // The dialog is dismissed for every tag, not only for "ok".
        dialog.dismissAllowingStateLoss()
    }

    /**
     * A grant opens the camera directly here, without the settings-panel move that the
     * checkPermissionsEvent observer performs.
     */
    override fun onPermissionsResult(
        requestCode: Int,
        permissionsResult: PermissionsResult
    ) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> when (permissionsResult.permissionsResultStatus) {
                is PermissionsResultStatus.Granted -> {
                    openCamera()
                    fbLog(true)
                }
                is PermissionsResultStatus.DeniedTemporarily -> {}
                is PermissionsResultStatus.DeniedPermanently -> {
                    // Waits until resumed plus 500 ms, then opens system settings only if
                    // isGoSetPager recorded that no permission prompt appeared.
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

    /**
     * Opens this app's details page in system settings so the user can grant the camera permission
     * there. Any failure to start that activity is ignored.
     */
    private fun goToApplicationSettings() {
        try {
            val intent =
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity?.packageName, null)
                )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (ignored: Exception) {
            //intentionally blank
        }
    }
}
