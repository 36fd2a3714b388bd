package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Checks in turn what a Bluetooth connection needs and runs the block of the first thing missing:
 * location services on, the location permission, the Bluetooth permissions (Android 12 and
 * later), Bluetooth on. allPrepareReady runs when nothing is missing.
 */
fun Context.checkBleAndGpsStatus(
    gpsNotOpen: () -> Unit,
    locationPermissionNotAllow: () -> Unit,
    bluetoothPermissionNotAllow: () -> Unit,
    bluetoothNotOpen: () -> Unit,
    allPrepareReady: () -> Unit
) {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    val locationOn = locationManager != null &&
        (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    val bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    when {
        !locationOn -> gpsNotOpen()
        !granted(Manifest.permission.ACCESS_FINE_LOCATION) -> locationPermissionNotAllow()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !(granted(Manifest.permission.BLUETOOTH_SCAN) && granted(Manifest.permission.BLUETOOTH_CONNECT)) ->
            bluetoothPermissionNotAllow()
        bluetoothAdapter?.isEnabled != true -> bluetoothNotOpen()
        else -> allPrepareReady()
    }
}
