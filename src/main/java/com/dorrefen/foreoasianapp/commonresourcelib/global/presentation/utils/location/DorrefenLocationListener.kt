package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location

import android.location.LocationListener

/**
 * A location listener that only needs onLocationChanged; the provider callbacks do nothing.
 */
abstract class DorrefenLocationListener : LocationListener
