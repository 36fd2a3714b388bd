/*
 * Shows the firmware upgrade of an FAQ device in a full-screen, non-cancelable dialog, switching
 * between progress, low battery, failed and completed layouts. newInstance passes a fixed OTA
 * status that is drawn once the view exists. autoOtaNewInstance instead takes the first
 * BLE-connected device, asks the server for firmware data and then starts the upgrade. In that
 * path otaStatus and otaProgress are observed to redraw the layouts. The caller learns the outcome
 * through the block set with setOtaStatusListener, and the completed path also disconnects all
 * devices through the view model.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.utils.readFileAsString
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery.BatteryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.OtaStatus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The upgrade dialog of an FAQ device: progress, low battery, failure and completion. Started by
 * autoOtaNewInstance, it finds the connected device and starts the upgrade itself.
 */
class FAQOtaStatusFragment : DaggerDialogFragment(), AndroidExtensions {

    /**
     * Filled by the Dagger fragment base class when the fragment is attached, so it is set before
     * onViewCreated builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Compared against the values of OtaStatus; any value that matches none of them shows no
     * layout.
     */
    private var otaStatus: Int? = null
    var device: Device? = null

    private var autoOta = false // 设备自启动升级
    private var comeFrom = ""

    /**
     * Called with true from the completed confirm button and false from the failed confirm button.
     * The low battery button and the early dismissals in the auto path do not call it.
     */
    var block: ((Boolean) -> Unit)? = null
    var mFAQOtaViewModel: FAQOtaViewModel? = null
    private var platform: String? = null

    companion object {

        private const val ARG_OTA_STATUS = "ota_status"
        private const val ARG_DEVICE = "device"
        const val ARG_AUTO_OTA = "arg_auto_ota"
        private const val ARG_COME_FROM = "arg_come_from"
        private const val ARG_PLATFORM = "arg_platform"

        @JvmStatic
        fun newInstance(otaStatus: Int, device: Device?, platform: String? = null): FAQOtaStatusFragment {
            return FAQOtaStatusFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_OTA_STATUS, otaStatus)
                    putSerializable(ARG_DEVICE, device)
                    putString(ARG_PLATFORM, platform)
                }
            }
        }

        @JvmStatic
        fun autoOtaNewInstance(tag: String, device: Device?): FAQOtaStatusFragment {
            return FAQOtaStatusFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_AUTO_OTA, true)
                    putString(ARG_COME_FROM, tag)
                    putSerializable(ARG_DEVICE, device)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 and getBoolean false when a key is absent, so each factory only
            // sets the keys it needs.
            otaStatus = it.getInt(ARG_OTA_STATUS)
            autoOta = it.getBoolean(ARG_AUTO_OTA)
            comeFrom = it.getString(ARG_COME_FROM, "")
            platform = it.getString(ARG_PLATFORM)
            device = it.getSerializable(ARG_DEVICE) as Device?
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // The dialog cannot be closed by back or an outside touch, only by its buttons or the code
        // paths that dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.global_fragment_ota_status,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in onCreate because the auto path observes with
        // viewLifecycleOwner, which only exists once the view does.
        mFAQOtaViewModel = viewModel<FAQOtaViewModel>()
        device?.let { mFAQOtaViewModel?.setDevice(it) }
        platform?.let { mFAQOtaViewModel?.platform = it }
        if (autoOta) {
            // comeFrom reaches the view model only in auto mode.
            mFAQOtaViewModel?.comeFrom = comeFrom
        }
        init()
    }

    private fun init() {
        initView()
    }

    private fun initView() {
        if (autoOta) {
            // Runs in the view model's scope; the LiveData observers are still bound to the view
            // lifecycle.
            mFAQOtaViewModel?.viewModelScope?.launch {
                val allConnectedDevice = BleManager.getInstance().allConnectedDevice
                // With no connected device the dialog closes without calling block.
                if (allConnectedDevice.size <= 0) {
                    dismiss()
                    return@launch
                }
                val tempDevice = allConnectedDevice[0]
                // A null first entry stops here and leaves the dialog open with no layout shown.
                if (tempDevice == null) {
                    return@launch
                }
                // Observers are added only after a device is found, so setOtaStatus and
                // setProgress never run before that.
                mFAQOtaViewModel?.otaStatus?.observe(viewLifecycleOwner) {
                    setOtaStatus(it.value)
                }
                mFAQOtaViewModel?.otaProgress?.observe(viewLifecycleOwner) {
                    setProgress(it)
                }
                mFAQOtaViewModel?.connectedDevice = tempDevice

                // 服务器查询固件信息
                val queryServerDevice =
                    mFAQOtaViewModel?.queryFirmwareUpgradeLog(
                        tempDevice.mac
                    )
                // A false or null answer closes the dialog, but only while the fragment is still
                // added. Without an argument device the monitor is skipped, but the update still
                // starts.
                if (queryServerDevice == true) {
                    val mDevice = device
                    if (mDevice != null) {
                        mFAQOtaViewModel?.setDevice(mDevice)
                        mFAQOtaViewModel?.registerMonitor(mDevice)
                    }

                    mFAQOtaViewModel?.otaStatusStartUpdate()
                } else if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        } else {
            initOtaStatus()
        }
    }

    fun disconnect() {
        // Removing both observers keeps later status or progress values from replacing the failed
        // layout.
        if (!isVisible) return
        mFAQOtaViewModel?.otaStatus?.removeObservers(viewLifecycleOwner)
        mFAQOtaViewModel?.otaProgress?.removeObservers(viewLifecycleOwner)
        showFailedLayout()
    }

    private fun initOtaStatus() {
        when (otaStatus) {
            OtaStatus.UPGRADING.value,
            OtaStatus.CHANGE_A_TO_B.value -> showProgressLayout()
            OtaStatus.BATTERY_LOW.value -> {
                showBatteryLowLayout()
            }
            OtaStatus.DISCONNECTED.value,
            OtaStatus.FAILED.value -> showFailedLayout()
            OtaStatus.COMPLETED.value -> showCompletedLayout()
        }
    }

    /**
     * Called only from the observer, which runs while the view exists; requireView throws
     * otherwise. Example: 42 shows "42%" and sets the bar to 42.
     */
    fun setProgress(progress: Int) {
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .findViewById<TextView>(R.id.tv_progress)
            .text = "$progress%"
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .findViewById<ProgressBar>(R.id.pb_progress)
            .progress = progress
    }

    private fun showBatteryLowLayout() {
        // 标题、描述
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.ota_low_power_title)
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .findViewById<TextView>(R.id.tv_error_tip).text =
            getString(R.string.ota_low_power_desc)

        // 电量
        if (GlobalOtaViewModel.BATTERY != 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_battery_layout)
                .setVisible(true)
            requireView().findViewById<TextView>(R.id.tv_ota_battery_label).text =
                getString(R.string.ota_battery_label)
            requireView().findViewById<BatteryView>(R.id.batteryLevelView)
                .setBatteryLevel(GlobalOtaViewModel.BATTERY)
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_battery_layout)
                .setVisible(false)
        }

        // 隐藏其他 view，显示自己
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .setVisible(true)
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .setVisible(false)
        requireView().findViewById<View>(R.id.layout_ota_success)
            .setVisible(false)

        // The low battery layout reuses the failed layout with other texts; its button only
        // dismisses.
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .findViewById<CardView>(R.id.cv_confirm).setOnClickListener {
                dismiss()
            }
    }

    private fun showProgressLayout() {
        var isAnim = false
        var mOsProductId = device?.osProductId
        // A downloaded animation is used when the product type read by osProductId has a non-blank
        // page symbol and its file has content. Otherwise the bundled animation for the device
        // type is used.
        if (mOsProductId != null) {
            var productType: ProductTypeBean? =
                context?.readProductTypeBeanFromLocal(mOsProductId)
            if (productType != null) {
                val productIndexPageSymbol = productType.productIndexPageSymbol
                if (!productIndexPageSymbol.isNullOrBlank()) {
                    val otaAnimFile = mFAQOtaViewModel?.getOtaAnimFile(productIndexPageSymbol)
                    val animJson = otaAnimFile?.readFileAsString()
                    if (animJson.isNullOrBlank()) {
                        setLocalAnimFile(device)
                    } else {
                        setComposition(animJson)
                    }
                    // Set even after falling back, so the bundled animation is not loaded twice.
                    isAnim = true
                }
            }
        }
        if (!isAnim) {
            setLocalAnimFile(device)
        }
        // 设置 tip
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .findViewById<TextView>(R.id.tv_upgrading_tip).text =
            getString(R.string.ota_updating_firmware_desc)
        // 隐藏其他 view，显示自己
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .setVisible(true)
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .setVisible(false)
        requireView().findViewById<View>(R.id.layout_ota_success)
            .setVisible(false)
    }

    private fun showFailedLayout() {
        // 标题、描述
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.ota_unstable_connection_title)
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .findViewById<TextView>(R.id.tv_error_tip).text =
            getString(R.string.ota_unstable_connection_desc)

        // 隐藏其他 view，显示自己
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .setVisible(true)
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .findViewById<LinearLayout>(R.id.ll_battery_layout)
            .setVisible(false)
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .setVisible(false)
        // The bar is reset to 0 so a later progress layout starts empty.
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .findViewById<ProgressBar>(R.id.pb_progress).progress = 0
        requireView().findViewById<View>(R.id.layout_ota_success)
            .setVisible(false)
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .findViewById<CardView>(R.id.cv_confirm).setOnClickListener {
                block?.invoke(false)
                dismiss()
            }
    }

    private fun showCompletedLayout() {
        // 隐藏其他 view，显示自己
        requireView().findViewById<View>(R.id.layout_ota_success)
            .setVisible(true)
        requireView().findViewById<View>(R.id.layout_ota_failed)
            .setVisible(false)
        requireView().findViewById<View>(R.id.layout_ota_progress)
            .setVisible(false)

        requireView().findViewById<TextView>(R.id.tv_completed_tip).text =
            getString(R.string.ota_succeed_info, " ${device?.showName}")

        requireView().findViewById<CardView>(R.id.cv_completed_confirm)
            .setOnClickListener {
                block?.invoke(true)
                dismiss()
                // The result and dismiss come before disconnecting all devices.
                mFAQOtaViewModel?.disconnectAllDevice()
            }
    }

    fun setOtaStatus(otaStatus: Int) {
        Log.d("OtaStatusFragment", "setOtaStatus: $otaStatus")
        this.otaStatus = otaStatus
        // Before the view exists the status is only stored. In non-auto mode initView draws it
        // once the view is created.
        if (view != null) {
            initOtaStatus()
        }
    }

    /**
     * block gets the result: true after a completed upgrade, false after a failed or disconnected
     * one.
     */
    fun setOtaStatusListener(block: (Boolean) -> Unit) {
        this.block = block
    }

    private val androidExtensionsImpl = AndroidExtensionsImpl()

    override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int,
        viewClass: Class<T>
    ): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

    private fun setLocalAnimFile(mDevice: Device?) {
        // Maps the device type to a bundled animation name; other types get no name.
        // setComposition only runs when FileUtil.getJson returns non-blank content.
        val jsonAnimFileName = when {
            mDevice?.deviceType is DeviceType.Ufo || mDevice?.deviceType == DeviceType.UfoMini ||
                mDevice?.deviceType == DeviceType.Ufo2 || mDevice?.deviceType == DeviceType.UfoMini2 ||
                mDevice?.deviceType == DeviceType.Ufo3 || mDevice?.deviceType == DeviceType.Ufo3mini
                || mDevice?.deviceType == DeviceType.Ufo3go || mDevice?.deviceType == DeviceType.Ufo3led -> "ota_ufo.json"
            mDevice?.deviceType is DeviceType.Bear -> "ota_bear.json"
            mDevice?.deviceType is DeviceType.BearMini -> "ota_bearmini.json"
            mDevice?.deviceType is DeviceType.Luna3 || mDevice?.deviceType == DeviceType.Luna3Men
                || mDevice?.deviceType == DeviceType.Luna4 || mDevice?.deviceType == DeviceType.Luna4Men
            -> "ota_luna3.json"
            mDevice?.deviceType is DeviceType.Luna3Plus || mDevice?.deviceType == DeviceType.Luna4Plus
            -> "ota_luna3plus.json"
            mDevice?.deviceType is DeviceType.LunaMini3 || mDevice?.deviceType == DeviceType.LunaMini4
            -> "ota_lunamini3.json"
            mDevice?.deviceType is DeviceType.LunaFofo -> "ota_fofo.json"
            else -> ""
        }
        val file = FileUtil.getJson(context, jsonAnimFileName)
        val animJson = file
        if (!animJson.isNullOrBlank()) setComposition(animJson)
    }

    private fun setComposition(animJson: String) {
        requireView().findViewById<LottieAnimationView>(R.id.animation_view).apply {
            // The animator listener does nothing on any event; the animation is loaded from the
            // JSON and started at once.
            setAnimationFromJson(animJson, null)
            addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            playAnimation()
        }
    }

    /**
     * The provider is scoped to this fragment, so each fragment gets its own FAQOtaViewModel,
     * built by the injected factory.
     */
    protected inline fun <reified T : ViewModel> viewModel(): T {
        return ViewModelProvider(this, viewModelFactory).get(T::class.java)
    }
}
