package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

object LocationUtils {

    /**
     * Asks for one location fix from the network provider, or GPS when the network provider is
     * off, delivered to the listener on the main thread. Nothing happens without a location
     * permission or with both providers off.
     */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun requestSingleLocationListen(context: Context, listener: DorrefenLocationListener) {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val provider = when {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> return
        }
        locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
    }
}
