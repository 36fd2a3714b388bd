/*
 * Runs the cleansing-session screen for several Luna device types: it reads a Device from the
 * fragment arguments, hands it to GlobalLunaFamilyStartCleaningViewModel, and redraws a circular
 * cleansing view, toolbar battery and temperature views from the view model's LiveData. Most start
 * and stop buttons only flip the view model's startTreatMentEvent boolean, and the observer of
 * that event then calls onStartClicked or onStopClicked, so both paths share one route.
 * Gentle/deep and glow boost modes run their own CountDownTimers, whose onFinish clicks the
 * matching stop button. When the view model flags needInitDeviceData, saveData writes the shown
 * settings back to the device through a per-type branch. A front-camera mirror can replace the
 * routine list after a camera permission check.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusSoftVersionTypeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.Luna4PlusLedTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.StereoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.LunaFamilySettingsData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.global_luna_family_start_cleaning_fragment.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Fragment for the luna family start-cleaning screen.
class GlobalLunaFamilyCleaningFragment : BaseFragment() {

    companion object {
        /**
         * Request code handed to requestPermissions in cameraPermissionDialogButtonClick and
         * matched in onPermissionsResult; results carrying any other code are ignored there.
         */
        private const val CAMERA_PERMISSION_REQUEST = 211
    }

    /**
     * Null until openCamera builds it. openCamera stops any previous instance before building a
     * new one, and closeCamera, onPause and onResume only stop or start the instance held here.
     */
    private var camera: Fotoapparat? = null
    /**
     * Assigned at the start of onViewCreated; it is lateinit, so any listener or lifecycle
     * callback that reaches it before that throws.
     */
    internal lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel
    private val args by navArgs<GlobalLunaFamilyCleaningFragmentArgs>()

    /**
     * Read lazily from the navigation args. When it is non-null, every start or stop of a
     * treatment is logged through firebaseLog together with the mirror state.
     */
    val functionName by lazy { args.functionName }
    /**
     * Filled in onViewCreated from LunaFamilySettingsData before initUI passes it to the circular
     * view, so initUI must not run earlier.
     */
    private lateinit var deviceCleansingImages: List<Int>
    /**
     * Stays uninitialised when the "device" argument is missing or of another type, because
     * onViewCreated returns before assigning it; onDestroyView checks isInitialized for that
     * reason.
     */
    private lateinit var device: Device
    /**
     * Countdown of the full-face treatment, created in onStartClicked and cancelled and cleared by
     * stopTimer.
     */
    private var timer: CountDownTimer? = null
    /**
     * Countdown of the gentle or deep phase; stopGentleDeepModeTimer cancels it but leaves the
     * reference in place, and the next phase overwrites it.
     */
    private var gentleDeepModeTimer: CountDownTimer? = null
    /**
     * Countdown of the glow boost phase, created by glowBoostCountTime and cancelled, not cleared,
     * by stopGentleDeepModeTimer.
     */
    private var glowBoostTimer: CountDownTimer? = null
    /**
     * True when the fragment was still RESUMED 250 ms after the camera permission request was
     * sent; a permanent denial opens the app settings page only when this is true.
     */
    private var isGoSetPager = false
    private var deviceColor = 0
    /**
     * Parsed only for LunaMini4 and Luna4plus devices and stays null for every other type; it is
     * passed to initDevice either way.
     */
    private var luna4MassageBean: Luna4MassageBean? = null
    /**
     * Starts as a dialog with a no-op button callback; showMessage and showDisconnectedMessage
     * replace it with one bound to their own handler.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { _, _ -> }
    /**
     * Permissions that need to be explicitly requested from end user.
     */
    private val permissions = listOf(
        Manifest.permission.CAMERA
    )
    /**
     * Read by onStopClicked: when false, the stop path skips stopLuna3CleansingTreatment because
     * the regular-start or glow boost handler has already sent that mode's own stop command. The
     * regular-start and glow boost stop handlers set it before toggling the treatment.
     */
    private var needStopMotor = true

    /**
     * The mode running now, read from the selected mode buttons.
     */
    private val treatmentMode: TreatmentMode
        get() = when {
            // The checks run in order, so a selected gentle or deep button wins over a selected
            // glow boost panel. The views are looked up on every read, so the result follows
            // whatever selection flags the click handlers have set by that moment.
            requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected ||
                    requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected -> TreatmentMode.GENTLE_DEEP_CLEANING
            requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected -> TreatmentMode.GLOW_BOOST
            else -> TreatmentMode.FULL_FACE
        }

    /**
     * Layout inflated by BaseFragment; the synthetic view properties used in showRoutines and
     * setCleansingData come from this same layout.
     */
    override fun initLayoutResId() = R.layout.global_luna_family_start_cleaning_fragment

    /**
     * Order matters here: the view model comes first, then the device argument, the massage bean
     * that depends on the device, initDevice, and the phase images. UI setup, listeners and
     * observers wait for RESUMED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal =
            ViewModelProvider(
                this,
                viewModelFactory
            )[GlobalLunaFamilyStartCleaningViewModel::class.java]

        // The device is read from the plain "device" Bundle key rather than from navArgs. A null
        // or non-Device value fails the type check, shows the error popup and returns, so device,
        // the view model's device and the whole UI stay unset.
        arguments?.getSerializable("device").let{
            if (it !is Device) {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_app_problem)
                )
                return
            }
            device = it
        }

        // Must run after device is assigned, because it reads the device type flags.
        initLuna4MassageBean()

        // The device is handed to the view model before any observer exists; observers are
        // registered only later, inside the resumed block.
        mViewModelGlobal.initDevice(device, luna4MassageBean)
        deviceCleansingImages = LunaFamilySettingsData.getCleansingImages(device)

        // launchWhenResumed starts the block the first time the fragment reaches RESUMED. The
        // block never suspends, so initUI, setListeners and setObservers run once, in that order,
        // and observers see views that initUI has already set up.
        lifecycleScope.launchWhenResumed {
            initUI()
            setListeners()
            setObservers()

            // Remember that the cleansing page of this device has been opened
            CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_CLEANSING_NO_FIRST + device.mac, true)
        }
    }

    /**
     * The JSON comes from the "actionData" argument; when that key is absent an empty string is
     * handed to jsonToBean.
     */
    private fun initLuna4MassageBean() {
        if (device.isLunaMini4 || device.isLuna4plus) {
            val actionData = arguments?.getString("actionData") ?: ""
            luna4MassageBean = GsonUtil.jsonToBean(actionData, Luna4MassageBean::class.java)
        }
    }

    /**
     * Sets the product colour, the stereo view's first screen, the phase images, a delayed reveal
     * of the circular view, the temperature view for Luna3Plus, and mode controls per device type.
     * It ends by showing the loading overlay.
     */
    private fun initUI() {
        deviceColor = getProductColor(requireContext(), device.osProductId)

        // luna4StopAnim compares currentScreen with the same screen number that is set here.
        requireView().findViewById<StereoView>(R.id.stereo_view).setStartScreen(1)

        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).apply {
            setPhaseImages(
                device,
                LunaFamilySettingsData.getCleansingPlaceholderImage(device),
                deviceCleansingImages
            )
        }

        // Reveal the cleansing view after a short delay
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).postDelayed({
            // view? and ?. make the delayed action do nothing if the view has been destroyed
            // during the 300 ms wait, where requireView would throw.
            view?.findViewById<CircularCleansingView>(R.id.circular_cleansing_view)?.setVisible(true)
        }, 300)

        // Only Luna3Plus keeps the temperature view visible; every other type hides it with GONE,
        // although setCleansingData still writes heat values into it.
        if (device.deviceType == DeviceType.Luna3Plus) {
            requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).apply {
                setShowMode(false)
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).apply {
                visibility = View.GONE
            }
        }

        when {
            // The first matching branch wins. Luna4 and Luna4Men are matched by deviceType, the
            // Luna4 Plus by the isLuna4plus flag, and types that match no branch, such as Luna3 or
            // LunaSmart2, keep the layout's defaults.
            device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men -> {
                requireView().findViewById<TextView>(R.id.tv_tip).apply {
                    setVisible(true)
                }
                requireView().findViewById<LinearLayout>(R.id.ll_gentle_deep_start_layout).apply {
                    setVisible(true)
                }
                // Title 1 is the same value the regular-start handler restores when a gentle or
                // deep mode ends.
                setModeTitle(1)
            }
            device.deviceType == DeviceType.LunaMini4 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_glow_boost).apply {
                    setVisible(true)
                }
            }
            device.isLuna4plus -> {
                requireView().findViewById<TextView>(R.id.tv_tip).apply {
                    setVisible(true)
                }
                requireView().findViewById<LinearLayout>(R.id.ll_gentle_deep_start_layout).apply {
                    setVisible(true)
                }
                setModeTitle(1)
                requireView().findViewById<LinearLayout>(R.id.ll_led_temperature_view).apply {
                    setVisible(true)
                }
                requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.led_temperature_view).apply {
                    setMode("MODE_SHOW")
                }
            }
        }
        // The overlay stays until a render overload receives treatment data that is neither
        // NO_DATA nor ERROR and calls hideFullScreenLoading.
        showFullScreenLoading()
    }

    /**
     * The values passed in this file are 1 for regular, 2 for gentle, 3 for deep and -100 for glow
     * boost; CircularCleansingView decides what each one draws.
     */
    private fun setModeTitle(function: Int) {
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).apply {
            modeTitle = function
        }
    }

  /**
   * Wires the toolbar, the mirror button, the main cleansing button, the regular, gentle and deep
   * buttons and both glow boost controls. Several handlers toggle startTreatMentEvent and leave
   * the real start and stop work to its observer.
   */
  private fun setListeners() {
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(args.functionNameKey)
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
    // The camera is closed before the back stack is popped, so the mirror layout is restored
    // first.
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
      this.closeCamera()
      navigateBack()
    }
    // The button label doubles as the mirror state: with the start-mirror label the view model
    // checks permissions and answers through checkPermissionsEvent; with any other label the
    // camera is closed.
    requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
      if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_start_mirror)) {
        this.mViewModelGlobal.checkPermissions(permissions)
      } else {
        this.closeCamera()
      }
    }
    requireView().findViewById<AppCompatButton>(R.id.cleansing_button).setSafeOnClickListener {
      // The flag is read once and used both for the toggle and for building the Else wrapper, so
      // both parts see the same readiness.
      val readyOrGettingReady = this.mViewModelGlobal.isReadyOrGettingReady()
      // The same flag goes into DoElse or NotDoElse, and the stop branches below pick the running
      // mode from treatmentMode.
      val result: Else = if (readyOrGettingReady) {
        // when device start cleansing
        this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
          this.mViewModelGlobal.startTreatMentEvent.value = status.not()
        } ?: let {
          // A null value counts as "not running", so the first press sets true and the observer
          // calls onStartClicked.
          this.mViewModelGlobal.startTreatMentEvent.value = true
        }
        NotDoElse(readyOrGettingReady)
      } else {
        DoElse(readyOrGettingReady)
      }
      result.elseLet {
        // Runs only when the Else wrapper chosen above lets elseLet execute. Gentle/deep is
        // stopped with location 0 and pressure -1, glow boost with false, and any other mode
        // toggles startTreatMentEvent the same way as the ready branch.
        when (treatmentMode) {
          TreatmentMode.GENTLE_DEEP_CLEANING -> {
            //Stop gen & deep cleansing treatment
            this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(0, -1, false, false)
          }
          TreatmentMode.GLOW_BOOST -> {
            //Stop glow boost cleansing treatment
            this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(false)
          }
          else -> {
            // Stop full-face or custom cleansing treatment
            this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
              this.mViewModelGlobal.startTreatMentEvent.value = status.not()
            } ?: let {
              this.mViewModelGlobal.startTreatMentEvent.value = true
            }
          }
        }
      }
    }

    // Ignored when gentle is already selected. Deep and regular are disabled until the animation
    // callback re-enables them, so no other mode change can start during the transition; running
    // timers are cancelled first.
    requireView().findViewById<ImageView>(R.id.iv_gentle_start).setSafeOnClickListener {
      if (requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected) return@setSafeOnClickListener
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isEnabled = false
      requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = false
      stopGentleDeepModeTimer()
      setModeTitle(2)

      // Deep is running, so the view animates from the deep segment-1 intensity and duration to
      // the gentle ones; a missing view state or treatment gives 0 for each value.
      if (requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected) {
        //switch gentle-deep mode
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).switchGentleDeepMode(
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          // This callback runs when the animation completes; only then is the gentle pressure
          // command sent and the countdown started.
          requireView().findViewById<ImageView>(R.id.iv_deep_start).isEnabled = true
          requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = true
          //Change status to GENTLE
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.GENTLE.value,
            isDeep = false,
            isStart = true
          )

          // true makes the countdown use the gentle segment-1 duration in seconds.
          gentleDeepModeCountTime(true)
        }
      } else {
        //start gentle-deep mode
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).startGentleDeepAnim(
          if (device.isLuna4Men()) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          requireView().findViewById<ImageView>(R.id.iv_deep_start).isEnabled = true
          requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = true
          //Start  gentle&deep cleansing treatment
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.GENTLE.value,
            isDeep = false,
            isStart = true
          )

          gentleDeepModeCountTime(true)
        }
      }
      // Selection flags are set at once, before the animation finishes, so treatmentMode already
      // reports GENTLE_DEEP_CLEANING while the animation is still running.
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected = true
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected = false
    }

    // Ends any gentle or deep mode and then toggles the treatment. The gentle/deep countdown's
    // onFinish reaches this handler through callOnClick, so a finished phase follows the same path
    // as a tap.
    requireView().findViewById<ImageView>(R.id.iv_regular_start).setSafeOnClickListener {
      // With neither gentle nor deep selected, a later stop must send the motor stop; otherwise
      // the gentle/deep stop command is sent here and needStopMotor is cleared so onStopClicked
      // does not send a second stop.
      if (!(requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected || requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected)) {
        needStopMotor = true
      } else {
        needStopMotor = false
        //Stop gen & deep cleansing treatment
        this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(0, -1, false, false)
      }

      // Selections are cleared before treatmentMode is read below, so that read yields GLOW_BOOST
      // only while the glow boost panel is still selected, and FULL_FACE otherwise.
      requireView().findViewById<ImageView>(R.id.iv_regular_start).isSelected = false
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected = false
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected = false
      setModeTitle(1)
      stopGentleDeepModeTimer()
      // Stops the gentle/deep animation only after the timers are cancelled, so a late tick cannot
      // redraw the cleared view.
      requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).stopGentleDeepAnim()
      val readyOrGettingReady = this.mViewModelGlobal.isReadyOrGettingReady()
      val result: Else = if (readyOrGettingReady) {
        // when device start cleansing
        this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
          this.mViewModelGlobal.startTreatMentEvent.value = status.not()
        } ?: let {
          this.mViewModelGlobal.startTreatMentEvent.value = true
        }
        NotDoElse(readyOrGettingReady)
      } else {
        DoElse(readyOrGettingReady)
      }
      result.elseLet {
        when (treatmentMode) {
          TreatmentMode.GENTLE_DEEP_CLEANING -> {
          }
          TreatmentMode.GLOW_BOOST -> {
            //Stop glow boost cleansing treatment
            this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(false)
          }
          else -> {
            // Stop full-face or custom cleansing treatment
            this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
              this.mViewModelGlobal.startTreatMentEvent.value = status.not()
            } ?: let {
              this.mViewModelGlobal.startTreatMentEvent.value = true
            }
          }
        }
      }
    }

    // Mirror image of the gentle handler: ignored when deep is already selected, title 3, deep
    // pressure, and a countdown over the deep duration. Gentle and regular are disabled until the
    // animation callback runs.
    requireView().findViewById<ImageView>(R.id.iv_deep_start).setSafeOnClickListener {
      if (requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected) return@setSafeOnClickListener
      stopGentleDeepModeTimer()
      setModeTitle(3)
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isEnabled = false
      requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = false
      // Gentle is running, so switchGentleDeepMode receives the gentle values first and the deep
      // values second, the reverse of the gentle handler's call.
      if (requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected) {
        //switch gentle-deep mode from deep
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).switchGentleDeepMode(
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          requireView().findViewById<ImageView>(R.id.iv_gentle_start).isEnabled = true
          requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = true
          //Change Status to deep
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.DEEP.value,
            isDeep = false,
            isStart = true
          )

          // false makes the countdown use the deep segment-1 duration.
          gentleDeepModeCountTime(false)
        }
      } else {
        //start gentle-deep mode from deep
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).startGentleDeepAnim(
          if (device.isLuna4Men()) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          requireView().findViewById<ImageView>(R.id.iv_gentle_start).isEnabled = true
          requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = true
          //Start  gentle&deep cleansing treatment
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.DEEP.value,
            isDeep = false,
            isStart = true
          )

          gentleDeepModeCountTime(false)
        }
      }
      // Set before the animation ends, as in the gentle handler, so treatmentMode already reports
      // the gentle/deep mode.
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected = true
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected = false
    }

    // Acts as the glow boost stop: when the panel is selected it sends the glow boost stop and
    // clears needStopMotor. The glow boost countdown's onFinish reaches this handler through
    // callOnClick.
    requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).setSafeOnClickListener {
      stopGentleDeepModeTimer()
      if (requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected) {
        needStopMotor = false
        //Stop glow boost cleansing treatment
        this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(false)
      } else {
        needStopMotor = true
      }
      val readyOrGettingReady = this.mViewModelGlobal.isReadyOrGettingReady()
      val result: Else = if (readyOrGettingReady) {
        // when device start cleansing
        this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
          this.mViewModelGlobal.startTreatMentEvent.value = status.not()
        } ?: let {
          this.mViewModelGlobal.startTreatMentEvent.value = true
        }
        NotDoElse(readyOrGettingReady)
      } else {
        DoElse(readyOrGettingReady)
      }
      // The panel selection is cleared only after this block, so treatmentMode can still read
      // GLOW_BOOST here and that branch sends nothing.
      result.elseLet {
        when (treatmentMode) {
          TreatmentMode.GENTLE_DEEP_CLEANING -> {
            //Stop gen & deep cleansing treatment
            this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(0, -1, false, false)
          }
          TreatmentMode.GLOW_BOOST -> {
          }
          else -> {
            // Stop full-face or custom cleansing treatment
            this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
              this.mViewModelGlobal.startTreatMentEvent.value = status.not()
            } ?: let {
              this.mViewModelGlobal.startTreatMentEvent.value = true
            }
          }
        }
      }
      // Clearing the selection and stopping the animation last returns treatmentMode to FULL_FACE
      // for later clicks.
      requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected = false
      requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).stopGlowBoostAnim()
    }
    // Starts glow boost: a second tap while selected does nothing. Timers are cancelled, the panel
    // is selected at once, and the stop button stays disabled until the animation callback sends
    // the start command.
    requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).setSafeOnClickListener {
      if (requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected) return@setSafeOnClickListener
      stopGentleDeepModeTimer()
      requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected = true
      setModeTitle(-100)

      //Start  glow boost cleansing treatment
      requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).isEnabled = false
      // A missing glow boost treatment falls back to intensity 0 and an empty pattern type.
      requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).startGlowBoostAnim(
        if (device.isLuna4Men()) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face,
        this.mViewModelGlobal.cleansingViewStateEvent.value?.glowBoostTreatment?.intensity ?: 0,
        this.mViewModelGlobal.cleansingViewStateEvent.value?.glowBoostTreatment?.patternType ?: ""
      ) {
        requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).isEnabled = true
        //Start  glow boost cleansing treatment
        this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(true)
      }
    }
  }

    /**
     * Countdown timers that drive the glow boost and gentle/deep cleansing phases and update
     * the phase text and the circular cleansing view.
     */
    private fun stopGentleDeepModeTimer() {
        // stopTimer also clears the full-face timer reference; the other two are only cancelled.
        stopTimer()
        glowBoostTimer?.cancel()
        gentleDeepModeTimer?.cancel()
    }

    /**
     * The duration comes from autoOfTime in seconds; when the view state is missing it is 0, and
     * an Android CountDownTimer of 0 ms calls onFinish directly from start(), which clicks the
     * glow boost stop at once.
     */
    internal fun glowBoostCountTime() {
        val time = (mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?)?.autoOfTime ?: 0
        glowBoostTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Despite its name, minutes holds whole seconds left, truncated: 59 400 ms gives
                // 59.
                val minutes = millisUntilFinished.toInt() / 1000
                requireView().findViewById<TextView>(R.id.cleansing_phase).text =
                    context?.getString(R.string.luna_mini4_glow_boost_mode)+context?.getString(R.string.luna_cleansing_count_time, minutes.toString(), context?.getString(R.string.seconds_unit_final))
                // totalTime gets the full duration on every tick and countTime the seconds left,
                // so the view can draw the remaining share of the phase.
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)?.let { circularCleansingView ->
                    circularCleansingView.totalTime = time
                    circularCleansingView.countTime = minutes
                }
            }

            override fun onFinish() {
                // A finished countdown is handled like a tap on the stop button, which sends the
                // glow boost stop while the panel is still selected.
                requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).callOnClick()
            }
        }.apply {
            start()
        }
    }

    /**
     * The duration is the gentle or deep segment-1 duration in seconds, or 0 when the state is
     * missing; 0 makes start() call onFinish at once and end the mode.
     */
    internal fun gentleDeepModeCountTime(isGentleMode: Boolean) {
        val time = if (isGentleMode) {
            (mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?)?.gentleCleansingTreatment?.segment1Duration ?: 0L
        } else {
            (mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?)?.deepCleansingTreatment?.segment1Duration ?: 0L
        }
        gentleDeepModeTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished.toInt() / 1000
                // The label is chosen from the gentle button's selection at tick time, not from
                // isGentleMode.
                requireView().findViewById<TextView>(R.id.cleansing_phase).text =
                    if (requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected) {
                        context?.getString(R.string.cleansing_gentle_mode)+context?.getString(R.string.luna_cleansing_count_time, minutes.toString(), context?.getString(R.string.seconds_unit_final))}
                        else {context?.getString(R.string.cleansing_deep_mode)+context?.getString(R.string.luna_cleansing_count_time, minutes.toString(), context?.getString(R.string.seconds_unit_final))
                        }
                // With a 30 s deep phase, a tick at 29 800 ms sets gentleDeepDuration and
                // countTime to 29 and totalTime to 30.
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)?.let { circularCleansingView ->
                    circularCleansingView.gentleDeepDuration = minutes
                    circularCleansingView.totalTime = time.toInt()
                    circularCleansingView.countTime = minutes
                }
            }

            override fun onFinish() {
                // Ends the phase through the regular-start handler, which sends the gentle/deep
                // stop while a mode is still selected.
                requireView().findViewById<ImageView>(R.id.iv_regular_start).callOnClick()
            }
        }.apply {
            start()
        }
    }

    /**
     * Called by the startTreatMentEvent observer when the event becomes true. It sends the start
     * command, shows the phase label only while the mirror is active, and counts down the circular
     * view's totalDurationValue in seconds, mapping the remaining seconds to one of four areas.
     */
    private fun onStartClicked() {
        mViewModelGlobal.startCleansingTreatment()
        if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_stop_mirror)) {
            requireView().findViewById<TextView>(R.id.cleansing_phase).visibility = View.VISIBLE
        }

        // The first onTick of an Android CountDownTimer arrives at start with the full duration,
        // so an 80 s total first shows 80.
        timer = object : CountDownTimer(requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).totalDurationValue * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Area 1's own duration is never read; area 1 is whatever remains above the sum of
                // areas 2 to 4. With 20 s for each of areas 2-4, 70 s left shows area 1 with 10 s,
                // 45 s shows area 2 with 5 s, 25 s shows area 3 with 5 s and 10 s shows area 4
                // with 10 s. Exactly 60 s still shows area 1 with 0 s.
                val restCountDown = millisUntilFinished.toInt() / 1000
                // Areas count down in order: forehead, right cheek, jaw line, left cheek
                if (restCountDown.toLong() >= requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(2) +
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                        3
                    ) + requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)
                ) {
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(1)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(1, (restCountDown - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(2) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)).toInt())
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_forehead) + " (" + (
                            restCountDown.toLong() - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(2) - requireView().findViewById<CircularCleansingView>(
                                R.id.circular_cleansing_view
                            ).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                                4
                            )
                            ) + getString(R.string.seconds_unit_final) + ") "
                } else if (restCountDown.toLong() >= requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) +
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                        4
                    )
                ) {
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(2)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(2, (restCountDown - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)).toInt())
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_right_cheek) + " (" + (
                            restCountDown.toLong() - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(3) - requireView().findViewById<CircularCleansingView>(
                                R.id.circular_cleansing_view
                            ).getAreaDuration(4)
                            ) + getString(R.string.seconds_unit_final) + ") "
                } else if (restCountDown.toLong() >= requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)) {
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(3)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(3, (restCountDown - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(4)).toInt())
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_jaw_line) + " (" + (
                            restCountDown.toLong() - requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).getAreaDuration(
                                4
                            )
                            ) + getString(R.string.seconds_unit_final) + ") "
                } else {
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .selectPhaseCleansing(4)
                    requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                        .updatePhaseTimeText(4, restCountDown)
                    requireView().findViewById<TextView>(R.id.cleansing_phase).text = getString(R.string.luna_devices_left_cheek) + " (" + restCountDown + getString(R.string.seconds_unit_final) + ") "
                }
                // The button shows the stop label with the total seconds left, not the seconds
                // left in the current area.
                requireView().findViewById<AppCompatButton>(R.id.cleansing_button).text = getString(R.string.stop_button) + " (" + restCountDown + getString(R.string.seconds_unit_final) + ") "
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).countTime = restCountDown
            }

            // The view is reset first; setting the event to false then makes the observer run
            // onStopClicked, which sends the motor stop when needStopMotor allows it.
            override fun onFinish() {
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                    .selectPhaseCleansing(1)
                requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                    .resetAllViewDefaultValue()
                if (mViewModelGlobal.startTreatMentEvent.value == true) {
                    mViewModelGlobal.startTreatMentEvent.value = false
                }
            }
        }.start()
    }

    /**
     * Called by the observer when startTreatMentEvent becomes false, whether the countdown ended,
     * the user stopped it or the device disconnected.
     */
    private fun onStopClicked() {
        stopTimer()
        if (needStopMotor) {
            mViewModelGlobal.stopLuna3CleansingTreatment(false)
        }
        // hideRoutines compares the button text with this same start_device label to tell whether
        // a treatment is running.
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).text = getString(R.string.start_device)
        requireView().findViewById<TextView>(R.id.cleansing_phase).visibility = View.INVISIBLE
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).selectPhaseCleansing(1)
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).resetAllViewDefaultValue()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    private fun setObservers() {

        // true opens the camera at once; false shows the explanation dialog that leads to the
        // system permission request.
        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) {
            if (it) {
                openCamera()
            } else if (!it) {
                showCameraPermissionDialog()
            }
        }

        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }

        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            render(it)
        }

        // Every emission passes all three treatments to their render overloads, and each overload
        // skips NO_DATA and ERROR. LED/NIR data is applied only when both values are at least 0,
        // so a pair such as (-1, 2) is skipped.
        mViewModelGlobal.cleansingViewStateEvent.observe(viewLifecycleOwner) {
            render(it.cleansingHeatTreatment)
            render(it.cleansingTreatment)
            render(it.glowBoostTreatment)
            if (it.ledNirHeatingSet.first >= 0 && it.ledNirHeatingSet.second >= 0) {
                setLedNirTemperatureHeatingData(it.ledNirHeatingSet, it.temperatureData)
            }
            // The flag is cleared right after the first save, so later emissions of the same state
            // do not write to the device again.
            if (mViewModelGlobal.needInitDeviceData) {
                saveData()
                mViewModelGlobal.needInitDeviceData = false
            }
        }

        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            it.batteryLevel?.let { batteryLevel -> render(batteryLevel) }
        }

        // true starts the countdown and the Luna 4 start animation; false stops both. Every
        // change, including a stop caused by a disconnect, is logged when functionName is set.
        mViewModelGlobal.startTreatMentEvent.observe(viewLifecycleOwner) {
            if (it) {
                onStartClicked()
                luna4StartAnim()
            } else {
                onStopClicked()
                luna4StopAnim()
            }
            functionName?.let { name ->
                val current =
                    if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_stop_mirror)) {
                        true
                    } else false
                mViewModelGlobal.firebaseLog(name,
                    if (it) "Start" else "Stop",
                    current)
            }

        }

    }

    /**
     * The first value of the pair is the on/off state and the second the heat level. The LED view
     * is always updated; only Luna3plus devices also map the level onto the common temperature
     * view.
     */
    private fun setLedNirTemperatureHeatingData(
        ledNirHeatingSet: Pair<Int, Int>,
        temperature: String
    ) {
        val mView =
            requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.led_temperature_view)
        mView?.setShowLedNirTemperatureData(ledNirHeatingSet.first, temperature)
        if (device.isLuna3plus) {
            // Heating off gives level 0, otherwise the second value picks the level
            val level = when {
                // Cases are checked in order: a first value of 0 gives level 0 with heat off
                // whatever the second value is. (0, 3) gives 0; (1, 2) gives LEVEL_MEDIUM; (1, 7)
                // falls to LEVEL_LOW.
                ledNirHeatingSet.first == 0 -> {
                    0
                }
                ledNirHeatingSet.second == 1 -> {
                    CommonTemperatureView.LEVEL_LOW
                }
                ledNirHeatingSet.second == 2 -> {
                    CommonTemperatureView.LEVEL_MEDIUM
                }
                ledNirHeatingSet.second == 3 -> {
                    CommonTemperatureView.LEVEL_HIGH
                }
                else -> {
                    CommonTemperatureView.LEVEL_LOW
                }
            }
            requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view)
                .setHeatValue(level, ledNirHeatingSet.first != 0)
        }

    }

    /**
     * Only Luna 4, Luna mini 4 and Luna 4 Plus use the stereo view. The screen moves forward only
     * when it is not already on screen 1, the screen initUI starts on.
     */
    private fun luna4StopAnim() {
        if (device.isLuna4 || device.isLunaMini4 || device.isLuna4plus) {
            val stereoView = requireView().findViewById<StereoView>(R.id.stereo_view)
            if (stereoView.currentScreen != 1) {
                requireView().findViewById<StereoView>(R.id.stereo_view).toNext()
            }

        }
    }

    /**
     * Unlike the stop animation, this moves back without checking the current screen.
     */
    private fun luna4StartAnim() {
        if (device.isLuna4 || device.isLunaMini4 || device.isLuna4plus) {
            requireView().findViewById<StereoView>(R.id.stereo_view).toPre()
        }
    }

    /**
     * Writes the shown settings to the device. Luna3, Luna3Men and LunaMini3 send a
     * CleansingTreatment read from the circular view, then hide the loading overlay and toast once
     * resumed. Other types use their own save path; the callback handed to them does nothing on
     * success or failure.
     */
    private fun saveData() {
        showFullScreenLoading()
        val saveDataCallback = object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            }

            override fun onWriteFailure(exception: BleException?) {
            }
        }
        if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men) {
            // The write itself happens in the view model; the lambda runs when it reports
            // completion and waits for RESUMED before touching the UI.
            mViewModelGlobal.saveDataToDevice(
                getCurrentLuna3CleansingTreatment(), null
            ) {
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    hideFullScreenLoading()
                    context?.toast(getString(R.string.deviceControlSuccessfully))
                }
            }
        } else if (device.deviceType == DeviceType.Luna3Plus) {
            // The early returns skip nothing here, since no code follows the chain.
            saveLuna3PlusCleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.LunaMini3) {
            mViewModelGlobal.saveDataToDevice(
                getCurrentLuna3CleansingTreatment(), null
            ) {
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    hideFullScreenLoading()
                    context?.toast(getString(R.string.deviceControlSuccessfully))
                }
            }
        } else if (device.deviceType == DeviceType.LunaFofo) {
            saveLunaFofoCleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.LunaSmart2) {
            saveLunaSmart2CleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men) {
            saveLuna4Or4PlusCleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.LunaMini4) {
            saveLunaMini4CleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.Luna4Plus) {
            saveLuna4Or4PlusCleansingData(saveDataCallback)
            return
        }
    }

    /**
     * On completion the hosting activity is finished once the fragment is resumed, which also
     * closes this screen.
     */
    private fun saveLunaMini4CleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveLunaMini4DataToDevice {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                requireActivity().finish()
            }
        }
    }

    /**
     * Shared by Luna4, Luna4Men and Luna4Plus; completion finishes the hosting activity once
     * resumed.
     */
    private fun saveLuna4Or4PlusCleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveLuna4Or4PlusDataToDevice {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                requireActivity().finish()
            }
        }
    }

    /**
     * Settings for this firmware type are taken by the view model itself; no values are read from
     * the views here.
     */
    private fun saveLuna3PlusSoftVersionType2CleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveLuna3PlusSoftVersionType2CleansingData {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                requireActivity().finish()
            }
        }
    }

    /**
     * Reads durations, heat and intensities from the views, stores the heat value locally under a
     * key that includes the device MAC, then writes the treatment to the device.
     */
    private fun saveLuna3PlusSoftVersionType01CleansingData(callback: BleWriteCallback) {
        val luna3PlusCleansingHeatTreatment = getCurrentLuna3PlusCleansingHeatTreatment()

        CommonPreferencesUtil.saveValue(
            "luna3plus.temperature.settings.localData${device.mac}",
            luna3PlusCleansingHeatTreatment.heat
        )

        mViewModelGlobal.saveLuna3PlusSoftVersionType01CleansingData(
            luna3PlusCleansingHeatTreatment,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // Results are forwarded only once the fragment is resumed and still added, so
                    // the caller's callback never runs against a detached fragment.
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteSuccess(current, total, justWrite)
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteFailure(exception)
                    }
                }
            }
        )
    }

    /**
     * A soft version type of 2 uses the type-2 path; any other value, 0 and 1 included, uses the
     * type-0/1 path.
     */
    private fun saveLuna3PlusCleansingData(callback: BleWriteCallback) {
        val softVersionType =
            mViewModelGlobal.getLuna3PlusSoftVersionTypeUseCase(
                GetLuna3PlusSoftVersionTypeUseCase.Params(device)
            )

        if (softVersionType == 2) {
            saveLuna3PlusSoftVersionType2CleansingData(callback)
        } else {
            saveLuna3PlusSoftVersionType01CleansingData(callback)
        }
    }

    /**
     * Sends the FOFO treatment read from the circular view; the wrapper forwards results only when
     * resumed and added.
     */
    private fun saveLunaFofoCleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveFoFoCleansingData(
            getCurrentFOFOCleansingTreatment(),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteSuccess(current, total, justWrite)
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteFailure(exception)
                    }
                }
            }
        )
    }

    /**
     * Same wrapping as the FOFO path: results reach the caller only while the fragment is resumed
     * and still added.
     */
    private fun saveLunaSmart2CleansingData(callback: BleWriteCallback) {
        val lunaSmart2CleansingTreatment = getCurrentLunaSmart2CleansingTreatment()
        mViewModelGlobal.saveLunaSmart2CleansingData(
            lunaSmart2CleansingTreatment,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteSuccess(current, total, justWrite)
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteFailure(exception)
                    }
                }
            }
        )
    }

    /**
     * Reads each area's duration and intensity from the circular view. The constructor takes all
     * four durations first and then all four intensities, so the argument order must follow
     * CleansingTreatment.
     */
    private fun getCurrentLuna3CleansingTreatment(): CleansingTreatment {
        val area1Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1)
        val area2Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2)
        val area3Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3)
        val area4Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4)
        val area1Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1)
        val area2Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2)
        val area3Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3)
        val area4Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        return CleansingTreatment(
            area1Duration,
            area2Duration,
            area3Duration,
            area4Duration,
            area1Intensity,
            area2Intensity,
            area3Intensity,
            area4Intensity
        )
    }

    private fun getCurrentLuna3PlusCleansingHeatTreatment(): CleansingHeatTreatment {
        val area1Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1)
        val area2Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2)
        val area3Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3)
        val area4Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4)

        // The switch state is sent on its own, and the heat value next to it is forced to 0 when
        // the switch is off.
        val heatEnabled = requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).getHeatSwitchState()
        // Heat is only sent when the heat switch is on
        val heat =
            if (requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).getHeatSwitchState()) requireView().findViewById<CommonTemperatureView>(
                R.id.common_temperature_view
            ).getHeatValue() else 0

        val area1Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1)
        val area2Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2)
        val area3Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3)
        val area4Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        // The heat flag and heat value sit between the durations and the intensities, matching
        // CleansingHeatTreatment's constructor order.
        return CleansingHeatTreatment(
            area1Duration,
            area2Duration,
            area3Duration,
            area4Duration,
            heatEnabled,
            heat,
            area1Intensity,
            area2Intensity,
            area3Intensity,
            area4Intensity
        )
    }

    /**
     * Same field order as the Luna 3 treatment: four durations, then four intensities.
     */
    private fun getCurrentFOFOCleansingTreatment(): CleansingTreatment =
        CleansingTreatment(
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4),

            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        )

    /**
     * Built the same way as the FOFO treatment, from the current circular view values.
     */
    private fun getCurrentLunaSmart2CleansingTreatment(): CleansingTreatment =
        CleansingTreatment(
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4),

            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        )

    /**
     * Sentinel values leave the screen unchanged; real data enables the cleansing button and hides
     * the loading overlay that initUI showed.
     */
    private fun render(glowBoostTreatment: GlowBoostTreatment) {
        if (glowBoostTreatment == GlowBoostTreatment.NO_DATA || glowBoostTreatment == GlowBoostTreatment.ERROR)
            return
        setGlowBoostData(glowBoostTreatment)
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).isEnabled = true
        hideFullScreenLoading()
    }

    /**
     * Fills the circular and temperature views from real data, then enables the cleansing button
     * and hides the overlay; NO_DATA and ERROR change nothing.
     */
    private fun render(cleansingHeatTreatment: CleansingHeatTreatment) {
        if (cleansingHeatTreatment == CleansingHeatTreatment.NO_DATA || cleansingHeatTreatment == CleansingHeatTreatment.ERROR)
            return
        setCleansingData(cleansingHeatTreatment)
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).isEnabled = true
        hideFullScreenLoading()
    }

    /**
     * Same gate as the heat treatment overload, without touching the temperature view.
     */
    private fun render(cleansingTreatment: CleansingTreatment) {
        if (cleansingTreatment == CleansingTreatment.NO_DATA || cleansingTreatment == CleansingTreatment.ERROR)
            return
        setCleansingData(cleansingTreatment)
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).isEnabled = true
        hideFullScreenLoading()
    }

    /**
     * Unknown shows the not-available state; every other level is cast to BatteryLevel.Value,
     * shown in the toolbar and copied into the shared GlobalAllDevicesFragment.BATTERY_LEVEL.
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
     * On disconnect a running treatment is ended by setting the event to false, so the observer
     * runs onStopClicked; then a non-cancelable popup is shown whose OK button pops the back
     * stack.
     */
    private fun render(state: ConnectionViewState) {
        if (state.connectionState is ConnectionState.Disconnected) {
            if (mViewModelGlobal.startTreatMentEvent.value == true) {
                mViewModelGlobal.startTreatMentEvent.value = false
            }
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    /**
     * Any earlier camera is stopped before a new front-lens instance is bound to cameraView. The
     * mirror layout is shown only after start() returns, so a thrown exception leaves the routine
     * layout in place.
     */
    private fun openCamera() {
        try {
            camera?.stop()
            camera = Fotoapparat
                .with(requireContext())
                .into(requireView().findViewById<CameraView>(R.id.cameraView))
                .lensPosition(front())
                .build()
            camera?.start()
            hideRoutines()
        } catch (e: Exception) {
            // Camera could not be opened; the current layout stays as it is.
        }
    }

    /**
     * showRoutines runs even when no camera was ever opened, so closing always restores the
     * routine layout and the start-mirror label.
     */
    private fun closeCamera() {
        camera?.stop()
        showRoutines()
    }

    /**
     * Switches to the mirror layout: the camera view shows, the routine scroll hides, and the
     * mirror label changes to stop-mirror, which isMirrorActive and the mirror click handler read
     * as the state. The phase label shows only when the button text differs from start_device,
     * meaning a treatment is running.
     */
    private fun hideRoutines() {
        requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.VISIBLE
        if (requireView().findViewById<AppCompatButton>(R.id.cleansing_button).text != getString(R.string.start_device)) {
            requireView().findViewById<TextView>(R.id.cleansing_phase).visibility = View.VISIBLE
        }
        requireView().findViewById<ScrollView>(R.id.mainScroll).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.view_shadow_line).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.mirror_button)
            .text = getString(R.string.luna_devices_stop_mirror)
        requireView().findViewById<TextView>(R.id.mirror_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The cleansing button becomes white with slate text over the camera image; showRoutines
        // restores a slate tint with white text.
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<AppCompatButton>(R.id.cleansing_button),
            ContextCompat.getColorStateList(requireContext(), R.color.white)
        );
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
    }

    /**
     * Reverses hideRoutines through the synthetic view properties; the phase label is always
     * hidden here, running treatment or not.
     */
    private fun showRoutines() {
        cameraView.visibility = View.INVISIBLE
        cleansing_phase.visibility = View.INVISIBLE
        mainScroll.visibility = View.VISIBLE
        view_shadow_line.visibility = View.VISIBLE

        mirror_button.text = getString(R.string.luna_devices_start_mirror)
        mirror_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))

        ViewCompat.setBackgroundTintList(
            cleansing_button,
            ContextCompat.getColorStateList(requireContext(), R.color.slate)
        )

        cleansing_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    /**
     * set circular data
     * @param cleansingHeatTreatment CleansingHeatTreatment
     */
    private fun setCleansingData(cleansingHeatTreatment: CleansingHeatTreatment) {
        // Intensity and duration alternate per segment here, unlike the treatment constructors,
        // which take all durations first.
        circular_cleansing_view.setAreaValues(
            cleansingHeatTreatment.segment1Intensity,
            cleansingHeatTreatment.segment1Duration,
            cleansingHeatTreatment.segment2Intensity,
            cleansingHeatTreatment.segment2Duration,
            cleansingHeatTreatment.segment3Intensity,
            cleansingHeatTreatment.segment3Duration,
            cleansingHeatTreatment.segment4Intensity,
            cleansingHeatTreatment.segment4Duration
        )
        // Runs for every device with heat data, although the temperature view is only visible for
        // Luna3Plus.
        common_temperature_view.setHeatValue(
            cleansingHeatTreatment.heat,
            cleansingHeatTreatment.heatSwitchState
        )
    }

    /**
     * Converts a Celsius value to Fahrenheit.
     */
    fun getFahrenheitProgress(progress: Int) = ((progress * 9f / 5f) + 32).roundToInt()

    private fun setGlowBoostData(glowBoostTreatment: GlowBoostTreatment) {}

    /**
     * set circular data
     * @param cleansingTreatment CleansingTreatment
     */
    private fun setCleansingData(cleansingTreatment: CleansingTreatment) {
        // The plain treatment has no heat fields, so the temperature view is left untouched.
        circular_cleansing_view.setAreaValues(
            cleansingTreatment.segment1Intensity,
            cleansingTreatment.segment1Duration,
            cleansingTreatment.segment2Intensity,
            cleansingTreatment.segment2Duration,
            cleansingTreatment.segment3Intensity,
            cleansingTreatment.segment3Duration,
            cleansingTreatment.segment4Intensity,
            cleansingTreatment.segment4Duration
        )
    }

    /**
     * 显示message
     * @param title String
     * @param message String
     */
    private fun showMessage(title: String, message: String) {
        // The field is replaced on each call, and both popups use the same "PopUpFragment" tag in
        // the child fragment manager.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment?.dialogBasic(title, message)
        popUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    internal fun showDisconnectedMessage(title: String, message: String) {
        // Its button handler also pops the back stack, and setting isCancelable to false stops it
        // from being dismissed without pressing OK.
        popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
        popUpFragment?.dialogBasic(title, message)
        popUpFragment?.show(childFragmentManager, "PopUpFragment")
        popUpFragment?.isCancelable = false
    }

    /**
     * 提示框按钮回调
     * @param dialog DialogFragment
     * @param tag String
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag is handled; a click reporting any other tag leaves the dialog open.
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * OK dismisses the popup and leaves the screen, since the device is no longer connected.
     */
    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        // popBackStack returns to the previous destination of the navigation graph.
        findNavController().popBackStack()
    }

    override fun onPause() {
        super.onPause()
        // The camera follows the lifecycle only while the mirror label is active, so it is
        // released in the background and restarted on return.
        if (isMirrorActive()) camera?.stop()
    }

    override fun onResume() {
        super.onResume()
        if (isMirrorActive()) camera?.start()
    }

    /**
     * view? makes this false when there is no view, so onPause and onResume do nothing then.
     */
    private fun isMirrorActive(): Boolean =
        view?.findViewById<TextView>(R.id.mirror_button)?.text == getString(R.string.luna_devices_stop_mirror)

    /**
     * Same steps as the toolbar back button: close the mirror, then pop the back stack.
     */
    override fun onBackPressed() {
        closeCamera()
        navigateBack()
    }

    override fun onDestroyView() {
        // Both device checks guard against the early return in onViewCreated. The LunaSmart2
        // remote control is closed, the monitor unregistered and the treatment stopped with true,
        // before the overlay, camera and timers are cleared and super runs while views still
        // exist.
        if (::device.isInitialized && device.isLunaSmart2) mViewModelGlobal.lunaSmart2closeRemoteControl()
        mViewModelGlobal.unregisterMonitor()
        if (::device.isInitialized) mViewModelGlobal.stopLuna3CleansingTreatment(true)
        hideFullScreenLoading()
        closeCamera()
        stopGentleDeepModeTimer()
        super.onDestroyView()
    }

    private fun stopTimer() {
        // Clearing the reference lets later stop calls run without acting on a finished timer.
        timer?.cancel()
        timer = null
    }

    private fun showCameraPermissionDialog() {
        // A new local dialog, not the popUpFragment field, so an open error popup is not replaced.
        // It cannot be cancelled and offers only OK, which leads to the system permission request.
        val popUpFragment = PopUpFragment.newInstance(::cameraPermissionDialogButtonClick)
        popUpFragment.title = getString(R.string.permission_enable_camera_title)
        popUpFragment.message =
            formatContent(
                getString(
                    R.string.permission_camera_cleansing
                )
            )
        popUpFragment.line = true
        popUpFragment.addButton1("ok", getString(R.string.popup_ok))
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun formatContent(dataContent: String): CharSequence {
        // The permission text is parsed as HTML so its formatting shows in the dialog body.
        return dataContent.htmlFromSafe()
    }

    internal fun cameraPermissionDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {

                // Sends the system request; its result arrives in onPermissionsResult with
                // CAMERA_PERMISSION_REQUEST.
                requestPermissions(permissions.toTypedArray(), CAMERA_PERMISSION_REQUEST)

                // Shortly after the request, remember whether the fragment is still resumed
                lifecycleScope.launch {
                    // Shorter than the 500 ms wait in onPermissionsResult, so the flag is set
                    // before the permanent-denial branch reads it.
                    delay(250)
                    isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
                }
            }
        }
        // Any tag, not only "ok", dismisses the dialog.
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Granted opens the camera, a temporary denial does nothing, and a permanent denial opens the
     * app settings page once resumed, if isGoSetPager is true.
     */
    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                when (permissionsResult.permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> {
                        openCamera()
                    }
                    is PermissionsResultStatus.DeniedTemporarily -> {
                    }
                    is PermissionsResultStatus.DeniedPermanently -> {
                        /** Permission denied permanently, need to set in settings */

                        lifecycleScope.launchWhenResumed {
                            // The settings page opens only after 500 ms of being resumed, giving
                            // the 250 ms check in cameraPermissionDialogButtonClick time to set
                            // isGoSetPager.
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
            // Targets this app's own settings page through a "package" URI; activity?.packageName
            // is null when the fragment has no activity.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.packageName, null)
            )
            // Starts the settings screen in a new task; any exception from startActivity is caught
            // and the screen stays as it is.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (ex: Exception) {
            // fail-safe
        }
    }
}
