package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the location settings so the user can switch location services on. Must be created
 * before the caller is started.
 */
class EnableLocationLauncher(private val caller: ActivityResultCaller) {

    private var callback: ((Boolean) -> Unit)? = null

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val block = callback
        callback = null
        // The settings screen gives no result, so the state is read on return
        val locationManager = getContext(caller).getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val enabled = locationManager != null &&
            (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        block?.invoke(enabled)
    }

    /**
     * callback gets whether location services are on when the user comes back.
     */
    fun launch(callback: (Boolean) -> Unit) {
        this.callback = callback
        launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
