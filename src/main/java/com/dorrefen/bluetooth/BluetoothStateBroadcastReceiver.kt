/*
 * Forwards the system's Bluetooth adapter state broadcasts to DefaultBluetoothProvider as integer
 * states.
 */
package com.dorrefen.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes the adapter's state changes (ACTION_STATE_CHANGED) on to the provider.
 */
class BluetoothStateBroadcastReceiver(
    private val provider: DefaultBluetoothProvider
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent also returns here, since its null action never equals
        // ACTION_STATE_CHANGED.
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        // A missing EXTRA_STATE reaches the provider as BluetoothAdapter.ERROR.
        provider.bluetoothStateChanged(
            intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        )
    }
}
