package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens this app's page in the system settings, where the user can grant permissions that may
 * no longer be asked for. Must be created before the caller is started.
 */
class AppDetailsSettingsLauncher(private val caller: ActivityResultCaller) {

    private var onReturn: (() -> Unit)? = null

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val block = onReturn
        onReturn = null
        block?.invoke()
    }

    /**
     * onReturn runs when the user comes back from the settings page.
     */
    fun launch(onReturn: () -> Unit = {}) {
        this.onReturn = onReturn
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", getContext(caller).packageName, null)
        }
        launcher.launch(intent)
    }
}
