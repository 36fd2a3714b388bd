/*
 * Shows a searching screen while the Bluetooth LE device from the navigation arguments is
 * connected. Once the view model reports the device ready, it moves on to a settings or
 * remote-control page or to an over-the-air update. onViewCreated gets the view model, starts two
 * timers, observes the connection state and usage-log events, and then asks for the connection
 * once the fragment is resumed. A DeviceReady state is checked for a pending update first, then
 * for an app-version mismatch, then for charging. Dialog buttons, the toolbar, the timeout and the
 * update listener all leave through onBackPressed, which disconnects and pops back to the device
 * list.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.makeLinks
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.faq_fragment_bluetooth_connect.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BluetoothConnectFragment : BaseFragment() {

    internal lateinit var viewModel: BluetoothConnectViewModel

    override fun initLayoutResId() = R.layout.faq_fragment_bluetooth_connect

    private val args: BluetoothConnectFragmentArgs by navArgs()

    /**
     * Set only by startOtaActionView and kept so that a later Disconnected state can be passed to
     * the running update dialog.
     */
    var autoOtaNewInstance: FAQOtaStatusFragment? = null

    /**
     * This first instance is replaced in showMessage each time a message is shown; any button on
     * it leaves the screen through onDialogButtonClick.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel = ViewModelProvider(this@BluetoothConnectFragment, viewModelFactory).get(
            BluetoothConnectViewModel::class.java
        )
        // The loading view stays visible unless the device is already connected and reported
        // active; a null result also keeps it visible because the check is != true.
        viewLifecycleOwner.lifecycleScope.launch {
            val ivLoading = root_content_view
            if (!BleManager.getInstance().isConnected(args.device.mac)) {
                ivLoading.setVisible(true)
            } else {
                val isActivateStatus = viewModel.isActivateStatus(args.device)
                ivLoading.setVisible(isActivateStatus != true)
            }
        }

        Glide.with(this)
            .load(R.drawable.bluetooth_loading_effect)
            .into(ble_search)
        toolbar.setClickListenersLeft {
            onBackPressed()
        }
        val tvContact = tv_bottom_content
        tvContact.makeLinks(
            getString(R.string.search_hint_disconnected_device) to {
                navigate(R.id.action_bluetoothConnectFragment_to_device_deviceconnectproblemfragment)
            }, colorRes = R.color.white
        )

        // Both timers share mStartVideoHandler: after 10 s the hint text appears, and after 30 s
        // the screen gives up and goes back. Both are cancelled when an update starts or the view
        // is destroyed.
        mStartVideoHandler.postDelayed(mStartShowTextRunnable, 10000)
        mStartVideoHandler.postDelayed({
            onBackPressed()
        }, 30000)

        viewModel.deviceConnectStateLiveData.observe(viewLifecycleOwner) {
            // The charging alert cannot be dismissed without a button, so this state ends the
            // screen.
            if (it == ConnectionState.Charging) {
                val message = getString(R.string.device_charging_desc)
                showMessage(getString(R.string.Alert), message)
            } else if (it == ConnectionState.DeviceReady) {
                viewLifecycleOwner.lifecycleScope.launch {
                    val isOtaStatus = viewModel.isOtaStatus(args.device)
                    Log.d("OtaStatusFragment", "isOtaStatus == $isOtaStatus ")
                    // Only a true result starts the update flow; null or false falls through to
                    // the version and charging checks.
                    if (isOtaStatus == true) {
                        val ivLoading = root_content_view
                        ivLoading.setVisible(false)
                        mStartVideoHandler.removeCallbacksAndMessages(null)
                        val ota = DeviceOtaFragment.newInstance(0, args.device)
                        ota.show(childFragmentManager, "DeviceOtaFragment")
                        ota.setOnConfirmListener(object : DeviceOtaFragment.OnConfirmListener {
                            override fun onClickConfirm() {
                                startOtaActionView()
                            }
                        })
                    } else {
                        // The first lambda shows the app-update message, which ends the screen.
                        // The second goes on to the charging check, whose second lambda alone
                        // reaches onDeviceConnect.
                        viewModel.isShowUpdateAppWhitDeviceVersion(args.device, {
                            val message = getString(R.string.app_update_message)
                            showMessage(getString(R.string.message), message)

                        }, {
                            viewModel.checkDeviceChargingState(args.device, {
                                val message = getString(R.string.device_charging_desc)
                                showMessage(getString(R.string.Alert), message)
                            }, {
                                onDeviceConnect()
                            })
                        })
                    }
                }
            } else if (it == ConnectionState.Disconnected) {
                // Has no effect when no update dialog has been created.
                autoOtaNewInstance?.disconnect()
            }
        }

        // The emitted value is ignored; any event moves on to the next page.
        viewModel.readUsageLogEvent.observe(viewLifecycleOwner) {
            navigateToNextPager()
        }

        establishConnection()
    }

    /***
     * 开始ota自动升级
     * */
    internal fun startOtaActionView() {
        // This label is passed to the update dialog; an actionType other than the two page
        // constants gives an empty string.
        val action = when (args.actionType) {
            DeviceNavigateUtils.PAGE_SETTINGS -> {
                "Settings"
            }
            DeviceNavigateUtils.PAGE_SMART_CONTROL -> {
                "RemoteControl"
            }
            else -> {
                ""
            }
        }
        autoOtaNewInstance = FAQOtaStatusFragment.autoOtaNewInstance(action, args.device)?.also {
            it.show(childFragmentManager, "OtaStatusFragment")
            // Whatever status the update reports, the loading view is shown again and the screen
            // disconnects and leaves.
            it.setOtaStatusListener { _ ->
                val ivLoading = root_content_view
                ivLoading.setVisible(true)
                popBackDisConnectDevice()
            }
        }
    }

    internal fun popBackDisConnectDevice() {
        // The stored devices are cleared before onBackPressed, which also disconnects the current
        // device.
        viewModel.clearAllBleDevices()
        onBackPressed()
    }

    internal fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        // The dialog is not cancelable, so a button press is the only way out, and that leaves the
        // screen.
        popUpFragment.setCancelable(false)
        popUpFragment.dialogBasic(title, message, R.color.color_F7F0D6, R.color.bg_color_ff3b3b3b)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(cancelBtn: DialogFragment?, tag: String) {
        onBackPressed()
    }

    override fun onDestroyView() {
        // Stops a scan that is still running so it does not outlive the view. Pending timers are
        // dropped so that they cannot touch views that no longer exist.
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
        mStartVideoHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.disconnectDevice()
        // With inclusive set to false, globalAllDevicesFragment stays on the stack as the visible
        // destination.
        findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
    }

    private fun establishConnection() {
        // Waits until the fragment is resumed, then runs the connect call in the view model's
        // scope, so that the call is not tied to the fragment's lifecycle coroutine.
        lifecycleScope.launchWhenResumed {
            viewModel.viewModelScope.launch {
                connectDevice(args.functionNameKey)
            }
        }
    }

    internal fun onDeviceConnect() {
        // The result comes back through readUsageLogEvent, observed in onViewCreated, which calls
        // navigateToNextPager.
        viewModel.readUsageLogNotPost(args.device)
    }

    private fun navigateToNextPager() {
        // Runs on the main dispatcher because navigation changes the UI. For any actionType other
        // than the two page constants, nothing happens.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (args.actionType) {
                DeviceNavigateUtils.PAGE_SETTINGS -> navigate(
                    R.id.action_bluetoothConnectFragment_to_device_faqsettingscontrolfragment,
                    bundleOf(
                        "device" to args.device,
                        "function_name_key" to args.functionNameKey
                    )
                )
                DeviceNavigateUtils.PAGE_SMART_CONTROL -> navigate(
                    R.id.action_bluetoothConnectFragment_to_device_faqremotecontrolfragment,
                    bundleOf(
                        "device" to args.device,
                        "function_name_key" to args.functionNameKey
                    )
                )
            }
        }
    }

    internal fun connectDevice(functionNameKey: String?) {
        viewModel.connectDevice(functionNameKey, args.device)
    }

    private val mStartVideoHandler = Handler()
    /**
     * Reveals the bottom text, which already carries the link to the connection-problem page set
     * up in onViewCreated.
     */
    private val mStartShowTextRunnable = Runnable {
        val tvDeviceSerial = tv_bottom_content
        tvDeviceSerial.setVisible(true)
    }
}
