/*
 * Describes a device by names and service ids, but matching compares exact names only.
 */
package com.dorrefen.bluetooth

class DeviceDescription(
    val names: Collection<String>,
    val serviceIds: Collection<String>,
    val reconnectCount: Int = 0,
) {
    fun matches(dorrefenDevice: BaseDevice) = names.any { it == dorrefenDevice.name }
}
