package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.OtaStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    private lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel

    private lateinit var mFAQOtaViewModel: FAQOtaViewModel

    //global OTA vars
    private lateinit var mGlobalOtaViewModel: GlobalOtaViewModel

    companion object {
        /**
         * Held in the companion object, so it outlives this fragment instance and is shared by
         * every instance until something resets it.
         */
        var DEVICE_REFRESH = false
    }

    /**
     * Uses viewLifecycleOwner and the lateinit view models, so call it only after the view exists
     * and all three view models are assigned. Otherwise it throws.
     */
    private fun setObservers() {
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { list ->
            val device = list.firstOrNull { it.serialNumber == getArgs().device.serialNumber }
            device?.apply {
                getArgs().device.isSubscription = isSubscription
                getArgs().device.subscription = subscription
                getArgs().device.plans = plans
            }
            renderFaqcare(this.device)
        }

        mViewModelGlobal.state.observe(viewLifecycleOwner, Observer(::render))

        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            showMessage(getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.popup_error), it)
        })

        mViewModelGlobal.toastEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            toast(it)
        })

        mViewModelGlobal.navigateBackEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            findNavController().popBackStack()
        })

        // Finishes the host activity instead of popping, which leaves the whole devices flow.
        mViewModelGlobal.navigateDevicesEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            activity?.finish()
        })

        mViewModelGlobal.refreshDeviceEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            DEVICE_REFRESH = true
        })

        mViewModelGlobal.showNetworkErrorDialog.observe(viewLifecycleOwner) {
            if (it) {
                showNetworkErrorDialog()
            }
        }
        mGlobalOtaViewModel.deviceConnectStatus.observe(viewLifecycleOwner) {
            when (it) {
                // A failed connect also closes the connect dialog. States other than these three
                // are ignored.
                ConnectionState.Connected, ConnectionState.ConnectFail -> {
                    dismissBluetoothConnectDialog()
                }

                ConnectionState.Disconnected -> {
                    disconnectedOtaDialog()
                }

                else -> {

                }
            }
        }

        mGlobalOtaViewModel.showErrorMessage.observe(viewLifecycleOwner, Observer {
            // An empty message is ignored and loading stays visible.
            if(it.isNotEmpty()){
                hideFullScreenLoading()
                GlobalOtaStatusFragment.newInstance(
                    OtaStatus.COMPLETED.value,
                    device
                ).show(childFragmentManager, "OtaStatusFragment")
            }
        })
        mGlobalOtaViewModel.checkFirmwareVersionAndBatteryLevel.observe(viewLifecycleOwner, Observer {
            // Null means no result yet. False only hides loading without opening the OTA screen.
            if (it != null) {
                hideFullScreenLoading()
                if (it == true) {
                    showDeviceDeOtaFragmentV2()
                }
            }
        })
        // FAQ OTA observers are registered only when the config is not the global type.
        if(!CommonLibConfig.isGlobalType())
        {
            mFAQOtaViewModel.deviceConnectStatus.observe(viewLifecycleOwner) {
                when (it) {
                    ConnectionState.Connected, ConnectionState.ConnectFail -> {
                        dismissBluetoothConnectDialog()
                    }

                    else -> {}
                }
            }

            // FAQ OTA error messages are observed but not acted on here
            mFAQOtaViewModel.showErrorMessage.observe(viewLifecycleOwner, Observer {
            })
            mFAQOtaViewModel.checkFirmwareVersionAndBatteryLevel.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    hideFullScreenLoading()
                    if (it == true) {
                        showOtaFragment()
                    }
                }
            })
        }
    }
}
