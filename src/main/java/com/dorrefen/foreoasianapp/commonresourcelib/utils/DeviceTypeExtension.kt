package com.dorrefen.foreoasianapp.commonresourcelib.utils

/**
 * Only 0 maps to "DORREFEN"; every other value, including negatives, maps to "FAQ".
 */
fun Int.convertDeviceTypeToString(): String = if (this == 0) "DORREFEN" else "FAQ"
