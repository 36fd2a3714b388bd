/*
 * Connects to the BLE device passed in through navigation arguments, plays its power-on Lottie
 * animation and drives the screen from GlobalConnectionDeviceViewModel's viewState. render reacts
 * to each connection state. ConnectedNeedOTA runs a firmware and battery check. DeviceReady checks
 * the OTA status and then fires navigateConnectDevicesEvent, which leads to reading the usage log
 * and finally to DeviceNavigateUtils.actionOnConnectSuccess. Disconnected either closes an open
 * OTA dialog with a warning or offers a reconnect sheet after 15 seconds. onViewCreated must build
 * the retry dialog and the view model before observers and connect run, because render and connect
 * both use them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.iossheet.IOSBottomSheetMassage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.iossheet.IosBottomSheetInfo
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalConnectionDeviceFragment : BaseFragment() {

    /**
     * Holds the OTA status dialog opened by startOtaActionView; each confirm replaces it with a
     * new instance.
     */
    var mAutoGlobalOtaNewInstance: GlobalOtaStatusFragment? = null

    /**
     * Kept so render can tell whether this OTA prompt is on screen when the device disconnects.
     */
    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null
    /**
     * Becomes non-null once showDevicDeOtaFragmentV2 has run; render uses that to choose
     * disconnectedOtaDialog over the generic unstable-connection message.
     */
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null

    lateinit var mViewModelGlobal: GlobalConnectionDeviceViewModel
    private var player: SimpleExoPlayer? = null

    /**
     * Built in onViewCreated before any observer is registered, so render can always touch it.
     */
    private lateinit var retryScanDialog: PopUpFragment
    /**
     * Tracks whether render showed the retry dialog, so a later showRetryOption of false dismisses
     * it only once.
     */
    private var retryScanDialogIsShowing = false

    /**
     * Replaced by a new instance on every showMessage call.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    var bottomSheetDialog: IOSBottomSheetMassage? = null

    private val args: GlobalConnectionDeviceFragmentArgs by navArgs()
    /**
     * Lazy, so navArgs is read only on first access, after the fragment has its arguments.
     */
    val device: Device by lazy { args.device }
    val actionType: String by lazy { args.actionType }
    val functionName: String? by lazy { args.functionName }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setListener, because the first viewState emission may reach render,
        // which reads retryScanDialog.
        createRetryScanDialog()

        // viewModelFactory comes from BaseFragment; the view model is scoped to this fragment.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)
                .get(GlobalConnectionDeviceViewModel::class.java)

        playJsonAnim()
        setListener()
        // Runs last, once the view model exists and the observers are registered.
        connect(device)
    }

    override fun initLayoutResId() = R.layout.global_find_device_connection_fragment

    private fun setListener() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft { navigateBack() }

        mViewModelGlobal.viewState.observe(viewLifecycleOwner, { render(it) })

        mViewModelGlobal.navigateConnectDevicesEvent.observe(viewLifecycleOwner) {
            // On the UFO detail path, a successful connection only sets the shared flag, stops
            // scanning and returns; it skips the usage-log flow.
            if (actionType == "page_ufo_detail_jump_to_connect" && device.isUFO) {
                isUfoConnectSuccess = true
                BleManager.getInstance().cancelScan()
                popBackStack()
            } else {
                RecordErrLogUseCase.setErrLogFlag(0)
                mViewModelGlobal.readUsageLog(device)
            }
        }

        // Final step of the connect chain; if DeviceNavigateUtils calls the trailing lambda, an
        // error popup is shown instead.
        mViewModelGlobal.readUsageLogEvent.observe(viewLifecycleOwner) {
            DeviceNavigateUtils.actionOnConnectSuccess(
                fragment = this@GlobalConnectionDeviceFragment,
                actionType = actionType,
                functionName = functionName,
                device = device,
                softwareVersion = mViewModelGlobal.readSoftwareVersion(device),
                functionNameKey = args.functionNameKey
            ) {
                showMessage(getString(R.string.popup_error), "Error")
            }
        }
    }

    /**
     * Builds a fresh PopUpFragment on each call rather than reusing the previous dialog.
     */
    fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Only the "ok" tag dismisses; any other tag is ignored.
     */
    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Runs before super, while mViewModelGlobal (set in onViewCreated) and the child fragment
     * manager are still usable.
     */
    override fun onDestroyView() {
        bottomSheetDialog?.dismissAllowingStateLoss()
        mViewModelGlobal.unregisterMonitor()
        super.onDestroyView()
    }

    private fun render(viewState: ConnectionViewState) {
        val connectionState = viewState.connectionState
        // ConnectedNeedOTA leads to checkFirmwareVersionAndBatteryLevel, which either opens the
        // upgrade dialog or sets DeviceReady; that new state comes back through render into the
        // next branch.
        if (connectionState is ConnectionState.ConnectedNeedOTA) {
            checkFirmwareVersionAndBatteryLevel()
        } else if (connectionState is ConnectionState.DeviceReady) {
            // Launched in viewModelScope, so the suspend call to inOTAStatus is not cancelled
            // along with the view.
            mViewModelGlobal.viewModelScope.launch {
                val isOtaStatus = mViewModelGlobal.inOTAStatus(device)
                Log.d("OtaStatusFragment", "isOtaStatus == $isOtaStatus ")

                if (isOtaStatus == true) {
                    showDeviceOtaFragment()
                } else {
                    // Setting null still notifies the observer in setListener, which starts the
                    // usage-log or UFO handling.
                    mViewModelGlobal.navigateConnectDevicesEvent.value = null
                }
            }
        } else if (connectionState is ConnectionState.Disconnected) {
            // A disconnect while the OTA prompt is visible closes it and tells the user instead of
            // offering a reconnect.
            if (mGlobalDeviceOtaFragment != null && mGlobalDeviceOtaFragment?.isVisible == true) {
                mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()

                if (mGlobalDeviceTelinkOtaFragment != null) {
                    disconnectedOtaDialog()
                } else {
                    val title = getString(R.string.ota_unstable_connection_title)
                    val message = getString(R.string.ota_unstable_connection_desc)
                    showMessage(title, message)
                }
            } else {
                // Waits 15000 ms (15 seconds) before offering the reconnect sheet.
                mViewModelGlobal.viewModelScope.launch {
                    delay(15000)
                    // Offer to reconnect once the screen is resumed
                    lifecycleScope.launchWhenResumed { createNotConnectDialog() }
                }
            }
        }

        // Example: showRetryOption true on two renders shows the dialog once, thanks to the
        // isAdded check; a later false dismisses it and clears the flag; false when it was never
        // shown does nothing.
        if (viewState.showRetryOption) {
            if (!retryScanDialog.isAdded) {
                retryScanDialog.show(childFragmentManager, "PopUpFragment")
            }
            retryScanDialogIsShowing = true
        } else if (retryScanDialogIsShowing) {
            retryScanDialog.dismissAllowingStateLoss()
            retryScanDialogIsShowing = false
        }

    }

    private fun showDeviceOtaFragment() {
        // Dismisses any earlier instance before creating a new one, so two prompts never stack.
        if (mGlobalDeviceOtaFragment?.isAdded == true) {
            mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
        }
        mGlobalDeviceOtaFragment = GlobalDeviceOtaFragment.newInstance(0, device, true)

        mGlobalDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")

        // Confirm opens the OTA status dialog; cancel disconnects every device and leaves the
        // screen.
        mGlobalDeviceOtaFragment?.setOnConfirmListener(object : GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }
        })
    }

    /**
     * Disconnects first, then clears the stored BLE devices, then pops this screen.
     */
    private fun popBackDisConnectDevice() {
        mViewModelGlobal.disConnectAllDevices()
        mViewModelGlobal.clearAllBleDevices()
        popBackStack()
    }

    private fun startOtaActionView() {
        // "FindDevice" is the source tag passed to the status dialog.
        mAutoGlobalOtaNewInstance = GlobalOtaStatusFragment.autoOtaNewInstance("FindDevice", device)
        mAutoGlobalOtaNewInstance?.show(childFragmentManager, "OtaStatusFragment")
        // When the OTA status listener fires, the same disconnect-and-leave path as cancel runs.
        mAutoGlobalOtaNewInstance?.setOtaStatusListener {
            popBackDisConnectDevice()
        }
    }

    private fun createNotConnectDialog() {
        // Dismisses any earlier sheet so repeated disconnects leave only one on screen.
        bottomSheetDialog?.dismissAllowingStateLoss()
        val deviceInfo = IosBottomSheetInfo(
            getString(R.string.device_not_connect_dialog), arrayListOf(
                getString(R.string.YES)
            )
        )
        // The first callback retries connect with the same device; the second navigates back.
        bottomSheetDialog = IOSBottomSheetMassage.newInstance(deviceInfo,
            { connect(device) }, { navigateBack() })
        bottomSheetDialog?.show(childFragmentManager, "modal_bottom_sheet_massage")
    }

    private fun createRetryScanDialog() {
        retryScanDialog = PopUpFragment.newInstance(::onRetryScanDialogButtonClick)
        val title = getString(R.string.find_device_bl_retry_dialog_title)
        retryScanDialog.title = title
        retryScanDialog.line = true
        val message = getString(R.string.find_device_bl_retry_dialog_message)
        retryScanDialog.message = message
        val positive = getString(R.string.find_device_bl_retry_dialog_retry)
        retryScanDialog.addButton1(
            "positive",
            positive
        )
        val cancel = getString(R.string.popup_cancel)
        retryScanDialog.addButton3("cancel", cancel)
        // Not cancelable, so the dialog closes only through its retry or cancel button.
        retryScanDialog.setCancelable(false)
    }

    /**
     * The dialog is dismissed after every click, whatever the tag.
     */
    fun onRetryScanDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "positive" -> {
                connect(device)
            }
            "cancel" -> {
                navigateBack()
            }
        }
        dialog.dismissAllowingStateLoss()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    fun connect(mDevice: Device) {
        // If BleManager already reports a connection to this MAC, connecting is skipped and the
        // null event is posted so the usage-log flow starts straight away.
        val connected = BleManager.getInstance().isConnected(mDevice.mac)
        if (connected) {
            mViewModelGlobal.navigateConnectDevicesEvent.postValue(null)
        } else {
            // Otherwise the view model connects, passing functionNameKey from the arguments.
            mViewModelGlobal.connectDevices(args.functionNameKey, mDevice)
        }
    }

    private fun playJsonAnim() {
        // When powerOnVideo is null or empty, no animation is set and the view keeps its layout
        // state.
        if (!args.device.powerOnVideo.isNullOrEmpty()) {
            setComposition(args.device.powerOnVideo)
        }
    }

    private fun setComposition(jsonName: String?) {
        requireView().findViewById<LottieAnimationView>(R.id.animationView).setAnimation(jsonName)
        // Loops the animation indefinitely until the view goes away.
        requireView().findViewById<LottieAnimationView>(R.id.animationView).repeatCount = LottieDrawable.INFINITE
        requireView().findViewById<LottieAnimationView>(R.id.animationView).playAnimation()
    }

    fun checkFirmwareVersionAndBatteryLevel() {
        // Uses runOnUiThread; if the fragment is detached, activity is null and no loader is
        // shown.
        activity?.runOnUiThread { showFullScreenLoading() }
        // If the result pair has a non-null first value, the upgrade dialog opens; otherwise the
        // state moves to DeviceReady via mutatePost, which re-renders into the OTA status check.
        mViewModelGlobal.checkDeviceFirmwareVersionAndBatteryLevel(
            args.device,
            block = {
                hideFullScreenLoading()
                if (it?.first != null) {
                    showDevicDeOtaFragmentV2()
                } else {
                    mViewModelGlobal.viewState.mutatePost {
                        copy(
                            connectionState = ConnectionState.DeviceReady
                        )
                    }
                }
            })
    }

    private fun showDevicDeOtaFragmentV2() {
        if (mGlobalDeviceTelinkOtaFragment?.isAdded == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        // Runs on Main so that, after getDeviceFirmwareUpgradeLog suspends, the dialog is created
        // and shown on the UI thread.
        mViewModelGlobal.viewModelScope.launch(Dispatchers.Main) {
            val mac = args.device.mac.toString()
            val log = mViewModelGlobal.getDeviceFirmwareUpgradeLog(mac)
            // With no upgrade log, canUpgrade falls back to 0 and the release notes are passed as
            // null.
            val canUpdate = log?.canUpgrade ?: 0
            mGlobalDeviceTelinkOtaFragment = GlobalDeviceTelinkOtaFragment.newInstance(
                canUpdate,
                args.device,
                log?.releaseNotes,
                false
            )

            mGlobalDeviceTelinkOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")

            mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(object :
                GlobalDeviceTelinkOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    startOtaActionView()
                }

                override fun onClickCancel() {
                    // Moves to DeviceReady only if the state is still ConnectedNeedOTA, so
                    // cancelling after a disconnect does not restart the connect flow.
                    if (mViewModelGlobal.viewState.value?.connectionState == ConnectionState.ConnectedNeedOTA) {
                        mViewModelGlobal.viewState.mutatePost {
                            copy(
                                connectionState = ConnectionState.DeviceReady
                            )
                        }
                    }
                }
            })
        }
    }

    fun disconnectedOtaDialog(){
        // Shows the unstable-connection message only when the upgrade dialog is actually visible;
        // otherwise it does nothing.
        if (mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()

            val title = getString(R.string.ota_unstable_connection_title)
            val message = getString(R.string.ota_unstable_connection_desc)
            showMessage(title, message)
        }
    }

    companion object {

        private const val ACTION_TYPE_ARGUMENT = "actionType"

        /**
         * Lives in the companion, so it is shared by every instance and persists after this
         * fragment is gone; only the UFO path here sets it to true.
         */
        var isUfoConnectSuccess = false

        /**
         * Builds the argument bundle under the keys "device", "actionType", "actionData",
         * "function_name_key" and "source", with source defaulting to "Devi".
         */
        fun createBundle(
            device: Device,
            actionType: String,
            actionData: Any?,
            functionNameKey: String?,
            source:String?="Devi"
        ) = bundleOf(
            "device" to device,
            ACTION_TYPE_ARGUMENT to actionType,
            "actionData" to actionData,
            "function_name_key" to functionNameKey,
            "source" to source
        )

    }

}
