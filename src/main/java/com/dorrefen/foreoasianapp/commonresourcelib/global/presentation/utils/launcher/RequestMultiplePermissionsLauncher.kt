package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks for several runtime permissions at once. Must be created before the caller is started.
 */
class RequestMultiplePermissionsLauncher(private val caller: ActivityResultCaller) {

    /**
     * The answer to one request: each permission asked for and whether it was granted.
     */
    class PermissionsState(val results: Map<String, Boolean>) {
        val areAllGranted: Boolean
            get() = results.values.all { it }
    }

    /**
     * A request started by launchPermissionsRequest; onFail sets what runs when not every
     * permission is granted.
     */
    class PermissionsRequest {
        internal var failBlock: (() -> Unit)? = null

        fun onFail(block: () -> Unit): PermissionsRequest {
            failBlock = block
            return this
        }
    }

    private var onResult: ((Map<String, Boolean>) -> Unit)? = null

    private val appDetailsSettingsLauncher = AppDetailsSettingsLauncher(caller)

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val block = onResult
        onResult = null
        block?.invoke(result)
    }

    private fun request(permissions: Array<String>, onResult: (Map<String, Boolean>) -> Unit) {
        this.onResult = onResult
        launcher.launch(permissions)
    }

    /**
     * onAllowed runs when every permission is granted. Otherwise the denied permissions that the
     * system will not ask for again go to onDenied, with a launcher for the app settings, and
     * when there are none the denied ones go to onNotAskDeniedAgain.
     */
    fun launch(
        allPermissions: Array<String>,
        onAllowed: () -> Unit = {},
        onDenied: (List<String>, AppDetailsSettingsLauncher) -> Unit = { _, _ -> },
        onNotAskDeniedAgain: (List<String>) -> Unit = {}
    ) {
        request(allPermissions) { result ->
            val denied = result.filterValues { !it }.keys.toList()
            if (denied.isEmpty()) {
                onAllowed()
            } else {
                val deniedForever = denied.filter { !shouldShowRationale(caller, it) }
                if (deniedForever.isNotEmpty()) {
                    onDenied(deniedForever, appDetailsSettingsLauncher)
                } else {
                    onNotAskDeniedAgain(denied)
                }
            }
        }
    }

    /**
     * Asks and suspends until the user has answered; gives each permission and whether it was
     * granted.
     */
    suspend fun launch(permissions: Array<String>): Map<String, Boolean> =
        suspendCancellableCoroutine { continuation ->
            request(permissions) { result ->
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
        }

    suspend fun requestMultiplePermissions(permissions: List<String>): PermissionsState =
        PermissionsState(launch(permissions.toTypedArray()))

    /**
     * onGranted runs when every permission is granted; the block set with onFail on the
     * returned request runs otherwise.
     */
    fun launchPermissionsRequest(permissions: List<String>, onGranted: () -> Unit): PermissionsRequest {
        val permissionsRequest = PermissionsRequest()
        request(permissions.toTypedArray()) { result ->
            if (result.values.all { it }) {
                onGranted()
            } else {
                permissionsRequest.failBlock?.invoke()
            }
        }
        return permissionsRequest
    }

    /**
     * Opens this app's page in the system settings.
     */
    fun navigateToSettings() {
        appDetailsSettingsLauncher.launch()
    }
}
