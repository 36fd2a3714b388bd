package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks the user to switch Bluetooth on. Must be created before the caller is started.
 */
class EnableBluetoothLauncher(caller: ActivityResultCaller) {

    private var callback: ((Boolean) -> Unit)? = null

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val block = callback
        callback = null
        block?.invoke(result.resultCode == Activity.RESULT_OK)
    }

    /**
     * callback gets whether Bluetooth was switched on.
     */
    fun launch(callback: (Boolean) -> Unit) {
        this.callback = callback
        launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}
