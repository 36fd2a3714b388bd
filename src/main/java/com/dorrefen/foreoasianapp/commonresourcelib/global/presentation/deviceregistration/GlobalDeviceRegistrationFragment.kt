package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.setup.bean.DeviceEntity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductIdMapFromLocal

/**
 * Start of the registration graph. It turns the product the user picked (the DeviceEntity under
 * "device_entity") into the device the registration screens take (with the product id of the
 * group's first Bluetooth product), then opens the serial-number
 * screen for products registered by their serial number, else the Bluetooth search. Coming back
 * here closes the host (NavHostActivity), so it routes once.
 */
class GlobalDeviceRegistrationFragment : BaseFragment() {

    private var routed = false

    override fun initLayoutResId(): Int = R.layout.global_device_registration_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (routed || savedInstanceState != null) return
        val entity = arguments?.getSerializable("device_entity") as? DeviceEntity ?: return
        routed = true
        val device = Device().apply {
            name = entity.title
            nameList = entity.deviceNameList
            powerOnVideo = entity.powerOnVideo
            registerInfo = entity.registerInfo
            // The product of the group: the first whose type answers to one of the group's
            // Bluetooth names (the serial-number screen's Bluetooth list reads its type).
            osProductId = getProductIdMapFromLocal(view.context).entries.firstOrNull { (_, type) ->
                type.productBluetoothName.orEmpty().any { it in entity.deviceNameList.orEmpty() }
            }?.key
        }
        view.post {
            if (entity.isScanType) {
                navigate(
                    R.id.action_globalDeviceRegistrationFragment_to_barcodeScannerFragment,
                    bundleOf("device" to device)
                )
            } else {
                navigate(
                    R.id.action_globalDeviceRegistrationFragment_to_findDeviceFragment,
                    bundleOf("device" to device, "groupName" to entity.registerInfo?.groupName)
                )
            }
        }
    }
}
