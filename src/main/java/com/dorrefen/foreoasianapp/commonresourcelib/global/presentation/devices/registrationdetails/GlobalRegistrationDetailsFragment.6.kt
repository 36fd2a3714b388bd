package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.view.View
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NetworkErrorDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.BluetoothConnectDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    private var faqDeviceOtaFragment: DeviceOtaFragment? = null
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    private var bluetoothConnectDialogFragment: BluetoothConnectDialogFragment? = null
    private lateinit var networkErrorDialog: NetworkErrorDialogFragment

    internal lateinit var mFAQOtaViewModel: FAQOtaViewModel

    /**
     * The Telink dialog is checked first, so at most one OTA dialog is closed and one disconnect
     * message shown. dismissAllowingStateLoss lets this run after the state has been saved.
     */
    private fun disconnectedOtaDialog() {
        if (mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
            showDisconnectedMessage(
                getString(R.string.ota_unstable_connection_title),
                getString(R.string.ota_unstable_connection_desc)
            )

        } else if (faqDeviceOtaFragment != null && faqDeviceOtaFragment?.isVisible == true) {
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
            showDisconnectedMessage(
                getString(R.string.ota_unstable_connection_title),
                getString(R.string.ota_unstable_connection_desc)
            )
        }
    }

    private fun showOtaFragment() {
        // Close any earlier instance before the field is replaced, so it can't stay on screen with
        // no reference left to dismiss it.
        if (faqDeviceOtaFragment != null && faqDeviceOtaFragment?.isAdded == true) {
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
        }

        // With no upgrade log yet, canUpgrade falls back to 0.
        faqDeviceOtaFragment = DeviceOtaFragment.newInstance(
            it = mFAQOtaViewModel.deviceFirmwareUpgradeLog?.canUpgrade ?: 0,
            purchaseDevice = getDevice(),
            releaseNotes = mFAQOtaViewModel.deviceFirmwareUpgradeLog?.releaseNotes,
            isClickOtaUpgradeBtnFromPersonalCentre = false

        )
        faqDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        faqDeviceOtaFragment?.setOnConfirmListener(object : DeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                // Confirm starts the update only while showOtaEntrance is true. Cancel only closes
                // the dialog.
                if (mFAQOtaViewModel.showOtaEntrance.value == true) {
                    mFAQOtaViewModel.connectSuccessStartUpdate()
                }
            }

            override fun onClickCancel() {
            }
        })
    }

    private fun dismissBluetoothConnectDialog() {
        if (bluetoothConnectDialogFragment?.isVisible == true) {
            bluetoothConnectDialogFragment?.dismiss()
        }
    }

    override fun showNetworkErrorDialog(confirmCallback: (View) -> Unit) {
        // networkErrorDialog is lateinit and must be set before this runs, or it throws.
        networkErrorDialog.showSafe(childFragmentManager)

        hideFullScreenLoading()
    }


    /**
     * An error wins over loading, and loading wins over content.
     */
    fun render(state: RegistrationDetailsViewState) {
        if (state.error != null) {
            hideFullScreenLoading()
            showMessage(getString(R.string.popup_error),
                        state.error.toString()
                    )
        } else if (state.isLoading) {
            showFullScreenLoading()
        } else {
            hideFullScreenLoading()
            val purchaseSources = state.purchaseSources
            val device = state.device
            // Content needs both purchaseSources and device. If either is null, an error is shown
            // instead.
            if (purchaseSources != null && device != null) {
                renderContent(
                    purchaseSources = purchaseSources,
                    device = device,
                    purchaseSource = state.purchaseSource,
                    purchaseDate = state.purchaseDate,
                    purchaseEvidence = state.purchaseEvidence
                )
            } else {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.device_registration_no_purchase_sources)
                )

            }
        }
    }

    companion object {
        /**
         * Kept in the companion, so every instance of this fragment shares it.
         */
        var DEVICE_REFRESH: Boolean = false
    }
}
