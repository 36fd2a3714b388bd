/*
 * Runs the screen that finds and connects a Bluetooth device during registration, then routes the
 * user onward. onViewCreated styles the view from the theme, starts a 30-second timeout, plays a
 * power-on animation and wires the ViewModel's LiveData, then 200 ms later calls connectDevice to
 * connect by MAC or scan by Bluetooth names. Each viewState goes through render, which manages the
 * retry dialog and reacts to ready, disconnected, charging and OTA-needed states. A ready device
 * goes to an OTA prompt, the barcode scanner or the register screen. Cancel and back paths end in
 * popBackDisConnectDevice, and analytics events record display, connect and device-info results.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.dorrefen.common.Error
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.GlobalBarcodeScannerFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.copyTextToClip
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getGroupSubTitle
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.logan.ktoast.toast
import kotlinx.android.synthetic.main.global_find_device_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalFindDeviceFragment : GlobalBaseBluetoothFragment() {

    /**
     * Navigation arguments. args.device is read throughout and has its mac overwritten in
     * onDeviceSelected.
     */
    internal val args: GlobalFindDeviceFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated. onDestroyView and every dialog callback use it, so they may only
     * run after the view has been created.
     */
    private lateinit var mViewModelGlobal: GlobalFindDeviceViewModel
    /**
     * Starts as a default instance and is replaced by showMessage and showDisconnectedMessage. Its
     * buttons route to onDialogButtonClick.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
    /**
     * Held so render can check whether an OTA prompt or OTA status dialog is already visible
     * before it shows another.
     */
    private var mGlobalDeviceOtaFragment : GlobalDeviceOtaFragment? = null
    private var mAutoGlobalOtaNewInstance : GlobalOtaStatusFragment? = null
    private var faqAutoOtaNewInstance : FAQOtaStatusFragment? = null
    /**
     * The 30-second timeout job. It is cancelled by reportConnectResult, by the DeviceReady branch
     * of render and by onDestroyView.
     */
    private var delayJob : Job? = null
    /**
     * Only created in createRetryScanDialog. retryScanDialogIsShown guards every later access to
     * it.
     */
    private lateinit var retryScanDialog: PopUpFragment

    /**
     * Recomputed from args.themeIndex on each read rather than cached.
     */
    override val themeStyle: ThemeStyle? get() {
        return ThemeStyle.fromIndex(args.themeIndex)
    }

    /**
     * Exposed through the accessor pair below so other code can set it. It is dismissed in
     * onDestroyView.
     */
    private var bleConnectFailedDialog: DialogFragment? = null
    fun getBleConnectFailedDialog(): DialogFragment? = bleConnectFailedDialog
    fun setBleConnectFailedDialog(v: DialogFragment?) {
        bleConnectFailedDialog = v
    }

    /**
     * Light for the two listed themes, and dark for any other non-null theme. With no theme it
     * falls back to CommonLibConfig.isGlobalType(). The result picks text colours, the OTA dialog
     * variant and the error dialog colours.
     */
    private fun isLightTheme(): Boolean {
        return when (themeStyle) {
            null -> CommonLibConfig.isGlobalType()
            ThemeStyle.DORREFEN, ThemeStyle.CNFOREO -> true
            else -> false
        }
    }

    /**
     * Does nothing for null. Otherwise it stores the type in CommonLibConfig and asks the host to
     * restyle, but only if the host is a NavHostActivity.
     */
    private fun updateHostTheme(currentDeviceType: Int? = null) {
        currentDeviceType?.let {
            CommonLibConfig.currentDeviceType = it
            (activity as? NavHostActivity)?.updateHostTheme()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportDisplay()

        setHandleBackPressedEnable(true)
        // Theme to device-type index: DORREFEN 0, FAQ 1, LELO 2. The host theme is updated only when
        // the index differs from the current one. Any other theme leaves it unchanged.
        val theme = when (themeStyle) {
            ThemeStyle.DORREFEN -> 0
            ThemeStyle.FAQ -> 1
            ThemeStyle.LELO -> 2
            else -> null
        }
        if (theme != null && theme != CommonLibConfig.currentDeviceType) {
            updateHostTheme(theme)
        }

        // The light branch only recolours text. The dark branch also blackens the background and
        // toolbar, swaps the back icon and uses a different turn-on message string.
        if (isLightTheme()) {
            view_text_connecting.setTextColor(resources.getColor(R.color.slate))
            toolbar.titleText.setTextColor(resources.getColor(R.color.slate))
            cannot_connect_text.setTextColor(resources.getColor(R.color.slate))
            text_view_message.text =
                resources.getString(R.string.device_registration_turn_on_device_message)
        } else {
            text_view_message.setTextColor(Color.WHITE)
            view_text_connecting.setTextColor(resources.getColor(R.color.white))
            view.setBackgroundColor(Color.BLACK)
            toolbar.setBackgroundColor(Color.BLACK)
            toolbar.titleText.setTextColor(Color.WHITE)
            toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back_shop)
            cannot_connect_text.setTextColor(resources.getColor(R.color.white))
            text_view_message.text =
                resources.getString(R.string.faq_device_registration_turn_on_device_message)
        }

        // The subtitle is null when the fragment has no context. The null is still passed to
        // isPeach2Series.
        val seriesSubTitle = context?.let { it.getGroupSubTitle(args.device.osProductId) }
        // This must stay after the theme block, because it overwrites the message that block
        // chose.
        if (args.device.isPeach2Series(seriesSubTitle)) {
            text_view_message.text =
                resources.getText(R.string.device_registration_plug_in_power_cord_message)
        }

        toolbar.setClickListenersLeft {
            onBackPressed()
        }

        // Report a timeout if the connection has not completed after 30 seconds
        delayJob = GlobalScope.launch {
            delay(30_000)
            withContext(Dispatchers.Main) {
                reportConnectResult("time out")
            }
        }
        playJsonAnim()

        // The ViewModel is scoped to this fragment and built with the inherited viewModelFactory.
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalFindDeviceViewModel::class.java)
        mViewModelGlobal.setMResources(resources)

        // Bound to viewLifecycleOwner, so render only runs while the view exists.
        mViewModelGlobal.viewState.observe(viewLifecycleOwner, Observer {
            render(it)
        })

        // Set here, before connectDevice runs 200 ms later below.
        mViewModelGlobal.scanDevice = args.device

        // A successful device-info update always registers args.device, not the connected device.
        mViewModelGlobal.updateDeviceInfoSuccessEvent.observe(viewLifecycleOwner, Observer {
            val action =
                GlobalFindDeviceFragmentDirections.actionFindDeviceFragmentToRegisterDeviceFragment(
                    args.device
                )
            navigate(action)
        })

        mViewModelGlobal.updateDeviceInfoerrorEvent.observe(viewLifecycleOwner, Observer {
            showMessage(getString(R.string.popup_error), it)
        })

        // A found device with testing == 1 takes the test path. It records its product id, saves
        // it, opens the all-devices page with from_register set, and one second later sends
        // CLOSE_REGISTER_DEVICE_PAGE on the bus. Any other found device logs "success" and is
        // connected.
        mViewModelGlobal.navigateOnDevicesFindEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.testing == 1) {
                    RegisterCategoryListUtils.registerSuccessDeviceOsProductId = it.osProductId
                    mViewModelGlobal.saveTestDevice(it)
                    val bundle = bundleOf("device" to it, "from_register" to true)
                    navigate(R.id.action_findDeviceFragment_to_globalAllDeviceFragment, bundle)
                    view.postDelayed({ CommonRxBus.send(CommonEvent(EventType.CLOSE_REGISTER_DEVICE_PAGE)) }, 1000)
                } else {
                    reportGetDeviceInfoResult("success")
                    mViewModelGlobal.connectDevices(it)
                }
            }
        }

        mViewModelGlobal.showNetworkErrorDialog.observe(viewLifecycleOwner){ show ->
            if (show) {
                showNetworkErrorDialog()
            }
        }

        // Runs on IO, waits 200 ms, then hops to Main, because connectDevice touches the fragment
        // and its context.
        mViewModelGlobal.viewModelScope.launch(Dispatchers.IO) {
            delay(200)
            withContext(Dispatchers.Main) {
                connectDevice()
            }
        }

        // A true value means the device cannot be registered. The result is logged and the error
        // dialog is shown.
        mViewModelGlobal.showDeviceErrorDialog.observe(viewLifecycleOwner) { value ->
            if (value) {
                reportGetDeviceInfoResult("already registered")
                setUpBottomSheetDialogNotAbleToRegister()
            }
        }

        // Maps error types to analytics strings. Example: a HttpError logs "network error", and an
        // unlisted type logs "other error".
        mViewModelGlobal.errorEvent.observe(viewLifecycleOwner) { error ->
            error?.let {
                when(error){
                    is Error.TimeOutError -> reportGetDeviceInfoResult("time out")
                    is Error.ConnectionError, is Error.HttpError -> reportGetDeviceInfoResult("network error")
                    else -> reportGetDeviceInfoResult("other error")
                }
            }
        }
    }

    /**
     * After the inherited back handling, the flow always disconnects, clears devices, stops
     * scanning and finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        popBackDisConnectDevice()
    }

    /**
     * There are three paths. With isGetDeviceInfoFlag set and a MAC present, it connects directly.
     * With the flag set and no MAC, it scans for the product's locally stored Bluetooth names.
     * Without the flag, it scans for args.device.nameList, or the local names if that list is
     * null. Example: a Faq102 with nameList ["A","B"] scans ["TNT","A","B"]. If the context,
     * product bean or name list is missing, nothing is started.
     */
    fun connectDevice() {
        if (args.device.isGetDeviceInfoFlag) {
            if (!args.device.mac.isNullOrEmpty()) {
                mViewModelGlobal.connectDevices(args.device)
            } else {
                context?.let { context ->
                    context.readProductTypeBeanFromLocal(args.device.osProductId)?.let { bean ->
                        bean.productBluetoothName?.let { list ->
                            val resultList = arrayListOf<String>()
                            if (args.device.isFaqDevice()) {
                                resultList.add("TNT")
                            }
                            resultList.addAll(list)
                            mViewModelGlobal.scanDevices(resultList)
                        }
                    }
                }
            }
        } else {
            args.device.nameList?.let {
                val resultList = arrayListOf<String>()
                if (args.device.isFaqDevice()) {
                    resultList.add("TNT")
                }
                resultList.addAll(it)
                mViewModelGlobal.scanDevices(resultList)
            } ?: context?.let { context ->
                context.readProductTypeBeanFromLocal(args.device.osProductId)?.let { bean ->
                    bean.productBluetoothName?.let { list ->
                        val resultList = arrayListOf<String>()
                        if (args.device.isFaqDevice()) {
                            resultList.add("TNT")
                        }
                        resultList.addAll(list)
                        mViewModelGlobal.scanDevices(resultList)
                    }
                }
            }
        }
    }

    /**
     * Covers only Faq101 to Faq103. Faq202 is not included, unlike the check in
     * normalDeviceConnectSuccess.
     */
    private fun Device.isFaqDevice() = deviceType == DeviceType.Faq101 || deviceType == DeviceType.Faq102 || deviceType == DeviceType.Faq103

    override fun initLayoutResId(): Int {
        return R.layout.global_find_device_fragment
    }

    /**
     * Tracks whether retryScanDialog was shown. It is also what keeps the lateinit dialog from
     * being read before creation.
     */
    private var retryScanDialogIsShown = false

    private fun render(viewState: FindDeviceViewState) {
        // Each state with showRetryOption dismisses any existing retry dialog and builds a new
        // one, so repeated states leave one dialog. The first state without the option dismisses
        // it once.
        if (viewState.showRetryOption) {
            if (retryScanDialogIsShown) {
                retryScanDialog.dismissAllowingStateLoss()
            }
            createRetryScanDialog()
            retryScanDialogIsShown = true
        } else if (retryScanDialogIsShown) {
            retryScanDialog.dismissAllowingStateLoss()
            retryScanDialogIsShown = false
        }
        when (viewState.connectionState) {
            is ConnectionState.ConnectedNeedOTA -> {
                // Sets the shared flag, then rewrites the state to DeviceReady through mutatePost,
                // so the OTA check in the DeviceReady branch follows.
                GlobalAllDevicesFragment.isConnectedNeedOTAFlag = true
                mViewModelGlobal.viewState.mutatePost { copy(connectionState = ConnectionState.DeviceReady) }
            }
            is ConnectionState.Disconnected -> {
                // Acts only while the OTA prompt is visible. It closes the prompt and shows the
                // unstable-connection message.
                mGlobalDeviceOtaFragment?.let {
                    if (it.isVisible) {
                        it.dismissAllowingStateLoss()
                        showDisconnectedMessage(
                            getString(R.string.ota_unstable_connection_title),
                            getString(R.string.ota_unstable_connection_desc)
                        )
                    }
                }
            }
            is ConnectionState.DeviceReady -> {
                // Connected: the 30 s timeout must not report "time out" while an OTA prompt shows.
                delayJob?.cancel()
                mViewModelGlobal.viewModelScope.launch {
                    // With no connected device in the ViewModel, nothing happens.
                    val device = mViewModelGlobal.device ?: return@launch

                    // inOTAStatus suspends, and the view may be destroyed by the time it returns.
                    // That is why the view is checked after the call, not before.
                    val inOta = mViewModelGlobal.inOTAStatus(device)
                    if (view == null) {
                        return@launch
                    }
                    // A null result is treated the same as false, a normal connection.
                    if (inOta != null && inOta) {
                        // These checks stop a second OTA prompt or status dialog from stacking on
                        // one already visible.
                        if (mGlobalDeviceOtaFragment?.isVisible == true) {
                            return@launch
                        }
                        if (mAutoGlobalOtaNewInstance?.isVisible == true) {
                            return@launch
                        }
                        // Light themes use the global OTA prompt, and dark themes use the FAQ
                        // prompt.
                        if (isLightTheme()) {
                            showDeviceOtaFragment(device)
                        } else {
                            showFaqOtaFragment(device)
                        }
                    } else {
                        normalDeviceConnectSuccess(device)
                    }
                }
            }
            is ConnectionState.Charging -> {
                // Logging "charging" also cancels the timeout job inside reportConnectResult.
                reportConnectResult("charging")
                showMessage(getString(R.string.Alert), getString(R.string.device_charging_desc))
            }
            else -> {}
        }
    }

    /**
     * Dismisses any current popup before building a new one. The dialog is not cancelable, so only
     * its buttons close it.
     */
    private fun showDisconnectedMessage(title: String, message: String) {
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    //DORREFEN
    private fun showDeviceOtaFragment(device: Device) {
        // Replaces an existing prompt instead of stacking a second one.
        if (mGlobalDeviceOtaFragment?.isAdded == true) {
            mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
        }
        mGlobalDeviceOtaFragment = GlobalDeviceOtaFragment.newInstance(0, device, true)
        mGlobalDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        mGlobalDeviceOtaFragment?.setOnConfirmListener(object :
            GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                // Confirm moves on to the OTA status dialog, and cancel leaves the whole flow.
                startOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }

        })
    }

    /**
     * Opens the auto-OTA status dialog for the ViewModel's device, with source "RegisterDevice".
     * Its status listener ends the flow by disconnecting and finishing the activity.
     */
    private fun startOtaActionView() {
        mAutoGlobalOtaNewInstance =
            GlobalOtaStatusFragment.autoOtaNewInstance("RegisterDevice",mViewModelGlobal.device)
        mAutoGlobalOtaNewInstance?.show(childFragmentManager, "OtaStatusFragment")
        mAutoGlobalOtaNewInstance?.setOtaStatusListener{
            popBackDisConnectDevice()
        }
    }

    //FAQ
    private fun showFaqOtaFragment(device: Device) {
        // This prompt is kept in a local value, so render's visibility checks do not see it.
        val mOtaFragment = DeviceOtaFragment.newInstance(0, device)
        mOtaFragment.show(childFragmentManager, "DeviceOtaFragment")
        mOtaFragment.setOnConfirmListener(object :
            DeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startFaqOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }

        })
    }

    /**
     * This is the FAQ counterpart of startOtaActionView, and it also ends the flow through its
     * status listener.
     */
    private fun startFaqOtaActionView() {
        faqAutoOtaNewInstance =
            FAQOtaStatusFragment.autoOtaNewInstance("RegisterDevice",mViewModelGlobal.device)
        faqAutoOtaNewInstance?.show(childFragmentManager, "OtaStatusFragment")
        faqAutoOtaNewInstance?.setOtaStatusListener{
            popBackDisConnectDevice()
        }
    }

    /**
     * Does the same teardown as popBackDisConnectDevice but keeps the activity open. chatWithUs
     * relies on that before it hands off to chat.
     */
    private fun disconnect() {
        mViewModelGlobal.disConnectAllDevices()
        mViewModelGlobal.clearAllBleDevices()
        BleManager.getInstance().cancelScan()
    }

    /**
     * Order: disconnect all devices, clear them, cancel any scan, then finish the hosting
     * activity.
     */
    private fun popBackDisConnectDevice() {
        mViewModelGlobal.disConnectAllDevices()
        mViewModelGlobal.clearAllBleDevices()
        BleManager.getInstance().cancelScan()
        activity?.finish()
    }

    /**
     * Faq101, 102, 103 and 202 skip the product-bean and scan-code checks and go straight to
     * onDeviceSelected.
     */
    private fun normalDeviceConnectSuccess(device: Device) {
        if (device.deviceType == DeviceType.Faq101 ||
            device.deviceType == DeviceType.Faq102 ||
            device.deviceType == DeviceType.Faq103 ||
            device.deviceType == DeviceType.Faq202
        ){
            onDeviceSelected(device)
            return
        }

        // The videos are copied from the local product bean. Both become null when the context or
        // bean is missing.
        val bean = context?.let { context -> context.readProductTypeBeanFromLocal(device.osProductId) }
        device.powerOnVideo = bean?.powerOnVideo
        device.activeVideo = bean?.activeVideo

        //如果选中的不是自己连接的蓝牙,并且是从添加设备进入的,则需扫码
        val connectDevice = getConnectDevice()
        val productBluetoothName = bean?.productBluetoothName
        // Scanning a code is required only when every part holds. The flow did not start from
        // get-info, a BLE device is connected, and the product's name list exists without that
        // device's name. Example: names ["X1","X2"] and connected device "Y" go to the scanner,
        // while a null list skips this check.
        if (!args.device.isGetDeviceInfoFlag && connectDevice != null &&
            (productBluetoothName != null && !productBluetoothName.contains(connectDevice.name))
        ){
            // The device is handed to the scanner screen through a static field before navigating.
            GlobalBarcodeScannerFragment.BLE_DEVICE_CONNECT_DEVICE = device
            val action =
                GlobalFindDeviceFragmentDirections.actionFindDeviceFragmentToBarcodeScannerFragment(args.device)
            navigate(action)
            return
        }

        //热修复机器 FQCProblem 机器重新扫码获取MAC
        if(device.isFQCProblemDevice()){
            GlobalBarcodeScannerFragment.BLE_DEVICE_CONNECT_DEVICE = device
            val action =
                GlobalFindDeviceFragmentDirections.actionFindDeviceFragmentToBarcodeScannerFragment(args.device)
            navigate(action)
        }else{
            onDeviceSelected(device)
        }
    }

    /**
     * Takes the first entry of BleManager's connected list. With several connections, only index 0
     * is compared, and an empty list gives null.
     */
    private fun getConnectDevice(): BleDevice? {
        val allConnectedDevice = BleManager.getInstance().allConnectedDevice
        return if (allConnectedDevice.size > 0) {
            allConnectedDevice[0]
        } else {
            null
        }
    }

    /**
     * Builds a fresh non-cancelable dialog on each call. The "positive" and "cancel" tags match
     * those handled in createRetryScanDialogButtonClick.
     */
    private fun createRetryScanDialog() {
        retryScanDialog = PopUpFragment.newInstance { dialog, tag -> createRetryScanDialogButtonClick(dialog, tag) }
        retryScanDialog.title = getString(R.string.find_device_bl_retry_dialog_title)
        retryScanDialog.message = getString(R.string.find_device_bl_retry_dialog_message)
        retryScanDialog.addButton1(
            "positive",
            getString(R.string.find_device_bl_retry_dialog_retry)
        )
        retryScanDialog.addButton3(
            "cancel",
            getString(R.string.popup_cancel)
        )
        retryScanDialog.isCancelable = false
        retryScanDialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Retry asks the ViewModel to rescan and then closes the dialog. Cancel closes it and leaves
     * the flow, and any other tag leaves the dialog open.
     */
    fun createRetryScanDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "positive" -> {
                mViewModelGlobal.retryScanSelected()
                dialog.dismissAllowingStateLoss()
            }

            "cancel" -> {
                dialog.dismissAllowingStateLoss()
                popBackDisConnectDevice()
            }
        }
    }

    /**
     * The destination check stops a repeated ready state from navigating twice. Navigation throws
     * when an action is not valid from the current destination.
     */
    private fun onDeviceSelected(device: Device) {
        if (findNavController().currentDestination?.id == R.id.findDeviceFragment) {
            reportConnectResult("success")
            // From a scan with a MAC already known, the connected MAC replaces it and registration
            // opens. Without a MAC, the MAC is set and fqcHotfix is called, and serialNumber must
            // be non-null there or the !! throws.
            if (args.isFromScan) {
                if (!args.device.mac.isNullOrEmpty()) {
                    args.device.mac = device.mac
                    val action =
                        GlobalFindDeviceFragmentDirections.actionFindDeviceFragmentToRegisterDeviceFragment(args.device)
                    navigate(action)
                } else {
                    args.device.mac = device.mac
                    mViewModelGlobal.fqcHotfix(
                        args.device,
                        args.device.serialNumber!!
                    )
                }
            } else {
                // Outside the scan path, the connected device is registered rather than
                // args.device.
                val action =
                    GlobalFindDeviceFragmentDirections.actionFindDeviceFragmentToRegisterDeviceFragment(
                        device
                    )
                navigate(action)
            }
        }
    }

    /**
     * A powerOnVideo supplied in args takes precedence. Otherwise a fixed asset is chosen per
     * device type, and other types get no animation.
     */
    private fun playJsonAnim() {
        if (!args.device.powerOnVideo.isNullOrEmpty()) {
            setComposition(args.device.powerOnVideo!!)
            return
        }
        when (args.device.deviceType) {
            is DeviceType.Faq101 -> {
                setComposition("FAQ101PowerOnVideo.json")
            }
            is DeviceType.Faq102 -> {
                setComposition("FAQ102PowerOnVideo.json")
            }
            is DeviceType.Faq103 -> {
                setComposition("FAQ103PowerOnVideo.json")
            }
            is DeviceType.Faq202 -> {
                setComposition("FAQ200SeriesPowerOnVideo.json")
            }
            is DeviceType.Faq211 -> {
                setComposition("FAQ211PowerOnVideo.json")
            }
            is DeviceType.Faq221 -> {
                setComposition("FAQ221PowerOnVideo.json")
            }
            is DeviceType.Faq301 -> {
                setComposition("FAQ300SeriesPowerOnVideo.json")
            }
            is DeviceType.Faq302 -> {
                setComposition("FAQ302SeriesPowerOnVideo.json")
            }
            else -> {}
        }
    }

    /**
     * Plays only if the named asset exists. A repeatCount of -1 loops indefinitely, and any
     * exception is printed and swallowed.
     */
    private fun setComposition(jsonName: String) {
        try {
            if (checkAssertFile(jsonName)) {
                animationView.setAnimation(jsonName)
                animationView.repeatCount = -1
                animationView.playAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches the exact name in the root of the app's assets folder. It returns false when the
     * activity is null, and return@let leaves the loop at the first match.
     */
    private fun checkAssertFile(jsonName: String): Boolean {
        var isExist = false
        activity?.assets?.list("")?.let {
            it.forEach {name ->
                if (name == jsonName) {
                    isExist = true
                    return@let
                }
            }
        }
        return isExist
    }

    /**
     * Tears down before super. It stops the ViewModel's monitor, closes dialogs and cancels the
     * timeout so "time out" cannot be logged after the view is gone.
     */
    override fun onDestroyView() {
        mViewModelGlobal.unregisterMonitor()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        delayJob?.cancel()
        bleConnectFailedDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    /**
     * Creates a new instance on each call and replaces the field, so onDestroyView dismisses only
     * the latest one.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Every button closes the dialog, but only "ok" also leaves the flow.
     */
    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> popBackDisConnectDevice()

        }
    }

    private var errorMessageDialog: PopUpFragment =
        PopUpFragment.newInstance { dialog, tag -> onErrorDialogButtonClick(dialog, tag) }

    /**
     * The message names the registering account's mail when args supply one. The custom view shows
     * the ViewModel's MAC, hides the serial-number rows and recolours itself for dark themes. The
     * dialog is not cancelable, and its buttons route to onErrorDialogButtonClick.
     */
    private fun setUpBottomSheetDialogNotAbleToRegister() {
        var cantRegisterMessage = ""
        cantRegisterMessage = if (!args.device.mail.isNullOrEmpty()) {
            getString(R.string.device_error_register_by_other_android, args.device.mail)
        } else {
            getString(R.string.device_error_cannot_register)
        }
        if (errorMessageDialog.isAdded) {
            errorMessageDialog.dismissAllowingStateLoss()
        }
        errorMessageDialog =
            PopUpFragment.newInstance { dialog, tag -> onErrorDialogButtonClick(dialog, tag) }
        errorMessageDialog.title = getString(R.string.the_device_cannot_be_registered)
        errorMessageDialog.line = true
        errorMessageDialog.message = cantRegisterMessage
        errorMessageDialog.customView = (
            LayoutInflater.from(context).inflate(R.layout.global_dialog_custom_view, null)
        )
        errorMessageDialog.inflateCustomViewSuccess = (object : (View) -> Unit{
            override fun invoke(view: View) {
                if (!isLightTheme()) {
                    view.findViewById<TextView>(R.id.view_text_mac).setTextColor(resources.getColor(R.color.white))
                    view.findViewById<TextView>(R.id.view_text_mac_details).setTextColor(resources.getColor(R.color.white))
                    view.findViewById<TextView>(R.id.view_text_sn).setTextColor(resources.getColor(R.color.white))
                    view.findViewById<TextView>(R.id.view_text_sn_details).setTextColor(resources.getColor(R.color.white))
                    view.findViewById<TextView>(R.id.tv_tip).setTextColor(resources.getColor(R.color.white))
                    view.findViewById<TextView>(R.id.view_action_copy).setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.color_F7F0D6)))
                    view.findViewById<TextView>(R.id.view_action_copy).setTextColor(resources.getColor(R.color.black))
                }
                view.findViewById<TextView>(R.id.view_text_sn).visibility = View.GONE
                view.findViewById<TextView>(R.id.view_text_sn_details).visibility = View.GONE
                val deviceMac = view.findViewById<TextView>(R.id.view_text_mac_details)
                deviceMac.text = mViewModelGlobal.deviceMacNum
                view.findViewById<TextView>(R.id.view_action_copy)
                    .setOnClickListener {
                        var copyMessage: String
                        // The group version picks the language of the copied text. An empty MAC
                        // leaves out the device-code line.
                        if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                            copyMessage = "您好，我的设备无法在APP进行注册，能帮我核实一下吗？\n"
                            if (mViewModelGlobal.deviceMacNum.isNotEmpty()) {
                                copyMessage += "设备号: " + mViewModelGlobal.deviceMacNum
                            }
                        } else {
                            copyMessage = "Hello, my device cannot be registered by App. Please could you check the device:\n"
                            if (mViewModelGlobal.deviceMacNum.isNotEmpty()) {
                                copyMessage += "Device code: " + mViewModelGlobal.deviceMacNum
                            }
                        }

                        copyTextToClip(copyMessage)
                        showToast(getString(R.string.device_copy_succ))
                    }
            }
        })

        errorMessageDialog.addButton1("option1",getString(R.string.support_chat_with_us))
        errorMessageDialog.addButton3("cancel",getString(R.string.popup_cancel))
        errorMessageDialog.setCancelable(false)
        errorMessageDialog.show(childFragmentManager, "errorMessageDialog")
    }

    /**
     * "option1" passes chatWithUs to doLoginCheck and leaves the dialog open. "option2" sends an
     * email, and "cancel" closes the dialog and leaves the flow.
     */
    fun onErrorDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "option1" -> doLoginCheck { chatWithUs() }
            "option2" -> sendEmail()
            "cancel" -> {
                dialog.dismissAllowingStateLoss()
                popBackDisConnectDevice()
            }
        }
    }

    /**
     * Disconnects Bluetooth without finishing the activity, then opens the host's chat with a
     * prefilled message that includes the MAC when one is known.
     */
    private fun chatWithUs() {
        activity?.let {
            var copyMessage = "Hello, my device cannot be registered by App. Please could you check the device:\n"
            if (mViewModelGlobal.deviceMacNum.isNotEmpty()) {
                copyMessage += "Device code: " + mViewModelGlobal.deviceMacNum
            }
            disconnect()

            AppResourceConfig.handle.startSalesforceChat(
                it,
                copyMessage, true
            )
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to mail apps. If no activity can start,
     * the exception message is shown as a toast.
     */
    private fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.support_email)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "DorrefenAndroid")

        var copyMessage = "Hello, my device cannot be registered by App. Please could you check the device:\n"
        if (mViewModelGlobal.deviceMacNum.isNotEmpty()) {
            copyMessage += "Device code: " + mViewModelGlobal.deviceMacNum
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, copyMessage)
        try {
            val intent =
                Intent.createChooser(emailIntent, resources.getString(R.string.support_send_email_to))
            startActivity(intent)
        } catch (ex: Exception) {
            showToast(ex.message ?: "")
        }
    }

    /**
     * Shows the message through ktoast's String.toast extension with an empty configuration block.
     */
    private fun showToast(msg: String) {
        msg.toast { }
    }

    /**
     * Logs the screen display. product_name is added only when it is not blank.
     */
    private fun reportDisplay() {
        val bundle = bundleOf(
            "source" to args.source,
            "series_name" to args.groupName
        )
        if (!args.productName.isNullOrBlank()) {
            bundle.putString("product_name", args.productName)
        }
        FbAnalyzeUtils.logEvent("bluetoothConnect_access", bundle)
    }

    /**
     * Every result cancels the timeout first. Example: a success at 12 seconds cancels the job, so
     * "time out" is never logged later.
     */
    fun reportConnectResult(result: String) {
        delayJob?.cancel()
        val bundle = bundleOf(
            "source" to args.source,
            "series_name" to args.groupName,
            "result" to result
        )
        if (!args.productName.isNullOrBlank()) {
            bundle.putString("product_name", args.productName)
        }
        FbAnalyzeUtils.logEvent("bluetoothConnect_result", bundle)
    }

    /**
     * Logs under its own event name and leaves the timeout job running.
     */
    private fun reportGetDeviceInfoResult(result: String) {
        val bundle = bundleOf(
            "source" to args.source,
            "series_name" to args.groupName,
            "result" to result
        )
        if (!args.productName.isNullOrBlank()) {
            bundle.putString("product_name", args.productName)
        }
        FbAnalyzeUtils.logEvent("bluetoothConnect_getDeviceInfo_result", bundle)
    }
}
