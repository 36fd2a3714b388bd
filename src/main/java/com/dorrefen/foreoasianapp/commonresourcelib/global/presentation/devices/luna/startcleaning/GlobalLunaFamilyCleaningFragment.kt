package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.Luna4PlusLedTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.StereoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.LunaFamilySettingsData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import io.fotoapparat.Fotoapparat

// Fragment for the luna family start-cleaning screen.
class GlobalLunaFamilyCleaningFragment : BaseFragment() {

    companion object {
        private const val CAMERA_PERMISSION_REQUEST = 211
    }

    private var camera: Fotoapparat? = null
    internal lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel
    private val args by navArgs<GlobalLunaFamilyCleaningFragmentArgs>()

    val functionName by lazy { args.functionName }
    private lateinit var deviceCleansingImages: List<Int>
    private lateinit var device: Device
    private var timer: CountDownTimer? = null
    private var gentleDeepModeTimer: CountDownTimer? = null
    private var glowBoostTimer: CountDownTimer? = null
    private var isGoSetPager = false
    private var deviceColor = 0
    private var luna4MassageBean: Luna4MassageBean? = null
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { _, _ -> }
    /**
     * Permissions that need to be explicitly requested from end user.
     */
    private val permissions = listOf(
        Manifest.permission.CAMERA
    )
    private var needStopMotor = true

    override fun initLayoutResId() = R.layout.global_luna_family_start_cleaning_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal =
            ViewModelProvider(
                this,
                viewModelFactory
            )[GlobalLunaFamilyStartCleaningViewModel::class.java]

        // Plain let rather than ?.let, so a missing argument also fails the type check and takes
        // the error path.
        arguments?.getSerializable("device").let{
            if (it !is Device) {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_app_problem)
                )
                // Returns from onViewCreated, so initDevice and the resumed block never run, and
                // device stays uninitialised.
                return
            }
            device = it
        }

        // Must run before initDevice, which receives the bean.
        initLuna4MassageBean()

        mViewModelGlobal.initDevice(device, luna4MassageBean)
        deviceCleansingImages = LunaFamilySettingsData.getCleansingImages(device)

        // Deferred until the fragment is resumed, so views and listeners are set up only while the
        // screen is in front.
        lifecycleScope.launchWhenResumed {
            initUI()
            setListeners()
            setObservers()

            // Remember that the cleansing page of this device has been opened
            CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_CLEANSING_NO_FIRST + device.mac, true)
        }
    }

    /**
     * Only LunaMini4 and Luna4plus devices parse actionData into a bean, and for every other
     * device the bean stays null.
     */
    private fun initLuna4MassageBean() {
        if (device.isLunaMini4 || device.isLuna4plus) {
            val actionData = arguments?.getString("actionData") ?: ""
            luna4MassageBean = GsonUtil.jsonToBean(actionData, Luna4MassageBean::class.java)
        }
    }

    private fun initUI() {
        deviceColor = requireContext().getProductColor(device.osProductId)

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
            // Uses the nullable view because the fragment's view may be destroyed within the 300
            // ms delay, where requireView would throw.
            view?.findViewById<CircularCleansingView>(R.id.circular_cleansing_view)?.setVisible(true)
        }, 300)

        // Only Luna3Plus shows the temperature view, and every other type hides it.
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
            device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men -> {
                requireView().findViewById<TextView>(R.id.tv_tip).apply {
                    setVisible(true)
                }
                requireView().findViewById<LinearLayout>(R.id.ll_gentle_deep_start_layout).apply {
                    setVisible(true)
                }
                setModeTitle(1)
            }
            device.deviceType == DeviceType.LunaMini4 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_glow_boost).apply {
                    setVisible(true)
                }
            }
            // Luna4plus also gets the LED temperature view, in display-only mode.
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
        showFullScreenLoading()
    }

    /**
     * Forwards the mode title to the circular cleansing view.
     */
    private fun setModeTitle(function: Int) {
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).apply {
            setModeTitle(function)
        }
    }

}
