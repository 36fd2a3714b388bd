/*
 * Gates Bluetooth work in a fragment behind system readiness checks and drives an on-screen logcat
 * overlay. doConnectCheck hands one failure callback for each unmet condition to
 * checkBleAndGpsStatus, and each callback opens a dialog backed by one of this fragment's
 * launchers. Only the allPrepareReady path runs allowBlock. startLogcat and onActivityResult share
 * the overlay request code: without overlay permission the settings screen opens, and logcat
 * starts from the result handler.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.ethan.logcat.LogcatBus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.checkBleAndGpsStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableBluetoothLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableLocationLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher

abstract class LeloBaseBluetoothFragment : BaseFragment() {

    /**
     * Created once per fragment instance and reused by every doConnectCheck call, so concurrent
     * checks share the same launchers.
     */
    private val requestPermissionLauncher = RequestPermissionLauncher(this)
    private val requestMultiPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    private val enableBluetoothLauncher = EnableBluetoothLauncher(this)
    private val enableLocationLauncher = EnableLocationLauncher(this)

    /**
     * Matched in onActivityResult; because it is a var, changing it between startLogcat and the
     * result makes that result fall through unhandled.
     */
    var OVERLAY_PERMISSION_REQ_CODE = 101234

    fun doConnectCheck(allowBlock: () -> Unit){
        // With a null disableBlock, every decline or settings redirect below ends silently through
        // the safe-call.
        doConnectCheck(allowBlock, null)
    }

    // Each dialog's success callback re-runs the whole check until everything is ready
    fun doConnectCheck(allowBlock: () -> Unit, disableBlock: (() -> Unit)?) {
        // If the fragment has no context, neither allowBlock nor disableBlock runs.
        context?.let {
            it.checkBleAndGpsStatus(
                gpsNotOpen = {
                    BluetoothHelperUtils.createGpsNotOpenCallDialog(this, enableLocationLauncher, {
                        doConnectCheck(allowBlock, disableBlock)
                    }, {
                        disableBlock?.invoke()
                    })
                },
                locationPermissionNotAllow = {
                    BluetoothHelperUtils.createLocationPermissionsDialog(this, requestPermissionLauncher, {
                        doConnectCheck(allowBlock, disableBlock)
                    }, {
                        disableBlock?.invoke()
                    }, {
                        // disableBlock runs before the jump to app settings, and no result is
                        // observed, so the check is not resumed on return.
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(this.activity)
                    })
                },
                bluetoothPermissionNotAllow = {
                    BluetoothHelperUtils.createBluetoothNotPermissionCallDialog(this, requestMultiPermissionLauncher, {
                        doConnectCheck(allowBlock, disableBlock)
                    }, {
                        disableBlock?.invoke()
                    }, { _, _ ->
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(this.activity)
                    })
                },
                bluetoothNotOpen = {
                    BluetoothHelperUtils.createBluetoothNotOpenCallDialog(this, enableBluetoothLauncher, {
                        doConnectCheck(allowBlock, disableBlock)
                    }, {
                        disableBlock?.invoke()
                    })
                },
                allPrepareReady = allowBlock)
        }
    }

    fun startLogcat(){
        // When permission already exists, logcat starts immediately with no round trip through
        // settings.
        if(!Settings.canDrawOverlays(activity)){
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:"+context?.packageName)),
                OVERLAY_PERMISSION_REQ_CODE)
        }else{
            LogcatBus.getDefault().startLogcat()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode) {
            OVERLAY_PERMISSION_REQ_CODE -> {
                // resultCode is not consulted; the permission is re-read, so returning without
                // granting simply does nothing.
                if (Settings.canDrawOverlays(activity)) {
                    LogcatBus.getDefault().startLogcat()
                }
            }
        }
    }

    /**
     * Acts on the same default LogcatBus instance that startLogcat uses.
     */
    fun overLogcat() {
        LogcatBus.getDefault().overLogcat()
    }
}
