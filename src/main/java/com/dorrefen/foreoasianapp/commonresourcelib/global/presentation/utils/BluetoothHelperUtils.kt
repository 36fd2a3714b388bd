/*
 * Shows blocking pop-up dialogs that ask the user to turn on location services, grant the
 * Bluetooth permissions, turn on Bluetooth, or grant fine location, and can open the app's system
 * settings page. Each dialog builder follows the same path: it creates a PopUpFragment with a
 * single "positive" button, shows it on the fragment's child fragment manager, and on a tap
 * dismisses the dialog before starting the matching launcher. The launcher's result is then routed
 * to the caller's allow, disable or denied lambdas. No state is kept between calls, and every
 * launcher and lambda is passed in by the caller.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.AppDetailsSettingsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableBluetoothLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableLocationLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher

/**
 * Holds no instance state, and all behavior lives in its companion object, so callers use the
 * class name directly without creating an instance.
 */
class BluetoothHelperUtils {
    companion object {

        /** GPS-> Location OnOff */
        fun  createGpsNotOpenCallDialog(
            fragment: Fragment,
            launcher: EnableLocationLauncher? = null,
            allowBlock: () -> Unit = {},
            disableBlock: () -> Unit = {}
        ) {
            // The callback dismisses with state loss allowed before acting, so the dialog closes
            // even after the host has saved its state. Only the "positive" tag starts anything;
            // any other tag just closes the dialog.
            val gpsDialog = PopUpFragment.newInstance { dialog, tag ->
                dialog.dismissAllowingStateLoss()
                when (tag) {
                    "positive" -> {
                        // If no launcher was passed, the tap only closes the dialog and neither
                        // allowBlock nor disableBlock runs.
                        launcher?.launch { enable ->
                            if (enable) {
                                allowBlock.invoke()
                            } else {
                                disableBlock.invoke()
                            }
                        }
                    }
                }
            }.apply {
                title = (
                    fragment.getString(
                        R.string.find_device_location_service_required_dialog_title1
                    )
                )
                message = formatContent(fragment.getString(R.string.permission_gps_onoff))
                line = true
                addButton1(
                    "positive",
                    fragment.getString(R.string.popup_ok)
                )
                // With cancelling turned off, back presses and outside touches do not close the
                // dialog, so the "positive" button is the only way out.
                isCancelable = false
            }
            // The dialog is attached to the child fragment manager, so it is tied to the given
            // fragment's lifecycle rather than to the activity.
            gpsDialog.show(fragment.childFragmentManager, "OpenLocationSwitchDialog")
        }

        /** Bluetooth Permissions  */
        fun createBluetoothNotPermissionCallDialog(
            fragment: Fragment,
            launcher: RequestMultiplePermissionsLauncher? = null,
            allowBlock: () -> Unit = {},
            disableBlock: (List<String>) -> Unit = {},
            onDeniedBlock: (List<String>, AppDetailsSettingsLauncher) -> Unit = {_,_ ->}
        ) {
            val bluetoothDialog = PopUpFragment.newInstance { dialog, tag ->
                dialog.dismissAllowingStateLoss()
                when (tag) {
                    "positive" -> {
                        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from
                        // Android 12 (API 31, S). On older versions nothing is requested and
                        // allowBlock runs at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            requestBluetoothPermission(
                                launcher,
                                allowBlock,
                                onDeniedBlock,
                                disableBlock
                            )
                        } else {
                            allowBlock.invoke()
                        }
                    }
                }
            }.apply {
                title = fragment.getString(R.string.permission_ble_title)
                message = formatContent(fragment.getString(R.string.permission_ble_onoff))
                line = true
                addButton1(
                    "positive",
                    fragment.getString(R.string.popup_ok)
                )
                isCancelable = false
            }
            bluetoothDialog.show(fragment.childFragmentManager, "OpenBluetoothPermissionDialog")
        }

        /**
         * Must only be called on API 31 or higher, because it names permission constants that
         * exist only from that level; the SDK check in the caller enforces this.
         */
        @RequiresApi(Build.VERSION_CODES.S)
        private fun requestBluetoothPermission(
            launcher: RequestMultiplePermissionsLauncher?,
            allowBlock: () -> Unit,
            onDeniedBlock: (List<String>, AppDetailsSettingsLauncher) -> Unit,
            disableBlock: (List<String>) -> Unit
        ) {
            // Both permissions are requested together. onAllowed maps to allowBlock; a plain
            // denial passes the permission list and a settings launcher to onDeniedBlock; a denial
            // with "don't ask again" passes the list to disableBlock. A null launcher means no
            // callback runs.
            launcher?.launch(
                allPermissions = arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                ),
                onAllowed = { allowBlock.invoke() },
                onDenied = { permissions, appDetailsSettingsLauncher ->
                    onDeniedBlock.invoke(permissions, appDetailsSettingsLauncher)
                },
                onNotAskDeniedAgain = { permissions ->
                    disableBlock.invoke(permissions)
                }
            )
        }

        /** Bluetooth -> Bluetooth OnOff */
        fun createBluetoothNotOpenCallDialog(
            fragment: Fragment,
            launcher: EnableBluetoothLauncher? = null,
            allowBlock: () -> Unit = {},
            disableBlock: () -> Unit = {}
        ) {

            // Works like the location-services dialog but starts the Bluetooth enable launcher. It
            // uses the same title and message as the Bluetooth permission dialog, so editing those
            // strings changes both dialogs.
            val bluetoothDialog = PopUpFragment.newInstance { dialog, tag ->
                dialog.dismissAllowingStateLoss()
                when (tag) {
                    "positive" -> {
                        launcher?.launch { enable ->
                            if (enable) {
                                allowBlock.invoke()
                            } else {
                                disableBlock.invoke()
                            }
                        }
                    }
                }
            }.apply {
                title = fragment.getString(R.string.permission_ble_title)
                message = formatContent(fragment.getString(R.string.permission_ble_onoff))
                line = true
                addButton1(
                    "positive",
                    fragment.getString(R.string.popup_ok)
                )
                isCancelable = false
            }
            bluetoothDialog.show(fragment.childFragmentManager, "OpenBluetoothDialog")

        }

        /** Location Permissions  */
        fun createLocationPermissionsDialog(
            fragment: Fragment,
            launcher: RequestPermissionLauncher? = null,
            allowBlock: () -> Unit = {},
            disableBlock: () -> Unit = {},
            onDeniedBlock: () -> Unit = {}
        ) {

            val locationDialog = PopUpFragment.newInstance { dialog, tag ->
                dialog.dismissAllowingStateLoss()
                when (tag) {
                    "positive" -> {
                        // Records when the permission request starts, so a later denial can be
                        // sorted by how long it took to arrive.
                        val start = System.currentTimeMillis()
                        launcher?.launch(
                            permission = Manifest.permission.ACCESS_FINE_LOCATION,
                            onAllowed = {
                                allowBlock.invoke()
                            },
                            onDenied = {
                                val end = System.currentTimeMillis()
                                val duration = end - start
                                if (duration < 200) {
                                    // A denial that arrives less than 200 ms after launch goes to
                                    // onDeniedBlock, and a slower one goes to disableBlock. For
                                    // example, a denial at 150 ms calls onDeniedBlock, while one
                                    // at 350 ms calls disableBlock.
                                    onDeniedBlock.invoke()
                                } else {
                                    disableBlock.invoke()
                                }
                            },
                            onNotAskDeniedAgain = {
                                disableBlock.invoke()
                            }
                        )
                    }
                }
            }.apply {
                title = (
                    fragment.getString(
                        R.string.find_device_location_service_required_dialog_title1
                    )
                )
                message = formatContent(fragment.getString(R.string.permission_blegps_text))
                line = true
                addButton1(
                    "positive",
                    fragment.getString(R.string.popup_ok)
                )
                isCancelable = false
            }
            locationDialog.show(fragment.childFragmentManager, "RequestLocationPermissionsDialog")

        }


        /**
         * Every dialog message is built through this helper, so a change here affects how the text
         * is rendered in all four dialogs.
         */
        private fun formatContent(message: String): CharSequence {
            return message.htmlFromSafe()
        }

        /**
         * The lint warning is suppressed for the settings intent below, which is started without
         * first checking whether any activity can handle it.
         */
        @SuppressLint("QueryPermissionsNeeded")
        fun goToApplicationSettings(activity: Activity?) {
            // Any exception thrown while building or starting the intent is caught, so the method
            // always returns normally to its caller.
            try {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package: URI points the settings screen at this app's own details page.
                    // With a null activity, no activity is started.
                    data = Uri.fromParts("package", activity?.packageName, null)
                    // NEW_TASK starts the settings screen as a separate task rather than on the
                    // calling activity's back stack.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity?.startActivity(intent)
            } catch (e: Exception) {
            }
        }


    }


}
