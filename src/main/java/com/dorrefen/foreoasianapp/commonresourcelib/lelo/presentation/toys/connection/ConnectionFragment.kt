/*
 * Runs the screen that connects a Bluetooth device, or first scans for one by its name list, and
 * then waits for the user to confirm on the device. onViewCreated reads the arguments and chooses
 * the scan path or the direct-connect path. The view model's live data then reports found devices,
 * connection state and confirmation, and the observers and render turn these into prompts,
 * animations and navigation. A confirmed connection opens the index page, or, when an action type
 * was given, reads the usage log and hands off to DeviceNavigateUtils. Alongside this, a 10-second
 * job reveals a cannot-connect link and two 30-second timers offer retry or disconnect.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.LeloBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.PlayVideoOfConnectDeviceView
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage.IndexPageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductGroupMapFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductIdByNameFromLocal
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expects arguments built by createBundle or createScanBundle; with no arguments, or no device in
 * them, it goes straight back.
 */
class ConnectionFragment : LeloBaseBluetoothFragment() {
    /**
     * Created in onViewCreated before setListener and setObservers run, since both of them use it.
     */
    lateinit var viewModel: ConnectionViewModel

    /**
     * The device from the arguments; its photo is copied onto a scanned device, and onConnect uses
     * its mac to read the serial number.
     */
    private var device: Device? = null

    /**
     * 安全访问提示框
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag ->
        openConfirmationDialogButtonClick(dialog, tag)
    }

    /**
     * Reveals the cannot-connect link after 10 seconds; it is cancelled once a device is found,
     * once the device is ready, or when the view is destroyed.
     */
    private var delayJob: Job? = null

    /**
     * Holds the 30-second confirmation timeout started in setConfirmExpiredTimer; it is cancelled
     * on confirmation, when access data already exists, or in onDestroyView.
     */
    private var delayJob1: Job? = null

    /**
     * Set only on the direct-connect path; in onConnect, a non-empty value means the usage log is
     * read and the action runs, otherwise the index page opens.
     */
    private var actionType: String? = null

    private var actionData: String? = null

    /**
     * Shown from the cannot-connect link and dismissed in onDestroyView.
     */
    var bleConnectFailedDialog: DialogFragment? = null

    private var functionName: String? = null
    private var isReadMotorLevel: Boolean? = false
    /**
     * When the argument is missing or null, onViewCreated stores 1.
     */
    private var deviceSettingType: Int? = null
    private var targetResourceKey: String? = null

    //外层设备库是不是重新打开的，扫描超时要重新打这个扫描
    var isOpenFromToyPager = true

    /**
     * Stays true until render sees DeviceReady; the retry dialog of showTimeOutDialog appears only
     * while it is true.
     */
    private var isScanTimeOut = true

    override fun initLayoutResId(): Int = R.layout.fragment_connection

    companion object {
        const val KEY_DEVICE = "device"
        const val KEY_IS_OPEN_FROM_TOY_PAGER = "isOpenFromToyPager"
        const val KEY_IS_OPEN_FROM_CONNECT_PAGER = "isOpenFromConnectPager"
        const val KEY_ACTION_TYPE = "actionType"
        private const val KEY_FUNCTION_NAME = "functionName"
        const val KEY_ACTION_DATA = "actionData"
        const val DEVICE_SETTING_TYPE = "device_setting_type"
        const val IS_READ_MOTOR_LEVEL = "is_read_motor_level"
        const val RESOURCES_KEY = "resources_key"
        val leloUsageLogLock = Any()
        var isReadLELOUsageLog: Boolean = true

        /**
         * Builds arguments for the direct-connect path. It does not put
         * KEY_IS_OPEN_FROM_TOY_PAGER, so onViewCreated reads that key as false and connects to
         * this device without scanning. The literal keys equal the constants above, and
         * onViewCreated reads actionData back with getString.
         */
        fun createBundle(
            device: Device,
            actionType: String?,
            functionName: String?,
            actionData: Any?,
            targetResourceKey: String? = null,
            deviceSettingType: Int? = null,
            isReadMotorLevel: Boolean? = false
        ): Bundle {
            return bundleOf(
                "device" to device,
                "actionType" to actionType,
                "functionName" to functionName,
                "actionData" to actionData,
                RESOURCES_KEY to targetResourceKey,
                "device_setting_type" to deviceSettingType,
                "is_read_motor_level" to isReadMotorLevel
            )
        }

        /**
         * Builds arguments for the scan path: with isOpenFromToyPager true, onViewCreated scans
         * for the device's nameList.
         */
        fun createScanBundle(device: Device, isOpenFromToyPager: Boolean): Bundle {
            return bundleOf(
                "device" to device,
                "isOpenFromToyPager" to isOpenFromToyPager
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ConnectionViewModel::class.java)
        setListener()
        setObservers()
        arguments?.let {
            // A missing key reads as false, so only a bundle from createScanBundle with true takes
            // the scan path.
            isOpenFromToyPager = it.getBoolean(KEY_IS_OPEN_FROM_TOY_PAGER)
            device = it.getSerializable(KEY_DEVICE) as? Device
            if (isOpenFromToyPager) {
                if (device == null) {
                    onBackPressed()
                } else {
                    // The scan path matches the animation by the whole name list; the connect path
                    // below matches by the single device name.
                    initView(device?.nameList)
                    doConnectCheck { scanDevice() }
                }
            } else {
                actionType = it.getString(KEY_ACTION_TYPE)
                functionName = it.getString(KEY_FUNCTION_NAME)
                actionData = it.getString(KEY_ACTION_DATA)
                targetResourceKey = it.getString(RESOURCES_KEY)
                deviceSettingType = it.getInt(DEVICE_SETTING_TYPE, 1)
                isReadMotorLevel = it.getBoolean(IS_READ_MOTOR_LEVEL, false)
                if (device == null) {
                    onBackPressed()
                } else {
                    initView(device?.name)
                    doConnectCheck { connectDevice() }
                }
            }
        } ?: run {
            onBackPressed()
        }
    }

    /**
     * Needs both the device and its nameList to be non-null. Each call, including a retry, starts
     * another retry timer.
     */
    fun scanDevice() {
        showTimeOutDialog()
        viewModel.scanDevice(device!!.nameList!!)
    }

    /**
     * Starts another retry timer, then passes the device and actionType to the view model.
     */
    fun connectDevice() {
        showTimeOutDialog()
        viewModel.connectDevice(device!!,actionType)
    }

    /**
     * Each call starts its own 30-second timer bound to the view lifecycle, so pressing retry
     * starts another one. The dialog appears only if DeviceReady has not yet cleared
     * isScanTimeOut. A timer that runs out while the screen is stopped (app in the background)
     * shows the dialog when the screen starts again, since it cannot be shown after the state is
     * saved.
     */
    private fun showTimeOutDialog(){
        // 当扫描定时器开启后，开启弹窗显示定时任务
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // 30秒后执行弹窗显示逻辑
            delay(30 * 1000L)
            if (isScanTimeOut) {
                createRetryScanDialog()
            }
        }
    }

    /**
     * 弹出扫描弹窗
     */
    private fun createRetryScanDialog() {
        val popupFragment = PopUpFragment.newInstance { dialog, tag ->
            createRetryScanDialogButtonClick(dialog, tag)
        }
        popupFragment.line = false
        popupFragment.message = getString(R.string.find_device_bl_retry_dialog_message)
        popupFragment.addButton1("positive", getString(R.string.find_device_bl_retry_dialog_retry))
        popupFragment.addButton3("cancel", getString(R.string.btn_cancel))
        popupFragment.isCancelable = false
        popupFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * 扫描超时弹窗点击事件
     * @param tag String
     */
    fun createRetryScanDialogButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "positive" -> {
                // Retry repeats whichever path onViewCreated chose, using the same
                // isOpenFromToyPager flag.
                if (isOpenFromToyPager) {
                    scanDevice()
                } else {
                    connectDevice()
                }
            }
            "cancel" -> {
                viewModel.disconnectTheDevice()
                onBackPressed()
            }
        }
    }


    /**
     * 设置点击事件
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun setListener() {
        requireView().run {

            // 设置导航栏点击事件
            findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
                // The toolbar's back button disconnects first, then leaves through onBackPressed.
                viewModel.disconnectTheDevice()
                onBackPressed()
            }
        }

        //设置10秒树不能连接的字体下划线和点击事件
        delayJob = GlobalScope.launch {
            delay(10 * 1000L)
            withContext(Dispatchers.Main) {
                requireView().run {
                    findViewById<TextView>(R.id.cannot_connect_text).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cannot_connect_text).paint.flags =
                        Paint.UNDERLINE_TEXT_FLAG //下划线
                    findViewById<TextView>(R.id.cannot_connect_text).setOnClickListener {
                        // Showing the dialog can throw, for example after the state has been
                        // saved; any exception is only logged.
                        try {
                            bleConnectFailedDialog =
                                BLEConnectFailedDialog.newInstance(false, null)
                            bleConnectFailedDialog?.let {
                                it.setCancelable(false)
                                it.show(
                                    parentFragmentManager,
                                    "BLEConnectFailedDialog"
                                )
                            }
                        } catch (ex: Exception) {
                            Log.d("BLEConnectingDialog", ex.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据设备名称加载相对应的lottie提示动画
     */
    private fun initView(deviceName: String?) {
        requireView().run {
            findViewById<TextView>(R.id.tv_boot_hint_text).text =
                formatString(getString(R.string.connect_message))
            context?.let {
                it.getProductGroupMapFromLocal()?.let {
                    for (m in it.entries) {
                        val productTypeList = m.value.productTypeList
                        productTypeList?.let {
                            for (product in productTypeList) {
                                if (product.productBluetoothName.contains(deviceName)) {
                                    if (product.powerOnVideo?.endsWith(
                                            ".json"
                                        ) == true
                                    ) {
                                        playStartConnectLottieAinm(product.powerOnVideo)
                                    } else {
                                        playStartConnectLottieAinm()
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }

            playStartConnectLottieAinm()
        }
    }

    /**
     * 根据设备名称加载相对应的lottie提示动画
     */
    private fun initView(nameList: List<String>?) {
        requireView().run {
            findViewById<TextView>(R.id.tv_boot_hint_text).text =
                formatString(getString(R.string.connect_message))
            context?.let {
                it.getProductGroupMapFromLocal()?.let {
                    for (m in it.entries) {
                        val productTypeList = m.value.productTypeList
                        productTypeList?.let {
                            for (product in productTypeList) {
                                if (nameList?.contains(product.productBluetoothName.first()) == true) {
                                    if (product.powerOnVideo?.endsWith(
                                            ".json"
                                        ) == true
                                    ) {
                                        playStartConnectLottieAinm(product.powerOnVideo)
                                    } else {
                                        playStartConnectLottieAinm()
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }

            playStartConnectLottieAinm()
        }
    }

    /**
     * 播放json动画
     */
    private fun playSecurityAccessLottieAnim(fileName: String? = null) {
        requireView().run {
            findViewById<FrameLayout>(R.id.fl_video_frame_layout).visibility = View.INVISIBLE
            findViewById<Group>(R.id.view_group_json_layout).visibility = View.VISIBLE

            val resourceName = fileName?.takeIf { it.isNotEmpty() } ?: when {
                device?.name?.startsWith("F1S", ignoreCase = true) == true ->
                    "f1s_confirmconnection.json"
                device?.name?.startsWith("Tiani", ignoreCase = true) == true ->
                    "tiani_confirmconnection.json"
                device?.name?.startsWith("Ida", ignoreCase = true) == true ->
                    "ida_confirmconnection.json"
                device?.name?.startsWith("TOR", ignoreCase = true) == true ->
                    "TOR3_confirmconnection.json"
                device?.name?.startsWith("hugo", ignoreCase = true) == true ->
                    "hugo2_confirmconnection.json"
                else -> null
            }

            resourceName?.let {
                if (FileUtil.isFileExistsAssetsDir(it, context)) {
                    findViewById<LottieAnimationView>(R.id.animationView).run {
                        setAnimation(it)
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                } else {
                    toast(getString(R.string.app_update_message))
                    popBackStack()
                }
            }
        }
    }

    /**
     * 播放json动画
     */
    private fun playStartConnectLottieAinm(fileName: String? = null) {
        requireView().run {
            findViewById<FrameLayout>(R.id.fl_video_frame_layout).visibility = View.INVISIBLE
            findViewById<Group>(R.id.view_group_json_layout).visibility = View.VISIBLE

            val resourceName = fileName?.takeIf { it.isNotEmpty() } ?: when {
                device?.name?.startsWith("F1S", ignoreCase = true) == true ->
                    "f1s_connection.json"
                device?.name?.startsWith("Tiani", ignoreCase = true) == true ->
                    "tiani_connection.json"
                device?.name?.startsWith("Ida", ignoreCase = true) == true ->
                    "ida_connection.json"
                device?.name?.startsWith("TOR", ignoreCase = true) == true ->
                    "TOR3_connection.json"
                device?.name?.startsWith("hugo", ignoreCase = true) == true ->
                    "hugo2_connection.json"
                else -> null
            }

            resourceName?.let {
                if (FileUtil.isFileExistsAssetsDir(it, context)) {
                    findViewById<LottieAnimationView>(R.id.animationView).run {
                        setAnimation(it)
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                } else {
                    toast(getString(R.string.app_update_message))
                    popBackStack()
                }
            }
        }
    }

    /**
     * The reverse of the animation methods: shows the video frame and hides the animation group.
     * The frame's visibility is what render and the confirmation observer check to choose between
     * video and animation.
     */
    private fun playStartConnectVideo() {
        requireView().run {
            findViewById<FrameLayout>(R.id.fl_video_frame_layout).visibility = View.VISIBLE
            findViewById<Group>(R.id.view_group_json_layout).visibility = View.INVISIBLE
            findViewById<PlayVideoOfConnectDeviceView>(R.id.view_video).playStartConnectVideo()
        }
    }

    private fun setObservers() {
        // Reached on the scan path once the view model finds a device by name.
        viewModel.devicesFindLiveData.observe(viewLifecycleOwner, { device ->
            viewModel.getConnectedDevice()?.osProductId = context?.readProductIdByNameFromLocal(device.name)
            // The lambda parameter hides the field, so the photo comes from the argument device
            // through this@ConnectionFragment.
            viewModel.getConnectedDevice()?.photo = this@ConnectionFragment.device?.photo
            // A found device keeps the cannot-connect link from appearing.
            delayJob?.cancel()
            viewModel.connectDevice(device,actionType)
        })
        viewModel.viewState.observe(viewLifecycleOwner, { viewStateLelo ->
            render(viewStateLelo)
        })
        viewModel.connectionConfirmed.observe(viewLifecycleOwner, {
            if (it) {
                // Reset so that a true value is handled once; LiveData would otherwise deliver the
                // last value again to a new observer, for example after the view is recreated.
                viewModel.connectionConfirmed.setValue(false)
                // Stops the 30-second confirmation failure dialog.
                delayJob1?.cancel()
                requireView().run {
                    // In video mode the success clip plays before onConnect; in animation mode the
                    // device ownership check runs at once.
                    if (findViewById<FrameLayout>(R.id.fl_video_frame_layout).visibility == View.VISIBLE) {
                        findViewById<PlayVideoOfConnectDeviceView>(R.id.view_video).playConnectDeviceSuccessVideo {
                            onConnect()
                        }
                    } else {
                        viewModel.isUsersDeviceContain(viewModel.getConnectedDevice()) {
                            // On the scan path, a device that is not among the user's devices is
                            // disconnected and the screen closes.
                            if (isOpenFromToyPager && !it) {
                                onBackPressed()
                                viewModel.disconnectTheDevice()
                            } else {
                                onConnect()
                            }
                        }
                    }
                }
            }
        })

        // Fires after onConnect calls readUsageLog, and completes the hand-off to the action.
        viewModel.readUsageLogEvent.observe(viewLifecycleOwner, {
            actionOnConnectSuccess()
        })
    }

    /**
     * Reacts only to DeviceReady; every other connection state is ignored here.
     */
    private fun render(viewStateLelo: LeloConnectionViewState) {
        if (viewStateLelo.connectionState is ConnectionState.DeviceReady) {
            delayJob?.cancel()
            // Stops the retry dialog from appearing even if a showTimeOutDialog timer is still
            // waiting.
            isScanTimeOut = false
            // Starts a confirmation timeout each time a DeviceReady state arrives.
            setConfirmExpiredTimer()
            // Without stored access data the user must confirm on the device: the texts switch to
            // the confirm message, and the security clip or animation plays in the mode already
            // shown. If observeConfirmation is false, nothing else happens and the timer keeps
            // running.
            if (viewModel.getAccessData().isNullOrBlank()) {
                if (viewModel.observeConfirmation) {
                    requireView().run {
                        findViewById<TextView>(R.id.tv_connect_tips_title).text =
                            getString(R.string.confirm_tips_title)
                        findViewById<TextView>(R.id.tv_boot_hint_text).text = formatString(
                            getString(R.string.confirm_message)
                        )
                        if (findViewById<FrameLayout>(R.id.fl_video_frame_layout).visibility == View.VISIBLE) {
                            findViewById<PlayVideoOfConnectDeviceView>(R.id.view_video).playSecurityAccessVideo()
                        } else {
                            playSecurityAccessLottieAnim()
                        }
                        viewModel.startObserveForConfirmation()
                    }
                }
            } else {
                // With access data present, confirmation is observed without a prompt, and the
                // timer just started is cancelled.
                viewModel.startObserveForConfirmation()
                delayJob1?.cancel()
            }
        }
    }

    /**
     * Converts the HTML resource strings used for the hint texts.
     */
    private fun formatString(htmlString: String): CharSequence {
        return htmlString.htmlFromSafe()
    }

    /**
     * Replaces the popUpFragment field with a dialog whose ok tag only dismisses;
     * actionOnConnectSuccess uses it for the Error message.
     */
    private fun showMessage(message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }.also { it.line = false }
        popUpFragment.message = message
        popUpFragment.show(
            childFragmentManager,
            "PopUpFragment"
        )
    }

    /**
     * 安全访问提示框点击事件
     * @param tag 按键对应的tag
     */
    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 设置30秒发送指令后的未收到返回，提示是否断开连接
     */
    private fun setConfirmExpiredTimer() {
        // Like the scan timer, this waits for the screen to be started before showing its dialog,
        // so a timer that runs out in the background shows it on the return. It is cancelled on
        // confirmation, when access data is present, and in onDestroyView. 30 * 1000 ms is 30
        // seconds.
        delayJob1 = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay((30 * 1000).toLong())
            withContext(Dispatchers.Main) {
                // The field now points to the latest dialog; its single ok button disconnects and
                // leaves through openConfirmationDialogButtonClick.
                popUpFragment =
                    PopUpFragment.newInstance { dialog, tag ->
                        openConfirmationDialogButtonClick(dialog, tag)
                    }.also {
                        it.line = false
                        it.setCancelable(false)
                        it.message = getString(R.string.confirm_fail_message)
                        it.addButton1("ok", getString(R.string.lelo_platform_button_difconnect))
                        it.show(
                            childFragmentManager,
                            "PopUpFragment"
                        )
                    }
            }
        }
    }

    /**
     * 安全访问提示框点击事件
     * @param tag 按键对应的tag
     */
    fun openConfirmationDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                // Disconnects before dismissing and leaving; onBackPressed then disconnects again
                // before popping.
                viewModel.disconnectTheDevice()
                dialog.dismissAllowingStateLoss()
                onBackPressed()
            }
        }
    }

    fun onConnect() {
        if (!actionType.isNullOrEmpty()) {
            device?.let {
                // The first value of the pair is written onto the argument device as its serial
                // number before the usage log is read.
                viewModel.getSnAndFirmwareData(it.mac.toString()).first.let { sn ->
                    it.serialNumber = sn
                }
                // The result comes back through readUsageLogEvent, which then calls
                // actionOnConnectSuccess.
                viewModel.readUsageLog(it, false, deviceSettingType, isReadMotorLevel)
            } ?: run {
                // Without an argument device, the usage log read is skipped and the action runs at
                // once.
                actionOnConnectSuccess()
            }
        } else {
            // Without an action type, the connected device is taken to the index page.
            navigateIndexPageFragment()
        }
    }

    private fun actionOnConnectSuccess() {
        // Does nothing when no device is connected. actionType must be non-null here, which
        // onConnect ensures before either path reaches this method.
        viewModel.getConnectedDevice()?.let {
            DeviceNavigateUtils.actionOnConnectSuccess(
                this,
                actionType!!,
                actionData = actionData,
                functionName = functionName,
                device = viewModel.getConnectedDevice()!!,
                softwareVersion = viewModel.readSoftwareVersion(viewModel.getConnectedDevice()!!),
                targetResourceKey = targetResourceKey,
                untreatedBlock = {
                    showMessage("Error")
                }
            )
        }
    }

    /**
     * Requires a connected device, and passes it to IndexPageFragment.createBundle with true.
     */
    private fun navigateIndexPageFragment() {
        navigate(
            R.id.action_connectionFragment_to_indexPageFragment,
            IndexPageFragment.createBundle(viewModel.getConnectedDevice()!!, true)
        )
    }

    /**
     * Disconnects before popping; a bare popBackStack, as in the animation methods, does not.
     */
    override fun onBackPressed() {
        viewModel.disconnectTheDevice()
        popBackStack()
    }

    /**
     * The two delay jobs (the cannot-connect one in GlobalScope) are cancelled here, before the
     * view goes away. The player is released while the view still exists.
     */
    override fun onDestroyView() {
        bleConnectFailedDialog?.dismissAllowingStateLoss()
        delayJob?.cancel()
        delayJob1?.cancel()
        // Unregisters the view model's monitor while the view is being torn down, before the video
        // player is released.
        viewModel.unregisterMonitor()
        requireView().run {
            findViewById<PlayVideoOfConnectDeviceView>(R.id.view_video).releasePlayer()
        }
        super.onDestroyView()
    }

    /**
     * Resumes the connect video each time the screen becomes visible; onStop pauses it.
     */
    override fun onStart() {
        super.onStart()
        requireView().run {
            findViewById<PlayVideoOfConnectDeviceView>(R.id.view_video).playVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        requireView().run {
            findViewById<PlayVideoOfConnectDeviceView>(R.id.view_video).pausePlayer()
        }
    }
}
