package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.checkBleAndGpsStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableBluetoothLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableLocationLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher

abstract class GlobalBaseBluetoothFragment : BaseFragment() {
    /**
     * All four launchers are created with the fragment, before doConnectCheck can use them.
     */
    val requestPermissionLauncher = RequestPermissionLauncher(this)

    private val requestMultiPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    private val enableBluetoothLauncher = EnableBluetoothLauncher(this)
    private val enableLocationLauncher = EnableLocationLauncher(this)

    fun doConnectCheck(
        allowBlock: () -> Unit,
    ) {
        // With no disableBlock, every declined dialog or failed request ends silently.
        doConnectCheck(allowBlock = allowBlock, disableBlock = null)
    }

    /**
     * Runs allowBlock once Bluetooth and GPS are on and the location and Bluetooth permissions are
     * granted, asking the user for whatever is missing. disableBlock runs when the user declines
     * or a request fails.
     */
    fun doConnectCheck(
        allowBlock: () -> Unit,
        disableBlock: (() -> Unit)?,
    ) {
        // When the fragment has no context, this does nothing: neither allowBlock nor disableBlock
        // runs.
        context?.checkBleAndGpsStatus(
            onGpsNotOpen = {
                BluetoothHelperUtils.createGpsNotOpenCallDialog(
                    this@GlobalBaseBluetoothFragment,
                    enableLocationLauncher,
                    doWhenOpenSuccess = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    doWhenOpenFailure = {
                        disableBlock?.invoke()
                    }
                )
            },
            onLocationPermissionNotPermission = {
                BluetoothHelperUtils.createLocationPermissionsDialog(
                    fragment = this@GlobalBaseBluetoothFragment,
                    requestPermission = requestPermissionLauncher,
                    doWhenAuthorizationSuccess = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    doWhenAuthorizationFail = {
                        disableBlock?.invoke()
                    },
                    doWhenOpenAppSetting = {
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(activity)
                    },
                )
            },
            onBluetoothNotPermission = {
                BluetoothHelperUtils.createBluetoothNotPermissionCallDialog(
                    fragment = this@GlobalBaseBluetoothFragment,
                    requestMultiPermissionLauncher = requestMultiPermissionLauncher,
                    doWhenAuthorizationSuccess = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    doWhenAuthorizationFail = {
                        disableBlock?.invoke()
                    },
                    doWhenOpenAppSetting = { _, _ ->
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(activity)
                    },
                )
            },
            onBluetoothNotOpen = {
                BluetoothHelperUtils.createBluetoothNotOpenCallDialog(
                    this@GlobalBaseBluetoothFragment,
                    enableBluetoothLauncher,
                    doWhenOpenSuccess = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    doWhenOpenFailure = {
                        disableBlock?.invoke()
                    }
                )
            },
            allowBlock = allowBlock
        )
    }
}
