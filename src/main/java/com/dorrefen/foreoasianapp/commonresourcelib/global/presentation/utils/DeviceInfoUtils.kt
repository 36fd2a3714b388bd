/*
 * Finds the first IPv4 address on an active network interface that is not loopback, or gives ""
 * when there is none or the lookup throws.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import java.net.Inet4Address
import java.net.NetworkInterface

object DeviceInfoUtils {

    /**
     * The device's IPv4 address on its active network, "" when there is none.
     */
    fun getNetIp(): String {
        return try {
            // Interfaces are searched in the order the system lists them, and a null enumeration
            // becomes an empty list.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
