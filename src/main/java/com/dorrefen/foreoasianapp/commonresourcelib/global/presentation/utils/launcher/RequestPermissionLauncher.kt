package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for one runtime permission. Must be created before the caller is started.
 */
class RequestPermissionLauncher(private val caller: ActivityResultCaller) {

    private var permission: String? = null
    private var onAllowed: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null
    private var onNotAskDeniedAgain: (() -> Unit)? = null

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val allowed = onAllowed
        val denied = onDenied
        val deniedCanAskAgain = onNotAskDeniedAgain
        val requested = permission
        onAllowed = null
        onDenied = null
        onNotAskDeniedAgain = null
        when {
            granted -> allowed?.invoke()
            // Denied but the system will still ask next time
            requested != null && shouldShowRationale(caller, requested) -> deniedCanAskAgain?.invoke()
            // Denied with "don't ask again", or the system denied without asking
            else -> denied?.invoke()
        }
    }

    /**
     * onAllowed runs when the permission is granted, onNotAskDeniedAgain when it is denied but
     * may be asked for again, onDenied when it is denied and the system will not ask again.
     */
    fun launch(
        permission: String,
        onAllowed: () -> Unit = {},
        onDenied: () -> Unit = {},
        onNotAskDeniedAgain: () -> Unit = {}
    ) {
        this.permission = permission
        this.onAllowed = onAllowed
        this.onDenied = onDenied
        this.onNotAskDeniedAgain = onNotAskDeniedAgain
        launcher.launch(permission)
    }
}
