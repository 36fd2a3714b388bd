package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.GlobalWebViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.iossheet.IOSBottomSheetMassage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {
    companion object {
        /**
         * Shared by every instance of this fragment. 0 means no reading yet, so the toolbar shows
         * the not-available state. onBackPressed resets it to 0.
         */
        var BATTERY_LEVEL = 0

        /**
         * Set back to true in onDestroyView, so each new view starts with this flag on.
         */
        private var isReadUsageLog = true
    }


    var mAutoGlobalOtaNewInstance: GlobalOtaStatusFragment? = null
    internal var behavior: BottomSheetBehavior<View>? = null
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(popUpFragmentCallback(this))
    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null
    private var cautionDialog: DialogFragment? = null
    private var actionType = ""
    private var bottomSheetDialog: IOSBottomSheetMassage? = null
    private var functionNameKey = ""


    fun initBatteryView() {
        // A level is shown only when the device is connected and a non-zero level has been stored.
        // Anything else asks for a refresh and shows the not-available state until then.
        if (BleManager.getInstance().isConnected(device.mac) && GlobalAllDevicesFragment.BATTERY_LEVEL != 0)
        {
            // Only set BatteryView as visible if BATTERY_LEVEL is valid
            view?.findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setVisible(true)
            view?.findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setBatteryLevel(GlobalAllDevicesFragment.BATTERY_LEVEL)
        } else {
            // Retry refreshing battery data if not available
            refreshBatteryView()
            // requireView throws when there is no view, so this branch must run only while the
            // view exists.
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setNotAvailableState()
        }
    }




    private fun showDisconnectedMessage(title: String, message: String) {
        // Dismiss the current popup before replacing it, so two popups never stack.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(showDisconnectedMessageCallback(this))
        popUpFragment.dialogBasic(title, message)
        // Not cancelable, so the popup can only be closed through its callback.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showDeviceOtaFragment() {
        dismissConnectingDialog()

        // Dismiss any earlier OTA dialog first, so only one is ever on screen.
        mGlobalDeviceOtaFragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        mGlobalDeviceOtaFragment = GlobalDeviceOtaFragment.newInstance(0, device, true)
        mGlobalDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        mGlobalDeviceOtaFragment?.setOnConfirmListener(object :
            GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }
        })
    }

    private fun getConnectDevice(): BleDevice? {
        val bleDevices = BleManager.getInstance().allConnectedDevice
        // Only the first connected device is used. Returns null when none are connected.
        if (bleDevices.size > 0) return bleDevices[0]
        return null
    }


    private fun openWebViewFragment(url: String) {
        GlobalWebViewFragment.createBundle(functionNameKey, url).also {
            navigate(R.id.action_allDevicesFragment_to_webViewFragment, it)

        }
    }
    override fun onBackPressed() {
        // An expanded sheet is scrolled to the top and collapsed first. Only a back press with the
        // sheet not expanded disconnects every device and finishes the activity. The stored
        // battery level is reset either way.
        if (null != behavior && behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            // collapse bottom sheet
            requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.scrollToPosition(
                0
            )
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            // disconnect
            disconnectAllDevices()
        }
        // reset
        BATTERY_LEVEL = 0
    }

    private fun disconnectAllDevices() {
        mViewModelGlobal.disconnectAllDevice()
        activity?.finish()
    }


    override fun onDestroyView() {
        isReadUsageLog = true
        dismissConnectingDialog()
        // dismissAllowingStateLoss is used because the view can be torn down after the state has
        // been saved.
        bottomSheetDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        cautionDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        Log.d("tesetset", "onDestroyView: ")
        // Callbacks are removed so the view model stops calling into a view that is gone.
        mViewModelGlobal.removeEventCallback()
        // Cleared so a view recreated from the same arguments does not see these entries again.
        arguments?.remove("heroImage")
        arguments?.remove("from_register")
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregistered in onDestroy, not onDestroyView, so the monitor stays registered while the
        // view is recreated.
        mViewModelGlobal.unregisterMonitor()
        super.onDestroy()
    }

    internal fun startOtaActionView() {
        mAutoGlobalOtaNewInstance = GlobalOtaStatusFragment.autoOtaNewInstance(actionType, device)
        mAutoGlobalOtaNewInstance?.show(childFragmentManager, "GlobalOtaStatusFragment")
        // listen ota status
        mAutoGlobalOtaNewInstance?.setOtaStatusListener {
            // goto scan ble
            popBackDisConnectDevice()
        }
    }

    private fun popBackDisConnectDevice() {
        mViewModelGlobal.clearAllBleDevices()
    }


    private fun observeConnectBle() {
        // Monitor scan status
        mViewModelGlobal.scanState.observe(viewLifecycleOwner) {
            if (it is ScanState.Error) {
                // dismiss progress dialog
                dismissConnectingDialog()
                when (it.error) {
                    // Only error 2 gets its own message. Every other scan error just closes the
                    // connecting dialog.
                    2 -> {
                        showMessage(
                            getString(R.string.popup_error),
                            getString(R.string.scan_failed_application_registration_failed)
                        )
                        return@observe
                    }
                }
            }
        }

        mViewModelGlobal.navigateConnectDevicesEvent.observe(viewLifecycleOwner) {
            // These four types check the connection right away. All other types wait until the
            // fragment is resumed.
            if (
                device.deviceType == DeviceType.LunaFofo ||
                device.deviceType == DeviceType.Ufo ||
                device.deviceType == DeviceType.UfoMini ||
                device.deviceType == DeviceType.LunaSmart2
            ) {
                // dismiss progress dialog
                dismissConnectingDialog()
                hideFullScreenLoading()
                doConnectCheck(observeConnectBleConnectCheck(this@GlobalAllDevicesFragment))
            } else {
                lifecycleScope.launchWhenResumed(observeConnectBleResumed(this@GlobalAllDevicesFragment))
            }
        }
    }

    private fun createConnection() {
        // LunaSmart2 is not in this group, so here it takes the default path.
        if (device.deviceType == DeviceType.Ufo || device.deviceType == DeviceType.UfoMini || device.deviceType == DeviceType.LunaFofo) {
            doConnectCheck(createConnectionCallback1(this@GlobalAllDevicesFragment))
        } else if (
            device.deviceType == DeviceType.Faq101 ||
            device.deviceType == DeviceType.Faq102 ||
            device.deviceType == DeviceType.Faq103 ||
            device.deviceType == DeviceType.Faq202 ||
            device.deviceType == DeviceType.Faq211 ||
            device.deviceType == DeviceType.Faq221 ||
            device.deviceType == DeviceType.Faq301 ||
            device.deviceType == DeviceType.Faq302 ||
            device.deviceType == DeviceType.FaqLedPanel ||
            device.deviceType == DeviceType.FaqDualLedPanel ||
            device.deviceType == DeviceType.Faq202G2 ||
            device.deviceType == DeviceType.Faq201G2 ||
            device.deviceType == DeviceType.Faq202Plus
        ) {
            doConnectCheck(createConnectionCallback2(this@GlobalAllDevicesFragment))
        } else {
            doConnectCheck(createConnectionCallback3(this@GlobalAllDevicesFragment))
        }


    }
    internal fun connectFaqDevice() {
        // When the device is already connected, navigate at once. Otherwise wait behind the
        // connecting dialog.
        if (BleManager.getInstance().isConnected(device.mac)) {
            actionFAQConnectSuccessNavigate(this)
        } else {

            showConnectingDialog()
        }
    }

    private fun expandedRecommendListView() {
        // With no behavior set, the list is only scrolled to the top.
        if (null == behavior || behavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            // scroll to top
            view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.scrollToPosition(
                0
            )
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
