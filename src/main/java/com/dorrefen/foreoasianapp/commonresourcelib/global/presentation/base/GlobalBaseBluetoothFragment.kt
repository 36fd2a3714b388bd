/*
 * Gates a Bluetooth action behind a readiness check, for fragments that subclass this one. The
 * check reports one problem case (GPS off, location or Bluetooth permission missing, or Bluetooth
 * off) or readiness, and each problem case opens a dialog through BluetoothHelperUtils together
 * with the matching launcher. When the user resolves that case in the dialog, the whole check runs
 * again, so remaining blockers are handled one at a time until the success callback fires.
 * Declining or permanent denial ends the chain through the optional disable callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.checkBleAndGpsStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableBluetoothLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableLocationLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher

abstract class GlobalBaseBluetoothFragment : BaseFragment() {
    /**
     * Public so subclasses can use the same single-permission launcher, while the other launchers
     * are only used by the check below.
     */
    val requestPermissionLauncher = RequestPermissionLauncher(this)

    /**
     * Each launcher is built once, when the fragment is constructed, and is reused by every
     * repeated check on this instance.
     */
    private val requestMultiPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    private val enableBluetoothLauncher = EnableBluetoothLauncher(this)
    private val enableLocationLauncher = EnableLocationLauncher(this)

    fun doConnectCheck(
        allowBlock: () -> Unit,
    ) {
        // Without a disable callback, declining a dialog or a denied permission leaves no
        // follow-up besides the settings redirect.
        doConnectCheck(allowBlock = allowBlock, disableBlock = null)
    }

    /**
     * Recursive: each dialog's allow path calls this method again with the same two callbacks. For
     * example, with Bluetooth off and a missing permission, the check is run several times before
     * allowBlock runs. On permanent denial, disableBlock runs first and then the app settings
     * screen opens.
     */
    fun doConnectCheck(
        allowBlock: () -> Unit,
        disableBlock: (() -> Unit)?,
    ) {
        // If the fragment has no context, nothing runs and neither callback is invoked.
        context?.checkBleAndGpsStatus(
            gpsNotOpen = {
                BluetoothHelperUtils.createGpsNotOpenCallDialog(
                    this@GlobalBaseBluetoothFragment,
                    enableLocationLauncher,
                    allowBlock = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    }
                )
            },
            locationPermissionNotAllow = {
                BluetoothHelperUtils.createLocationPermissionsDialog(
                    fragment = this@GlobalBaseBluetoothFragment,
                    launcher = requestPermissionLauncher,
                    allowBlock = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    },
                    onDeniedBlock = {
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(activity)
                    },
                )
            },
            bluetoothPermissionNotAllow = {
                BluetoothHelperUtils.createBluetoothNotPermissionCallDialog(
                    fragment = this@GlobalBaseBluetoothFragment,
                    launcher = requestMultiPermissionLauncher,
                    allowBlock = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    },
                    onDeniedBlock = { _, _ ->
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(activity)
                    },
                )
            },
            bluetoothNotOpen = {
                BluetoothHelperUtils.createBluetoothNotOpenCallDialog(
                    this@GlobalBaseBluetoothFragment,
                    enableBluetoothLauncher,
                    allowBlock = {
                        doConnectCheck(
                            allowBlock = allowBlock,
                            disableBlock = disableBlock
                        )
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    }
                )
            },
            allPrepareReady = allowBlock
        )
    }
}
