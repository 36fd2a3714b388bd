package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.GlobalConnectionDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.OtaStatus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.AndroidExtensionsBase

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {
    private lateinit var mFAQOtaViewModel: FAQOtaViewModel
    private lateinit var mGlobalOtaViewModel: GlobalOtaViewModel

    // Wires the OTA view model matching the app type to the firmware row and the OTA status screens.
    private fun setOtaStatusListener() {
        // Each branch reads and observes only the view model for its own app type.
        if (CommonLibConfig.isGlobalType()) {
            mGlobalOtaViewModel.comeFrom = "DeviceInfo"
            mGlobalOtaViewModel.showOtaEntrance.observe(viewLifecycleOwner) {
                val currentFirmwareVersion =
                    mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.currentFirmwareVersion
                // The cast throws at runtime unless this fragment implements
                // AndroidExtensionsBase.
                val base = this as AndroidExtensionsBase
                // Falls back to the device's own firmware when the log has no version (null or
                // empty), and to "" when both are missing.
                base.findViewByIdCached(base, R.id.tv_firmware_version, TextView::class.java).text =
                    if (currentFirmwareVersion.isNullOrEmpty()) device.firmware ?: ""
                    else currentFirmwareVersion

                // The OTA icon changes only when the device reports a firmware version and the log
                // is explicitly non-local; a null log leaves the icon as it was.
                if (!device.firmware.isNullOrBlank() && mGlobalOtaViewModel.deviceFirmwareUpgradeLog?.isLocal == false) {
                    base.findViewByIdCached(base, R.id.iv_firmware_ota, ImageView::class.java).setVisible(it)
                }

                // This flag is one-shot: after a successful connect, the first time the entrance
                // shows it opens the firmware row once, then clears the flag so later emissions
                // don't reopen it.
                if (it && GlobalConnectionDeviceFragment.isUfoConnectSuccess) {
                    base.findViewByIdCached(base, R.id.cl_firmware_version, ConstraintLayout::class.java).callOnClick()
                    GlobalConnectionDeviceFragment.isUfoConnectSuccess = false
                }
            }
            val globalBase = this as AndroidExtensionsBase
            globalBase.findViewByIdCached(globalBase, R.id.cl_firmware_version, ConstraintLayout::class.java)
                .setSafeOnClickListener {
                    // Taps do nothing unless the entrance is showing; a null value counts as
                    // hidden.
                    if (mGlobalOtaViewModel.showOtaEntrance.value == true) {
                        val action: () -> Unit = { checkFirmwareVersionAndBatteryLevel() }
                        doConnectCheck(action)
                    }
                }
            mGlobalOtaViewModel.otaStatus.observe(viewLifecycleOwner) { otaStatus: OtaStatus ->
                when (otaStatus) {
                    // Once connected, the firmware and battery check runs again without a tap.
                    OtaStatus.CONNECTED -> {
                        checkFirmwareVersionAndBatteryLevel()
                    }

                    // Every status that needs its own screen goes to the status fragment; other
                    // statuses are ignored.
                    OtaStatus.CHANGE_A_TO_B,
                    OtaStatus.COMPLETED,
                    OtaStatus.BATTERY_LOW,
                    OtaStatus.FAILED,
                    OtaStatus.DISCONNECTED,
                    OtaStatus.UPGRADING -> {
                        showOtaStatusFragment()
                    }

                    else -> {}
                }
                Log.d(TAG, "otastatus: ${otaStatus.value}")
            }
            mGlobalOtaViewModel.otaProgress.observe(viewLifecycleOwner) {
                showOtaProgress(
                    it
                )
            }
        } else {
            mFAQOtaViewModel.comeFrom = "DeviceInfo"
            mFAQOtaViewModel.showOtaEntrance.observe(viewLifecycleOwner) {
                val base = this as AndroidExtensionsBase
                // Unlike the global branch, the icon follows the entrance flag with no firmware or
                // local-log condition.
                base.findViewByIdCached(base, R.id.iv_firmware_ota, ImageView::class.java).setVisible(it)
                val currentFirmwareVersion =
                    mFAQOtaViewModel.deviceFirmwareUpgradeLog?.currentFirmwareVersion
                base.findViewByIdCached(base, R.id.tv_firmware_version, TextView::class.java).text =
                    if (currentFirmwareVersion.isNullOrEmpty()) device.firmware ?: ""
                    else currentFirmwareVersion
            }
            val faqBase = this as AndroidExtensionsBase
            faqBase.findViewByIdCached(faqBase, R.id.cl_firmware_version, ConstraintLayout::class.java)
                .setSafeOnClickListener {
                    if (mFAQOtaViewModel.showOtaEntrance.value == true) {
                        val action: () -> Unit = { checkFirmwareVersionAndBatteryLevel() }
                        doConnectCheck(action)
                    }
                }
            mFAQOtaViewModel.otaStatus.observe(viewLifecycleOwner) { otaStatus: OtaStatus ->
                when (otaStatus) {
                    OtaStatus.CONNECTED -> {
                        checkFirmwareVersionAndBatteryLevel()
                    }

                    OtaStatus.CHANGE_A_TO_B,
                    OtaStatus.COMPLETED,
                    OtaStatus.BATTERY_LOW,
                    OtaStatus.FAILED,
                    OtaStatus.DISCONNECTED,
                    OtaStatus.UPGRADING -> {
                        showOtaStatusFragment()
                    }

                    else -> {}
                }
            }
            mFAQOtaViewModel.otaProgress.observe(viewLifecycleOwner) {
                showOtaProgress(it)
            }
            // The message appears only on true; false leaves the screen unchanged.
            mFAQOtaViewModel.isCharging.observe(viewLifecycleOwner) { isCharging: Boolean ->
                if (isCharging) {
                    val title = getString(R.string.device_disconnected_title)
                    val msg = getString(R.string.device_charging_desc)
                    showMessage(title, msg)
                }
            }
        }
    }

    companion object {
        private val TAG = GlobalRegistrationDetailsFragment::class.simpleName
        var DEVICE_REFRESH = false
    }
}
