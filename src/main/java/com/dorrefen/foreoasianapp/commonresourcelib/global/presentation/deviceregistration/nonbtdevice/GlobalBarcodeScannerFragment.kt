/*
 * Registers a device by its serial number. A camera scanner (an HMS scan kit RemoteView limited to
 * CODE128) and two manual entry fields all feed checkSerialNumber, which routes the code by its
 * length and the region setting to a server lookup in GlobalBarcodeScannerViewModel, a local EAN
 * lookup, or a failure dialog. The view model answers through LiveData events observed in
 * setObserve, where navigateRegisterDeviceEvent chooses among test-device, logistics,
 * not-registrable, already-registered, bluetooth-pairing and plain registration outcomes. The
 * barcode LiveData works as a latch: the scan callback posts only while it is null, and paths that
 * reopen scanning post null again. BLE_DEVICE_CONNECT_DEVICE in the companion is shared state that
 * changes both layout and routing, and onDestroyView clears it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.dorrefen.common.Error
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.model.RegisterInfo
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.isFaqType
import com.dorrefen.common.model.isDorrefenType
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.GlobalBarcodeScannerFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.closeKeyboard
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.copyTextToClip
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductPropertyMap
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductTypeMapFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.kanyun.kace.KaceViewUtils
import com.logan.ktoast.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalBarcodeScannerFragment : BaseViewBindingFragment<GlobalBarcodeScannerFragmentBinding>() {
    companion object {
        /**
         * These fragments build the text copied to the clipboard or sent to support. The _CN
         * variants are used when groupVersion is "dorrefen_app_china". SN fragments start with a
         * newline so they land on their own line after the MAC part.
         */
        const val DEVICE_MAC  ="Device code: "
        const val DEVICE_MAC_CN  = "设备号: "
        const val DEVICE_SN  = "\nSerial number: "
        const val DEVICE_SN_CN  = "\n序列号："
        const val SEND_INFO = "Hello, my device cannot be registered by App. Please could you check the device:\n"
        const val SEND_INFO_CN ="您好，我的设备无法在APP进行注册，能帮我核实一下吗？\n"
        private const val TAG = "BarcodeScannerFragment"
        /**
         * Request code passed to requestPermissions and matched again in onPermissionsResult.
         */
        private var CAMERA_PERMISSION_REQUEST = 122
        /**
         * Device that is already connected over bluetooth, if any
         */
        var BLE_DEVICE_CONNECT_DEVICE:Device? = null
        /**
         * Wraps the device under the "device" key, the same key this fragment uses when it passes
         * a device on to the next screens.
         */
        fun createBundle(device: Device) = bundleOf("device" to device)
    }
    /**
     * Stays null until initScanView builds it, so every lifecycle forward uses a safe call and
     * does nothing before the camera is set up.
     */
    var remoteView: RemoteView? = null
    /**
     * Set by cameraPermissionDialogButtonClick and read after a permanent denial to decide whether
     * to open the app's system settings page.
     */
    var isGoSetPager: Boolean = false
    private val args: GlobalBarcodeScannerFragmentArgs by navArgs()
    lateinit var mViewModelGlobal: GlobalBarcodeScannerViewModel
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): GlobalBarcodeScannerFragmentBinding {
        return GlobalBarcodeScannerFragmentBinding.inflate(inflater, parent, false)
    }
    override val themeContext: Context
        get() = ContextThemeWrapper(context,CommonLibConfig.getThemeResId())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        initView()
        setupNavigation()
        // setObserve must run after this assignment because every observer it registers reads
        // mViewModelGlobal. The listeners set in setupNavigation read it only when tapped.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(GlobalBarcodeScannerViewModel::class.java)
        mViewModelGlobal.setMResources(resources)
        setObserve()
        // The bluetooth-register option and the "where to find" hint show only when the passed
        // device has a non-blank name and no device is already connected over bluetooth. In every
        // other case, including a null device or name, the inline serial number entry layout shows
        // instead.
        args.device?.name?.takeIf { it.isNotBlank() }?.let {
            if (BLE_DEVICE_CONNECT_DEVICE == null) {
                binding.resisterWithBluetoothLayout.visibility = View.VISIBLE
                binding.whereToFindSerialNumberHintView.visibility = View.VISIBLE
                binding.whereToFindSerialNumberLayout.visibility = View.GONE
            } else {
                binding.resisterWithBluetoothLayout.visibility = View.GONE
                binding.whereToFindSerialNumberHintView.visibility = View.GONE
                binding.whereToFindSerialNumberLayout.visibility = View.VISIBLE
            }
        } ?: let {
            binding.resisterWithBluetoothLayout.visibility = View.GONE
            binding.whereToFindSerialNumberHintView.visibility = View.GONE
            binding.whereToFindSerialNumberLayout.visibility = View.VISIBLE
        }
        binding.toolbar.titleText.isAllCaps = true
    }

    /**
     * Taken from the navigation arguments on first use. The copies made for EAN routes start from
     * this instance.
     */
    internal val device: Device? by lazy {
        args.device
    }

    internal val registerInfo: RegisterInfo? by lazy {
        args.device?.registerInfo
    }

    private fun initView() {
        // Replaces the paint flags with only the underline flag, so the hint looks like a link.
        binding.whereToFindSerialNumberHintView.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.whereToFindSerialNumberHintView.paint?.isAntiAlias = true
        // The inline entry layout and the description text both come from the register info passed
        // in with the device. A null or blank scanDesc leaves the description null.
        binding.whereToFindSerialNumberLayout.render(registerInfo)
        binding.registerDescriptionView.apply {
            text = getTextByKey(registerInfo?.scanDesc)
        }
    }

    private fun updateHostTheme(productId: String? = null) {
        // DORREFEN maps to 0, FAQSwiss to 1 and LELO to 2. An unknown or missing brand leaves the
        // current theme unchanged.
        val typeId = when (context?.readProductTypeBeanFromLocal(productId)?.brandName) {
            "DORREFEN" -> 0
            "FAQSwiss" -> 1
            "LELO" -> 2
            else -> null
        }
        // currentDeviceType must be set before the host activity is asked to refresh, because that
        // refresh reads the new value.
        if (typeId != null) {
            CommonLibConfig.currentDeviceType = typeId
            (activity as? NavHostActivity)?.updateHostTheme()
        }
    }

    private fun setObserve() {
        // A true result builds the scanner right away. A false result shows the explanation popup,
        // whose OK button asks the system for the camera permission.
        mViewModelGlobal.checkPermissionsGrantedEvent.observe(viewLifecycleOwner) {
            cameraPermissionGranted = it
            if (it) {
                cameraPermissionGranted = true
                initScanView()
            } else showCameraPermissionDialog()
        }
        // The checks run in a fixed order and each one that handles the device returns. The order
        // is: Luna 4 play by product id, test devices, logistics devices, then the can-register,
        // already-registered and bluetooth-type decisions.
        mViewModelGlobal.navigateRegisterDeviceEvent.observe(viewLifecycleOwner) {
            val device = it.device
            loadingHide()
            // For a Luna 4 play the handler stops only when the local product table marks that
            // product as bluetooth and navigation has happened. Otherwise it falls through to the
            // normal checks.
            if (device.isLuna4play() && navigateToFindDeviceFragmentByProductId(device, it.snFrom)) return@observe
            // A test device (testing == 1) is saved and shown in the device list without
            // registration. Its product id is kept in RegisterCategoryListUtils for the screens
            // that follow.
            if (device.testing == 1) {
                RegisterCategoryListUtils.registerSuccessDeviceOsProductId = device.osProductId
                mViewModelGlobal.saveTestDevice(device)
                updateHostTheme(device.osProductId)
                navigate(
                    R.id.action_barcodeScannerFragment_to_globalAllDeviceFragment,
                    bundleOf("device" to device, "from_register" to true)
                )
                // The close event goes out one second after navigating, so other register pages
                // close once the list screen has been entered.
                view?.postDelayed({
                    CommonRxBus.send(CommonEvent(EventType.CLOSE_REGISTER_DEVICE_PAGE))
                }, 1000)
                return@observe
            }

            // Logistics devices are matched by their EAN against the local product table rather
            // than by the serial number just entered.
            if (device.isLogistics() == true) {
                eanCodeCheck(device.ean, it.snFrom)
                return@observe
            }
            // Before the registration checks, the device gets the power-on and activation video
            // references of its local product entry. A missing entry sets both to null.
            device.setGetDeviceInfoFlag(true)
            val productBean = context?.readProductTypeBeanFromLocal(device.osProductId)
            device.powerOnVideo = productBean?.powerOnVideo
            device.activeVideo = productBean?.activeVideo

            // Stored so the cannot-register dialog can show and copy the MAC. A null MAC becomes
            // an empty string, which hides the MAC rows.
            mViewModelGlobal.deviceMacNum = device.mac ?: ""
            // canRegister must equal 1. Any other value, including null, gives the cannot-register
            // dialog. The message names the registering account's mail address when one is known.
            if (device.canRegister != 1) {
                // warn user the device can not be registered
                val errorMessage = if (!device.mail.isNullOrEmpty()) {
                    getString(
                        R.string.device_error_register_by_other_android,
                        device.mail
                    )
                } else {
                    getString(R.string.device_error_cannot_register)
                }
                setUpBottomSheetDialogNotAbleToRegister(errorMessage)
            } else if (device.isRegistered()) {// the device has already been registered
                reportSubmitSN(it.snFrom, "already registered")
                // warn user the device can not be registered
                val errorMessage = if (!device.mail.isNullOrEmpty()) {
                    try {
                        getString(
                            R.string.device_error_register_by_other_android,
                            device.mail
                        )
                    } catch (e: Exception) {
                        getString(R.string.device_error_cannot_register)
                    }
                } else {
                    getString(R.string.device_error_cannot_register)
                }
                setUpBottomSheetDialogNotAbleToRegister(errorMessage)
            } else {
                //跳转蓝牙配对页面的机型列表
                val needScanKit: Boolean = when (device.deviceType) {
                    DeviceType.Luna4Plus,
                    DeviceType.Luna4, DeviceType.Luna4Men, DeviceType.LunaMini4,
                    DeviceType.Luna3, DeviceType.Luna3Men, DeviceType.LunaFofo,
                    DeviceType.Luna3Plus,
                    DeviceType.LunaMini3, DeviceType.LunaSmart2,
                    DeviceType.LunaPlaySmart4,
                    DeviceType.Faq101, DeviceType.Faq102,
                    DeviceType.Faq103, DeviceType.Faq202,
                    DeviceType.Faq211, DeviceType.Faq221,
                    DeviceType.Faq301, DeviceType.Faq302,
                    DeviceType.Faq202G2, DeviceType.Faq201G2 ,
                    ->{
                        true
                    }
                    DeviceType.Faq202Plus->{
                        false
                    }
                    else -> false
                }
                if (needScanKit) {
                    bluetoothDeviceAction(device, it.snFrom)
                } else if(BLE_DEVICE_CONNECT_DEVICE != null && device.serialNumber != null){
                    reportSubmitSN(it.snFrom, "other error")
                    val bleConnectDevice = getConnectDevice()
                    if (bleConnectDevice != null){
                        showMessage(getString(R.string.popup_error),
                            getString(R.string.scan_device_specific_sn_error_title, bleConnectDevice.name))
                    }else{
                        showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
                    }
                }else if (device.isBluetoothDevice()) {
                    bluetoothDeviceAction(device, it.snFrom)
                } else {
                    // A device needing no bluetooth step goes straight to the registration screen
                    // after the theme is switched to its brand.
                    reportSubmitSN(it.snFrom, "success")
                    updateHostTheme(device.osProductId)
                    val directions = GlobalBarcodeScannerFragmentDirections.actionBarcodeScannerFragmentToRegisterDeviceFragment(device)
                    navigate(directions)
                }
            }
        }
        // Server-side failures reuse the cannot-register dialog with doClose = true, so its cancel
        // button also leaves the activity.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            loadingHide()
            setUpBottomSheetDialogNotAbleToRegister(it, true)
        }
        // Retrying from the network error dialog rebuilds the scanner only if camera permission
        // was granted. initScanView does nothing if the scanner already exists.
        mViewModelGlobal.showNetworkErrorDialog.observe(viewLifecycleOwner) {
            if (it) {
                loadingHide()
                showNetworkErrorDialog {
                    if (cameraPermissionGranted) initScanView()
                }
            }
        }
        mViewModelGlobal.resetBracodeScanner.observe(viewLifecycleOwner){
            if (cameraPermissionGranted) initScanView()
        }
        // Registered with the activity as owner, not viewLifecycleOwner. A null value is the reset
        // state and is skipped, so each non-null code is checked once.
        mViewModelGlobal.barcode.observe(requireActivity()) {
            it?.let {
                Log.d(TAG, "Detected barcode: $it")
                checkSerialNumber(it, SnFrom.Scan)
            }
        }
        // Success from the view model's device-info update goes to registration with the updated
        // device. A failure shows an error popup whose OK button closes the activity.
        mViewModelGlobal.updateDeviceInfoSuccessEvent.observe(viewLifecycleOwner) {
            reportSubmitSN(it.snFrom, "success")
            val directions = GlobalBarcodeScannerFragmentDirections.actionBarcodeScannerFragmentToRegisterDeviceFragment(it.device)
            navigate(directions)
        }
        mViewModelGlobal.updateDeviceInfoerrorEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }
        // Only analytics happens here: timeouts, connection or HTTP errors, and everything else
        // are reported under separate result labels. A null state or error reports nothing.
        mViewModelGlobal.errorEvent.observe(viewLifecycleOwner) { state ->
            state?.error?.let {
                when (it) {
                    is Error.TimeOutError -> {
                        reportSubmitSN(state.snFrom, "time out")
                    }
                    is Error.ConnectionError, is Error.HttpError -> {
                        reportSubmitSN(state.snFrom, "network error")
                    }
                    else -> {
                        reportSubmitSN(state.snFrom, "other error")
                    }
                }
            }
        }
    }

    /**
     * 处理设备蓝牙连接
     */
    private fun bluetoothDeviceAction(device: Device, snFrom: SnFrom){
        // With a bluetooth device already connected and a serial number present, the connected
        // device must appear among the product's bluetooth names. Then its MAC is copied onto the
        // scanned device and passed to the view model's fqcHotfix. With no connected device or no
        // serial number, the user is sent on to find the device by bluetooth.
        val bleConnectDevice = BLE_DEVICE_CONNECT_DEVICE
        val deviceSN = device.serialNumber
        if (bleConnectDevice != null  && deviceSN != null){
            reportSubmitSN(snFrom, "other error")
            val productBean = context?.readProductTypeBeanFromLocal(device.osProductId)
            val connectDevice = getConnectDevice()
            val supportNameArr = productBean?.productBluetoothName
            // Example: if productBluetoothName holds the name of the currently connected device,
            // the hotfix runs. If it holds other names, the error names the connected device. A
            // missing product entry also gives that error.
            if (connectDevice != null && productBean != null && supportNameArr != null && supportNameArr.contains(connectDevice.name)){
                device.mac = bleConnectDevice.mac
                mViewModelGlobal.fqcHotfix(device, deviceSN, snFrom)
            }else if (connectDevice != null){
                showMessage(getString(R.string.popup_error),
                    getString(R.string.scan_device_specific_sn_error_title, connectDevice.name))
            }else{
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            }
        }else{
            reportSubmitSN(snFrom, "success")
            updateHostTheme(device.osProductId)
            navigateToFindDeviceFragment(device, true,null, "scan")
        }
    }

    private fun getConnectDevice(): BleDevice?{
        // Takes the first device FastBLE reports as connected, or null when none are.
        val allConnectedDevice = BleManager.getInstance().allConnectedDevice
        return if (allConnectedDevice.size>0) allConnectedDevice.get(0) else null
    }

    private fun initScanView() {
        // Once remoteView is set, later calls return without building another scanner. Without an
        // activity there is no context for the builder, so nothing happens.
        if (remoteView == null && activity != null) {
            mViewModelGlobal.viewModelScope.launch(Dispatchers.Main) {
                // Work waits 300 ms on the main dispatcher before the builder runs. It is launched
                // in the view model's scope, not the fragment's.
                delay(300)
                // Continuous scanning keeps decoding frames, so the callback can fire many times
                // for one barcode. The latch check below guards against that.
                remoteView = RemoteView.Builder().setContext(activity as Activity).setContinuouslyScan(true)
                    .setFormat(HmsScan.CODE128_SCAN_TYPE).build()
                // When the RemoteView is loaded, the setOnResultCallback method can be used to add the scanning result callback.
                // 当RemoteView加载时，使用setOnResultCallback方法添加扫码结果回调
                remoteView?.setOnResultCallback { result: Array<out HmsScan?>? ->
                    try {
                        if (result != null && result.isNotEmpty()) {
                            val message = result.firstOrNull()?.originalValue
                            Log.d(TAG, "initScanView: $message")
                            //check if the result is valid or not
                            //判断扫码结果是否有效
                            if (!message.isNullOrBlank() && mViewModelGlobal.barcode.value == null) {
                                mViewModelGlobal.barcode.postValue(message)
                            }
                        }
                    } catch (ignore: Exception) {
                    }
                }
                //bind the remoteView to the corresponding view in your layout
                binding.scankitLayout.addView(remoteView)
                // Lifecycle management of RemoteView
                // RemoteView声明周期管理
                remoteView?.onCreate(null)
                // The scanner is created and resumed here directly, because the fragment's
                // onResume may already have run while remoteView was null.
                remoteView?.onResume()
            }

        }
    }

    /**
     * These overrides forward the fragment lifecycle to the scanner view. Before the scanner is
     * built they do nothing.
     */
    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    /*
     * Release the scanner and clear the current screen
     */
    override fun onDestroyView() {
        // Besides freeing the scanner, the shared connected-device reference is cleared. A later
        // instance shows the bluetooth option again unless a caller sets it before that view is
        // created.
        remoteView?.onDestroy()
        loadingHide()
        BLE_DEVICE_CONNECT_DEVICE = null
        super.onDestroyView()
    }

    /**
     * Pauses continuous scanning and clears the latch, then shows a bottom sheet with the message.
     * Scanning resumes when the sheet is dismissed.
     */
    private fun scannerSnErrorMessage(errorMessage: String) {
        remoteView?.pauseContinuouslyScan()
        mViewModelGlobal.barcode.postValue(null)
        // error popup
        val view = layoutInflater.inflate(R.layout.global_dialog_warning, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(view)
        KaceViewUtils.findViewById(view, R.id.warningText, TextView::class.java).apply {
            text = errorMessage
        }
        dialog.setOnDismissListener {
            remoteView?.resumeContinuouslyScan()
        }
        dialog.show()
    }

    /**
     * Back press disconnects all bluetooth devices, stops scanning and finishes the host activity,
     * not just this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        popBackDisConnectDevice()
    }
    private fun disconnect() {
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().cancelScan()
    }
    /**
     * Finishing the activity leaves the whole registration flow. The toolbar back button, the OK
     * button of message popups and the cancel button of the cannot-register dialog all end here.
     */
    fun popBackDisConnectDevice() {
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().cancelScan()
        activity?.finish()
    }

    /**
     * Placeholder instance. showMessage replaces it with a fresh PopUpFragment each time so an
     * instance is never shown twice.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { dialog, tag ->
        onDialogButtonClick(dialog, tag)
    }

    private var errorMessageDialog: PopUpFragment = PopUpFragment.newInstance { dialog, tag ->
        onErrorDialogButtonClick(dialog, tag)
    }

    /**
     * Shown as a non-cancelable popup. Its "ok" button runs onDialogButtonClick, which disconnects
     * bluetooth and finishes the activity.
     */
    private fun showMessage(title:String,message:String){
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }
        popUpFragment.dialogBasic(
            title,
            message
        )
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Every button dismisses the dialog, and only the "ok" tag goes on to close the activity.
     */
    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                popBackDisConnectDevice()
            }
        }
    }

    /**
     * A null or blank key gives null without touching the language repository. Otherwise the
     * repository's text for that key is returned as a String.
     */
    private fun getTextByKey(key: String? = null): String? {
        if (key.isNullOrBlank()) return null
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(key)?.toString()
    }

    private fun setupNavigation() {
        // The left toolbar button disconnects bluetooth and closes the activity.
        binding.toolbar.setClickListenersLeft {
            popBackDisConnectDevice()
        }
        // Codes typed into this dialog are checked as PopupEnter with isShowToast = true, so a bad
        // code gives a toast instead of the failure dialog. Closing the dialog resumes continuous
        // scanning.
        binding.whereToFindSerialNumberHintView.setSafeOnClickListener {
            reportWhereToFind()
            WhereToFindSerialNumberDialog(
                registerInfo,
                onShowListener = { it.onInputSubmitClickListener = { serialNumber ->
                    checkSerialNumber(serialNumber, SnFrom.PopupEnter, isShowToast = true)
                    reportInputSN(SnFrom.PopupEnter)
                } },
                onDismissListener = {
                    remoteView?.resumeContinuouslyScan()
                }
            ).showDialog(childFragmentManager)
        }

        // Codes typed into the inline layout are checked as PageEnter, and a bad code opens the
        // recognition failed dialog.
        binding.whereToFindSerialNumberLayout.onInputSubmitClickListener = { serialNumber ->
            checkSerialNumber(serialNumber, SnFrom.PageEnter)
        }
        // The connect button works only when the passed device has a bluetooth name list.
        // Otherwise the tap is logged and nothing else happens.
        binding.resisterWithBluetoothLayout.navigateToFindDeviceFragment = {
            reportConnectClick()
            if (device?.nameList != null) {
                remoteView?.pauseContinuouslyScan()
                navigateToFindDeviceFragment(
                    source = "connect button"
                )
            }
        }

        // The local product entry is read inside lifecycleScope. Scanning pauses and the bluetooth
        // device list opens only when that entry exists.
        binding.resisterWithBluetoothLayout.navigateToViewBluetoothDevices = {
            reportViewBTL()
            lifecycleScope.launch {
                val productBean = context?.readProductTypeBeanFromLocal(device?.osProductId)
                if (productBean != null) {
                    remoteView?.pauseContinuouslyScan()
                    navigate(
                        R.id.action_barcodeScannerFragment_to_bluetoothDeviceListFragment, bundleOf(
                            "device" to device,
                            "productBean" to productBean
                        )
                    )
                }
            }
        }
    }

    /**
     * Finds the first product property whose ean equals the code, then looks up its product type.
     * A null code matches the first property whose ean is also null. No match or no context gives
     * null.
     */
    private fun readProductTypeBeanByEanCode(eanCode: String? = null): ProductTypeBean? {
        val context = context ?: return null
        val productTypeId = context.getProductPropertyMap().values.firstOrNull { it.ean == eanCode }?.productTypeId
        return context.getProductTypeMapFromLocal()[productTypeId]
    }

    /**
     * Same two-step lookup as the EAN version, keyed on productId.
     */
    private fun readProductTypeBeanByProductId(productId: String? = null): ProductTypeBean? {
        val context = context ?: return null
        val productTypeId = context.getProductPropertyMap().values.firstOrNull { it.productId == productId }?.productTypeId
        return context.getProductTypeMapFromLocal()[productTypeId]
    }

    /**
     * The device falls back to the navigation argument, which must then be non-null or
     * args.device!! throws. A null theme style sends themeIndex -1. groupName always comes from
     * the argument's register info.
     */
    internal fun navigateToFindDeviceFragment(device:Device? = null, isFromScan: Boolean = false, themeStyle: ThemeStyle? = null, source: String? = null, productName: String? = null) {
        navigate(
            R.id.action_barcodeScannerFragment_to_findDeviceFragment,
            bundleOf(
                "device" to (device?:args.device!!),
                "isFromScan" to isFromScan,
                "themeIndex" to (themeStyle?.index?:-1),
                "source" to source,
                "productName" to productName,
                "groupName" to registerInfo?.groupName
                )
        )
    }

    /**
     * cn scratch card
     */
    private fun cnSerialNumberCheck(serialNumber: String, snFrom: SnFrom, isShowToast: Boolean = false) {
        // China rules: lengths 10, 14 and 15 go to the server device lookup. Length 13 is first
        // matched as an EAN in the local table and, if unknown, sent to the server as a scratch
        // card. Any other length fails locally.
        when (serialNumber.length) {
            10 -> {
                loadingShow()
                mViewModelGlobal.getDeviceInfo(serialNumber, snFrom)
            }
            14, 15 -> {
                loadingShow()
                mViewModelGlobal.getDeviceInfo(serialNumber, snFrom)
            }
            /**
             * this is 13 length number
             * it maybe ean code or cn scratch card
             */
            13 -> {
                /**
                 * cn scratch card, use server to check this serial number
                 */
                val readProductTypeBean = readProductTypeBeanByEanCode(serialNumber)
                // Example: a 13-digit code with no matching EAN goes to scanScratchCard. One
                // matching a bluetooth product opens the find-device screen. One matching a
                // non-bluetooth product fails, and that failure never uses the toast form.
                if (readProductTypeBean == null) {
                    loadingShow()
                    mViewModelGlobal.scanScratchCard(serialNumber, snFrom)
                } else {
                    //尝试扫描ean后也检测是否是蓝牙设备
                    if (readProductTypeBean.isBluetooth() == "1") {
                        val toDevice =
                            device?.copy(
                                powerOnVideo = readProductTypeBean.powerOnVideo,
                                activeVideo = readProductTypeBean.activeVideo
                            )
                        toDevice?.nameList = readProductTypeBean.productBluetoothName

                        navigateToFindDeviceFragment(
                            device = toDevice,
                            isFromScan = false,
                            themeStyle = if (readProductTypeBean.isFaqType()) ThemeStyle.FAQ else if (readProductTypeBean.isDorrefenType()) ThemeStyle.DORREFEN else null,
                            source = "scan"
                        )
                    } else invalidSerialNumber(snFrom)
                }
            }
            else -> {
                invalidSerialNumber(snFrom, isShowToast = isShowToast)
            }
        }
    }

    /**
     * Global rules: lengths 10, 14 and 15 go to the server device lookup, length 13 is treated
     * only as an EAN, and any other length fails. Example: a 12-character code goes straight to
     * invalidSerialNumber.
     */
    private fun globalSerialNumberCheck(serialNumber: String, snFrom: SnFrom, isShowToast: Boolean = false) {
        when (serialNumber.length) {
            10 -> {
                loadingShow()
                mViewModelGlobal.getDeviceInfo(serialNumber, snFrom)
            }
            14, 15 -> {
                loadingShow()
                mViewModelGlobal.getDeviceInfo(serialNumber, snFrom)
            }
            /**
             * this is 13 length number, checked as ean code
             */
            13 -> {
                eanCodeCheck(serialNumber, snFrom, isShowToast = isShowToast)
            }
            else -> {
                invalidSerialNumber(snFrom, isShowToast)
            }
        }
    }

    /**
     * Only an EAN whose product is marked bluetooth ("1") succeeds, and it opens the find-device
     * screen. The device passed on is a copy of the argument device with that product's videos and
     * bluetooth names, and the theme is chosen from the product brand.
     */
    private fun eanCodeCheck(eanCode: String?, snFrom: SnFrom, isShowToast: Boolean = false) {
        val productBean = readProductTypeBeanByEanCode(eanCode)
        if (productBean?.isBluetooth() == "1") {
            reportSubmitSN(snFrom, "success")
            val toDevice =
                device?.copy(
                    powerOnVideo = productBean.powerOnVideo,
                    activeVideo = productBean.activeVideo
                )
            toDevice?.nameList = productBean.productBluetoothName

            navigateToFindDeviceFragment(
                device = toDevice,
                isFromScan = false,
                themeStyle = if (productBean.isFaqType()) ThemeStyle.FAQ else if (productBean.isDorrefenType()) ThemeStyle.DORREFEN else null,
                source = "scan"
            )
        } else invalidSerialNumber(snFrom, isShowToast = isShowToast)
    }

    /**
     * Unlike eanCodeCheck, this writes the product's videos and bluetooth names into the given
     * device itself. It returns true only when it has navigated, so the caller knows to stop.
     */
    private fun navigateToFindDeviceFragmentByProductId(device: Device?, snFrom: SnFrom): Boolean {
        val productBean = readProductTypeBeanByProductId(device?.osProductId)
        if (productBean?.isBluetooth() == "1") {
            reportSubmitSN(snFrom, "success")
            device?.powerOnVideo = productBean.powerOnVideo
            device?.activeVideo = productBean.activeVideo
            device?.nameList = productBean.productBluetoothName
            navigateToFindDeviceFragment(
                device = device,
                isFromScan = false,
                themeStyle = if (productBean.isFaqType()) ThemeStyle.FAQ else if (productBean.isDorrefenType()) ThemeStyle.DORREFEN else null,
                source = "scan"
            )
            return true
        }
        return false
    }

    /**
     * The toast form clears the latch at once for scans. The dialog form pauses scanning while
     * shown, then clears the latch and resumes when dismissed.
     */
    private fun invalidSerialNumber(snFrom: SnFrom, isShowToast: Boolean = false) {
        reportSubmitSN(snFrom, "recognization fail")
        if (isShowToast) {
            showToast(getString(R.string.register_scan_no_bluetooth_sn_device_warn))
            if (snFrom == SnFrom.Scan) {
                mViewModelGlobal.barcode.postValue(null)
            }
        } else {
            BarcodeRecognitionFailedDialog(
                if (snFrom == SnFrom.Scan) "scan" else "enter",
                registerInfo,
                { _: BarcodeRecognitionFailedDialog ->
                    remoteView?.pauseContinuouslyScan()
                },
                {
                    if (snFrom == SnFrom.Scan) mViewModelGlobal.barcode.postValue(null)
                    remoteView?.resumeContinuouslyScan()
                }
            ).showDialog(childFragmentManager)
        }
    }

    /**
     * The keyboard is closed first so the loading overlay or dialog that follows is not hidden
     * behind it.
     */
    internal fun checkSerialNumber(serialNumber: String, snFrom: SnFrom, isShowToast: Boolean = false) {
        closeKeyboard(requireActivity())
        // "dorrefen_app_china" selects the China length rules. Every other value uses the global
        // rules.
        when (CommonLibConfig.groupVersion.value) {
            "dorrefen_app_china" -> {
                cnSerialNumberCheck(serialNumber, snFrom, isShowToast = isShowToast)
            }
            else -> {
                globalSerialNumberCheck(serialNumber, snFrom, isShowToast = isShowToast)
            }
        }
    }

    /**
     * Shows the message through the ktoast extension with an empty configuration block.
     */
    private fun showToast(msg:String){
        msg.toast { }
    }

    /**
     * When the "where to find" dialog is showing, the spinner appears inside it. Otherwise the
     * full-screen loading view is used.
     */
    private fun loadingShow() {
        whereToFindSerialNumberDialog?.takeIf { it.isShowing() }?.loadingShow() ?: showFullScreenLoading()
    }

    /**
     * Hides both spinners, because either one may have been shown.
     */
    private fun loadingHide() {
        hideFullScreenLoading()
        whereToFindSerialNumberDialog?.loadingHide()
    }

    /**
     * OK requests the camera permission. Any other button only dismisses the popup.
     */
    private fun cameraPermissionDialogButtonClick(dialog: DialogFragment, button: String) {
        if (button == "ok") {
            requestPermissions(permissions.toTypedArray(), CAMERA_PERMISSION_REQUEST)
            lifecycleScope.launch {
                // After 250 ms the flag records whether this fragment is still resumed. A
                // permanent denial opens settings only when that flag is true.
                delay(250)
                isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
            }
        }
        dialog.dismissAllowingStateLoss()
    }
    /**
     * Read by loadingShow and loadingHide. While it is null, loading always uses the full-screen
     * view.
     */
    var whereToFindSerialNumberDialog:WhereToFindSerialNumberDialog? = null

    // Permissions
    private val permissions = listOf(Manifest.permission.CAMERA)
    /**
     * Guards the retry paths so the scanner is rebuilt only after permission has been granted.
     */
    private var cameraPermissionGranted = false

    /**
     * A grant builds the scanner. A temporary denial and unknown request codes do nothing. A
     * permanent denial may open the settings page.
     */
    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST -> {
                when (permissionsResult.permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> {
                        cameraPermissionGranted = true
                        initScanView()
                    }
                    is PermissionsResultStatus.DeniedTemporarily -> {
                    }
                    is PermissionsResultStatus.DeniedPermanently -> {
                        // Waits until the fragment is resumed again, then 500 ms more, before it
                        // checks isGoSetPager and opens settings.
                        lifecycleScope.launchWhenResumed {
                            cameraPermissionGranted = false
                            delay(500)
                            if (isGoSetPager) goToApplicationSettings()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Opens this app's details page in system settings in a new task. Any failure to start it is
     * ignored.
     */
    private fun goToApplicationSettings() {
        try {
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.packageName, null)
            ).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(it)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Non-cancelable, so the only way out is the OK button, which leads to the permission request.
     * The message is parsed as HTML.
     */
    private fun showCameraPermissionDialog() {
        val cameraPermissionDialog = PopUpFragment.newInstance { dialog, button ->
            cameraPermissionDialogButtonClick(dialog, button)
        }
        cameraPermissionDialog.title = getString(R.string.permission_enable_camera_title)
        cameraPermissionDialog.message = formatContent(getString(R.string.permission_camera_barcode))
        cameraPermissionDialog.line = true
        cameraPermissionDialog.addButton1("ok", getString(R.string.popup_ok))
        cameraPermissionDialog.setCancelable(false)
        cameraPermissionDialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Turns the HTML markup in the string resource into styled text.
     */
    private fun formatContent(msg: String): CharSequence {
        return msg.htmlFromSafe()
    }
    /**
     * Any cannot-register dialog still attached is dismissed and a new one built, so only one
     * shows at a time. The doClose value is captured in the new button callback.
     */
    private fun setUpBottomSheetDialogNotAbleToRegister(errorMessage: String, doClose: Boolean = true) {
        if (errorMessageDialog.isAdded) {
            errorMessageDialog.dismissAllowingStateLoss()
        }
        errorMessageDialog = PopUpFragment.newInstance {dialog, button ->
            onErrorDialogButtonClick(dialog, button, doClose)
        }
        errorMessageDialog.title = getString(R.string.the_device_cannot_be_registered)
        errorMessageDialog.line = true
        errorMessageDialog.message = errorMessage
        errorMessageDialog.customView = LayoutInflater.from(context).inflate(R.layout.global_dialog_custom_view, null)
        // Runs once the custom view has been inflated. It restyles the text for non-global app
        // types, hides the rows of whichever of MAC or serial number is empty, and hides the tip
        // when both are.
        errorMessageDialog.inflateCustomViewSuccess = {
            if (!CommonLibConfig.isGlobalType()){
                KaceViewUtils.findViewById(it, R.id.view_text_mac, TextView::class.java).setTextColor(resources.getColor(R.color.white))
                KaceViewUtils.findViewById(it, R.id.view_text_mac_details, TextView::class.java).setTextColor(resources.getColor(R.color.white))
                KaceViewUtils.findViewById(it, R.id.view_text_sn, TextView::class.java).setTextColor(resources.getColor(R.color.white))
                KaceViewUtils.findViewById(it, R.id.view_text_sn_details, TextView::class.java).setTextColor(resources.getColor(R.color.white))
                KaceViewUtils.findViewById(it, R.id.tv_tip, TextView::class.java).setTextColor(resources.getColor(R.color.white))
                KaceViewUtils.findViewById(it,  R.id.view_action_copy, TextView::class.java).setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.color_F7F0D6)))
                KaceViewUtils.findViewById(it, R.id.view_action_copy, TextView::class.java).setTextColor(resources.getColor(R.color.black))
            }
            if (mViewModelGlobal.deviceSerialNum.isEmpty()) {
                KaceViewUtils.findViewById(it, R.id.view_text_sn, TextView::class.java).visibility = View.GONE
                KaceViewUtils.findViewById(it, R.id.view_text_sn_details, TextView::class.java).visibility = View.GONE
                KaceViewUtils.findViewById(it, R.id.view_action_copy, TextView::class.java).visibility = View.GONE
            }
            KaceViewUtils.findViewById(it, R.id.view_text_mac_details, TextView::class.java).apply {
                text = mViewModelGlobal.deviceMacNum
            }
            KaceViewUtils.findViewById(it, R.id.view_text_sn_details, TextView::class.java).apply {
                text = mViewModelGlobal.deviceSerialNum
            }
            if (mViewModelGlobal.deviceMacNum.isEmpty()){
                KaceViewUtils.findViewById(it, R.id.view_text_mac, TextView::class.java).visibility = View.GONE
                KaceViewUtils.findViewById(it, R.id.view_text_mac_details, TextView::class.java).visibility = View.GONE
            }
            // 如果Mac与SN都为空
            if (mViewModelGlobal.deviceSerialNum.isEmpty()&&mViewModelGlobal.deviceMacNum.isEmpty()){
                KaceViewUtils.findViewById(it, R.id.tv_tip, TextView::class.java).visibility = View.GONE
            }
            KaceViewUtils.findViewById(it, R.id.view_action_copy, TextView::class.java).setOnClickListener {
                var textInfo =  if ( CommonLibConfig.groupVersion.value=="dorrefen_app_china") SEND_INFO_CN else SEND_INFO
                if (mViewModelGlobal.deviceMacNum.isNotEmpty() ) {
                    textInfo = if ( CommonLibConfig.groupVersion.value=="dorrefen_app_china") {
                        textInfo +  DEVICE_MAC_CN
                    }else {
                        textInfo + DEVICE_MAC
                    }
                    textInfo +=   mViewModelGlobal.deviceMacNum
                }
                if (mViewModelGlobal.deviceSerialNum.isNotEmpty()) {
                    textInfo = if ( CommonLibConfig.groupVersion.value=="dorrefen_app_china"){
                        textInfo +  DEVICE_SN_CN
                    }else {
                        textInfo + DEVICE_SN
                    }
                    textInfo +=  mViewModelGlobal.deviceSerialNum
                }
                copyTextToClip(textInfo)
                showToast(getString(R.string.device_copy_succ))
            }
        }
        errorMessageDialog.addButton1("option1", getString(R.string.support_chat_with_us))
        errorMessageDialog.addButton3("cancel", getString(R.string.popup_cancel))
        errorMessageDialog.setCancelable(false)
        errorMessageDialog.show(childFragmentManager, "errorMessageDialog")
    }

    /**
     * Cancel dismisses and, when doClose is true, leaves the activity. The chat button first
     * requires a login check and leaves the dialog open. "option2" sends the support email.
     */
    private fun onErrorDialogButtonClick(dialog: DialogFragment, button: String, doClose: Boolean = true) {
        when (button) {
            "cancel" -> {
                dialog.dismissAllowingStateLoss()
                if (doClose)
                    popBackDisConnectDevice()
            }
            "option1" -> {
                doLoginCheck {
                    chatWithUs()
                }
            }
            "option2" -> {
                sendEmail()
            }
        }
    }

    /**
     * The English support text carries the MAC and serial number when present. Bluetooth is
     * disconnected before the chat starts, and the contact event is logged even without an
     * activity.
     */
    private fun chatWithUs() {
        var textInfo =  SEND_INFO
        if (mViewModelGlobal.deviceMacNum.isNotEmpty() ) textInfo +=  DEVICE_MAC  + mViewModelGlobal.deviceMacNum
        if (mViewModelGlobal.deviceSerialNum.isNotEmpty()) textInfo +=DEVICE_SN + mViewModelGlobal.deviceSerialNum
        activity?.let {
            disconnect()
            AppResourceConfig.handle.startSalesforceChat(it, textInfo, true)
        }
        FbAnalyzeUtils.logEvent("contactSupport_click", androidx.core.util.Pair("source", "register error popup"))
    }

    /**
     * Uses a mailto: ACTION_SENDTO intent so only mail apps match. The body is the same English
     * text as the chat. If no chooser can start, the exception message appears as a toast.
     */
    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(resources.getString(R.string.support_email))
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                "DorrefenAndroid"
            )
            var textInfo =  SEND_INFO
            if (mViewModelGlobal.deviceMacNum.isNotEmpty() ) textInfo +=  DEVICE_MAC  + mViewModelGlobal.deviceMacNum
            if (mViewModelGlobal.deviceSerialNum.isNotEmpty()) textInfo +=DEVICE_SN + mViewModelGlobal.deviceSerialNum
            putExtra(
                Intent.EXTRA_TEXT, textInfo
            )
        }
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.support_send_email_to)
                )
            )
        } catch (e: Exception) {
            showToast(e.message ?: "")
        }
    }

    /**
     * These three analytics events carry only the device's series name, which is null when there
     * is no register info.
     */
    private fun reportConnectClick() {
        FbAnalyzeUtils.logEvent("deviceRegister_connectClick", bundleOf("series_name" to registerInfo?.groupName))
    }

    private fun reportWhereToFind() {
        FbAnalyzeUtils.logEvent("deviceRegister_whereToFind", bundleOf("series_name" to registerInfo?.groupName))
    }

    private fun reportViewBTL() {
        FbAnalyzeUtils.logEvent("deviceRegister_viewBTL", bundleOf("series_name" to registerInfo?.groupName))
    }

    /**
     * Maps the entry source to a position label and logs it with the series name and the given
     * outcome label.
     */
    private fun reportSubmitSN(snFrom: SnFrom, loginResult: String) {
        val position: String? = when {
            snFrom == SnFrom.Scan -> "scan"
            snFrom == SnFrom.PopupEnter -> "pop up enter"
            snFrom == SnFrom.PageEnter -> "page enter"
            else -> null
        }
        FbAnalyzeUtils.logEvent(
            "deviceRegister_submitSN",
            bundleOf(
                "series_name" to registerInfo?.groupName,
                "position" to position,
                "result" to loginResult
            )
        )
    }
    /**
     * Logs that a code was typed, with the same position mapping as reportSubmitSN but no outcome.
     */
    private fun reportInputSN(snFrom: SnFrom) {
        val position: String? = when {
            snFrom == SnFrom.Scan -> "scan"
            snFrom == SnFrom.PopupEnter -> "pop up enter"
            snFrom == SnFrom.PageEnter -> "page enter"
            else -> null
        }
        FbAnalyzeUtils.logEvent(
            "deviceRegister_enterSN",
            bundleOf(
                "series_name" to registerInfo?.groupName,
                "position" to position
            )
        )
    }

}
